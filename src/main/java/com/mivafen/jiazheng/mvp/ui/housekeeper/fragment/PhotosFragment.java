/*
 * Shows three editable photo grids (life, certificate and admin-internal photos) and a head image
 * for a housekeeper resume, and writes comma-joined URL strings into static Constants fields when
 * loading and deleting. initInfo builds one PhotoLifeAdapter per grid over a list owned by the
 * fragment. In edit mode, setDate seeds those lists and strings from Constants.houseResumeEntity.
 * While a list has fewer than 40 entries it ends with a "-1" entry, which is drawn as an add tile.
 * Tapping an add tile or the head area starts SceneRecordActivity for a result; onActivityResult
 * then merges the picked URLs from Constants lists, and deleteDialog removes one entry and
 * rebuilds its joined string.
 */
package com.mivafen.jiazheng.mvp.ui.housekeeper.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mivafen.jiazheng.PBBaseFragment;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.bean.HouseResumeEntity;
import com.mivafen.jiazheng.bean.ImageEntity;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.picselect.SceneRecordActivity;
import com.mivafen.jiazheng.mvp.ui.widget.PreviewImageActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：照片
 * <p/>
 */
public class PhotosFragment extends PBBaseFragment {

    /**
     * Filled by PhotosFragment_ViewBinding when onCreateView calls ButterKnife.bind, so these are
     * null before that call and again after unbind.
     */
    RecyclerView rcListPhotoLife;
    RecyclerView rcListPhotoCertificate;
    RecyclerView rcListPhotoInternal;
    LinearLayout ltAddPhoto;

    /**
     * Reassigned once per grid in initInfo, so only the last manager stays referenced here.
     */
    private GridLayoutManager gridLayoutManager;
    private PhotoLifeAdapter photoLifeAdapter;
    private PhotoLifeAdapter photoCertificateAdapter;
    private PhotoLifeAdapter photoInAdapter;
    ImageView imgPhoto;

    /**
     * Each list is shared by reference with its adapter, so edits made here appear once
     * notifyDataSetChanged runs; a trailing "-1" marks the add tile.
     */
    private List<String> lifePic;
    private List<String> certificatePic;
    private List<String> inPic;
    /**
     * Last head image URL, taken from Constants.chooseTemporaryPic on result 10003.
     */
    private String headString;

    public PhotosFragment() {
    }

    public static PhotosFragment newInstance() {
        PhotosFragment fragment = new PhotosFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mConvertView = inflater.inflate(R.layout.fragment_photos, container, false);
        // Binds the view fields and the lt_add_photo click before initInfo uses them from
        // onViewCreated.
        ButterKnife.bind(this, mConvertView);
        return mConvertView;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView(View v) {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the RecyclerViews, which initInfo dereferences at
        // once.
        initInfo();
    }

    private void initInfo() {
        //图片集合（赋值）
        lifePic = new ArrayList<String>();
        certificatePic = new ArrayList<String>();
        inPic = new ArrayList<String>();

        photoLifeAdapter = new PhotoLifeAdapter(getActivity(), lifePic, 1);
        // A new 4-column manager is made for each grid because a LayoutManager can be attached to
        // only one RecyclerView at a time.
        gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        rcListPhotoLife.setLayoutManager(gridLayoutManager);
        rcListPhotoLife.setAdapter(photoLifeAdapter);

        photoCertificateAdapter = new PhotoLifeAdapter(getActivity(), certificatePic, 2);
        gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        rcListPhotoCertificate.setLayoutManager(gridLayoutManager);
        rcListPhotoCertificate.setAdapter(photoCertificateAdapter);

        photoInAdapter = new PhotoLifeAdapter(getActivity(), inPic, 3);
        gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        rcListPhotoInternal.setLayoutManager(gridLayoutManager);
        rcListPhotoInternal.setAdapter(photoInAdapter);

        //判断是否是修改
        if (Constants.houseResumeEntity.getStaffInfo() != null) {
            setDate();
        } else {
            // The lists were just created empty, so each check passes and each grid shows a single
            // add tile.
            if (lifePic.size() < 40) {
                lifePic.add("-1");
            }
            if (certificatePic.size() < 40) {
                certificatePic.add("-1");
            }
            if (inPic.size() < 40) {
                inPic.add("-1");
            }

            photoLifeAdapter.notifyDataSetChanged();
            photoCertificateAdapter.notifyDataSetChanged();
            photoInAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Copies the saved resume into the three lists and rebuilds the joined Constants strings; for
     * example, work pics u1 and u2 give chooseHWorkPic "u1,u2" and lifePic [u1, u2, "-1"]. The add
     * tiles are appended after all three loops so each stays last.
     */
    private void setDate() {
        Constants.chooseHLogo = Constants.houseResumeEntity.getStaffInfo().getHeadImg();

        //生活照
        List<HouseResumeEntity.StaffInfo.Pic> picList = new ArrayList<>();
        picList.addAll(Constants.houseResumeEntity.getStaffInfo().getWorkPic());
        // Reset before joining so that the first URL is written without a leading comma.
        Constants.chooseHWorkPic = "";
        for (int i = 0; i < picList.size(); i++) {
            if ("".equals(Constants.chooseHWorkPic)) {
                Constants.chooseHWorkPic = picList.get(i).getImgUrl();
            } else {
                Constants.chooseHWorkPic = Constants.chooseHWorkPic + "," + picList.get(i).getImgUrl();
            }

            lifePic.add(picList.get(i).getImgUrl());
        }

        //上传证件照片
        picList.clear();
        picList.addAll(Constants.houseResumeEntity.getStaffInfo().getCertPic());
        Constants.chooseHcCertPic = "";
        for (int i = 0; i < picList.size(); i++) {
            if ("".equals(Constants.chooseHcCertPic)) {
                Constants.chooseHcCertPic = picList.get(i).getImgUrl();
            } else {
                Constants.chooseHcCertPic = Constants.chooseHcCertPic + "," + picList.get(i).getImgUrl();
            }

            certificatePic.add(picList.get(i).getImgUrl());
        }

        //管理员内部照片
        picList.clear();
        picList.addAll(Constants.houseResumeEntity.getStaffInfo().getAdminPic());
        Constants.chooseHAdminPic = "";
        for (int i = 0; i < picList.size(); i++) {
            if ("".equals(Constants.chooseHAdminPic)) {
                Constants.chooseHAdminPic = picList.get(i).getImgUrl();
            } else {
                Constants.chooseHAdminPic = Constants.chooseHAdminPic + "," + picList.get(i).getImgUrl();
            }

            inPic.add(picList.get(i).getImgUrl());

        }

        // A list holding 40 or more URLs gets no add tile, so its grid offers no way to add more.
        if (lifePic.size() < 40) {
            lifePic.add("-1");
        }
        if (certificatePic.size() < 40) {
            certificatePic.add("-1");
        }
        if (inPic.size() < 40) {
            inPic.add("-1");
        }

        photoLifeAdapter.notifyDataSetChanged();
        photoCertificateAdapter.notifyDataSetChanged();
        photoInAdapter.notifyDataSetChanged();

        // Loads the saved head image at reduced quality through a query parameter on the URL; the
        // load is skipped when the URL is empty or null.
        if (!"".equals(Constants.chooseHLogo) && Constants.chooseHLogo != null) {
            Glide.with(getActivity()).load(Constants.chooseHLogo + "?x-oss-process=image/quality,q_30").into(imgPhoto);
        }
    }

    /**
     * Wired to lt_add_photo by the binding class; Constants.intHheadPic is used both as the
     * intoIndex extra and as the request code.
     */
    public void setViewOnclick(View view) {
        switch (view.getId()) {
            case R.id.lt_add_photo://添加头像
                Intent photoIntent = new Intent(getActivity(), SceneRecordActivity.class);
                photoIntent.putExtra("intoIndex", Constants.intHheadPic);
                startActivityForResult(photoIntent, Constants.intHheadPic);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch is chosen by resultCode: 10003 sets the head image, and 10004 to 10006 each
        // update one photo list.
        switch (resultCode) {
            case 10003://头像
                // The head URL is read from Constants.chooseTemporaryPic, not from the data
                // intent.
                headString = Constants.chooseTemporaryPic;
                if (!"".equals(headString) && headString != null) {
                    Glide.with(getActivity()).load(headString + "?x-oss-process=image/quality,q_30").into(imgPhoto);
                }
                break;
            case 10004://生活照
                // Drops the trailing add tile, appends the picked URLs from
                // Constants.chooseHWorkPicL, then adds the tile back if fewer than 40 entries
                // remain; for example, [a, "-1"] plus picks b and c becomes [a, b, c, "-1"]. The
                // shared list is cleared after copying so the next result starts empty.
                int hlSize = lifePic.size();
                if (lifePic.size() > 0) {
                    lifePic.remove(hlSize - 1);
                    for (int j = 0; j < Constants.chooseHWorkPicL.size(); j++) {
                        lifePic.add(Constants.chooseHWorkPicL.get(j));
                    }
                    if (lifePic.size() < 40) {
                        lifePic.add("-1");
                    }
                    Constants.chooseHWorkPicL.clear();
                    photoLifeAdapter.notifyDataSetChanged();
                }
                break;
            case 10005://上传证件照片
                // Same merge as 10004, applied to certificate photos from
                // Constants.chooseHcCertPicL.
                int hcSize = certificatePic.size();
                if (certificatePic.size() > 0) {
                    certificatePic.remove(hcSize - 1);
                    for (int j = 0; j < Constants.chooseHcCertPicL.size(); j++) {
                        certificatePic.add(Constants.chooseHcCertPicL.get(j));
                    }
                    if (certificatePic.size() < 40) {
                        certificatePic.add("-1");
                    }
                    Constants.chooseHcCertPicL.clear();
                    photoCertificateAdapter.notifyDataSetChanged();
                }
                break;
            case 10006://管理员内部照片
                // Same merge, applied to admin-internal photos from Constants.chooseHAdminPicL.
                int haSize = inPic.size();
                if (inPic.size() > 0) {
                    inPic.remove(haSize - 1);
                    for (int j = 0; j < Constants.chooseHAdminPicL.size(); j++) {
                        inPic.add(Constants.chooseHAdminPicL.get(j));
                    }
                    if (inPic.size() < 40) {
                        inPic.add("-1");
                    }
                    Constants.chooseHAdminPicL.clear();
                    photoInAdapter.notifyDataSetChanged();
                }
                break;

        }
    }

    /**
     * Binds one photo list to a grid. chooseIndex 1, 2 or 3 names the category and selects both
     * the branch used in deleteDialog and the request code used by the add tile.
     */
    public class PhotoLifeAdapter extends RecyclerView.Adapter<PhotoLifeAdapter.ViewHolder> {

        private LayoutInflater mInflater;
        private List<String> mDatas;
        private int chooseIndex;

        public PhotoLifeAdapter(Context context, List<String> data, int chooseIndex) {
            mInflater = LayoutInflater.from(context);
            // Keeps the caller's list itself, so the fragment's edits drive this adapter.
            this.mDatas = data;
            this.chooseIndex = chooseIndex;
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_up_photo, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final ViewHolder hodler, final int position) {
            // Any entry other than "-1" is a photo URL with preview and delete; the "-1" entry
            // becomes the add tile.
            if (!mDatas.get(position).equals("-1")) {
                Glide.with(getActivity()).load(mDatas.get(position) + "?x-oss-process=image/quality,q_30").into(hodler.imgItemUpphoto);
                hodler.imgItemUpphoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position indexes this same list, so the preview opens at the tapped
                        // photo; the add tile, always last, is left out.
                        List<ImageEntity> pictures = new ArrayList<>();
                        for (int i = 0; i < mDatas.size(); i++) {
                            if ("-1".equals(mDatas.get(i))) continue;
                            ImageEntity entity = new ImageEntity();
                            entity.setPath(mDatas.get(i));
                            pictures.add(entity);
                        }
                        Intent intent = new Intent(getActivity(), PreviewImageActivity.class);
                        intent.putParcelableArrayListExtra("preview_images", (ArrayList<ImageEntity>) pictures);
                        intent.putExtra("index", "1");
                        intent.putExtra("setIndex", position);
                        startActivity(intent);
                    }
                });
                hodler.tv_delet.setVisibility(View.VISIBLE);
                hodler.tv_delet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured at bind time and is the index that deleteDialog
                        // removes.
                        deleteDialog(chooseIndex, position);
                    }
                });
            } else {
                // Bound views are reused, so this branch hides any delete control a photo row may
                // have shown.
                Glide.with(getActivity()).load(getResources().getDrawable(R.mipmap.icon_photos_add)).into(hodler.imgItemUpphoto);
                hodler.tv_delet.setVisibility(View.GONE);
                //给ImageView添加一个单击事件
                hodler.imgItemUpphoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stays 0 if chooseIndex is outside 1 to 3.
                        int intIndex = 0;
                        if (chooseIndex == 1) {//生活照
                            intIndex = Constants.intHLifePic;
                        } else if (chooseIndex == 2) {//上传证件照片
                            intIndex = Constants.intHCertificatePic;
                        } else if (chooseIndex == 3) {//管理员内部照片
                            intIndex = Constants.intHInPic;
                        }

                        Intent intent = new Intent(getActivity(), SceneRecordActivity.class);
                        intent.putExtra("intoIndex", intIndex);
                        // The request code equals the intoIndex extra, and the fragment's
                        // onActivityResult handles the reply.
                        startActivityForResult(intent, intIndex);

                    }
                });
            }
        }

        /**
         * Holds the image view and delete view found in item_up_photo.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imgItemUpphoto;
            View tv_delet;

            public ViewHolder(View itemView) {
                super(itemView);
                imgItemUpphoto = (ImageView) itemView.findViewById(R.id.img_item_upphoto);
                tv_delet = itemView.findViewById(R.id.tv_delet);
            }
        }
    }

    /**
     * 删除的弹框
     */
    private void deleteDialog(int chooseIndex, final int num) {
        //首先得到整个View
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        // The list and the Constants string for the chosen category change only when submit is
        // tapped.
        View view = View.inflate(getActivity(), R.layout.dialog_commom, null);
        //把获得的View填充到弹出的View
        dialog.setView(view);
        //一定要在setView之后才show,否则就是个空的dialog
        dialog.show();
        //取得labelName
        TextView tv_content = (TextView) view.findViewById(R.id.content);
        TextView tv_cancel = (TextView) view.findViewById(R.id.cancel);
        TextView tv_submit = (TextView) view.findViewById(R.id.submit);

        //加载内容
        tv_content.setText("是否确定删除？");

        //删除
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Removes the tapped entry and restores the add tile if the list had none, as in a
                // full 40-photo list. It then rejoins every non-"-1" URL; for example, [a, b,
                // "-1"] with num 0 gives [b, "-1"] and chooseHWorkPic "b".
                if (chooseIndex == 1) {//生活照
                    lifePic.remove(num);
                    if (!lifePic.contains("-1")) {
                        lifePic.add("-1");
                    }
                    Constants.chooseHWorkPic = "";
                    for (int j = 0; j < lifePic.size(); j++) {
                        if (!"-1".equals(lifePic.get(j))) {
                            if ("".equals(Constants.chooseHWorkPic)) {
                                Constants.chooseHWorkPic = lifePic.get(j);
                            } else {
                                Constants.chooseHWorkPic = Constants.chooseHWorkPic + "," + lifePic.get(j);
                            }
                        }
                    }

                    photoLifeAdapter.notifyDataSetChanged();
                } else if (chooseIndex == 2) {//上传证件照片
                    // Same removal and rejoin, applied to certificate photos and written into
                    // Constants.chooseHcCertPic.
                    certificatePic.remove(num);
                    if (!certificatePic.contains("-1")) {
                        certificatePic.add("-1");
                    }
                    Constants.chooseHcCertPic = "";
                    for (int j = 0; j < certificatePic.size(); j++) {
                        if (!"-1".equals(certificatePic.get(j))) {
                            if ("".equals(Constants.chooseHcCertPic)) {
                                Constants.chooseHcCertPic = certificatePic.get(j);
                            } else {
                                Constants.chooseHcCertPic = Constants.chooseHcCertPic + "," + certificatePic.get(j);
                            }
                        }
                    }

                    photoCertificateAdapter.notifyDataSetChanged();
                } else if (chooseIndex == 3) {//管理员内部照片
                    // Same removal and rejoin, applied to admin-internal photos and written into
                    // Constants.chooseHAdminPic.
                    inPic.remove(num);
                    if (!inPic.contains("-1")) {
                        inPic.add("-1");
                    }
                    Constants.chooseHAdminPic = "";
                    for (int j = 0; j < inPic.size(); j++) {
                        if (!"-1".equals(inPic.get(j))) {
                            if ("".equals(Constants.chooseHAdminPic)) {
                                Constants.chooseHAdminPic = inPic.get(j);
                            } else {
                                Constants.chooseHAdminPic = Constants.chooseHAdminPic + "," + inPic.get(j);
                            }
                        }
                    }

                    photoInAdapter.notifyDataSetChanged();
                }


                // Dismisses only after the list and the string are updated; cancel dismisses
                // without any change.
                dialog.dismiss();
            }
        });

        //取消
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}

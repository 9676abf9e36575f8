/*
 * Shows two editable photo grids, a work grid and a certificate grid, each a four-column
 * RecyclerView over a list of image URLs whose last entry is a "-1" sentinel drawn as an add tile
 * while the list has under 40 entries. Both lists start from Constants.matchmakingResumeEntity
 * when it is set, and their URLs are mirrored into comma-joined strings in Constants. Tapping an
 * add tile starts SceneRecordActivity for a result, and onActivityResult appends the URLs left in
 * Constants lists. Tapping a photo opens a preview, and its delete button asks for confirmation,
 * removes the entry and rebuilds the joined string.
 */
package com.mivafen.jiazheng.mvp.ui.matchmaking.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mivafen.jiazheng.PBBaseFragment;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.bean.ImageEntity;
import com.mivafen.jiazheng.bean.MatchmakingResumeEntity;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.picselect.SceneRecordActivity;
import com.mivafen.jiazheng.mvp.ui.widget.PreviewImageActivity;

import java.util.ArrayList;
import java.util.List;

public class MatchmakingPhotosFragment extends PBBaseFragment {


    /**
     * Bound by ButterKnife in onCreateView and null until then, so initInfo must run after
     * binding.
     */
    @BindView(R.id.rc_photo_life_work)
    RecyclerView rc_photo_life_work;
    @BindView(R.id.rc_list_photo_certificate)
    RecyclerView rc_list_photo_certificate;

    /**
     * Reassigned for the second grid, so after initInfo it holds only the certificate grid's
     * manager; each RecyclerView gets its own manager instance because one manager cannot serve
     * two RecyclerViews.
     */
    private GridLayoutManager gridLayoutManager;

    private PhotoLifeAdapter photoLifeAdapter;
    private PhotoLifeAdapter photoCertificateAdapter;
    /**
     * Held by reference in the adapters, so changes made here show once notifyDataSetChanged is
     * called; the "-1" sentinel is kept as the last element when present.
     */
    private List<String> lifePic;
    private List<String> certificatePic;

    public static MatchmakingPhotosFragment newInstance() {
        return new MatchmakingPhotosFragment();
    }


    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView(View parentView) {

    }

    @Override
    protected void initData() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the layout here rather than through getLayoutId, and binds the @BindView fields
        // against this view.
        mConvertView = inflater.inflate(R.layout.fragment_matchmaking_photos, container, false);
        ButterKnife.bind(this, mConvertView);
        return mConvertView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the RecyclerViews, which initInfo needs.
        initInfo();
    }

    private void initInfo() {
        lifePic = new ArrayList<>();
        certificatePic = new ArrayList<>();
        // The third argument selects the list, picker request code and delete branch the adapter's
        // clicks use: 1 for work photos, 2 for certificates.
        photoLifeAdapter = new PhotoLifeAdapter(getActivity(), lifePic, 1);
        gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        rc_photo_life_work.setLayoutManager(gridLayoutManager);
        rc_photo_life_work.setAdapter(photoLifeAdapter);

        photoCertificateAdapter = new PhotoLifeAdapter(getActivity(), certificatePic, 2);
        gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        rc_list_photo_certificate.setLayoutManager(gridLayoutManager);
        rc_list_photo_certificate.setAdapter(photoCertificateAdapter);

        // With no resume loaded each list holds only the add tile, e.g. lifePic becomes ["-1"] and
        // the grid shows a single add cell.
        if (Constants.matchmakingResumeEntity != null) {
            setDate();
        } else {
            if (lifePic.size() < 40) {
                lifePic.add("-1");
            }
            if (certificatePic.size() < 40) {
                certificatePic.add("-1");
            }
            photoLifeAdapter.notifyDataSetChanged();
            photoCertificateAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Copies the resume's work and other images into the two lists and rebuilds the Constants
     * strings; work images with URLs u1 and u2 give chooseHWorkPic "u1,u2" and lifePic [u1, u2,
     * "-1"].
     */
    private void setDate() {
        List<MatchmakingResumeEntity.MatchmakingInfo.Pic> yingList = new ArrayList<>();
        yingList.addAll(Constants.matchmakingResumeEntity.getInfo().getWorkImg());
        // Reset first so the first URL is stored without a leading comma.
        Constants.chooseHWorkPic = "";
        for (int i = 0; i < yingList.size(); i++) {
            if ("".equals(Constants.chooseHWorkPic)) {
                Constants.chooseHWorkPic = yingList.get(i).getImgUrl();
            } else {
                Constants.chooseHWorkPic = Constants.chooseHWorkPic + "," + yingList.get(i).getImgUrl();
            }
            lifePic.add(yingList.get(i).getImgUrl());
        }
        // The same temporary list is reused for the other images.
        yingList.clear();
        yingList.addAll(Constants.matchmakingResumeEntity.getInfo().getOtherImg());

        Constants.chooseHcCertPic = "";
        for (int i = 0; i < yingList.size(); i++) {
            if ("".equals(Constants.chooseHcCertPic)) {
                Constants.chooseHcCertPic = yingList.get(i).getImgUrl();
            } else {
                Constants.chooseHcCertPic = Constants.chooseHcCertPic + "," + yingList.get(i).getImgUrl();
            }
            certificatePic.add(yingList.get(i).getImgUrl());
        }

        // The add tile is appended only under 40 entries, so a full list shows no add cell.
        if (lifePic.size() < 40) {
            lifePic.add("-1");
        }
        if (certificatePic.size() < 40) {
            certificatePic.add("-1");
        }
        photoLifeAdapter.notifyDataSetChanged();
        photoCertificateAdapter.notifyDataSetChanged();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on resultCode rather than requestCode: 10004 goes to the work list and 10005
        // to the certificate list, with the picked URLs read from Constants lists.
        switch (resultCode) {
            case 10004:

                int l = lifePic.size();

                // Drops the trailing element, which is the add tile when one is present, appends
                // the picked URLs, then re-adds the tile under 40 entries: [a, b, "-1"] with
                // picked [c] becomes [a, b, c, "-1"].
                if (lifePic.size() > 0) {
                    lifePic.remove(l - 1);
                    for (int i = 0; i < Constants.chooseHWorkPicL.size(); i++) {
                        lifePic.add(Constants.chooseHWorkPicL.get(i));
                    }
                    if (lifePic.size() < 40) {
                        lifePic.add("-1");
                    }
                    // Clearing the shared picker list keeps the same URLs from being appended
                    // again on a later result.
                    Constants.chooseHWorkPicL.clear();
                    photoLifeAdapter.notifyDataSetChanged();
                }

                break;
            case 10005:

                int c = certificatePic.size();

                if (certificatePic.size() > 0) {
                    certificatePic.remove(c - 1);
                    for (int i = 0; i < Constants.chooseHcCertPicL.size(); i++) {
                        certificatePic.add(Constants.chooseHcCertPicL.get(i));
                    }
                    if (certificatePic.size() < 40) {
                        certificatePic.add("-1");
                    }
                    Constants.chooseHcCertPicL.clear();
                    photoCertificateAdapter.notifyDataSetChanged();
                }

                break;
        }

    }


    /**
     * Used for both grids; it reads the fragment's list but never changes it, leaving additions
     * and deletions to the fragment.
     */
    public class PhotoLifeAdapter extends RecyclerView.Adapter<PhotoLifeAdapter.ViewHolder> {

        private LayoutInflater mInflater;
        private List<String> mDatas;
        /**
         * Either 1 or 2, passed to deleteDialog and used to pick the request code for the picker.
         */
        private int chooseIndex;

        public PhotoLifeAdapter(Context context, List<String> mDatas, int chooseIndex) {
            mInflater = LayoutInflater.from(context);
            this.mDatas = mDatas;
            this.chooseIndex = chooseIndex;
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_up_photo, parent, false);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {


            // Any entry other than the "-1" sentinel is treated as an image URL.
            if (!mDatas.get(position).equals("-1")) {
                // A processing query string is appended to the URL before loading.
                Glide.with(getActivity())
                        .load(mDatas.get(position) + "?x-oss-process=image/quality,q_60")
                        .into(holder.imgItemUpphoto);
                // The preview gets a one-element list holding only the tapped image, with index
                // passed as the string "1".
                holder.imgItemUpphoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<ImageEntity> entities = new ArrayList<>();
                        ImageEntity entity = new ImageEntity();
                        // position is captured at bind time; it stays current because each list
                        // change here is followed by notifyDataSetChanged, which rebinds all rows.
                        entity.setPath(mDatas.get(position));
                        entities.add(entity);
                        Intent intent = new Intent(getActivity(), PreviewImageActivity.class);
                        intent.putParcelableArrayListExtra("preview_images", (ArrayList<? extends Parcelable>) entities);
                        intent.putExtra("index", "1");
                        startActivity(intent);
                    }
                });

                holder.tv_delet.setVisibility(View.VISIBLE);

                holder.tv_delet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        deleteDialog(chooseIndex, position);

                    }
                });
            } else {
                Glide.with(getActivity())
                        .load(getResources().getDrawable(R.mipmap.icon_photos_add))
                        .into(holder.imgItemUpphoto);

                // The add tile has no delete button, so the sentinel cannot reach deleteDialog.
                holder.tv_delet.setVisibility(View.GONE);

                holder.imgItemUpphoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The request code and the intoIndex extra are the same value, which stays
                        // 0 if chooseIndex is neither 1 nor 2.
                        int intoF = 0;
                        if (chooseIndex == 1) {
                            intoF = Constants.intHLifePic;
                        } else if (chooseIndex == 2) {
                            intoF = Constants.intHCertificatePic;
                        }
                        Intent selectIntent = new Intent(getActivity(), SceneRecordActivity.class);
                        selectIntent.putExtra("intoIndex", intoF);
                        // Started from the fragment, so the result comes back to this fragment's
                        // onActivityResult.
                        startActivityForResult(selectIntent, intoF);
                    }
                });

            }

        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imgItemUpphoto;
            /**
             * Found as a plain View, since only its visibility and click listener are used.
             */
            View tv_delet;

            public ViewHolder(View view) {
                super(view);
                imgItemUpphoto = (ImageView) view.findViewById(R.id.img_item_upphoto);
                tv_delet = view.findViewById(R.id.tv_delet);

            }

        }
    }

    /**
     * Confirming removes the entry at position from the list chosen by chooseIndex and refreshes
     * that grid, while cancelling only dismisses.
     */
    private void deleteDialog(int chooseIndex, int position) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        final View dialogView = View.inflate(getActivity(), R.layout.dialog_commom, null);
        dialog.setView(dialogView);
        // The child views are found on dialogView, which is already inflated, so showing the
        // dialog first does not affect the lookups.
        dialog.show();

        TextView content = (TextView) dialogView.findViewById(R.id.content);
        TextView cancel = (TextView) dialogView.findViewById(R.id.cancel);
        TextView submit = (TextView) dialogView.findViewById(R.id.submit);


        content.setText("是否确定删除？");

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (chooseIndex == 1) {

                    // The joined string is rebuilt from the remaining entries, skipping the
                    // sentinel: deleting position 1 from [a, b, c, "-1"] leaves [a, c, "-1"] and
                    // chooseHWorkPic "a,c".
                    lifePic.remove(position);
                    Constants.chooseHWorkPic = "";
                    for (int i = 0; i < lifePic.size(); i++) {
                        if ("-1".equals(lifePic.get(i))) {
                            continue;
                        } else {
                            if ("".equals(Constants.chooseHWorkPic)) {
                                Constants.chooseHWorkPic = lifePic.get(i);
                            } else {
                                Constants.chooseHWorkPic = Constants.chooseHWorkPic + "," + lifePic.get(i);
                            }
                        }
                    }

                    // Restores the add tile if the list had been full without one; this check uses
                    // contains rather than the 40-entry limit.
                    if (!lifePic.contains("-1")) {
                        lifePic.add("-1");
                    }
                    photoLifeAdapter.notifyDataSetChanged();
                } else if (chooseIndex == 2) {
                    // Same steps as the work branch, applied to certificatePic and
                    // chooseHcCertPic.
                    certificatePic.remove(position);
                    Constants.chooseHcCertPic = "";
                    for (int i = 0; i < certificatePic.size(); i++) {
                        if ("-1".equals(certificatePic.get(i))) {
                            continue;
                        } else {
                            if ("".equals(Constants.chooseHcCertPic)) {
                                Constants.chooseHcCertPic = certificatePic.get(i);
                            } else {
                                Constants.chooseHcCertPic = Constants.chooseHcCertPic + "," + certificatePic.get(i);
                            }
                        }
                    }

                    if (!certificatePic.contains("-1")) {
                        certificatePic.add("-1");
                    }
                    photoCertificateAdapter.notifyDataSetChanged();
                }

                // Dismissed after either branch, and also when chooseIndex matches neither.
                dialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

}

/*
 * Picks images, shows them in a grid, compresses each one to JPEG and uploads it, then stores the
 * returned URL in static Constants fields chosen by intoIndex. The flow runs onCreate → initInfo →
 * selectImage (permission check) → startActivity (opens the picker) → onActivityResult →
 * setPicAdapter and upFile(first image) → upLoad. For the three multi-picture kinds, each
 * successful upload callback calls upFile for the next index; every other path finishes with
 * setResult(intoIndex). mSelectImages is shared by the adapter, the drag/swipe callback and the
 * upload chain. The chain reads that list at each callback, so a drag or swipe made during
 * uploading changes which image goes next.
 */
package com.mivafen.jiazheng.mvp.ui.picselect;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.mivafen.jiazheng.BaseActivity;
import com.mivafen.jiazheng.MyApp;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.adapter.SelectedImageAdapter;
import com.mivafen.jiazheng.bean.IdcardInfoEntity;
import com.mivafen.jiazheng.bean.ImageEntity;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.mycompany.setting.CompanyContractActivity;
import com.mivafen.jiazheng.mvp.ui.widget.SelectImageActivity;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;
import com.mivafen.jiazheng.mvp.ui.widget.recyclerview.SpaceGridItemDecoration;
import com.mivafen.jiazheng.mvp.ui.widget.utils.TDevice;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;

public class SceneRecordActivity extends BaseActivity {
    /**
     * Rebuilt in setPicAdapter on every picker result; onMove and onSwiped notify through it, so
     * it must be set before the touch helper receives any gesture.
     */
    private SelectedImageAdapter mAdapter;
    /**
     * Matched in onRequestPermissionsResult; SELECT_IMAGE_REQUEST below is matched in
     * onActivityResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 0;
    private static final int SELECT_IMAGE_REQUEST = 1;


    /**
     * Read from the "intoIndex" extra, defaulting to 0. It sets the picker limit, the upload
     * endpoint and the Constants field that receives the URL, and it is returned as the result
     * code. With 0, upLoad does nothing.
     */
    private int intoIndex;
    @Override
    public int getLayoutId() {
        // The layout is set by setContentView in onCreate, not through this value.
        return 0;
    }

    @Override
    protected void initInject() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }



    /**
     * These view fields are filled by SceneRecordActivity_ViewBinding when ButterKnife.bind runs
     * in onCreate.
     */
    TextView dragTip;
    TopBar topBar;
    LinearLayout ltPic;
    LinearLayout lt_tab_page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scenerecord);
        // bind must follow setContentView so the ids exist, and it must precede any use of topBar
        // or lt_tab_page, which are null until then.
        ButterKnife.bind(this);
        topBar.setLeftBtn(R.mipmap.iconfh_left_white);
        topBar.setTextColor();
        topBar.inLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SceneRecordActivity.this.finish();
            }
        });

        // Read before initInfo, because initInfo opens the picker at once and startActivity needs
        // intoIndex for the picture limit.
        intoIndex = this.getIntent().getIntExtra("intoIndex", 0);

        initInfo();
        lt_tab_page.setVisibility(View.GONE);

    }


    public void initInfo() {
        // Two columns, vertical. Because this is a GridLayoutManager, getMovementFlags allows
        // dragging in all four directions.
        mSelectedImageRv.setLayoutManager(new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false));
        // A 1 dp gap converted to pixels for the current screen density.
        mSelectedImageRv.addItemDecoration(new SpaceGridItemDecoration((int) TDevice.dipToPx(getResources(), 1.0f)));

        findViewById(R.id.bt_pic_select).setOnClickListener(v -> selectImage());

        // The picker opens as soon as the screen appears; bt_pic_select reopens it later.
        selectImage();
    }


    private void selectImage() {
        // Both read and write must already be granted to skip the request; if either is missing,
        // both are requested together.
        int permissionCheckSD = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionCheckWR = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionCheckSD == PackageManager.PERMISSION_GRANTED && permissionCheckWR == PackageManager.PERMISSION_GRANTED) {
            startActivity();
        } else {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    },
                    PERMISSION_REQUEST_CODE);
        }
    }


    private void startActivity() {
        // Example: intoIndex equal to Constants.intHLifePic gives 5; any other value, including 0,
        // gives 1.
        int selectPicNumber=1;
        if(intoIndex==Constants.intHLifePic||intoIndex==Constants.intHCertificatePic||intoIndex==Constants.intHInPic){
            selectPicNumber=5;
        }
        Intent intent = new Intent(SceneRecordActivity.this, SelectImageActivity.class);
        // The current list goes out under "selected_images" and the limit under "picNumber"; the
        // result comes back under "EXTRA_RESULT".
        intent.putParcelableArrayListExtra("selected_images", mSelectImages);
        intent.putExtra("picNumber", selectPicNumber);
        startActivityForResult(intent, SELECT_IMAGE_REQUEST);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // Only the first grant result (read) is checked. On denial the request is made
                // again at once, so each refusal brings the prompt back along with the toast; not
                // after "don't ask again", which the system would refuse at once, without end.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivity();
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE))
                    ActivityCompat.requestPermissions(
                            this,
                            new String[]{
                                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                            },
                            PERMISSION_REQUEST_CODE);
                    Toast.makeText(this, "需要您的存储权限!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == SELECT_IMAGE_REQUEST && data != null) {
            ArrayList<ImageEntity> images = data.getParcelableArrayListExtra("EXTRA_RESULT");
            // Clearing first makes the picker result replace the old selection rather than add to
            // it.
            mSelectImages.clear();
            mSelectImages.addAll(images);
            // The drag hint is shown only when there are two or more images, since one image
            // cannot be reordered.
            if (mSelectImages.size() > 1) {
                dragTip.setVisibility(View.VISIBLE);
            } else {
                dragTip.setVisibility(View.GONE);
            }

            setPicAdapter();

            // Only index 0 is started here; later indexes are reached from the upload callbacks.
            // An empty result closes the screen instead.
            if(mSelectImages.size()>0){
                upFile(mSelectImages.get(0).getPath(), mSelectImages.get(0).getName(),0);
            }

            if(mSelectImages.size()<=0){
                finish();
            }
        }
    }

    //拖拽后的顺序图片集合
    public ArrayList<ImageEntity> mSelectImages = new ArrayList<>();
    /**
     * When this equals "1", setPicAdapter leaves the touch helper unattached, so images can be
     * neither dragged nor swiped; null or any other value attaches it.
     */
    public String typeIndex;
    public void setPicAdapter() {
        // A new adapter is built over the same list object each time a result arrives.
        mAdapter = new SelectedImageAdapter(this, mSelectImages, R.layout.selected_image_item);
        mSelectedImageRv.setAdapter(mAdapter);

        if(!"1".equals(typeIndex)){
            // ItemTouchHelper returns early when it is attached again to the RecyclerView it
            // already holds, so repeated results do not stack listeners.
            mItemTouchHelper.attachToRecyclerView(mSelectedImageRv);
        }
    }


    /**
     * Dragging reorders mSelectImages in place; swiping left or right removes an entry. Neither
     * action touches files or Constants.
     */
    private ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // The grid branch applies here. The list branch allows only vertical drags, and swipe
            // directions are the same in both branches.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                final int swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                return makeMovementFlags(dragFlags, swipeFlags);
            } else {
                // 上下拖拽
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                // 左右滑动删除
                final int swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                return makeMovementFlags(dragFlags, swipeFlags);
            }
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {

            int fromPosition = source.getAdapterPosition();
            int toPosition = target.getAdapterPosition();

            // Adjacent swaps carry the item step by step. Example: moving from 0 to 3 swaps (0,1),
            // (1,2) and (2,3), so the item lands at 3 and the others shift back one. The reverse
            // loop mirrors this for backward moves.
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(mSelectImages, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(mSelectImages, i, i - 1);
                }
            }
            // The notify call comes after the list change so the adapter's positions match the
            // data.
            mAdapter.notifyItemMoved(fromPosition, toPosition);
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            int position = viewHolder.getAdapterPosition();
            // Removal shifts later positions down. If an upload chain is running, index+1 then
            // refers to a different image than before.
            mSelectImages.remove(position);
            mAdapter.notifyItemRemoved(position);
        }

    });

    RecyclerView mSelectedImageRv;
    LinearLayout noPhoto;

    /**
     * Holds the URL from the latest successful upload; it is copied into Constants.choosePic and
     * Constants.chooseTemporaryPic.
     */
    private String havePath = "";
    /**
     * Called by the binding class, through a debounced listener, for clicks on bt_pic_uploudpic.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_pic_uploudpic://   上传图片
                mSelectImages.size();
                break;
            default:
                break;
        }
    }

    /**
     * filePath is the compressed copy written by upFile, and index is that image's position in
     * mSelectImages. Every callback deletes filePath. Branches: the ID card kind uses its own
     * endpoint, the three multi-picture kinds chain, and other nonzero kinds upload once.
     */
    private void upLoad(String filePath,int index) {//上传图片

        if(intoIndex==Constants.intHIdCardPic){
            showWaiting();
            NyManage.getInstance(this).oldresresIdcard(filePath, new JsonCallback<IdcardInfoEntity>() {
                @Override
                public void onSuccess(IdcardInfoEntity s) {
                    // The parsed card info and its URL are written to several Constants fields,
                    // which the caller reads after this screen finishes.
                    Constants.hIdcardInfo = s.getInfo();
                    havePath = s.getInfo().getIdcardUrl();
                    Constants.choosePic=havePath;
                    Constants.hIdcardAddress=Constants.choosePic;
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Constants.chooseTemporaryPic = havePath;

                    Intent intent = new Intent();
                    // Returns an empty intent with intoIndex as the result code, so the caller
                    // tells kinds apart by result code.
                    setResult(intoIndex, intent);
                    finish();
                    // finish() does not return early, so the temporary file is still deleted after
                    // it.
                    File udelete = new File(filePath);
                    if (udelete.exists()) {
                        udelete.delete();
                    }

                }

                @Override
                public void onFailure(String message) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    File udelete = new File(filePath);
                    if (udelete.exists()) {
                        udelete.delete();
                    }
                    // Only this exact message text triggers LogginInvalid; the toast and finish
                    // happen for every failure.
                    if ("登录失效，请重新登录".equals(message)) {
                        LogginInvalid(SceneRecordActivity.this);
                    }
                    ToastUtils.showShortToastCenter(mContext, message);
                    finish();
                }

                @Override
                public void OnNullData(int code, String call) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    File udelete = new File(filePath);
                    if (udelete.exists()) {
                        udelete.delete();
                    }
                    ToastUtils.showShortToastCenter(mContext, call);
                    finish();

                }
            });

        }else {
            if (intoIndex == Constants.intHLifePic||intoIndex==Constants.intHCertificatePic||intoIndex==Constants.intHInPic) {
                // One dialog spans the whole chain: a new one is made only when none exists or the
                // current one is hidden, so later files in the chain do not stack dialogs.
                if(progressDialog!=null){
                    if(!progressDialog.isShowing()){
                        showWaiting();
                    }
                }else{
                    showWaiting();
                }

                NyManage.getInstance(this).oldresres(filePath, new JsonCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        havePath = s;
                        Constants.choosePic = havePath;
                        if(intoIndex == Constants.intHLifePic){//生活工作
                            // URLs build up comma-joined in a static field. Example: "" becomes
                            // "u1", then "u1,u2"; the same URL is also added to the matching list.
                            // Nothing here clears either one, so values remain across visits.
                            if ("".equals(Constants.chooseHWorkPic)){
                                Constants.chooseHWorkPic = Constants.choosePic;
                            }else{
                                Constants.chooseHWorkPic = Constants.chooseHWorkPic  + "," + Constants.choosePic;
                            }
                            Constants.chooseHWorkPicL.add(Constants.choosePic);
                        }else if(intoIndex == Constants.intHCertificatePic){//培训证书
                            if ("".equals(Constants.chooseHcCertPic)){
                                Constants.chooseHcCertPic = Constants.choosePic;
                            }else{
                                Constants.chooseHcCertPic = Constants.chooseHcCertPic  + "," + Constants.choosePic;
                            }
                            Constants.chooseHcCertPicL.add(Constants.choosePic);
                        }else if(intoIndex == Constants.intHInPic){//管理员图片
                            if ("".equals(Constants.chooseHAdminPic)){
                                Constants.chooseHAdminPic = Constants.choosePic;
                            }else{
                                Constants.chooseHAdminPic = Constants.chooseHAdminPic  + "," + Constants.choosePic;
                            }
                            Constants.chooseHAdminPicL.add(Constants.choosePic);
                        }
                        File udelete = new File(filePath);
                        if (udelete.exists()) {
                            udelete.delete();
                        }

                        // Example with three images: index 0 starts 1, 1 starts 2, and 2 equals
                        // size-1, so the result is set and the screen closes.
                        if(index==mSelectImages.size()-1){
                            Intent intent = new Intent();
                            setResult(intoIndex, intent);
                            finish();
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }else{
                            // The next path and name are read from the list now, not when the
                            // chain started.
                            upFile(mSelectImages.get(index+1).getPath(), mSelectImages.get(index+1).getName(),index+1);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        File udelete = new File(filePath);
                        if (udelete.exists()) {
                            udelete.delete();
                        }
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        if ("登录失效，请重新登录".equals(message)) {
                            LogginInvalid(SceneRecordActivity.this);
                        }
                        ToastUtils.showShortToastCenter(mContext, message);
                        finish();
                    }

                    @Override
                    public void OnNullData(int code, String call) {
                        File udelete = new File(filePath);
                        if (udelete.exists()) {
                            udelete.delete();
                        }
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        ToastUtils.showShortToastCenter(mContext, call);
                        finish();
                    }
                });
            } else if(intoIndex != 0){
                showWaiting();

                NyManage.getInstance(this).oldresres(filePath, new JsonCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        havePath = s;
                        Constants.choosePic = havePath;

                        // A nonzero value that matches none of these still stores choosePic and
                        // chooseTemporaryPic and finishes.
                        if (intoIndex == Constants.intHheadPic) {//头像
                            Constants.chooseHLogo = Constants.choosePic;
                        } else if (intoIndex == Constants.intContractPic) {//公司合同
                            Constants.upCompanyLogo=Constants.choosePic;
                        } else if (intoIndex == Constants.intContractJob) {//岗位人员列表名称
                            CompanyContractActivity companyContractActivity=new CompanyContractActivity();
                            companyContractActivity.upContracts();
                        } else if (intoIndex == Constants.intPromotionLogo) {//营销宣传
                            Constants.promotionLogo = Constants.choosePic;
                        } else if (intoIndex == Constants.intPromotionBanner) {
                            Constants.promotionBanner = Constants.choosePic;
                        } else if(intoIndex == Constants.intMHead){//阿姨头
                            Constants.mHead = Constants.choosePic;
                        } else if(intoIndex == Constants.intCMedicalReport){//体检报告
                            Constants.chooseHIsMedicalReport = Constants.choosePic;
                        } else if(intoIndex == Constants.intCertificateHead){//专业认证
                            Constants.certPic = Constants.choosePic;
                        }
                        File udelete = new File(filePath);
                        if (udelete.exists()) {
                            udelete.delete();
                        }
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Constants.chooseTemporaryPic = havePath;

                        Intent intent = new Intent();
                        setResult(intoIndex, intent);
                        finish();

                    }

                    @Override
                    public void onFailure(String message) {
                        File udelete = new File(filePath);
                        if (udelete.exists()) {
                            udelete.delete();
                        }
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        if ("登录失效，请重新登录".equals(message)) {
                            LogginInvalid(SceneRecordActivity.this);
                        }
                        ToastUtils.showShortToastCenter(mContext, message);
                        finish();
                    }

                    @Override
                    public void OnNullData(int code, String call) {
                        File udelete = new File(filePath);
                        if (udelete.exists()) {
                            udelete.delete();
                        }
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        ToastUtils.showShortToastCenter(mContext, call);
                        finish();
                    }
                });
            }
        }
    }

    /**
     * Decodes the image, asks compressImage for a JPEG quality that fits 1000 KB, writes the
     * compressed copy to prefixPath + "upCompressImage/" under the original name, and hands it to
     * upLoad. A quality of 0 means no fitting quality was found.
     */
    public void upFile(String imgPath, String imgName,int index) {
        try {
            Bitmap bitmap;
            // If the data cannot be decoded, decodeStream returns null. compressImage then throws,
            // and the catch below logs the error.
            try (FileInputStream fis = new FileInputStream(imgPath)) {
                bitmap = BitmapFactory.decodeStream(fis);
            }
            int options = compressImage(1000, bitmap);
            if (options > 0) {
                String currPath = Constants.prefixPath + "upCompressImage/";
                String filePath = Constants.prefixPath + "upCompressImage/" + imgName;
                File pathFile = new File(currPath);
                if (!pathFile.exists()) {
                    // mkdirs creates any missing parent folders as well.
                    pathFile.mkdirs();
                }
                File file = new File(filePath);
                String path = "";
                // Both branches write the same file; an existing file of that name is removed
                // first. Two selections with the same name share this path, but each copy is
                // deleted in its callback before the next one is written.
                if (file.exists()) {
                    file.delete();
                    try (OutputStream os = new FileOutputStream(file)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, options, os);
                    }
                    path = file.getAbsolutePath();
                } else {
                    try (OutputStream os = new FileOutputStream(file)) {
                        //压缩
                        bitmap.compress(Bitmap.CompressFormat.JPEG, options, os);
                    }
                    // 得到压缩后的图片
                    path = file.getAbsolutePath();
                }
                File ufile = new File(path);
                upLoad(path,index);
            } else {
                ToastUtils.showLongToastCenter(MyApp.getAppContext(), "图片过大");
                // Dismissing and finishing happen only when a dialog is showing. On the first
                // image none has been created yet, so the screen stays open.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    finish();
                }
            }
        } catch (Exception e) {
            Log.e("Log", "" + e);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                finish();
            }
        }
    }


    /**
     * Returns the JPEG quality to use: 100 if a full-quality encoding fits, otherwise a value
     * found by stepping down, or 0 if the quality reaches zero or below. maxPicByteSize is in KB,
     * and integer division floors the size, so a limit of 1000 accepts up to 1,025,023 bytes.
     */
    public static int compressImage(int maxPicByteSize, Bitmap thumb) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        int baosLength;
        thumb.compress(Bitmap.CompressFormat.JPEG, options, baos); // 质量压缩方法，把压缩后的数据存放到baos中
        // 得到包含二进制数文件对应的字节数组
        byte[] thumb_byte = baos.toByteArray().clone();// 拷贝输出流
        baosLength = thumb_byte.length;// 得到二进制数数组的长度
        if (baosLength / 1024 <= maxPicByteSize) {
            return 100;
        } else {
            // Each pass encodes the current bitmap, measures it, lowers options by 36, 16 or 4
            // based on that size, and decodes the result back into the bitmap for the next pass.
            // The loop test uses the size measured before the step, so the returned quality is one
            // step below the one that fit. Example: 5000 KB at 100 gives 64; 2500 KB at 64 gives
            // 48; 900 KB at 48 gives 44, and 44 is returned. The caller applies it to the original
            // bitmap.
            while (baosLength / 1024 > maxPicByteSize) {
                //重置baos即清空baos
                ByteArrayOutputStream baosTemp = new ByteArrayOutputStream();
                //构造新的二进制数据文件对应的bitmap数据
                thumb.compress(Bitmap.CompressFormat.JPEG, options, baosTemp);
                thumb_byte = baosTemp.toByteArray().clone();//拷贝输出流
                baosLength = thumb_byte.length;
                if (baosLength / 1024 > 4000) {
                    options = options - 36;
                } else if (baosLength / 1024 > 2000) {
                    options = options - 16;
                } else {
                    options = options - 4;
                }
                if (options <= 0) return 0;
                //根据字节数组的长度构造新的bitmap数据
                thumb = BitmapFactory.decodeStream(new ByteArrayInputStream(baosTemp.toByteArray()), null, null);
            }
            return options;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Null until showWaiting first runs. The upload callbacks call isShowing on it without a null
     * check, and every upload path calls showWaiting before its request.
     */
    ProgressDialog progressDialog;

    /**
     * Each call builds a new spinner and replaces the stored reference. setCancelable(false) keeps
     * the back key from closing it during an upload.
     */
    private void showWaiting() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("上传中...");
        //设置进度条是否为不明确
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
    }

}

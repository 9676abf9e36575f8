/*
 * Lets the user take or pick a photo, crop it to a square and upload it as the head picture.
 * onCreate creates one temp JPEG and keeps its path in imagePath. The "choose" extra then starts
 * the camera or the gallery, each behind a runtime permission check that resumes in
 * onRequestPermissionsResult. Both results go to the crop activity, which writes into that same
 * file; the crop result decodes it, previews it and sets path. Tapping the use button uploads
 * path, and the returned string is sent on as the new head image before the screen closes.
 */
package com.mivafen.jiazheng.mvp.ui.mycompany.setting.inside;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.mivafen.jiazheng.BaseActivity;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class HeadPicActivity extends BaseActivity {

    /**
     * These view fields are filled by HeadPicActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate, and are null before that.
     */
    TopBar topBar;
    TextView tvUsepic;
    TextView tvCancel;
    ImageView imgHeadNow;
    /**
     * Uri handed to the camera as EXTRA_OUTPUT; the camera result later passes the same Uri to
     * startPhotoCrop as the crop input.
     */
    private Uri mImageUri;
    private String path = "";
    /**
     * Request codes for startActivityForResult; onActivityResult switches on them, so they must
     * stay distinct.
     */
    public static final int SystemRequestCodePhoto = 0x1111;
    public static final int SystemRequestCodeCamera = 0x1112;
    public static final int SystemRequestCodeCrop = 0x1113;
    /**
     * Permission request codes routed by onRequestPermissionsResult: 0 for the storage pair, 1 for
     * the camera.
     */
    private static final int STORAGE_PERMISSION_REQUEST_CODE = 0;
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 1;
    /**
     * File the crop writes to; startPhotoCrop builds its output Uri from it, so it must be set
     * before any crop starts.
     */
    private File takePhotoImageFile;
    /**
     * Absolute path of the temp JPEG made in onCreate; the camera output, the crop output and the
     * preview decode all use this one file.
     */
    private String imagePath = "";
    /**
     * Created anew by showWaiting and dismissed only in saveHeadPic's callbacks.
     */
    ProgressDialog progressDialog;

    @Override
    protected void initInject() {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_headpic);
        // Binding must follow setContentView and come before topBar is used, since the views come
        // from the inflated layout.
        ButterKnife.bind(this);
        topBar.setLeftBtn(R.mipmap.iconfh_left_black);
        topBar.inLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The file is made before initInfo because both capture paths launched there need
        // imagePath already set.
        File takingPicture = createImageFile();
        imagePath = takingPicture.getAbsolutePath();
        initInfo();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // If storage is denied, a toast is shown and, while the system may still ask, the request
        // is sent again, so the prompt returns rather than the screen going on without permission.
        if (requestCode == STORAGE_PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ChoosPic();
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_REQUEST_CODE);
                }
                Toast.makeText(this, "需要您的存储权限!", Toast.LENGTH_SHORT).show();
            }
        }
        // The camera denial is handled the same way: the request is repeated while the system may
        // still ask, and a toast is shown.
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
                }
                Toast.makeText(this, "需要您的相机权限!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void initInfo() {
        Intent intent = getIntent();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvUsepic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadPic();
            }
        });
        // Any value other than "1", including a missing extra, opens the camera; the chooser
        // starts as soon as the screen opens.
        String choose = intent.getStringExtra("choose");
        if ("1".equals(choose)) {
            selectImage();
        } else {
            PhotoPic();
        }
    }

    private String havePath;

    /**
     * Uploads the file at path, which stays "" until a crop result has been decoded. The returned
     * string is kept in havePath and then saved as the head picture. Nothing is sent while it is "".
     */
    private void uploadPic() {
        if ("".equals(path)) {
            return;
        }
        NyManage.getInstance(this).oldresres(path, new JsonCallback<String>() {
            @Override
            public void onSuccess(String data) {
                havePath = data;
                saveHeadPic(havePath);
            }

            @Override
            public void onFailure(String error) {
                // The login-expired message also triggers LogginInvalid; the toast is shown in
                // every failure case.
                if ("登录失效，请重新登录".equals(error)) {
                    LogginInvalid(HeadPicActivity.this);
                }
                ToastUtils.showShortToastCenter(mContext, error);
            }

            @Override
            public void OnNullData(int code, String msg) {
                ToastUtils.showShortToastCenter(mContext, msg);
            }
        });
    }

    /**
     * Shows the blocking dialog, then sends the uploaded string; only on success is it stored in
     * Constants.headPath and the screen closed, while failures leave the screen open with a toast.
     */
    private void saveHeadPic(String Path) {
        //网络请求头像
        showWaiting();
        NyManage.getInstance(this).updateHeadImg(Path, new JsonCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // Reads the field havePath, which uploadPic set to the same value that arrived
                // here as Path.
                Constants.headPath = havePath;
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                finish();
            }

            @Override
            public void onFailure(String error) {
                if ("登录失效，请重新登录".equals(error)) {
                    LogginInvalid(HeadPicActivity.this);
                }
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ToastUtils.showShortToastCenter(mContext, error);
            }

            @Override
            public void OnNullData(int code, String msg) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ToastUtils.showShortToastCenter(mContext, msg);
            }
        });
    }

    /**
     * Takes the photo at once when CAMERA is already granted; otherwise the answer returns under
     * code 1 and onRequestPermissionsResult calls takePhoto.
     */
    public void PhotoPic() {
        int permission_session = ContextCompat.checkSelfPermission(HeadPicActivity.this, Manifest.permission.CAMERA);
        if (permission_session == PackageManager.PERMISSION_GRANTED) {
            takePhoto();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
        }
    }


    private void takePhoto() {
        Intent intentCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can handle ACTION_IMAGE_CAPTURE, nothing is launched and no message is shown.
        if (intentCapture.resolveActivity(getPackageManager()) != null) {
            takePhotoImageFile = new File(imagePath);
            if (takePhotoImageFile != null) {
                Log.i("take photo", "ImageFilePath=" + takePhotoImageFile.getAbsolutePath());
                //应注意，通过FileProvider创建一个content类型的Uri，进行封装过，已经是一个安全的Uri了
                if (Build.VERSION.SDK_INT >= 24) {
                    mImageUri = FileProvider.getUriForFile(HeadPicActivity.this, this.getPackageName() + ".fileprovider",takePhotoImageFile);
                } else {
                    mImageUri = Uri.fromFile(takePhotoImageFile);
                }
                // With EXTRA_OUTPUT the camera writes the full image into the file rather than
                // returning a thumbnail, so the camera result reads nothing from the returned
                // intent.
                intentCapture.putExtra(MediaStore.EXTRA_OUTPUT, mImageUri);
                startActivityForResult(intentCapture, SystemRequestCodeCamera);
            }
        }
    }

    /**
     * Creates an empty, uniquely named .jpg in the app's external Pictures directory; on
     * IOException the stack trace is printed and null is returned.
     */
    private File createImageFile() {
        // Create an image file name
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = null;
        try {
            image = File.createTempFile(
                    "MIVAFEN_APP_IMG_HEAD",  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );

        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }

    public static boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        // True only for MEDIA_MOUNTED; a read-only mount or a missing card gives false.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Both read and write storage must already be granted to open the picker directly; otherwise
     * both are requested together under code 0.
     */
    private void selectImage() {
        int permission_session = ContextCompat.checkSelfPermission(HeadPicActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int permission_session2 = ContextCompat.checkSelfPermission(HeadPicActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permission_session == PackageManager.PERMISSION_GRANTED && permission_session2 == PackageManager.PERMISSION_GRANTED) {
            ChoosPic();
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_REQUEST_CODE);
        }

    }

    private void ChoosPic() {
        Intent intent;
        if (Build.VERSION.SDK_INT < 19) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        }
        startActivityForResult(intent, SystemRequestCodePhoto);
    }

    public void scanFileToPhotoAlbum(String outFilePath) {
        // Asks the media scanner to index the file so gallery apps can list it; the completion
        // callback only logs.
        MediaScannerConnection.scanFile(this, new String[]{outFilePath}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String filePath, Uri uri) {
                        Log.i("TAG", "Finished scanning " + filePath);
                    }
                });
    }

    private void showWaiting() {
        // Indeterminate and not cancelable, so back or an outside tap can't close it; each call
        // replaces the field with a new dialog.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("上传中...");
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Launches a crop activity on uri that writes a 600x600 square JPEG into takePhotoImageFile.
     * For a camera shot the input and output are the same file, so the crop overwrites the capture
     * in place.
     */
    public void startPhotoCrop(Uri uri) {
        Intent intentCrop = new Intent("com.android.camera.action.CROP");
        intentCrop.setDataAndType(uri, "image/*");
        intentCrop.putExtra("crop", "true");
        //宽高的比例
        intentCrop.putExtra("aspectX", 1);
        intentCrop.putExtra("aspectY", 1);
        //裁剪图片的尺寸
        intentCrop.putExtra("outputX", 600);
        intentCrop.putExtra("outputY", 600);

        //开启缩放
        intentCrop.putExtra("scale", true);

        // mCutUri就是裁切后图片的输出路径
        Uri mCutUri;
        // On API 24+ the output is a content Uri; the grant flags cover Uris in the intent's data
        // and ClipData, so placing the output Uri in ClipData lets the crop app write to it.
        if (Build.VERSION.SDK_INT >= 24) {
            mCutUri = FileProvider.getUriForFile(HeadPicActivity.this, this.getPackageName() + ".fileprovider",takePhotoImageFile);
            intentCrop.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intentCrop.setClipData(ClipData.newRawUri("output", mCutUri));
        } else {
            mCutUri = Uri.fromFile(takePhotoImageFile);
        }

        intentCrop.putExtra("scale", true);
        // EXTRA_OUTPUT makes the crop save into the file, and return-data false keeps the bitmap
        // out of the result, which is why the crop case decodes imagePath.
        intentCrop.putExtra(MediaStore.EXTRA_OUTPUT, mCutUri);
        intentCrop.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intentCrop.putExtra("return-data", false); // 是否返回bitmap
        intentCrop.putExtra("noFaceDetection", true); // 去除人脸识别
        startActivityForResult(intentCrop, SystemRequestCodeCrop);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed activity returns early, leaving path and the preview as they were.
        if (resultCode != RESULT_OK) {
            return;
        } else {
            Bitmap bitmap;
            Uri uri;
            switch (requestCode) {
                case SystemRequestCodePhoto:
                    uri = data.getData();
                    // The gallery path never runs takePhoto, so the crop target file is set here
                    // before startPhotoCrop uses it.
                    takePhotoImageFile = new File(imagePath);
                    startPhotoCrop(uri);
                    break;
                case SystemRequestCodeCrop:
                    // Decodes the file the crop wrote, and try-with-resources closes the stream;
                    // path is assigned only after the decode, so an IOException leaves path
                    // unchanged.
                    try (FileInputStream in = new FileInputStream(imagePath)) {
                        bitmap = BitmapFactory.decodeStream(in);
                        imgHeadNow.setImageBitmap(bitmap);
                        path = imagePath;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case SystemRequestCodeCamera:
                    // The camera wrote to mImageUri, so that Uri is the crop input; without a
                    // mounted card a toast is shown and no crop starts.
                    if (hasSdcard()) {
                        startPhotoCrop(mImageUri);
                    } else {
                        Toast.makeText(getApplication(), "没有SDCard!", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }
}

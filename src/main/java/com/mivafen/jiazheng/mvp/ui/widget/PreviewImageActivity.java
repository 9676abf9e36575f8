/*
 * Shows a swipeable gallery of the images passed in the launching intent, with a "current/total"
 * counter and a bottom bar whose mode comes from the "index" extra. In download mode, the button
 * fetches the current page's image on a worker thread, decodes it and writes it as a JPEG into the
 * external DCIM folder. It then asks the media scanner to index the file. Each download sends
 * exactly one Handler message whose "value" string the UI thread turns into a dismissed dialog, a
 * toast and, on success, closing the activity.
 */
package com.mivafen.jiazheng.mvp.ui.widget;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mivafen.jiazheng.BaseActivity;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.bean.ImageEntity;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.toolUtils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PreviewImageActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    TextView mCount;
    ViewPager mViewPager;
    TextView mDown;
    RelativeLayout rt_bottom_click;//底部下载布局
    private List<ImageEntity> mSelectedImages;//大图数据
    /**
     * Starting page read from the "setIndex" extra, defaulting to 0.
     */
    private int setIndex = 0;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_image);
        ButterKnife.bind(this);
        initInfo();
    }

    @Override
    public int getLayoutId() {
        // Returns 0 because onCreate sets the layout itself with setContentView.
        return 0;
    }

    @Override
    protected void initInject() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    private void initInfo() {
        // The list must be present: its size() is read right below and by the adapter's getCount.
        mSelectedImages = this.getIntent().getParcelableArrayListExtra("preview_images");
        mViewPager.setAdapter(mViewPagerAdapter);
        mViewPager.addOnPageChangeListener(this);
        // The counter starts at "1/n". The listener is added before setCurrentItem so that jumping
        // to setIndex fires onPageSelected and corrects it; for example, setIndex 2 of 5 images
        // shows "3/5".
        mCount.setText(String.format("%s/%s", 1, mSelectedImages.size()));
        this.setIndex = getIntent().getIntExtra("setIndex", 0);
        mViewPager.setCurrentItem(this.setIndex);
        String index = getIntent().getStringExtra("index");
        // Comparing against the literal keeps a missing extra null-safe; any value other than "0",
        // "1" or "2" leaves the bar as the layout defines it.
        if ("0".equals(index)) {  //显示底部文字
            rt_bottom_click.setVisibility(View.VISIBLE);
            mDown.setVisibility(View.GONE);
        } else if ("1".equals(index)) { //隐藏底部文字
            rt_bottom_click.setVisibility(View.GONE);
        } else if ("2".equals(index)) { //显示底部下载按钮
            rt_bottom_click.setVisibility(View.VISIBLE);
            mDown.setVisibility(View.VISIBLE);
            mDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPic();
                }
            });
        }
    }

    private void getPic() {
        // Skips an empty list. The download URL is the page's path plus Constants.PICPARAM, while
        // the pager itself loads the bare path.
        if (mSelectedImages.size() > 0) {
            GetImageInputStream(mSelectedImages.get(mViewPager.getCurrentItem()).getPath() + Constants.PICPARAM);
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // position is zero-based, so page 0 of 4 reads "1/4".
        mCount.setText(String.format("%s/%s", position + 1, mSelectedImages.size()));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Each page is a fresh PreViewImageView filled by Glide and returned as its own key, which is
     * why isViewFromObject compares by identity and destroyItem removes the object as a view.
     */
    private PagerAdapter mViewPagerAdapter = new PagerAdapter() {

        @Override
        public int getCount() {
            return mSelectedImages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PreViewImageView preViewImageView = new PreViewImageView(container.getContext());
            Glide.with(preViewImageView.getContext())
                    .load(mSelectedImages.get(position).getPath())
                    .into(preViewImageView);
            container.addView(preViewImageView);
            return preViewImageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    };
    /**
     * Created during activity construction on the main thread, so messages sent from the download
     * thread are handled on the UI thread.
     */
    Handler handler = new Handler() {  //业务数据处理、UI更新
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle dataObject = msg.getData();
            String bString = dataObject.getString("value");
            // Checked because the dialog only exists after showWaiting has run.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            ToastUtils.showShortToastCenter(mContext, bString);
            // Only the exact success string closes the preview; a failure leaves the gallery open.
            if ("下载完成".equals(bString)) {

                finish();

            }
        }
    };

    //从网络上取图片
    public void GetImageInputStream(final String imageurl) {
        showWaiting();
        // The network read runs off the main thread; results come back only through the handler.
        new Thread(new Runnable() {
            public void run() {
                String error = "";
                try {
                    URL url = new URL(imageurl);
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setConnectTimeout(6000);//设置超时时间为6秒
                    conn.setDoInput(true);
                    conn.setUseCaches(false);//不缓存
                    InputStream inputStream = conn.getInputStream();
                    Bitmap bitmap;
                    try {
                        // decodeStream can return null for undecodable data; SavaImage then fails
                        // on compress and reports "下载失败" itself.
                        bitmap = BitmapFactory.decodeStream(inputStream);//读取图片
                    } finally {
                        // Stream and connection are released before the slower file write starts.
                        inputStream.close();
                        conn.disconnect();
                    }
                    SavaImage(bitmap);//保存到手机里。
                } catch (Exception e) {
                    e.printStackTrace();
                    error = "下载失败";
                }
                // error is set only when the fetch fails before SavaImage. That method always
                // sends its own message and catches its exceptions, so each download produces
                // exactly one message.
                if (!error.equals("")) {
                    Message msg = new Message();
                    Bundle localBundle = new Bundle();
                    localBundle.putString("value", error);
                    msg.setData(localBundle);
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * Runs on the download thread and reports its result through the handler rather than touching
     * views.
     */
    public void SavaImage(Bitmap bitmap) {
        OutputStream fos;
        String errormsg = "";
        try {
            // Names have one-second resolution, so two saves in the same second collide; the
            // delete below makes the later one replace the earlier.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
            String fileName = "MIVAFEN_APP_IMG_" + sdf.format(new Date()) + ".jpg";
            String upCompressPathStr = Constants.prefixPath + "upCompressImage/";
            String externalDir = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator;//外部存储
            File upCompressPathFile = new File(upCompressPathStr);
            if (!upCompressPathFile.exists()) {
                upCompressPathFile.mkdirs();
            }

            File targetFile = new File(externalDir, fileName);
            if (targetFile.exists()) {
                targetFile.delete();
            }

            fos = new FileOutputStream(targetFile);
            try {
                // Quality 100 keeps the highest JPEG quality setting.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            } finally {
                fos.close();
            }
            errormsg = "下载完成";
            // The scan broadcast makes the new file visible to gallery apps without waiting for a
            // full media rescan.
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(Uri.fromFile(targetFile));
            mContext.sendBroadcast(intent);

        } catch (Exception e) {
            e.printStackTrace();
            errormsg = "下载失败";
        }
        // By this point errormsg holds either the success or the failure text.
        if (!errormsg.equals("")) {
            Message msg = new Message();
            Bundle localBundle = new Bundle();
            localBundle.putString("value", errormsg);
            msg.setData(localBundle);
            handler.sendMessage(msg);
        }

    }

    private void showWaiting() {
        // A new dialog is made per download. It cannot be cancelled, so it stays up until the
        // handler dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("上传中...");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
    }
}

/*
 * Loads one image into a screen. onCreate sets its own layout, finds the top bar and image view,
 * wires the back button to finish(), and then requests the code image through NyManage. On success
 * the URL is handed to Glide; failures and empty data only toast, and a session-expiry message
 * also goes to LogginInvalid.
 */
package com.mivafen.jiazheng.mvp.ui.mycompany.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mivafen.jiazheng.BaseActivity;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.bean.CompanyQRCodeEntity;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;

/**
 * Shows the company's WeChat QR code image (VIP only; MyCompanyFragment checks that).
 */
public class CompanyQRcodeActivity extends BaseActivity {
    TopBar topBar;
    ImageView iv_qrcode;

    /**
     * The layout is not given here; onCreate sets it directly with setContentView.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void initInject() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_qrcode);
        // No ViewBinding exists for this screen; the two views are found directly.
        topBar = findViewById(R.id.topBar);
        iv_qrcode = findViewById(R.id.iv_qrcode);

        topBar.setLeftBtn(R.mipmap.iconfh_left_white);
        topBar.setTextColor();
        topBar.inLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Called last, so both views have been found before the callback writes to iv_qrcode.
        getDate();
    }

    private void getDate() {
        NyManage.getInstance(this).companyMineGetCompanyWxCodeImg(new JsonCallback<CompanyQRCodeEntity>() {
            @Override
            public void onSuccess(CompanyQRCodeEntity entity) {
                // "".equals(null) is false, so a null URL reaches the second test and is skipped;
                // only a non-empty URL replaces the image.
                if (!"".equals(entity.getCodeUrl()) && entity.getCodeUrl() != null) {
                    // Drops any background resource so that only the loaded image shows.
                    iv_qrcode.setBackgroundResource(0);
                    Glide.with(CompanyQRcodeActivity.this).load(entity.getCodeUrl()).into(iv_qrcode);
                }
            }

            @Override
            public void onFailure(String msg) {
                // Only this exact message triggers LogginInvalid; the toast is shown in every
                // case.
                if ("登录失效，请重新登录".equals(msg)) {
                    LogginInvalid(CompanyQRcodeActivity.this);
                }
                ToastUtils.showShortToastCenter(mContext, msg);
            }

            // No-data replies just toast the message; unlike onFailure they never route to
            // LogginInvalid.
            @Override
            public void OnNullData(int code, String msg) {
                ToastUtils.showShortToastCenter(mContext, msg);
            }
        });
    }
}

/*
 * Shows the after-sales contact card. onCreate binds the views, makes the top bar's left button
 * finish the activity, and then requests the contact info through NyManage.plfSales. When the
 * request succeeds, the callback fills in the number and name text. It then shows one of two image
 * views, depending on whether a code image URL came back, and stores the mobile number in call. A
 * tap on tv_call goes through onViewClicked and dials the stored number only once it is non-empty,
 * so taps before a successful response do nothing.
 */
package com.mivafen.jiazheng.mvp.ui.mycompany.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mivafen.jiazheng.BaseActivity;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.bean.AftersalesEntity;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;
import com.mivafen.jiazheng.toolUtils.CallUtils;

public class CompanyAftersalesActivity extends BaseActivity {

    TopBar topBar;

    TextView tv_number;
    TextView tv_name;
    TextView tv_call;
    ImageView img_logo;
    ImageView img_logo2;

    /**
     * Starts empty so onViewClicked ignores taps until onSuccess stores a number. onSuccess may
     * also store null, which the same guard rejects.
     */
    private String call = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_aftersales);

        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout. topBar is null until this runs, so the three top bar calls below depend on this
        // order.
        ButterKnife.bind(this);
        topBar.setLeftBtn(R.mipmap.iconfh_left_white);
        topBar.setTextColor();
        topBar.inLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The request is asynchronous, so the labels and images stay at their layout defaults
        // until a callback runs.
        initInfo();
    }

    private void initInfo() {
        getDate();
    }

    private void getDate() {
        NyManage.getInstance(this).plfSales(new JsonCallback<AftersalesEntity>() {

            @Override
            public void onSuccess(AftersalesEntity aftersalesEntity) {
                tv_number.setText("NO." + aftersalesEntity.getInfo().getNo());
                tv_name.setText("客服：" + aftersalesEntity.getInfo().getRealName());
                // A null URL passes the first test, because "".equals(null) is false. The null
                // check then sends it to the else branch, which shows img_logo2 instead of handing
                // null to Glide.
                if (!"".equals(aftersalesEntity.getInfo().getCodeUrl()) && aftersalesEntity.getInfo().getCodeUrl() != null) {
                    img_logo.setVisibility(View.VISIBLE);
                    img_logo2.setVisibility(View.GONE);

                    Glide.with(CompanyAftersalesActivity.this).load(aftersalesEntity.getInfo().getCodeUrl())
                            .into(img_logo);
                } else {
                    img_logo.setVisibility(View.GONE);
                    img_logo2.setVisibility(View.VISIBLE);
                }
                call = aftersalesEntity.getInfo().getMobile();
            }

            @Override
            public void onFailure(String errCode) {
                // Only this exact message string triggers LogginInvalid. Every failure, including
                // that one, still shows errCode as a centered toast.
                if ("登录失效，请重新登录".equals(errCode)) {
                    LogginInvalid(CompanyAftersalesActivity.this);
                }
                ToastUtils.showShortToastCenter(mContext, errCode);
            }

            @Override
            public void OnNullData(int ErrorCode, String Message) {
                ToastUtils.showShortToastCenter(mContext, Message);
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_call:
                // Skips null or empty numbers, which would otherwise build a bare "tel:" URI.
                if (call != null && !"".equals(call)) {
                    callPhone(call);
                }

                break;
        }
    }

    /**
     * ACTION_CALL dials without a confirmation step and needs the CALL_PHONE permission. Without
     * it, the dialer is opened with the number instead.
     */
    public void callPhone(String telPhone) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + telPhone));
        CallUtils.call(this, intent);
    }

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
}

/*
 * Registration screen: the user enters a phone number, an SMS code, a password and an optional
 * reference, and the screen checks them before sending them through NyManage. onCreate inflates
 * the layout and lets ButterKnife fill the view fields. It then calls inItInfo to wire the top
 * bar, the phone watcher and the clickable agreement text. Button clicks arrive in setViewOnclick,
 * which does one of three things: it checks the form and calls register, it requests a code
 * through getSmsCode, or it asks for call permission before offering a customer-service call.
 * getSmsCode creates and starts the countdown in timeCount, and onDestroy cancels it.
 */
package com.mivafen.jiazheng.mvp.ui.login;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.mivafen.HousekeepingFramework.utils.TimeCount;
import com.mivafen.jiazheng.BaseActivity;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.CommomDialog;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.RegexpUtil;
import com.mivafen.jiazheng.toolUtils.ToastUtils;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.logging.Logger;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity {
    TopBar topBar;
    EditText phoneEdit;
    EditText codeEdit;
    EditText pwdEdit;

    EditText etReferences;

    Button registerBt;
    Button getCodeBt;

    TextView contactService;

    TextView protocalTv;

    /**
     * Null until the first successful code request creates it; later requests reuse it, and
     * onDestroy checks for null before cancelling.
     */
    TimeCount timeCount;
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
        setContentView(R.layout.activity_register);
        // Must come after setContentView, because the binding finds views by id in the inflated
        // layout; topBar, phoneEdit and protocalTv must be set before inItInfo uses them.
        ButterKnife.bind(this);
        inItInfo();
    }

    @Override
    protected void onDestroy() {
        // Cancels any countdown started by getSmsCode; null means no code request ever succeeded.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    private void inItInfo(){
        topBar.setLeftBtn(R.mipmap.iconfh_left_white);
        topBar.setTextColor();
        topBar.inLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires only when the text is exactly 11 characters and matches the phone pattern,
                // so partial input and longer pastes are ignored.
                if(s.length() == 11 && RegexpUtil.matchPhone(s.toString())){
                    isRegister(s.toString());
                }
            }
        });
        // The span covers the last 8 characters of the agreement string: for a 20-character
        // string, start is 12 and end is 20, and the rest keeps the view's normal style. The
        // string needs at least 8 characters, or setSpan gets a negative start.
        String strAgree = getResources().getString(R.string.register_agreement);
        addStyle(protocalTv,
                strAgree,
                getResources().getColor(R.color.color_63CE9F),
                false,
                strAgree.length()-8,
                strAgree.length());

        // The span reads callBack only when it is tapped, so setting the callback after addStyle
        // still works; the id check matches protocalTv, which is the widget the span passes on.
        setOnClickCallBack(new ClickCallBack() {
            @Override
            public void onClick(View view) {
                if(view.getId()==R.id.tv_register_protocol) {
                    Toast.makeText(RegisterActivity.this, "用户协议", Toast.LENGTH_SHORT).show();
                }
            }
        });
        }

    private void isRegister(String phone) {

    }

    public void   setViewOnclick(View view){
        switch (view.getId()){
            case R.id.bt_register:
                String phone = phoneEdit.getText().toString().trim();
                String code = codeEdit.getText().toString().trim();
                String pwd = pwdEdit.getText().toString().trim();
                String references = etReferences.getText().toString().trim();
                // The checks run in order and stop at the first failure, each with its own toast:
                // the phone must match the pattern, the code must be exactly 6 characters, and the
                // password need only be non-empty. The reference may be empty and is sent as is.
                if(TextUtils.isEmpty(phone) || !RegexpUtil.matchPhone(phone)){
                    ToastUtils.showLongToastCenter(getApplicationContext(),"请输入正确的手机号");
                    return;
                }
                if(TextUtils.isEmpty(code) || code.length()!=6){
                    ToastUtils.showLongToastCenter(getApplicationContext(),"请输入正确的验证码");
                    return;
                }
                if(TextUtils.isEmpty(pwd)){
                    ToastUtils.showLongToastCenter(getApplicationContext(),"请输入密码");
                    return;
                }
                register(phone,code,pwd,references);
                break;
            case R.id.bt_register_get_code:
                // Sends the current trimmed phone text; the countdown starts only after the server
                // reports success.
                getSmsCode(phoneEdit.getText().toString().trim());
                break;
            case R.id.tv_contact_customer_service:
                // Nothing is shown if the permission is refused; the dialog appears only once
                // CALL_PHONE is granted, which ACTION_CALL needs in order to dial directly.
                RxPermissions.getInstance(this)
                        .request(Manifest.permission.CALL_PHONE)
                        .subscribe((granted) -> {
                            if (granted) {
                                new CommomDialog(RegisterActivity.this, new CommomDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        // Both dialog listeners dismiss the dialog; only this
                                        // positive one then starts the call, and it does so
                                        // whatever the confirm flag says.
                                        dialog.dismiss();
                                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:0000-00000000"));
                                        startActivity(intent);
                                    }
                                }, new CommomDialog.OnCloseListeners() {
                                    @Override
                                    public void onClicks(Dialog dialog, boolean confirm) {
                                        dialog.dismiss();
                                    }
                                }).setTitle("").setContent("是否拨打客服电话").setPositiveButton("确认").setNegativeButton("取消").show();
                            }
                        });
                break;
        }
    }




    /**
     * 注册
     * @param phone
     * @param code
     * @param pwd
     */
    private void register(String phone, String code, String pwd, String references) {
        // On success the screen closes and a success toast appears; failure and empty-data replies
        // show the server's message and leave the form filled in.
        NyManage.getInstance(this).register(phone, code,pwd,references, new JsonCallback<String>() {
            @Override
            public void onSuccess(String aLong) {
                Logger.getLogger(aLong);
                finish();
                ToastUtils.showShortToastCenter(mContext, "注册成功");
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showShortToastCenter(mContext, msg);
            }

            @Override
            public void OnNullData(int code, String msg) {
                ToastUtils.showShortToastCenter(mContext, msg);
            }
        });
    }

    /**
     * 发送验证码
     */
    private void getSmsCode(String phone) {
        // The second argument is always the string "0". Only a successful reply touches timeCount,
        // so a failed request leaves getCodeBt as it was.
        NyManage.getInstance(this).GetCode(phone, "0", new JsonCallback<String>() {
            @Override
            public void onSuccess(String aLong) {
                // Built once with the code button, so later successful requests restart the same
                // countdown instead of creating a new one each time.
                if (timeCount==null){
                    timeCount = new TimeCount(60000, 1000, getCodeBt);
                }
                timeCount.start();
               Logger.getLogger(aLong);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showShortToastCenter(mContext, msg);
            }

            @Override
            public void OnNullData(int code, String msg) {
                ToastUtils.showShortToastCenter(mContext, msg);
            }
        });
    }

    /**
     * 设置部分文案响应点击事件
     *
     * @param textView
     * @param showText
     * @param color
     * @param isBackGroundColor
     * @param start
     * @param end
     */

    private void addStyle(final TextView textView, String showText, final int color, boolean isBackGroundColor, int start, int end) {
        // Empty or null text leaves the view unchanged. start and end are character offsets into
        // showText, with end excluded; SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
        // outside the span.
        if (TextUtils.isEmpty(showText)) {
            return;
        }
        SpannableString ret = new SpannableString(showText);
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(color);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {

                // Taps that come before any callback is set are ignored.
                if (callBack != null) {
                    callBack.onClick(widget);
                }
            }
        };
        ret.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ret);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 点击回调
     */
    ClickCallBack callBack;

    /**
     * Replaces any earlier callback; only one is kept.
     */
    public void setOnClickCallBack(ClickCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Receives the view that was tapped inside a styled span.
     */
    public interface ClickCallBack {
        void onClick(View view);
    }

}

/*
 * Password-reset screen: the user enters a phone number, requests an SMS code, types a new
 * password twice and submits it to NyManage.forgetPassword, which closes the screen on success.
 * Views are bound in onCreate, after which showPwd wires the two visibility toggles. A successful
 * code request creates one TimeCount tied to the get-code button on first use and restarts it on
 * later requests; onDestroy cancels it. The contact link asks for the call permission and, once it
 * is granted, confirms through a dialog before dialling support.
 */
package com.mivafen.jiazheng.mvp.ui.login;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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

import rx.functions.Action1;

public class ForgetPasswordActivity extends BaseActivity {

    TopBar topBar;
    EditText phoneEdit;
    EditText codeEdit;
    EditText pwdEdit;
    ImageView ivPwdState1;
    EditText pwdEdit2;
    ImageView ivPwdState2;
    Button registerBt;
    Button getCodeBt;
    TextView contactService;

    private boolean isOpen = false;
    /**
     * Null until the first successful code request, then reused, so getCodeBt is driven by a
     * single countdown object.
     */
    TimeCount timeCount;
    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initInject() {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpassword);
        ButterKnife.bind(this);

        topBar.setLeftBtn(R.mipmap.iconfh_left_white);
        topBar.setTextColor();
        topBar.inLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each password field is paired with its own eye icon, so the two fields can be shown or
        // hidden independently.
        showPwd(pwdEdit, ivPwdState1);
        showPwd(pwdEdit2, ivPwdState2);
    }

    @Override
    protected void onDestroy() {
        // Null when no code request has succeeded, so the check avoids a crash; otherwise the
        // countdown is cancelled before the activity is torn down.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    /**
     * The icon's selected state decides the mode: unselected means masked, so the first tap shows
     * plain text and the next tap masks it again.
     */
    public void showPwd(final EditText editText, final ImageView iv){
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!iv.isSelected()){  //判断状态
                    iv.setSelected(true);
                    isOpen = true;
                    editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else{
                    iv.setSelected(false);
                    isOpen = false;
                    editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    /**
     * Validates in a fixed order and stops at the first problem with one toast: the phone, then
     * the code, then an empty password, then a mismatch with the confirmation. For example, a
     * valid phone with code "12345" (length 5) gets the code toast, and the passwords are never
     * checked. Inputs are trimmed, so surrounding spaces never count toward the code length or the
     * password comparison.
     */
    public void onRegister() {
        String phone = phoneEdit.getText().toString().trim();
        String code = codeEdit.getText().toString().trim();
        String pwd = pwdEdit.getText().toString().trim();
        String pwd2 = pwdEdit2.getText().toString().trim();

        // Reads as: proceed only if the phone is non-empty and matches RegexpUtil.matchPhone.
        if (!(TextUtils.isEmpty(phone) || !RegexpUtil.matchPhone(phone))) {
            if (!(TextUtils.isEmpty(code) || code.length() != 6)) {
                // Only the first password is checked for emptiness; an empty confirmation is
                // caught by the equality test below.
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showLongToastCenter(getApplicationContext(), "请输入密码");
                } else {
                    if (!pwd.equals(pwd2)) {
                        ToastUtils.showLongToastCenter(getApplicationContext(), "两次密码不同");
                    } else {
                        upData(phone, code, pwd);
                    }
                }
            } else {
                ToastUtils.showLongToastCenter(getApplicationContext(), "请输入正确的验证码");
            }
        }else {
            ToastUtils.showLongToastCenter(getApplicationContext(), "请输入正确的手机号");
        }
    }

    ClickCallBack callBack;
    public interface ClickCallBack {
        public void onClick(View v);
    }

    public void setOnClickCallBack(ClickCallBack callBack) {
        this.callBack = callBack;
    }

    public void onContactService() {
        // The Boolean is true only when CALL_PHONE is granted; on denial nothing happens and no
        // message is shown.
        RxPermissions.getInstance(this).request(Manifest.permission.CALL_PHONE).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    new CommomDialog(ForgetPasswordActivity.this, new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            dialog.dismiss();
                            // ACTION_CALL dials immediately rather than opening the dialer, which
                            // is why the permission is obtained first.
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
            }
        });
    }

    /**
     * No local check on the phone number here: the trimmed text, even if empty, goes straight to
     * the request, and any error message comes back as a toast.
     */
    public void onGetSMSCode() {
        String phone = phoneEdit.getText().toString().trim();
        getSmsCode(phone);
    }


    /**
     * Sends the phone, SMS code and new password. Success closes the screen, while failure and
     * empty-data responses only show the message, leaving the form filled for a retry.
     */
    private void upData(String vname, String vcode,String password) {
        NyManage.getInstance(this).forgetPassword(vname,vcode,password, new JsonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Logger.getLogger(s);
                finish();
            }

            @Override
            public void onFailure(String e) {
                ToastUtils.showShortToastCenter(mContext, e);
            }

            @Override
            public void OnNullData(int code, String e) {
                ToastUtils.showShortToastCenter(mContext, e);
            }
        });
    }

    private void getSmsCode(String vname) {
        NyManage.getInstance(this).GetCode(vname,"1", new JsonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                if (timeCount == null) {
                    // 60000 ms total with a 1000 ms tick gives a 60-second countdown in one-second
                    // steps on getCodeBt.
                    timeCount = new TimeCount(60000L, 1000L, getCodeBt);
                }
                timeCount.start();
                Logger.getLogger(s);
            }

            @Override
            public void onFailure(String e) {
                ToastUtils.showShortToastCenter(mContext, e);
            }

            @Override
            public void OnNullData(int code, String e) {
                ToastUtils.showShortToastCenter(mContext, e);
            }
        });
    }

}

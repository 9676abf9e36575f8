/*
 * Resets the login password with an SMS code. onCreate reads the phone number from SPUtils under
 * "name", fills the username text from RegexpUtil.invisiblePhone() and wires eye icons that toggle
 * each password field's visibility. The get-code button requests a code for that phone and, on
 * success, starts a 60-second countdown on the button. The reset button checks the code and both
 * passwords, then sends them with the phone to forgetPassword. The countdown is cancelled in
 * onDestroy.
 */
package com.mivafen.jiazheng.mvp.ui.mycompany.setting.inside;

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

import com.mivafen.HousekeepingFramework.utils.SPUtils;
import com.mivafen.HousekeepingFramework.utils.TimeCount;
import com.mivafen.jiazheng.BaseActivity;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.RegexpUtil;
import com.mivafen.jiazheng.toolUtils.ToastUtils;

import java.util.logging.Logger;

public class ModifyLoginPasswordActivity extends BaseActivity {
    TopBar topBar;
    TextView etForgetUsername;// 用户名
    EditText tv_register_code;// 验证码
    EditText etForgetPwdFirst;// 密码一
    ImageView ivPwdState1;// 眼睛状态1
    EditText etForgetPwdSecond;// 密码二
    ImageView ivPwdState2;// 眼睛状态2
    Button btPwdReset;
    Button getCodeBt;
    /**
     * Shared by both eye toggles, so it reflects only the field tapped last.
     */
    private boolean isOpen;
    private String phone;
    /**
     * Created on the first successful code request and reused afterwards; cancelled in onDestroy.
     */
    TimeCount timeCount;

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
        setContentView(R.layout.activity_modify_password);

        ButterKnife.bind(this);
        topBar.setLeftBtn(R.mipmap.iconfh_left_white);
        topBar.setTextColor();
        topBar.inLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The phone used for both requests comes from the "name" preference, and is "" when unset.
        phone = SPUtils.get("name", "");
        etForgetUsername.setText(RegexpUtil.invisiblePhone());
        showPwd(etForgetPwdFirst, ivPwdState1);
        showPwd(etForgetPwdSecond, ivPwdState2);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown started in getSmsCode before the screen goes away.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    /**
     * 点击眼睛切换密码显示
     *
     * @param | 1.密码框2.眼睛状态如果有响应，就替换图片3.定义全局变量，true，false
     */
    public void showPwd(EditText etpwd, ImageView iv) {
        // The icon's selected state holds each field's own visibility: selected shows plain text,
        // unselected masks it again.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!iv.isSelected()) {
                    iv.setSelected(true);
                    isOpen = true;
                    etpwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    iv.setSelected(false);
                    isOpen = false;
                    etpwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }

    /**
     * 点击重设密码事件
     **/
    public void onReset() {
        String code = tv_register_code.getText().toString().trim();
        String pwd = etForgetPwdFirst.getText().toString().trim();
        String pwdAgain = etForgetPwdSecond.getText().toString().trim();

        // Checks run in order and only the first failure is shown: the trimmed code must be
        // exactly 6 characters, so "12345" fails; then both passwords must be non-empty and equal.
        if (TextUtils.isEmpty(code) || code.length() != 6) {
            ToastUtils.showLongToastCenter(getApplicationContext(), "请输入正确的验证码");
        } else {
            if (TextUtils.isEmpty(pwd)) {
                ToastUtils.showLongToastCenter(getApplicationContext(), "请输入新密码");
            } else {
                if (TextUtils.isEmpty(pwdAgain)) {
                    ToastUtils.showLongToastCenter(getApplicationContext(), "请再次输入新密码");
                } else {
                    if (!TextUtils.equals(pwd, pwdAgain)) {
                        ToastUtils.showLongToastCenter(getApplicationContext(), "两次密码不同");
                    } else {
                        upData(code, pwd);
                    }
                }
            }
        }
    }

    /**
     * 点击获取验证码
     **/
    public void onGetSMSCode() {
        getSmsCode();
    }

    /**
     * Sends phone, code and new password; on success it shows a toast and closes, while failure or
     * empty data only shows a toast.
     */
    private void upData(String code, String pwd) {
        //网络请求
        NyManage.getInstance(this).forgetPassword(phone, code, pwd, new JsonCallback<String>() {
            @Override
            public void onSuccess(String data) {
                Logger.getLogger(data);
                ToastUtils.showShortToastCenter(ModifyLoginPasswordActivity.this, "修改成功");
                finish();
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.showShortToastCenter(mContext, error);
            }

            @Override
            public void OnNullData(int code, String msg) {
                ToastUtils.showShortToastCenter(mContext, msg);
            }
        });
    }

    private void getSmsCode() {
        NyManage.getInstance(this).GetCode(phone, "1", new JsonCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // The timer is made once and restarted on later successes; it starts only after
                // the request succeeds, so a failed send starts no countdown.
                if (timeCount == null) {
                    timeCount = new TimeCount(60000L, 1000L, getCodeBt);
                }
                timeCount.start();
                Logger.getLogger(data);
            }

            @Override
            public void onFailure(String error) {
                ToastUtils.showShortToastCenter(mContext, error);
            }

            @Override
            public void OnNullData(int code, String msg) {
                ToastUtils.showShortToastCenter(mContext, msg);
            }
        });
    }
}

/*
 * Shows the login screen. It checks that the account and password are non-empty and that the
 * privacy checkbox is ticked, then sends the credentials through NyManage while a loading dialog
 * is shown. On success it stores the user name, a flag and the returned token with SPUtils, opens
 * MainActivity and finishes. On failure or empty data it shows the message and hides the dialog.
 * The dialog is created in initStatusBar, so login and onPause rely on that having run first.
 */
package com.mivafen.jiazheng.mvp.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivafen.HousekeepingFramework.utils.SPUtils;
import com.mivafen.jiazheng.BaseActivity;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.main.MainActivity;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.SoftKeyBoardListener;
import com.mivafen.jiazheng.toolUtils.ToastUtils;
import com.mivafen.jiazheng.view.LoadingDialog;
import com.yanzhenjie.sofia.Sofia;

public class LoginActivity extends BaseActivity {
    private LoadingDialog dialog;
    EditText userText;
    EditText pwdText;
    CheckBox checkBox;
    LinearLayout llRoot;
    Button loginBtn;
    TextView tvForgetpassword;
    TextView tvRegister;
    TextView tvPrivacyPolicy;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initInject() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvForgetpassword.setOnClickListener(v -> startActivity(new Intent(this, ForgetPasswordActivity.class)));
        tvRegister.setOnClickListener(v -> startActivity(new Intent(this, RegisterActivity.class)));
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        Sofia.with(this)
                .invasionStatusBar()
                .statusBarBackground(Color.TRANSPARENT);

        dialog = new LoadingDialog.Builder(this)
                .setMessage("登录中....")
                .setShowMessage(false)  //是否显示内容
                .setCancelable(true)    //点击屏幕和物理键是否消失
                .setCancelOutside(true) //点击屏幕 消失
                .create();

        /**
         * 软键盘监听
         */
        SoftKeyBoardListener.setListener(LoginActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                Rect rect = new Rect();
                llRoot.getRootView().getHeight();
                int bottom = rect.bottom;
                //获取root在窗体的可视区域
                llRoot.getWindowVisibleDisplayFrame(rect);
                //获取登录按钮在窗体中的坐标
                int[] location = new int[2];
                loginBtn.getLocationInWindow(location);
                //按钮底部超出可视区域的距离
                int scrollDifference = (location[1] + loginBtn.getHeight()) - rect.bottom;
                // The 20-pixel margin means scrolling also happens when the button is still
                // visible but within 20 pixels of the keyboard.
                if (scrollDifference + 20 > 0) {
                    llRoot.scrollTo(0, scrollDifference+20);
                }
            }

            @Override
            public void keyBoardHide(int height) {
                // Restores the unscrolled layout. Scrolling is absolute, so repeated shows never
                // accumulate an offset.
                llRoot.scrollTo(0, 0);
            }
        });
    }

    /**
     * 登录校验
     */
    public void login() {
        // Input is trimmed, so whitespace-only input counts as empty and is rejected below.
        final String username = userText.getText().toString().trim();
        final String password = pwdText.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            ToastUtils.showLongToastCenter(getApplicationContext(), "请输入账号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showLongToastCenter(getApplicationContext(), "请输入密码");
            return;
        }
        if(!checkBox.isChecked()){
            ToastUtils.showLongToastCenter(getApplicationContext(), "请勾选您已阅读示例软件用户隐私政策");
            return;
        }

        // The two failure callbacks dismiss the dialog. The success path finishes the activity
        // instead and leaves the dismissal to onPause.
        dialog.show();
        NyManage.getInstance(this).login(username, password, new JsonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                SPUtils.put("name",username);
                SPUtils.put("isone",1);
                // 添加token
                SPUtils.put("token",result);
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                LoginActivity.this.startActivity(intent);
                finish();
                Constants.OUTINDEX = 0;
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showShortToastCenter(mContext, message);
                dialog.dismiss();
            }

            @Override
            public void OnNullData(int code, String message) {
                ToastUtils.showShortToastCenter(mContext, message);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // This check skips dismissal when the dialog was never created or is already hidden. It
        // also closes the dialog that the success path leaves open.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

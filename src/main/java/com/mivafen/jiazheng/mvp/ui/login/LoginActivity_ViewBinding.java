/*
 * Binds the login screen's two text inputs, login button, root layout, checkbox and three text
 * links into LoginActivity fields. Only the login button gets a listener, which calls login()
 * through a debouncing wrapper; the other views are stored as plain references. unbind clears all
 * eight fields, detaches the button's listener and nulls the target, after which a further unbind
 * throws.
 */
package com.mivafen.jiazheng.mvp.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * The only clickable view in this binding, stored solely so unbind can detach its listener.
   */
  private View view2131230785;

  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.userText = Utils.findRequiredViewAsType(source, R.id.et_login_username, "field 'userText'", EditText.class);
    target.pwdText = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'pwdText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'loginBtn' and method 'login'");
    target.loginBtn = Utils.castView(view, R.id.bt_login, "field 'loginBtn'", Button.class);
    view2131230785 = view;
    // Debounced so a rapid double tap calls login() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.login();
      }
    });
    // These views are bound without any click handler here, including the forgot-password,
    // register and privacy text links.
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox2, "field 'checkBox'", CheckBox.class);
    target.tvForgetpassword = Utils.findRequiredViewAsType(source, R.id.tv_forgetpassword, "field 'tvForgetpassword'", TextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    target.tvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since view2131230785 is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userText = null;
    target.pwdText = null;
    target.loginBtn = null;
    target.llRoot = null;
    target.checkBox = null;
    target.tvForgetpassword = null;
    target.tvRegister = null;
    target.tvPrivacyPolicy = null;

    view2131230785.setOnClickListener(null);
    view2131230785 = null;

    this.target = null;
  }
}

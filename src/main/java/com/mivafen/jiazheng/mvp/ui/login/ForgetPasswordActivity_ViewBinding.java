/*
 * Binds the reset screen's seven input and icon views and three clickable views into the activity.
 * Clicks on the clickable views go to onRegister, onGetSMSCode and onContactService respectively.
 * Each lookup fails with the quoted field name if the id is absent or holds another type. The
 * three clickable views are kept in fields so unbind can remove their listeners. unbind then nulls
 * every target field and finally the target, which makes a repeated unbind throw.
 */
package com.mivafen.jiazheng.mvp.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

public class ForgetPasswordActivity_ViewBinding<T extends ForgetPasswordActivity> implements Unbinder {
  protected T target;

  private View view2131230790;

  private View view2131230791;

  private View view2131231551;

  public ForgetPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The top bar, edit fields and eye icons need no listener here, so only their typed references
    // are stored.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'phoneEdit'", EditText.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'codeEdit'", EditText.class);
    target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.et_forget_pwd_first, "field 'pwdEdit'", EditText.class);
    target.ivPwdState1 = Utils.findRequiredViewAsType(source, R.id.iv_pwd_state_1, "field 'ivPwdState1'", ImageView.class);
    target.pwdEdit2 = Utils.findRequiredViewAsType(source, R.id.et_forget_pwd_second, "field 'pwdEdit2'", EditText.class);
    target.ivPwdState2 = Utils.findRequiredViewAsType(source, R.id.iv_pwd_state_2, "field 'ivPwdState2'", ImageView.class);
    // findRequiredView followed by castView lets one lookup serve both the field and the listener;
    // the description names both in the error if the view is missing.
    view = Utils.findRequiredView(source, R.id.bt_register, "field 'registerBt' and method 'onRegister'");
    target.registerBt = Utils.castView(view, R.id.bt_register, "field 'registerBt'", Button.class);
    view2131230790 = view;
    // Debounced so a quick double tap submits the reset only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_register_get_code, "field 'getCodeBt' and method 'onGetSMSCode'");
    target.getCodeBt = Utils.castView(view, R.id.bt_register_get_code, "field 'getCodeBt'", Button.class);
    view2131230791 = view;
    // The same debouncing keeps a double tap from sending two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGetSMSCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_customer_service, "field 'contactService' and method 'onContactService'");
    target.contactService = Utils.castView(view, R.id.tv_contact_customer_service, "field 'contactService'", TextView.class);
    view2131231551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContactService();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Checking target first and clearing it last makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBar = null;
    target.phoneEdit = null;
    target.codeEdit = null;
    target.pwdEdit = null;
    target.ivPwdState1 = null;
    target.pwdEdit2 = null;
    target.ivPwdState2 = null;
    target.registerBt = null;
    target.getCodeBt = null;
    target.contactService = null;

    // Removing the listeners drops their reference to target, so the views no longer keep the
    // activity reachable.
    view2131230790.setOnClickListener(null);
    view2131230790 = null;
    view2131230791.setOnClickListener(null);
    view2131230791 = null;
    view2131231551.setOnClickListener(null);
    view2131231551 = null;

    this.target = null;
  }
}

/*
 * Connects CompanyStaffInfoActivity to its views through ButterKnife. The constructor fills each
 * annotated field from the source view and attaches a click listener to the save button and the
 * two selector rows. Each listener forwards to target.onViewClicked. unbind reverses this: it
 * nulls the fields, detaches the three listeners and drops the target.
 */
package com.mivafen.jiazheng.mvp.ui.mycompany.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

public class CompanyStaffInfoActivity_ViewBinding<T extends CompanyStaffInfoActivity> implements Unbinder {
  protected T target;

  /**
   * References are kept to the three clickable views so unbind can detach their listeners. These
   * hold save, the status row and the permission row, in that order.
   */
  private View view2131231806;

  private View view2131231258;

  private View view2131231257;

  /**
   * Each findRequired call throws if the id is missing from the source view or has the wrong type,
   * so a layout change that drops a view fails here.
   */
  @UiThread
  public CompanyStaffInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.tv_staff_status = Utils.findRequiredViewAsType(source, R.id.tv_staff_status, "field 'tv_staff_status'", TextView.class);
    target.tv_staff_isupdate = Utils.findRequiredViewAsType(source, R.id.tv_staff_isupdate, "field 'tv_staff_isupdate'", TextView.class);
    target.et_company_mobile = Utils.findRequiredViewAsType(source, R.id.et_company_mobile, "field 'et_company_mobile'", EditText.class);
    target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", EditText.class);
    target.et_staff_realname = Utils.findRequiredViewAsType(source, R.id.et_staff_realname, "field 'et_staff_realname'", EditText.class);
    target.et_company_title = Utils.findRequiredViewAsType(source, R.id.et_company_title, "field 'et_company_title'", EditText.class);
    target.et_company_pwd = Utils.findRequiredViewAsType(source, R.id.et_company_pwd, "field 'et_company_pwd'", EditText.class);
    target.lt_psd = Utils.findRequiredViewAsType(source, R.id.lt_psd, "field 'lt_psd'", LinearLayout.class);
    target.lt_update_pwd = Utils.findRequiredViewAsType(source, R.id.lt_update_pwd, "field 'lt_update_pwd'", LinearLayout.class);
    target.tv_update_pwd = Utils.findRequiredViewAsType(source, R.id.tv_update_pwd, "field 'tv_update_pwd'", TextView.class);
    target.v_psd = Utils.findRequiredView(source, R.id.v_psd, "field 'v_psd'");
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    view2131231806 = view;
    // A debouncing listener ignores a second click that arrives too soon after the first, which
    // keeps a quick double tap from starting two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_staff_status, "method 'onViewClicked'");
    view2131231258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_staff_isupdate, "method 'onViewClicked'");
    view2131231257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must run only once, because this.target is nulled at the end and a second call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBar = null;
    target.tv_staff_status = null;
    target.tv_staff_isupdate = null;
    target.et_company_mobile = null;
    target.et_company_name = null;
    target.et_staff_realname = null;
    target.et_company_title = null;
    target.et_company_pwd = null;
    target.lt_psd = null;
    target.lt_update_pwd = null;
    target.tv_update_pwd = null;
    target.v_psd = null;

    // Detaching the listeners before dropping the references keeps the views from calling into an
    // activity that has already been unbound.
    view2131231806.setOnClickListener(null);
    view2131231806 = null;
    view2131231258.setOnClickListener(null);
    view2131231258 = null;
    view2131231257.setOnClickListener(null);
    view2131231257 = null;

    this.target = null;
  }
}

/*
 * Connects `ContractEditActivity`'s widget fields to views found under a given root and sends
 * clicks on six of them to `onViewClicked`. Each lookup throws when the id is missing or the view
 * has another type, so the layout must contain every id listed. Clickable views are also kept in
 * fields of this class so `unbind` can detach their listeners and null every field it set.
 */
package com.mivafen.jiazheng.mvp.ui.mycompany.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

public class ContractEditActivity_ViewBinding<T extends ContractEditActivity> implements Unbinder {
  /**
   * Set to null by `unbind`; a second `unbind` then fails.
   */
  protected T target;

  /**
   * Each `view…` field holds one clickable view so `unbind` can remove its listener.
   */
  private View view2131231130;

  private View view2131231114;

  private View view2131231165;

  private View view2131231261;

  private View view2131231269;

  private View view2131231577;

  public ContractEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: looked up, cast into the field, stored, then given a
    // listener.
    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.tv_contract_name = Utils.findRequiredViewAsType(source, R.id.tv_contract_name, "field 'tv_contract_name'", TextView.class);
    // The message names both the field and the click method, so a missing view reports both in the
    // thrown error.
    view = Utils.findRequiredView(source, R.id.lt_contract_name, "field 'lt_contract_name' and method 'onViewClicked'");
    target.lt_contract_name = Utils.castView(view, R.id.lt_contract_name, "field 'lt_contract_name'", LinearLayout.class);
    view2131231130 = view;
    // The debouncing listener lets one click through and ignores a second that arrives before it
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_c_name = Utils.findRequiredViewAsType(source, R.id.tv_c_name, "field 'tv_c_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lt_c_name, "field 'lt_c_name' and method 'onViewClicked'");
    target.lt_c_name = Utils.castView(view, R.id.lt_c_name, "field 'lt_c_name'", LinearLayout.class);
    view2131231114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_h_name = Utils.findRequiredViewAsType(source, R.id.tv_h_name, "field 'tv_h_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lt_h_name, "field 'lt_h_name' and method 'onViewClicked'");
    target.lt_h_name = Utils.castView(view, R.id.lt_h_name, "field 'lt_h_name'", LinearLayout.class);
    view2131231165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lt_time, "field 'lt_time' and method 'onViewClicked'");
    target.lt_time = Utils.castView(view, R.id.lt_time, "field 'lt_time'", LinearLayout.class);
    view2131231261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lt_type, "field 'lt_type' and method 'onViewClicked'");
    target.lt_type = Utils.castView(view, R.id.lt_type, "field 'lt_type'", LinearLayout.class);
    view2131231269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_sevice = Utils.findRequiredViewAsType(source, R.id.et_sevice, "field 'et_sevice'", EditText.class);
    target.et_wages = Utils.findRequiredViewAsType(source, R.id.et_wages, "field 'et_wages'", EditText.class);
    target.et_work_time = Utils.findRequiredViewAsType(source, R.id.et_work_time, "field 'et_work_time'", EditText.class);
    target.et_contract_deposit = Utils.findRequiredViewAsType(source, R.id.et_contract_deposit, "field 'et_contract_deposit'", EditText.class);
    target.img_c_name = Utils.findRequiredViewAsType(source, R.id.img_c_name, "field 'img_c_name'", ImageView.class);
    // The submit text routes through `onViewClicked`, which calls `upContract`.
    view = Utils.findRequiredView(source, R.id.tv_creat, "field 'tv_creat' and method 'onViewClicked'");
    target.tv_creat = Utils.castView(view, R.id.tv_creat, "field 'tv_creat'", TextView.class);
    view2131231577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_mag_remind = Utils.findRequiredViewAsType(source, R.id.tv_mag_remind, "field 'tv_mag_remind'", TextView.class);
    target.et_workstop_time = Utils.findRequiredViewAsType(source, R.id.et_workstop_time, "field 'et_workstop_time'", EditText.class);
    target.et_contract_insurance = Utils.findRequiredViewAsType(source, R.id.et_contract_insurance, "field 'et_contract_insurance'", EditText.class);
    // Bound as `TextView` to match the field's declared type, although its id starts with "et_".
    target.et_contract_staystyle = Utils.findRequiredViewAsType(source, R.id.et_contract_staystyle, "field 'et_contract_staystyle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against clearing twice; `target` is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.topBar = null;
    target.tv_contract_name = null;
    target.lt_contract_name = null;
    target.tv_c_name = null;
    target.lt_c_name = null;
    target.tv_h_name = null;
    target.lt_h_name = null;
    target.tv_time = null;
    target.lt_time = null;
    target.tv_type = null;
    target.lt_type = null;
    target.et_sevice = null;
    target.et_wages = null;
    target.et_work_time = null;
    target.et_contract_deposit = null;
    target.img_c_name = null;
    target.tv_creat = null;
    target.tv_mag_remind = null;
    target.et_workstop_time = null;
    target.et_contract_insurance = null;
    target.et_contract_staystyle = null;

    // Clearing each listener drops the reference to `target` held by the listener, before the view
    // field itself is released.
    view2131231130.setOnClickListener(null);
    view2131231130 = null;
    view2131231114.setOnClickListener(null);
    view2131231114 = null;
    view2131231165.setOnClickListener(null);
    view2131231165 = null;
    view2131231261.setOnClickListener(null);
    view2131231261 = null;
    view2131231269.setOnClickListener(null);
    view2131231269 = null;
    view2131231577.setOnClickListener(null);
    view2131231577 = null;

    // Marks the bindings as cleared, which the check at the top of `unbind` relies on.
    this.target = null;
  }
}

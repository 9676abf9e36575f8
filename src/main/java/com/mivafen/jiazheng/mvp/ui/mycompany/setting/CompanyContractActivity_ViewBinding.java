/*
 * Connects CompanyContractActivity to its layout for ButterKnife. The constructor fills four view
 * fields of the target and routes clicks on the add-template and upload-signature buttons to
 * onViewClicked; unbind undoes both steps.
 */
package com.mivafen.jiazheng.mvp.ui.mycompany.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

@UiThread
public class CompanyContractActivity_ViewBinding<T extends CompanyContractActivity> implements Unbinder {
  protected T target;

  /**
   * Each clicked view is kept so that unbind can remove its listener.
   */
  private View view2131231481;

  private View view2131231841;

  @UiThread
  public CompanyContractActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without these views fails at bind time.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.rc_list = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rc_list'", RecyclerView.class);
    target.img_signature = Utils.findRequiredViewAsType(source, R.id.img_signature, "field 'img_signature'", ImageView.class);
    target.tv_signature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tv_signature'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_contract_template, "method 'onViewClicked'");
    view2131231481 = view;
    // ButterKnife's debouncing listener drops repeated clicks arriving in quick succession, so one
    // tap opens one dialog or picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up_signature, "method 'onViewClicked'");
    view2131231841 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of unbind, so a second call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBar = null;
    target.rc_list = null;
    target.img_signature = null;
    target.tv_signature = null;

    view2131231481.setOnClickListener(null);
    view2131231481 = null;
    view2131231841.setOnClickListener(null);
    view2131231841 = null;

    this.target = null;
  }
}

/*
 * Binds MyCompanyFragment to its layout with ButterKnife. It stores four display views, plus three
 * rows that are both fields and click targets, into the fragment's fields. It also gives ten views
 * debounced click listeners that all call onViewClicked with the tapped view, and keeps each of
 * those views in a private field so unbind can detach it. unbind nulls the fragment's fields and
 * this binder's references, and may run only once.
 */
package com.mivafen.jiazheng.mvp.ui.mycompany;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;

public class MyCompanyFragment_ViewBinding<T extends MyCompanyFragment> implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which a later call checks for.
   */
  protected T target;

  /**
   * view2131755741 to view2131755817 each hold one clicked view; the mapping comes from the
   * constructor's assignments, not from field order, e.g. view2131755814 holds lt_agent though it
   * is assigned third.
   */
  private View view2131755741;

  private View view2131755748;

  private View view2131755801;

  private View view2131755803;

  private View view2131755805;

  private View view2131755807;

  private View view2131755810;

  private View view2131755812;

  private View view2131755814;

  private View view2131755817;

  /**
   * Every lookup is required: a missing id, or a view that is not the requested type, throws
   * IllegalStateException carrying the quoted field or method description.
   */
  public MyCompanyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_identity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tv_identity'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    // Field ivHead comes from layout id img_ivHead; the two names differ, so renaming either one
    // means updating this line.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.img_ivHead, "field 'ivHead'", ImageView.class);
    // Views that are both a field and a click target are found once as View, then castView checks
    // they are LinearLayout before the field is set, so the listener and the field refer to the
    // same object.
    view = Utils.findRequiredView(source, R.id.lt_cstaffaccountnumber_setup, "field 'lt_cstaffaccountnumber_setup' and method 'onViewClicked'");
    target.lt_cstaffaccountnumber_setup = Utils.castView(view, R.id.lt_cstaffaccountnumber_setup, "field 'lt_cstaffaccountnumber_setup'", LinearLayout.class);
    view2131755741 = view;
    // The debounced listener ignores a tap made while a previous click is still being handled, so
    // a double tap starts one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners forward the tapped view; onViewClicked picks its branch from
        // p0.getId(), so tapping tv_buy reaches the BuyActivity case.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_company_setup, "field 'lt_company_setup' and method 'onViewClicked'");
    target.lt_company_setup = Utils.castView(view, R.id.lt_company_setup, "field 'lt_company_setup'", LinearLayout.class);
    view2131755748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_agent, "field 'lt_agent' and method 'onViewClicked'");
    target.lt_agent = Utils.castView(view, R.id.lt_agent, "field 'lt_agent'", LinearLayout.class);
    view2131755814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_people_setting, "method 'onViewClicked'");
    view2131755801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_contracttemplate_setup, "method 'onViewClicked'");
    view2131755803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_todo_business, "method 'onViewClicked'");
    view2131755805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_aftersale_service, "method 'onViewClicked'");
    view2131755807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_invitation, "method 'onViewClicked'");
    view2131755810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_buy is clickable but has no field; the fragment takes the score it passes on from
    // tv_score instead.
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
    view2131755812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_qr_code, "method 'onViewClicked'");
    view2131755817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of dereferencing view fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the fragment's view fields; any code reading them after unbind sees null.
    target.tv_name = null;
    target.tv_identity = null;
    target.tv_score = null;
    target.ivHead = null;
    target.lt_cstaffaccountnumber_setup = null;
    target.lt_company_setup = null;
    target.lt_agent = null;

    // Detaching each listener removes the view's reference to target through the anonymous
    // listener before the field is dropped.
    view2131755741.setOnClickListener(null);
    view2131755741 = null;
    view2131755748.setOnClickListener(null);
    view2131755748 = null;
    view2131755814.setOnClickListener(null);
    view2131755814 = null;
    view2131755801.setOnClickListener(null);
    view2131755801 = null;
    view2131755803.setOnClickListener(null);
    view2131755803 = null;
    view2131755805.setOnClickListener(null);
    view2131755805 = null;
    view2131755807.setOnClickListener(null);
    view2131755807 = null;
    view2131755810.setOnClickListener(null);
    view2131755810 = null;
    view2131755812.setOnClickListener(null);
    view2131755812 = null;
    view2131755817.setOnClickListener(null);
    view2131755817 = null;

    // Cleared last so the guard above recognises a finished unbind.
    this.target = null;
  }
}

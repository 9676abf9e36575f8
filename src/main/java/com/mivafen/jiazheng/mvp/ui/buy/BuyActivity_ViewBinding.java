/*
 * Connects a BuyActivity to its layout. It assigns six view fields by id, and the required lookups
 * fail when a view is missing or has the wrong type. Three clickable views get listeners that
 * forward to onViewClicked. Those views are kept so that unbind can detach the listeners, null
 * every field and refuse a second call.
 */
package com.mivafen.jiazheng.mvp.ui.buy;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

public class BuyActivity_ViewBinding<T extends BuyActivity> implements Unbinder {
  protected T target;

  /**
   * These three fields hold the clickable views only so that unbind can remove their listeners.
   */
  private View view2131231505;

  private View view2131231506;

  private View view2131231599;

  @UiThread
  public BuyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup checks both that the id exists in source and that the view is a TopBar before
    // assigning it.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.tv_integral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    target.rc_list = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rc_list'", RecyclerView.class);
    target.lt_personal_name = Utils.findRequiredViewAsType(source, R.id.lt_personal_name, "field 'lt_personal_name'", LinearLayout.class);
    target.lt_exchange_vip = Utils.findRequiredViewAsType(source, R.id.lt_exchange_vip, "field 'lt_exchange_vip'", LinearLayout.class);
    target.et_exchange_vip = Utils.findRequiredViewAsType(source, R.id.et_exchange_vip, "field 'et_exchange_vip'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_integral, "method 'onViewClicked'");
    view2131231505 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap cannot start onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_vip, "method 'onViewClicked'");
    view2131231506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange_vip, "method 'onViewClicked'");
    view2131231599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call fails here instead of touching null
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.topBar = null;
    target.tv_integral = null;
    target.rc_list = null;
    target.lt_personal_name = null;
    target.lt_exchange_vip = null;
    target.et_exchange_vip = null;

    // Removing the listeners drops their references to target, so the activity is no longer
    // reachable through these views.
    view2131231505.setOnClickListener(null);
    view2131231505 = null;
    view2131231506.setOnClickListener(null);
    view2131231506 = null;
    view2131231599.setOnClickListener(null);
    view2131231599 = null;

    this.target = null;
  }
}

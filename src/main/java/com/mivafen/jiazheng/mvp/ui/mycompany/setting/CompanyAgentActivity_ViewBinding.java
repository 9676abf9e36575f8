/*
 * Assigns CompanyAgentActivity's topBar and attaches a debouncing click listener to tv_call that
 * forwards to onViewClicked. unbind reverses both, and a second unbind throws.
 */
package com.mivafen.jiazheng.mvp.ui.mycompany.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

public class CompanyAgentActivity_ViewBinding<T extends CompanyAgentActivity> implements Unbinder {
  protected T target;

  private View tvCallView;

  public CompanyAgentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    // tv_call is looked up only to attach the listener. No activity field receives it, so unbind
    // clears just the listener.
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'onViewClicked'");
    tvCallView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBar = null;

    // Detaching the listener drops the listener's captured reference to the activity.
    tvCallView.setOnClickListener(null);
    tvCallView = null;

    this.target = null;
  }
}

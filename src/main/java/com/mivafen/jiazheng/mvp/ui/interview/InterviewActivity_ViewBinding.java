/*
 * Binds the interview screen's views into the activity's fields and routes clicks on its two
 * buttons to onViewClicked. The constructor looks up each view by id in source and fails on a
 * missing or wrongly typed view. It keeps the clickable views so unbind can detach their
 * listeners. unbind clears every field and listener and then the target, so a second call throws.
 */
package com.mivafen.jiazheng.mvp.ui.interview;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

public class InterviewActivity_ViewBinding<T extends InterviewActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the bt_creat view.
   */
  private View view2131230783;

  private View view2131230784;

  public InterviewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_creat, "field 'bt_creat' and method 'onViewClicked'");
    target.bt_creat = Utils.castView(view, R.id.bt_creat, "field 'bt_creat'", Button.class);
    view2131230783 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_into, "field 'bt_into' and method 'onViewClicked'");
    target.bt_into = Utils.castView(view, R.id.bt_into, "field 'bt_into'", Button.class);
    view2131230784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the stored views below are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBar = null;
    target.tv_number = null;
    target.bt_creat = null;
    target.bt_into = null;

    view2131230783.setOnClickListener(null);
    view2131230783 = null;
    view2131230784.setOnClickListener(null);
    view2131230784 = null;

    this.target = null;
  }
}

/*
 * Assigns NoticeDetailsActivity.topBar from the activity's views when ButterKnife.bind runs, and
 * fails if no TopBar has id topBar. unbind clears the field and then target, so a second call
 * throws.
 */
package com.mivafen.jiazheng.mvp.ui.notice;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

public class NoticeDetailsActivity_ViewBinding<T extends NoticeDetailsActivity> implements Unbinder {
  protected T target;

  public NoticeDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBar = null;

    this.target = null;
  }
}

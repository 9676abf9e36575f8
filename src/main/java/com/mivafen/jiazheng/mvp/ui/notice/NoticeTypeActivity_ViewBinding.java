/*
 * ButterKnife binder that copies the topBar and rc_notice_type views from source into the
 * activity's fields and nulls them again on unbind.
 */
package com.mivafen.jiazheng.mvp.ui.notice;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

public class NoticeTypeActivity_ViewBinding<T extends NoticeTypeActivity> implements Unbinder {
  protected T target;

  public NoticeTypeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.rc_notice_type = Utils.findRequiredViewAsType(source, R.id.rc_notice_type, "field 'rc_notice_type'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBar = null;
    target.rc_notice_type = null;

    this.target = null;
  }
}

/*
 * Binds NoticeFragment's lt_search field to the LinearLayout R.id.lt_search found in source;
 * unbind nulls that field and then the held target.
 */
package com.mivafen.jiazheng.mvp.ui.notice;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;

public class NoticeFragment_ViewBinding<T extends NoticeFragment> implements Unbinder {
  protected T target;

  public NoticeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at once when source has no such view or it is not a LinearLayout, naming the field in
    // the error.
    target.lt_search = Utils.findRequiredViewAsType(source, R.id.lt_search, "field 'lt_search'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lt_search = null;

    this.target = null;
  }
}

/*
 * Lets ButterKnife.bind(this, view) in NewsFragment assign the four view fields from the inflated
 * fragment view. Each lookup is required, so a missing id or a view of the wrong type makes
 * binding fail at once. unbind nulls the four fields and then target, so a second unbind throws
 * IllegalStateException.
 */
package com.mivafen.jiazheng.mvp.ui.news;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;

public class NewsFragment_ViewBinding<T extends NewsFragment> implements Unbinder {
  protected T target;

  public NewsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.lt_search = Utils.findRequiredViewAsType(source, R.id.lt_search, "field 'lt_search'", LinearLayout.class);
    target.lt_foud = Utils.findRequiredViewAsType(source, R.id.lt_foud, "field 'lt_foud'", LinearLayout.class);
    target.et_keyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'et_keyword'", EditText.class);
    target.lt_send = Utils.findRequiredViewAsType(source, R.id.lt_send, "field 'lt_send'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lt_search = null;
    target.lt_foud = null;
    target.et_keyword = null;
    target.lt_send = null;

    this.target = null;
  }
}

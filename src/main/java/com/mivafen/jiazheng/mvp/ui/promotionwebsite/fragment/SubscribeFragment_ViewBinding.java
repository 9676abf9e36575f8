/*
 * Binds SubscribeFragment's three filter tabs and their labels from the inflated view into the
 * fragment's fields. Clicks are not handled here, because the fragment sets its own listeners in
 * initInfo. unbind nulls the six fields once and throws if called again.
 */
package com.mivafen.jiazheng.mvp.ui.promotionwebsite.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;

public class SubscribeFragment_ViewBinding<T extends SubscribeFragment> implements Unbinder {
  protected T target;

  public SubscribeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a layout that lacks one of these ids, or gives it another view
    // type, fails at bind time rather than later in initInfo.
    target.rt_choose = Utils.findRequiredViewAsType(source, R.id.rt_choose, "field 'rt_choose'", RelativeLayout.class);
    target.tv_choose = Utils.findRequiredViewAsType(source, R.id.tv_choose, "field 'tv_choose'", TextView.class);
    target.rt_choose1 = Utils.findRequiredViewAsType(source, R.id.rt_choose1, "field 'rt_choose1'", RelativeLayout.class);
    target.tv_choose1 = Utils.findRequiredViewAsType(source, R.id.tv_choose1, "field 'tv_choose1'", TextView.class);
    target.rt_choose2 = Utils.findRequiredViewAsType(source, R.id.rt_choose2, "field 'rt_choose2'", RelativeLayout.class);
    target.tv_choose2 = Utils.findRequiredViewAsType(source, R.id.tv_choose2, "field 'tv_choose2'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rt_choose = null;
    target.tv_choose = null;
    target.rt_choose1 = null;
    target.tv_choose1 = null;
    target.rt_choose2 = null;
    target.tv_choose2 = null;

    this.target = null;
  }
}

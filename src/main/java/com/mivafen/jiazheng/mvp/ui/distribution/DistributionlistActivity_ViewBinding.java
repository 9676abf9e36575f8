/*
 * Assigns the invitation list screen's eight views to the activity's fields by id and clears them
 * again in unbind. Each lookup needs the view to exist with the expected type, so a layout lacking
 * one of these ids fails in the constructor. No click listeners are attached here, because the
 * activity wires its own. unbind works once and throws on a later call because target is then
 * null.
 */
package com.mivafen.jiazheng.mvp.ui.distribution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

public class DistributionlistActivity_ViewBinding<T extends DistributionlistActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DistributionlistActivity_ViewBinding(T target, View source) {
    this.target = target;

    // source is the view tree the lookups search, normally the activity's decor view once
    // setContentView has run.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.lt_foud = Utils.findRequiredViewAsType(source, R.id.lt_foud, "field 'lt_foud'", LinearLayout.class);
    target.et_keyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'et_keyword'", EditText.class);
    target.lt_search = Utils.findRequiredViewAsType(source, R.id.lt_search, "field 'lt_search'", LinearLayout.class);
    target.tv_distribution_search = Utils.findRequiredViewAsType(source, R.id.tv_distribution_search, "field 'tv_distribution_search'", TextView.class);
    target.tv_distribution_people = Utils.findRequiredViewAsType(source, R.id.tv_distribution_people, "field 'tv_distribution_people'", TextView.class);
    target.tv_distribution_put = Utils.findRequiredViewAsType(source, R.id.tv_distribution_put, "field 'tv_distribution_put'", TextView.class);
    target.tv_distribution_surplus = Utils.findRequiredViewAsType(source, R.id.tv_distribution_surplus, "field 'tv_distribution_surplus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared. A repeated unbind therefore throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBar = null;
    target.lt_foud = null;
    target.et_keyword = null;
    target.lt_search = null;
    target.tv_distribution_search = null;
    target.tv_distribution_people = null;
    target.tv_distribution_put = null;
    target.tv_distribution_surplus = null;

    // target is dropped last, so the guard above stops any later unbind from touching fields that
    // are already null.
    this.target = null;
  }
}

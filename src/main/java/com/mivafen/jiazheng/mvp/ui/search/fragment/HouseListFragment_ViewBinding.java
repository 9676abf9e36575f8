/*
 * Assigns HouseListFragment's five view fields by id from the inflated layout and clears them
 * again on unbind; findRequiredViewAsType requires each view to exist with the given type.
 */
package com.mivafen.jiazheng.mvp.ui.search.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;

public class HouseListFragment_ViewBinding<T extends HouseListFragment> implements Unbinder {
  protected T target;

  public HouseListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.lt_search = Utils.findRequiredViewAsType(source, R.id.lt_search, "field 'lt_search'", LinearLayout.class);
    target.lt_sort = Utils.findRequiredViewAsType(source, R.id.lt_sort, "field 'lt_sort'", LinearLayout.class);
    target.tv_sort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tv_sort'", TextView.class);
    target.lt_foud = Utils.findRequiredViewAsType(source, R.id.lt_foud, "field 'lt_foud'", LinearLayout.class);
    target.et_keyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'et_keyword'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lt_search = null;
    target.lt_sort = null;
    target.tv_sort = null;
    target.lt_foud = null;
    target.et_keyword = null;

    this.target = null;
  }
}

/*
 * Binds CustomerListFragment's search row, sort label and keyword box to views under the given
 * source view, and clears them in unbind. The fragment must not touch these fields before
 * construction; a second unbind throws IllegalStateException.
 */
package com.mivafen.jiazheng.mvp.ui.search.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;

public class CustomerListFragment_ViewBinding<T extends CustomerListFragment> implements Unbinder {
  protected T target;

  public CustomerListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is missing from the fragment's layout or the
    // view has a different type.
    target.lt_search = Utils.findRequiredViewAsType(source, R.id.lt_search, "field 'lt_search'", LinearLayout.class);
    target.tv_sort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tv_sort'", TextView.class);
    target.et_keyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'et_keyword'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lt_search = null;
    target.tv_sort = null;
    target.et_keyword = null;

    this.target = null;
  }
}

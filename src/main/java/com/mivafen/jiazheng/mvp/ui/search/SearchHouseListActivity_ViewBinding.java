/*
 * Binds the TopBar with id topBar to SearchHouseListActivity.topBar and throws if it is missing or
 * has the wrong type. unbind clears that field and then target, so a second unbind throws
 * IllegalStateException.
 */
package com.mivafen.jiazheng.mvp.ui.search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

public class SearchHouseListActivity_ViewBinding<T extends SearchHouseListActivity> implements Unbinder {
  protected T target;

  public SearchHouseListActivity_ViewBinding(T target, View source) {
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

/*
 * Butter Knife binding for HouseChangeListActivity: the constructor finds topBar in the source
 * view and assigns it, and unbind nulls it and then the target, so unbind may run only once per
 * binding.
 */
package com.mivafen.jiazheng.mvp.ui.housekeeper;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

public class HouseChangeListActivity_ViewBinding<T extends HouseChangeListActivity> implements Unbinder {
  protected T target;

  public HouseChangeListActivity_ViewBinding(T target, View source) {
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

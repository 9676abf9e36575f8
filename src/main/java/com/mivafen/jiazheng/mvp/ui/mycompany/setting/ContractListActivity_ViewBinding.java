/*
 * Connects ContractListActivity's topBar field to the view with id topBar inside the given source
 * view, and clears it again on unbind.
 */
package com.mivafen.jiazheng.mvp.ui.mycompany.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

public class ContractListActivity_ViewBinding<T extends ContractListActivity> implements Unbinder {
  protected T target;

  public ContractListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TopBar, so a layout without it fails at
    // bind time.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBar = null;

    this.target = null;
  }
}

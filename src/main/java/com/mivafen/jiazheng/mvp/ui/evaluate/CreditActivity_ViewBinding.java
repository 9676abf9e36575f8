/*
 * ButterKnife binder that looks up the required topBar view in the given source and stores it on
 * the CreditActivity target; unbind clears that field and the target reference.
 */
package com.mivafen.jiazheng.mvp.ui.evaluate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

public class CreditActivity_ViewBinding<T extends CreditActivity> implements Unbinder {
  protected T target;

  public CreditActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBar = null;

    this.target = null;
  }
}

/*
 * Assigns the required topBar view to CompanyBusinessListActivity and nulls it again on unbind. A
 * second unbind throws because target has already been cleared.
 */
package com.mivafen.jiazheng.mvp.ui.mycompany.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

public class CompanyBusinessListActivity_ViewBinding<T extends CompanyBusinessListActivity> implements Unbinder {
  protected T target;

  public CompanyBusinessListActivity_ViewBinding(T target, View source) {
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

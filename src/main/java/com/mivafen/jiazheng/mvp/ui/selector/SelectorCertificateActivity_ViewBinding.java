/*
 * Connects SelectorCertificateActivity's topBar and rc_selector fields to views found under a
 * source view and clears them on unbind. Each lookup casts the view to the field's type and throws
 * if the id is missing; after unbind, both fields and target are null.
 */
package com.mivafen.jiazheng.mvp.ui.selector;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

public class SelectorCertificateActivity_ViewBinding<T extends SelectorCertificateActivity> implements Unbinder {
  protected T target;

  public SelectorCertificateActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.rc_selector = Utils.findRequiredViewAsType(source, R.id.rc_selector, "field 'rc_selector'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag, so unbind can run only once per binding and a second call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBar = null;
    target.rc_selector = null;

    this.target = null;
  }
}

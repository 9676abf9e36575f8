/*
 * Binds the fragment's ft_business_add field to the FrameLayout R.id.ft_business_add inside
 * source. unbind clears that field, so the fragment holds no view once its view is gone.
 */
package com.mivafen.jiazheng.mvp.ui.mycompany.setting.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;

public class BusinessListFragment_ViewBinding<T extends BusinessListFragment> implements Unbinder {
  protected T target;

  public BusinessListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.ft_business_add = Utils.findRequiredViewAsType(source, R.id.ft_business_add, "field 'ft_business_add'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ft_business_add = null;

    this.target = null;
  }
}

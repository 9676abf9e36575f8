/*
 * Sets the fragment's rc_list_customer_interview field to the RecyclerView under that id in source
 * and clears it again in unbind(). Target is nulled there, so calling unbind() twice throws
 * IllegalStateException.
 */
package com.mivafen.jiazheng.mvp.ui.customer.fragment;

import android.view.View;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;

public class CustomerInterviewFragment_ViewBinding<T extends CustomerInterviewFragment> implements Unbinder {
  protected T target;

  public CustomerInterviewFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing or wrongly typed view fails here, at bind time.
    target.rc_list_customer_interview = Utils.findRequiredViewAsType(source, R.id.rc_list_customer_interview, "field 'rc_list_customer_interview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rc_list_customer_interview = null;

    this.target = null;
  }
}

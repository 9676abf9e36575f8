/*
 * Binds the fragment's two view fields by id and clears them again. The constructor looks up
 * rc_list_customer_follow and tv_contra_add in the inflated view and fails if either is missing or
 * of another type; unbind nulls both fields and the target.
 */
package com.mivafen.jiazheng.mvp.ui.customer.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;

public class CustomerContractrecordsFragment_ViewBinding<T extends CustomerContractrecordsFragment> implements Unbinder {
    protected T target;

    @UiThread
    public CustomerContractrecordsFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.rcListCustomerFollow = Utils.findRequiredViewAsType(source, R.id.rc_list_customer_follow, "field 'rcListCustomerFollow'", RecyclerView.class);
        target.tv_contra_add=Utils.findRequiredViewAsType(source,R.id.tv_contra_add,"field 'tv_contra_add'",TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rcListCustomerFollow = null;
        target.tv_contra_add=null;
        this.target = null;
    }
}

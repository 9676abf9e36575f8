/*
 * Binds CustomerFollowFragment's list and add button by id from the inflated view, failing if
 * either is missing or of another type; unbind nulls both fields and the target.
 */
package com.mivafen.jiazheng.mvp.ui.customer.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;

public class CustomerFollowFragment_ViewBinding<T extends CustomerFollowFragment> implements Unbinder {
    protected T target;

    @UiThread
    public CustomerFollowFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.rcListCustomerFollow = Utils.findRequiredViewAsType(source, R.id.rc_list_customer_follow, "field 'rcListCustomerFollow'", RecyclerView.class);
        target.tv_follow_add=Utils.findRequiredViewAsType(source,R.id.tv_follow_add,"field 'tv_follow_add'",TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rcListCustomerFollow = null;
        target.tv_follow_add=null;
        this.target = null;
    }
}

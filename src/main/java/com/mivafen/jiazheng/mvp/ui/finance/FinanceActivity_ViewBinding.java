/*
 * Binds the two views FinanceActivity uses, the top bar and the RecyclerView, by resource id from
 * a source view, and releases them later. Construction assigns both fields, each required to exist
 * with the right type; unbind nulls them, clears the target and throws if called a second time.
 */
package com.mivafen.jiazheng.mvp.ui.finance;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

public class FinanceActivity_ViewBinding<T extends FinanceActivity> implements Unbinder {
    protected T target;

    public FinanceActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
        target.rc_list = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rc_list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.topBar = null;
        target.rc_list = null;

        this.target = null;
    }
}

/*
 * Fills the six view fields of a FinanceListActivity from a root view by id, and clears them again
 * on unbind. The constructor looks up each id with findRequiredViewAsType, which fails when a view
 * is missing or of the wrong type, so the activity's layout must contain all six. unbind nulls the
 * fields and then the stored target.
 */
package com.mivafen.jiazheng.mvp.ui.finance;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

public class FinanceListActivity_ViewBinding<T extends FinanceListActivity> implements Unbinder {
    protected T target;

    public FinanceListActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
        target.rt_add = Utils.findRequiredViewAsType(source, R.id.rt_add, "field 'rt_add'", RelativeLayout.class);
        target.lt_foud = Utils.findRequiredViewAsType(source, R.id.lt_foud, "field 'lt_foud'", LinearLayout.class);
        target.lt_search = Utils.findRequiredViewAsType(source, R.id.lt_search, "field 'lt_search'", LinearLayout.class);
        target.tv_type_s = Utils.findRequiredViewAsType(source, R.id.tv_type_s, "field 'tv_type_s'", TextView.class);
        target.et_keyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'et_keyword'", EditText.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared, so a second unbind throws here
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.topBar = null;
        target.rt_add = null;
        target.lt_foud = null;
        target.lt_search = null;
        target.tv_type_s = null;
        target.et_keyword = null;

        this.target = null;
    }
}

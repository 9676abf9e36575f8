/*
 * Looks up the search container and the keyword field in the fragment's view, assigns them to the
 * fragment's fields, and sets them back to null on unbind.
 */
package com.mivafen.jiazheng.mvp.ui.promotionwebsite.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;

public class VisitorListFragment_ViewBinding<T extends VisitorListFragment> implements Unbinder {
    protected T target;

    public VisitorListFragment_ViewBinding(T target, View source) {
        this.target = target;
        target.lt_foud = Utils.findRequiredViewAsType(source, R.id.lt_foud, "field 'lt_foud'",
                LinearLayout.class);
        target.et_keyword= Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'et_keyword'",
                EditText.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lt_foud = null;
        target.et_keyword = null;
        this.target = null;
    }
}

/*
 * Finds three views by id in the inflated layout, casts each one to its type and stores it in the
 * fragment's package-visible fields. unbind sets those fields back to null.
 */
package com.mivafen.jiazheng.mvp.ui.search.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;

public class MatchmakingListFragment_ViewBinding<T extends MatchmakingListFragment> implements Unbinder {
    protected T target;

    public MatchmakingListFragment_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view has the wrong type, and the message
        // names the field.
        target.lt_search = Utils.findRequiredViewAsType(source, R.id.lt_search, "field 'lt_search'", LinearLayout.class);
        target.lt_foud = Utils.findRequiredViewAsType(source, R.id.lt_foud, "field 'lt_foud'", LinearLayout.class);
        target.et_keyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'et_keyword'", EditText.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lt_search = null;
        target.lt_foud = null;
        target.et_keyword = null;

        this.target = null;
    }
}

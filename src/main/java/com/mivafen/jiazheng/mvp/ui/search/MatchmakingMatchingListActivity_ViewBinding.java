/*
 * Assigns the activity's topBar from the inflated view and clears it on unbind; a second unbind
 * throws because target is already null.
 */
package com.mivafen.jiazheng.mvp.ui.search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

public class MatchmakingMatchingListActivity_ViewBinding<T extends MatchmakingMatchingListActivity> implements Unbinder {
    protected T target;

    public MatchmakingMatchingListActivity_ViewBinding(T target, View source) {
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

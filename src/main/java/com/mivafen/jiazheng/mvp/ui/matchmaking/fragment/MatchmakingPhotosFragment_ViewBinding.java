/*
 * ButterKnife binding for MatchmakingPhotosFragment: the constructor finds the two RecyclerViews
 * in the source view by id and assigns them to the target's fields, failing if a view is missing
 * or of the wrong type, and unbind sets those fields back to null.
 */
package com.mivafen.jiazheng.mvp.ui.matchmaking.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;

public class MatchmakingPhotosFragment_ViewBinding<T extends MatchmakingPhotosFragment> implements Unbinder {
    protected T target;

    @UiThread
    public MatchmakingPhotosFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.rc_photo_life_work = Utils.findRequiredViewAsType(source, R.id.rc_photo_life_work, "field 'rc_photo_life_work'", RecyclerView.class);
        target.rc_list_photo_certificate = Utils.findRequiredViewAsType(source, R.id.rc_list_photo_certificate, "field 'rc_list_photo_certificate'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rc_photo_life_work = null;
        target.rc_list_photo_certificate = null;
    }
}

/*
 * Binds HeadPicActivity's four views by id from the inflated layout and clears them again on
 * unbind.
 */
package com.mivafen.jiazheng.mvp.ui.mycompany.setting.inside;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

public class HeadPicActivity_ViewBinding<T extends HeadPicActivity> implements Unbinder {
    protected T target;

    public HeadPicActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or has another type, naming the field
        // in the message.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
        target.tvUsepic = Utils.findRequiredViewAsType(source, R.id.tv_usepic, "field 'tvUsepic'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.imgHeadNow = Utils.findRequiredViewAsType(source, R.id.img_head_now, "field 'imgHeadNow'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.tvUsepic = null;
        target.tvCancel = null;
        target.imgHeadNow = null;
    }
}

/*
 * ButterKnife binding for MainActivity. The constructor finds the pager, the company button and
 * the unread badge by id and stores them in the activity's fields, and unbind sets those fields
 * back to null. No click listeners are attached here.
 */
package com.mivafen.jiazheng.mvp.ui.main;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MainActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.vpMain = Utils.findRequiredViewAsType(source, R.id.vpMain, "field 'vpMain'", ViewPager.class);
        target.btnMycompany = Utils.findRequiredViewAsType(source, R.id.btn_mycompany, "field 'btnMycompany'", TextView.class);
        target.unread_notice_number = Utils.findRequiredViewAsType(source, R.id.unread_notice_number, "field 'unread_notice_number'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because target is cleared at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.vpMain = null;
        target.btnMycompany = null;
        target.unread_notice_number = null;

        this.target = null;
    }
}

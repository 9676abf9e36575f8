/*
 * Binds MyAddressActivity's top bar and phone text view by id, and clears both on unbind.
 */
package com.mivafen.jiazheng.mvp.ui.mycompany.setting.inside;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

public class MyAddressActivity_ViewBinding<T extends MyAddressActivity> implements Unbinder {
    protected T target;

    public MyAddressActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
        target.personalPhone = Utils.findRequiredViewAsType(source, R.id.tv_personal_phone, "field 'personalPhone'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, since the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.personalPhone = null;
    }
}

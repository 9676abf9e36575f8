/*
 * ButterKnife binding for RegisterActivity, created by ButterKnife.bind in its onCreate. The
 * constructor finds each view by id, writes it into the activity's package-visible fields, and
 * routes the three clickable views to setViewOnclick. It keeps its own references to those three
 * views so that unbind can remove their listeners and then clear every field it set.
 */
package com.mivafen.jiazheng.mvp.ui.login;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the click listeners; the activity's fields are cleared
     * separately.
     */
    private View registerBtView, getCodeBtView, contactServiceView;

    @UiThread
    public RegisterActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // Each required lookup throws if the id is missing or the view has a different type; the
        // quoted text names the field in that error.
        target.topBar = Utils.findRequiredViewAsType( source, R.id.topBar, "field 'topBar'", TopBar.class);
        target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'phoneEdit'", EditText.class);
        target.codeEdit = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'codeEdit'", EditText.class);
        target.pwdEdit = Utils.findRequiredViewAsType(source, R.id.et_register_pwd, "field 'pwdEdit'", EditText.class);
        target.etReferences = Utils.findRequiredViewAsType(source, R.id.et_references, "field 'etReferences'", EditText.class);

        // This view is both a field and a click target, so it is fetched once and then cast for
        // the field.
        View view = Utils.findRequiredView(source, R.id.bt_register, "field 'registerBt' and method 'setViewOnclick'");
        target.registerBt = Utils.castView(view, R.id.bt_register, "field 'registerBt'", Button.class);
        registerBtView = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession. All
        // three views call the same setViewOnclick, which tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setViewOnclick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.bt_register_get_code, "field 'getCodeBt' and method 'setViewOnclick'");
        target.getCodeBt = Utils.castView(view, R.id.bt_register_get_code, "field 'getCodeBt'", Button.class);
        getCodeBtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setViewOnclick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_contact_customer_service, "field 'contactService' and method 'setViewOnclick'");
        target.contactService = Utils.castView(view, R.id.tv_contact_customer_service, "field 'contactService'", TextView.class);
        contactServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setViewOnclick(clicked);
            }
        });

        // protocalTv gets no listener here; taps reach it through the ClickableSpan that the
        // activity sets up.
        target.protocalTv = Utils.findRequiredViewAsType(source, R.id.tv_register_protocol, "field 'protocalTv'", TextView.class);
}

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.topBar = null;
        target.phoneEdit = null;
        target.codeEdit = null;
        target.pwdEdit = null;
        target.etReferences = null;
        target.registerBt = null;
        target.getCodeBt = null;
        target.contactService = null;
        target.protocalTv = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // reach the activity through them.
        registerBtView.setOnClickListener(null);
        registerBtView = null;
        getCodeBtView.setOnClickListener(null);
        getCodeBtView = null;
        contactServiceView.setOnClickListener(null);
        contactServiceView = null;
        this.target = null;
    }
}

/*
 * Connects ContractDetailsActivity's view fields to the views in its layout and sends clicks to
 * its onViewClicked. The constructor looks up each view by id and fails if a required one is
 * missing or has the wrong type. It keeps the five clickable views so unbind can detach their
 * listeners. unbind nulls every field on the target and then the target itself, so it can run only
 * once.
 */
package com.mivafen.jiazheng.mvp.ui.mycompany.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

/**
 * Typed on T, so a subclass of the activity can use these same bindings.
 */
public class ContractDetailsActivity_ViewBinding<T extends ContractDetailsActivity> implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    protected T target;

    /**
     * Clickable views kept only so unbind can remove their listeners; tv_button1 has no field on
     * the activity and is reachable only through one of these.
     */
    private View view2131231501;
    private View view2131231502;
    private View view2131231809;
    private View view2131231810;
    private View view2131231500;

    /**
     * Every lookup searches source. The type checks in findRequiredViewAsType and castView fail
     * when the view found is not of the declared class.
     */
    public ContractDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
        target.tv_contract_no = Utils.findRequiredViewAsType(source, R.id.tv_contract_no, "field 'tv_contract_no'", TextView.class);
        target.tv_item_state = Utils.findRequiredViewAsType(source, R.id.tv_item_state, "field 'tv_item_state'", TextView.class);
        target.tv_contract_c = Utils.findRequiredViewAsType(source, R.id.tv_contract_c, "field 'tv_contract_c'", TextView.class);
        target.tv_contract_h = Utils.findRequiredViewAsType(source, R.id.tv_contract_h, "field 'tv_contract_h'", TextView.class);
        target.tv_contract_type = Utils.findRequiredViewAsType(source, R.id.tv_contract_type, "field 'tv_contract_type'", TextView.class);
        target.tv_contract_time = Utils.findRequiredViewAsType(source, R.id.tv_contract_time, "field 'tv_contract_time'", TextView.class);
        target.tv_contract_remarks = Utils.findRequiredViewAsType(source, R.id.tv_contract_remarks, "field 'tv_contract_remarks'", TextView.class);
        target.tv_contract_ctime = Utils.findRequiredViewAsType(source, R.id.tv_contract_ctime, "field 'tv_contract_ctime'", TextView.class);
        target.tv_contract_htime = Utils.findRequiredViewAsType(source, R.id.tv_contract_htime, "field 'tv_contract_htime'", TextView.class);
        target.tv_contract_servicefee = Utils.findRequiredViewAsType(source, R.id.tv_contract_servicefee, "field 'tv_contract_servicefee'", TextView.class);
        target.tv_contract_monthsalary = Utils.findRequiredViewAsType(source, R.id.tv_contract_monthsalary, "field 'tv_contract_monthsalary'", TextView.class);
        target.tv_contract_worktime = Utils.findRequiredViewAsType(source, R.id.tv_contract_worktime, "field 'tv_contract_worktime'", TextView.class);
        // Each clickable view is fetched once, cast into its field, remembered and given a
        // listener. All five listeners call the same onViewClicked, which switches on the view id.
        view = Utils.findRequiredView(source, R.id.tv_button2, "field 'tv_button2' and method 'onViewClicked'");
        target.tv_button2 = Utils.castView(view, R.id.tv_button2, "field 'tv_button2'", TextView.class);
        view2131231501 = view;
        // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap
        // does not start two share or edit flows.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lt_button2 = Utils.findRequiredViewAsType(source, R.id.lt_button2, "field 'lt_button2'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_button3, "field 'tv_button3' and method 'onViewClicked'");
        target.tv_button3 = Utils.castView(view, R.id.tv_button3, "field 'tv_button3'", TextView.class);
        view2131231502 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lt_button3 = Utils.findRequiredViewAsType(source, R.id.lt_button3, "field 'lt_button3'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_share_c, "field 'tv_share_c' and method 'onViewClicked'");
        target.tv_share_c = Utils.castView(view, R.id.tv_share_c, "field 'tv_share_c'", TextView.class);
        view2131231809 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share_h, "field 'tv_share_h' and method 'onViewClicked'");
        target.tv_share_h = Utils.castView(view, R.id.tv_share_h, "field 'tv_share_h'", TextView.class);
        view2131231810 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_button1 gets a listener but no field on the activity; its id reaches onViewClicked,
        // which opens the contract preview.
        view = Utils.findRequiredView(source, R.id.tv_button1, "method 'onViewClicked'");
        view2131231500 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        

        // After this the activity's view fields are null again, as they were before binding.
        target.topBar = null;
        target.tv_contract_no = null;
        target.tv_item_state = null;
        target.tv_contract_c = null;
        target.tv_contract_h = null;
        target.tv_contract_type = null;
        target.tv_contract_time = null;
        target.tv_contract_remarks = null;
        target.tv_contract_ctime = null;
        target.tv_contract_htime = null;
        target.tv_contract_servicefee = null;
        target.tv_contract_monthsalary = null;
        target.tv_contract_worktime = null;
        target.tv_button2 = null;
        target.lt_button2 = null;
        target.tv_button3 = null;
        target.lt_button3 = null;
        target.tv_share_c = null;
        target.tv_share_h = null;

        // Listeners are removed so the views no longer hold this binding or, through it, the
        // target.
        view2131231501.setOnClickListener(null);
        view2131231501 = null;
        view2131231502.setOnClickListener(null);
        view2131231502 = null;
        view2131231809.setOnClickListener(null);
        view2131231809 = null;
        view2131231810.setOnClickListener(null);
        view2131231810 = null;
        view2131231500.setOnClickListener(null);
        view2131231500 = null;

        // Cleared last, which marks the binding as spent for the check at the top of unbind.
        this.target = null;
    }
}

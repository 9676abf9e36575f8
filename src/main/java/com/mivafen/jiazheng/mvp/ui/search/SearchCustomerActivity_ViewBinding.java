/*
 * Finds the activity's views, assigns them to its fields, and routes clicks on lt_need_type,
 * lt_state and tv_beagen_screen to setViewOnclick through ButterKnife's DebouncingOnClickListener.
 * The three clickable views are kept in fields so that unbind can detach their listeners as well
 * as null the activity's fields.
 */
package com.mivafen.jiazheng.mvp.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

public class SearchCustomerActivity_ViewBinding<T extends SearchCustomerActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can remove the click listeners set in the constructor.
     */
    private View viewLtNeedType;
    private View viewLtState;
    private View viewTvBeagenScreen;

    public SearchCustomerActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
        // One lookup serves both the lt_need_type field and its click binding; castView then
        // checks that the view is a LinearLayout.
        viewLtNeedType = Utils.findRequiredView(source, R.id.lt_need_type, "field 'lt_need_type' and method 'setViewOnclick'");
        target.lt_need_type = Utils.castView(viewLtNeedType, R.id.lt_need_type, "field 'lt_need_type'", LinearLayout.class);
        // The debouncing listener collapses rapid repeated taps into one, so a quick double tap
        // does not open the picker twice.
        viewLtNeedType.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setViewOnclick(clicked);
            }
        });
        target.tv_need_type = Utils.findRequiredViewAsType(source, R.id.tv_need_type, "field 'tv_need_type'", TextView.class);
        viewLtState = Utils.findRequiredView(source, R.id.lt_state, "field 'lt_state' and method 'setViewOnclick'");
        target.lt_state = Utils.castView(viewLtState, R.id.lt_state, "field 'lt_state'", LinearLayout.class);
        viewLtState.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setViewOnclick(clicked);
            }
        });
        target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
        target.et_cs_remarks = Utils.findRequiredViewAsType(source, R.id.et_cs_remarks, "field 'et_cs_remarks'", EditText.class);
        // tv_beagen_screen is bound to the method only; the activity has no field for it.
        viewTvBeagenScreen = Utils.findRequiredView(source, R.id.tv_beagen_screen, "method 'setViewOnclick'");
        viewTvBeagenScreen.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setViewOnclick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.topBar = null;
        target.lt_need_type = null;
        target.tv_need_type = null;
        target.lt_state = null;
        target.tv_state = null;
        target.et_cs_remarks = null;

        // Removing the listeners stops these views from calling setViewOnclick on the activity
        // after unbind.
        viewLtNeedType.setOnClickListener(null);
        viewLtNeedType = null;
        viewLtState.setOnClickListener(null);
        viewLtState = null;
        viewTvBeagenScreen.setOnClickListener(null);
        viewTvBeagenScreen = null;

        this.target = null;
    }
}

/*
 * Looks up the activity's views by id in the inflated layout and assigns them to its
 * package-visible fields. It also routes clicks on the next button to setViewOnclick and removes
 * all of this again on unbind.
 */
package com.mivafen.jiazheng.mvp.ui.housekeeper;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class HousekeeperEditActivity_ViewBinding<T extends HousekeeperEditActivity> implements Unbinder {
    protected T target;

    private View tvNextView;

    /**
     * Each findRequired call throws if its id is missing from the layout, so the layout must
     * contain every one of these views.
     */
    public HousekeeperEditActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
        target.viewpagerTab = Utils.findRequiredViewAsType(source, R.id.viewpager_tab, "field 'viewpagerTab'", SmartTabLayout.class);
        target.viewpagerTab2 = Utils.findRequiredViewAsType(source, R.id.viewpager_tab2, "field 'viewpagerTab2'", SmartTabLayout.class);
        target.vpViewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'vpViewpager'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'setViewOnclick'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        // The next-button view is kept so unbind can detach its listener.
        tvNextView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before they reach setViewOnclick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.setViewOnclick(clicked);
            }
        });
        target.lt_intolayout = Utils.findRequiredViewAsType(source, R.id.lt_intolayout, "field 'lt_intolayout'", LinearLayout.class);
        target.lt_intolayout2 = Utils.findRequiredViewAsType(source, R.id.lt_intolayout2, "field 'lt_intolayout2'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because the target is nulled at the end of the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.topBar = null;
        target.viewpagerTab = null;
        target.viewpagerTab2 = null;
        target.vpViewpager = null;
        target.tvNext = null;
        target.lt_intolayout = null;
        target.lt_intolayout2 = null;

        tvNextView.setOnClickListener(null);
        tvNextView = null;

        this.target = null;
    }
}

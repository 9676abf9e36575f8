/*
 * Carries out the view lookups and click wiring that CustomerDetailsActivity declares with
 * @BindView and @OnClick. The constructor fills each field from the source view and attaches the
 * listeners, and unbind undoes both. ButterKnife.bind in the activity's onCreate creates it after
 * the layout is set.
 */
package com.mivafen.jiazheng.mvp.ui.customer;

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

public class CustomerDetailsActivity_ViewBinding<T extends CustomerDetailsActivity> implements Unbinder {
    /**
     * The activity being bound; it becomes null after unbind, which is how a second unbind is
     * detected.
     */
    protected T target;

    /**
     * The clicked views are kept so that unbind can remove their listeners.
     */
    private View view2131231116;

    private View view2131231507;

    private View view2131231514;

    public CustomerDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, so the layout and these fields must stay in step.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
        target.lt_right_point = Utils.findRequiredViewAsType(source, R.id.lt_right_point, "field 'lt_right_point'", LinearLayout.class);
        target.viewpagerTab = Utils.findRequiredViewAsType(source, R.id.viewpager_tab3, "field 'viewpagerTab'", SmartTabLayout.class);
        target.vpViewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'vpViewpager'", ViewPager.class);
        target.tv_item_state = Utils.findRequiredViewAsType(source, R.id.tv_item_state, "field 'tv_item_state'", TextView.class);
        target.tv_c_remarks = Utils.findRequiredViewAsType(source, R.id.tv_c_remarks, "field 'tv_c_remarks'", TextView.class);
        target.tv_c_addres = Utils.findRequiredViewAsType(source, R.id.tv_c_addres, "field 'tv_c_addres'", TextView.class);
        target.tv_c_type = Utils.findRequiredViewAsType(source, R.id.tv_c_type, "field 'tv_c_type'", TextView.class);
        target.tv_c_name = Utils.findRequiredViewAsType(source, R.id.tv_c_name, "field 'tv_c_name'", TextView.class);
        target.lt_matching = Utils.findRequiredViewAsType(source, R.id.lt_matching, "field 'lt_matching'", LinearLayout.class);
        // lt_call_phone is both a field and a click source, so it is found once and then cast
        // instead of being looked up twice.
        view2131231116 = Utils.findRequiredView(source, R.id.lt_call_phone, "field 'lt_call_phone' and method 'setViewOnclick'");
        target.lt_call_phone = Utils.castView(view2131231116, R.id.lt_call_phone, "field 'lt_call_phone'", LinearLayout.class);
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // being handled, so a quick double tap calls setViewOnclick once.
        view2131231116.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setViewOnclick(p0);
            }
        });
        target.tv_c_from = Utils.findRequiredViewAsType(source, R.id.tv_c_from, "field 'tv_c_from'", TextView.class);
        target.lt_c_from = Utils.findRequiredViewAsType(source, R.id.lt_c_from, "field 'lt_c_from'", LinearLayout.class);
        // These two views have no fields; they are looked up only to route their clicks to
        // setViewOnclick.
        view2131231507 = Utils.findRequiredView(source, R.id.tv_c_addremarks, "method 'setViewOnclick'");
        view2131231507.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setViewOnclick(p0);
            }
        });
        view2131231514 = Utils.findRequiredView(source, R.id.tv_c_fromto, "method 'setViewOnclick'");
        view2131231514.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setViewOnclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.topBar = null;
        target.lt_right_point = null;
        target.viewpagerTab = null;
        target.vpViewpager = null;
        target.tv_item_state = null;
        target.tv_c_remarks = null;
        target.tv_c_addres = null;
        target.tv_c_type = null;
        target.tv_c_name = null;
        target.lt_matching = null;
        target.lt_call_phone = null;
        target.tv_c_from = null;
        target.lt_c_from = null;

        // Listeners are removed before the references are dropped, so the views no longer reach
        // the activity through them.
        view2131231116.setOnClickListener(null);
        view2131231116 = null;
        view2131231507.setOnClickListener(null);
        view2131231507 = null;
        view2131231514.setOnClickListener(null);
        view2131231514 = null;

        this.target = null;
    }
}

/*
 * Connects MatchmakingActivity's view fields to the views of its layout and routes taps on tv_next
 * to setViewOnclick. The constructor resolves each view by id and casts it to the field's type,
 * and unbind releases everything again. Binding has to happen after the layout is set and before
 * any field is used; unbind may run only once.
 */
package com.mivafen.jiazheng.mvp.ui.matchmaking;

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

public class MatchmakingActivity_ViewBinding<T extends MatchmakingActivity> implements Unbinder {
  protected T target;

  private View tvNextView;

  /**
   * Each required lookup throws if the id is missing from source or the view has the wrong type,
   * so a layout without one of these views fails here at bind time.
   */
  public MatchmakingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.viewpagerTab = Utils.findRequiredViewAsType(source, R.id.viewpager_tab, "field 'viewpagerTab'", SmartTabLayout.class);
    target.viewpagerTab2 = Utils.findRequiredViewAsType(source, R.id.viewpager_tab2, "field 'viewpagerTab2'", SmartTabLayout.class);
    target.vpViewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'vpViewpager'", ViewPager.class);
    target.lt_intolayout = Utils.findRequiredViewAsType(source, R.id.lt_intolayout, "field 'lt_intolayout'", LinearLayout.class);
    target.lt_intolayout2 = Utils.findRequiredViewAsType(source, R.id.lt_intolayout2, "field 'lt_intolayout2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'setViewOnclick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled. This
    // keeps a rapid double tap from starting the same save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setViewOnclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBar = null;
    target.viewpagerTab = null;
    target.viewpagerTab2 = null;
    target.vpViewpager = null;
    target.lt_intolayout = null;
    target.lt_intolayout2 = null;
    target.tvNext = null;

    // Removing the listener stops a late tap from reaching the activity after its fields have been
    // nulled.
    tvNextView.setOnClickListener(null);
    tvNextView = null;

    this.target = null;
  }
}

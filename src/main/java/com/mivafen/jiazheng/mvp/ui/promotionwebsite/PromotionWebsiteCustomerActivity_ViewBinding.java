/*
 * Binds and clears the three view fields of PromotionWebsiteCustomerActivity. The constructor
 * looks up each required view by id in source and casts it to its declared type. unbind then nulls
 * those fields so the activity no longer holds them.
 */
package com.mivafen.jiazheng.mvp.ui.promotionwebsite;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class PromotionWebsiteCustomerActivity_ViewBinding<T extends PromotionWebsiteCustomerActivity> implements Unbinder {
  protected T target;

  public PromotionWebsiteCustomerActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source or the view is not of the given
    // class; the quoted field name goes into that error.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.viewpagerTab = Utils.findRequiredViewAsType(source, R.id.viewpager_tab, "field 'viewpagerTab'", SmartTabLayout.class);
    target.vpViewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'vpViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind clears target, so calling unbind a second time throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBar = null;
    target.viewpagerTab = null;
    target.vpViewpager = null;

    this.target = null;
  }
}

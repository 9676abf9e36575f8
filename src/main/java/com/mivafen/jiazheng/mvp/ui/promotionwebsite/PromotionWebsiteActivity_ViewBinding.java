/*
 * Wires PromotionWebsiteActivity to its layout. The constructor looks up fourteen views by id and
 * assigns them to the activity's fields. It then gives four buttons click listeners that all
 * forward to onViewClicked. unbind reverses this, nulling the fields and detaching the listeners,
 * and it can run only once.
 */
package com.mivafen.jiazheng.mvp.ui.promotionwebsite;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

public class PromotionWebsiteActivity_ViewBinding<T extends PromotionWebsiteActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; unbind treats null as already cleared.
   */
  protected T target;

  /**
   * The four button views are kept so unbind can detach their listeners; each field is named after
   * its view's resource id.
   */
  private View view2131230795;

  private View view2131230794;

  private View view2131230796;

  private View view2131230786;

  /**
   * findRequiredViewAsType and findRequiredView throw when an id is missing from source or has the
   * wrong type. The quoted field and method strings only appear in those error messages.
   */
  public PromotionWebsiteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One temporary reused for each button: it is looked up, stored in its field, then given a
    // listener.
    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.lt_mylogo = Utils.findRequiredViewAsType(source, R.id.lt_mylogo, "field 'lt_mylogo'", LinearLayout.class);
    target.img_mylogo = Utils.findRequiredViewAsType(source, R.id.img_mylogo, "field 'img_mylogo'", ImageView.class);
    target.tv_mylogo = Utils.findRequiredViewAsType(source, R.id.tv_mylogo, "field 'tv_mylogo'", TextView.class);
    target.img_banner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'img_banner'", ImageView.class);
    target.lt_banner_show = Utils.findRequiredViewAsType(source, R.id.lt_banner_show, "field 'lt_banner_show'", LinearLayout.class);
    target.rc_list_cstAppraise = Utils.findRequiredViewAsType(source, R.id.rc_list_cstAppraise, "field 'rc_list_cstAppraise'", RecyclerView.class);
    target.rc_list_orgEnvi = Utils.findRequiredViewAsType(source, R.id.rc_list_orgEnvi, "field 'rc_list_orgEnvi'", RecyclerView.class);
    target.rc_list_orgHonor = Utils.findRequiredViewAsType(source, R.id.rc_list_orgHonor, "field 'rc_list_orgHonor'", RecyclerView.class);
    target.tv_webpage = Utils.findRequiredViewAsType(source, R.id.tv_webpage, "field 'tv_webpage'", TextView.class);
    target.tv_share_one_word = Utils.findRequiredViewAsType(source, R.id.tv_share_one_word, "field 'tv_share_one_word'", TextView.class);
    target.tv_qualifications = Utils.findRequiredViewAsType(source, R.id.tv_qualifications, "field 'tv_qualifications'", TextView.class);
    target.tv_introduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_introduce'", TextView.class);
    target.unread_homepage_number = Utils.findRequiredViewAsType(source, R.id.unread_homepage_number, "field 'unread_homepage_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_upadata_cotent, "method 'onViewClicked'");
    view2131230795 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap runs onViewClicked
    // once; it passes the clicked view along so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_share, "method 'onViewClicked'");
    view2131230794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_visitor_msg, "method 'onViewClicked'");
    view2131230796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_look, "method 'onViewClicked'");
    view2131230786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBar = null;
    target.lt_mylogo = null;
    target.img_mylogo = null;
    target.tv_mylogo = null;
    target.img_banner = null;
    target.lt_banner_show = null;
    target.rc_list_cstAppraise = null;
    target.rc_list_orgEnvi = null;
    target.rc_list_orgHonor = null;
    target.tv_webpage = null;
    target.tv_share_one_word = null;
    target.tv_qualifications = null;
    target.tv_introduce = null;
    target.unread_homepage_number = null;

    // Removing the listeners drops their references to target before the view fields themselves
    // are cleared.
    view2131230795.setOnClickListener(null);
    view2131230795 = null;
    view2131230794.setOnClickListener(null);
    view2131230794 = null;
    view2131230796.setOnClickListener(null);
    view2131230796 = null;
    view2131230786.setOnClickListener(null);
    view2131230786 = null;

    this.target = null;
  }
}

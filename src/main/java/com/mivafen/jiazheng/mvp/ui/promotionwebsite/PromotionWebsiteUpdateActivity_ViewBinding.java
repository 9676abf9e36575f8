/*
 * Connects PromotionWebsiteUpdateActivity to its inflated layout. The constructor finds each view
 * by id under source, stores it in the activity's fields, and sends clicks on four views to the
 * activity's single onViewClicked(View) handler, which has to tell them apart by the view it
 * receives. The four click views are also kept in private fields here, because unbind needs them
 * to detach the listeners. The constructor runs once per bind, and unbind may follow only once; a
 * second call throws.
 */
package com.mivafen.jiazheng.mvp.ui.promotionwebsite;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

public class PromotionWebsiteUpdateActivity_ViewBinding<T extends PromotionWebsiteUpdateActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  private View view2131231210;

  private View view2131230793;

  private View view2131231102;

  private View view2131231483;

  /**
   * Every lookup is required. Butter Knife's Utils throws, with the quoted description in the
   * message, if an id is missing from source or the view has the wrong type. So a layout that
   * drops any of these ids fails here instead of later with a null field.
   */
  public PromotionWebsiteUpdateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.rg_webpage = Utils.findRequiredViewAsType(source, R.id.rg_webpage, "field 'rg_webpage'", RadioGroup.class);
    target.rb_webpage_h = Utils.findRequiredViewAsType(source, R.id.rb_webpage_h, "field 'rb_webpage_h'", RadioButton.class);
    target.rb_webpage_news = Utils.findRequiredViewAsType(source, R.id.rb_webpage_news, "field 'rb_webpage_news'", RadioButton.class);
    // The logo row is both a field and a click source, so it is found once as a plain View, then
    // cast with a type check, and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.lt_mylogo, "field 'lt_mylogo' and method 'onViewClicked'");
    target.lt_mylogo = Utils.castView(view, R.id.lt_mylogo, "field 'lt_mylogo'", LinearLayout.class);
    view2131231210 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so
    // rapid taps do not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.img_mylogo = Utils.findRequiredViewAsType(source, R.id.img_mylogo, "field 'img_mylogo'", ImageView.class);
    target.tv_mylogo = Utils.findRequiredViewAsType(source, R.id.tv_mylogo, "field 'tv_mylogo'", TextView.class);
    target.img_banner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'img_banner'", ImageView.class);
    target.lt_banner_show = Utils.findRequiredViewAsType(source, R.id.lt_banner_show, "field 'lt_banner_show'", LinearLayout.class);
    target.tv_qualifications = Utils.findRequiredViewAsType(source, R.id.tv_qualifications, "field 'tv_qualifications'", TextView.class);
    target.et_share_one_word = Utils.findRequiredViewAsType(source, R.id.et_share_one_word, "field 'et_share_one_word'", EditText.class);
    target.et_introduce = Utils.findRequiredViewAsType(source, R.id.et_introduce, "field 'et_introduce'", EditText.class);
    target.rc_list_cstAppraise = Utils.findRequiredViewAsType(source, R.id.rc_list_cstAppraise, "field 'rc_list_cstAppraise'", RecyclerView.class);
    target.rc_list_orgEnvi = Utils.findRequiredViewAsType(source, R.id.rc_list_orgEnvi, "field 'rc_list_orgEnvi'", RecyclerView.class);
    target.rc_list_orgHonor = Utils.findRequiredViewAsType(source, R.id.rc_list_orgHonor, "field 'rc_list_orgHonor'", RecyclerView.class);
    // The save button, the banner row and the add-qualifications text only take clicks and get no
    // activity field, so this class's own field is the only reference unbind can use.
    view = Utils.findRequiredView(source, R.id.bt_save_text, "method 'onViewClicked'");
    view2131230793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_banner, "method 'onViewClicked'");
    view2131231102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_qualifications, "method 'onViewClicked'");
    view2131231483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBar = null;
    target.rg_webpage = null;
    target.rb_webpage_h = null;
    target.rb_webpage_news = null;
    target.lt_mylogo = null;
    target.img_mylogo = null;
    target.tv_mylogo = null;
    target.img_banner = null;
    target.lt_banner_show = null;
    target.tv_qualifications = null;
    target.et_share_one_word = null;
    target.et_introduce = null;
    target.rc_list_cstAppraise = null;
    target.rc_list_orgEnvi = null;
    target.rc_list_orgHonor = null;

    // Clearing each listener releases the anonymous listener and the target it captured, so after
    // unbind these views no longer hold the activity.
    view2131231210.setOnClickListener(null);
    view2131231210 = null;
    view2131230793.setOnClickListener(null);
    view2131230793 = null;
    view2131231102.setOnClickListener(null);
    view2131231102 = null;
    view2131231483.setOnClickListener(null);
    view2131231483 = null;

    // Cleared last, after every field and listener, so the null check above rejects any later
    // call.
    this.target = null;
  }
}

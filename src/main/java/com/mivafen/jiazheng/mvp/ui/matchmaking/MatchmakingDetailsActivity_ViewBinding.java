/*
 * Finds each required view of the matchmaking details screen in a root view by resource id and
 * stores it, type-checked, into the matching field of the target activity. The constructor does
 * all lookups at once. unbind() later sets the same fields back to null. The target reference is
 * non-null only between these two calls, and unbind() throws on a second call. Most views are
 * TextViews. The rest are the custom TopBar, two ImageViews, several LinearLayouts and two
 * RecyclerViews.
 */
package com.mivafen.jiazheng.mvp.ui.matchmaking;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

/**
 * The type parameter lets the same binding fill the activity or any subclass of it, since every
 * field is assigned through T.
 */
public class MatchmakingDetailsActivity_ViewBinding<T extends MatchmakingDetailsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null here as the marker that the
   * bindings are already cleared.
   */
  protected T target;

  /**
   * source is the root searched for every id. findRequiredViewAsType throws if an id is absent or
   * the view has another type, and its text names the field in that error. A failing lookup stops
   * the constructor, and fields assigned before it stay set.
   */
  public MatchmakingDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // topBar is looked up as the app's own TopBar type, so the layout must use that widget under
    // this id.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.lt_right_point = Utils.findRequiredViewAsType(source, R.id.lt_right_point, "field 'lt_right_point'", LinearLayout.class);
    // Two separate ImageViews, img_head and img_head2, each needs its own id in the layout.
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
    target.img_head2 = Utils.findRequiredViewAsType(source, R.id.img_head2, "field 'img_head2'", ImageView.class);
    // From here through tv_m_introduction every view is bound as a TextView, so a different widget
    // type under any of these ids fails the cast check.
    target.tv_h_state = Utils.findRequiredViewAsType(source, R.id.tv_h_state, "field 'tv_h_state'", TextView.class);
    target.tv_m_name = Utils.findRequiredViewAsType(source, R.id.tv_m_name, "field 'tv_m_name'", TextView.class);
    target.tv_m_sex = Utils.findRequiredViewAsType(source, R.id.tv_m_sex, "field 'tv_m_sex'", TextView.class);
    target.tv_m_age = Utils.findRequiredViewAsType(source, R.id.tv_m_age, "field 'tv_m_age'", TextView.class);
    target.tv_m_education = Utils.findRequiredViewAsType(source, R.id.tv_m_education, "field 'tv_m_education'", TextView.class);
    target.tv_m_famousFamily = Utils.findRequiredViewAsType(source, R.id.tv_m_famousFamily, "field 'tv_m_famousFamily'", TextView.class);
    target.tv_h_nativeplace = Utils.findRequiredViewAsType(source, R.id.tv_h_nativeplace, "field 'tv_h_nativeplace'", TextView.class);
    target.tv_m_width = Utils.findRequiredViewAsType(source, R.id.tv_m_width, "field 'tv_m_width'", TextView.class);
    target.tv_m_height = Utils.findRequiredViewAsType(source, R.id.tv_m_height, "field 'tv_m_height'", TextView.class);
    target.tv_m_zodiac = Utils.findRequiredViewAsType(source, R.id.tv_m_zodiac, "field 'tv_m_zodiac'", TextView.class);
    target.tv_m_constellation = Utils.findRequiredViewAsType(source, R.id.tv_m_constellation, "field 'tv_m_constellation'", TextView.class);
    target.tv_m_maritalstatus = Utils.findRequiredViewAsType(source, R.id.tv_m_maritalstatus, "field 'tv_m_maritalstatus'", TextView.class);
    target.tv_m_healthStatus = Utils.findRequiredViewAsType(source, R.id.tv_m_healthStatus, "field 'tv_m_healthStatus'", TextView.class);
    target.tv_m_blood = Utils.findRequiredViewAsType(source, R.id.tv_m_blood, "field 'tv_m_blood'", TextView.class);
    target.tv_m_brithday = Utils.findRequiredViewAsType(source, R.id.tv_m_brithday, "field 'tv_m_brithday'", TextView.class);
    target.tv_m_qq = Utils.findRequiredViewAsType(source, R.id.tv_m_qq, "field 'tv_m_qq'", TextView.class);
    target.tv_m_wechatNo = Utils.findRequiredViewAsType(source, R.id.tv_m_wechatNo, "field 'tv_m_wechatNo'", TextView.class);
    target.tv_m_idcard = Utils.findRequiredViewAsType(source, R.id.tv_m_idcard, "field 'tv_m_idcard'", TextView.class);
    target.tv_m_adress = Utils.findRequiredViewAsType(source, R.id.tv_m_adress, "field 'tv_m_adress'", TextView.class);
    target.tv_m_major_detail = Utils.findRequiredViewAsType(source, R.id.tv_m_major_detail, "field 'tv_m_major_detail'", TextView.class);
    target.tv_m_school = Utils.findRequiredViewAsType(source, R.id.tv_m_school, "field 'tv_m_school'", TextView.class);
    target.tv_m_vocation = Utils.findRequiredViewAsType(source, R.id.tv_m_vocation, "field 'tv_m_vocation'", TextView.class);
    target.tv_m_industry = Utils.findRequiredViewAsType(source, R.id.tv_m_industry, "field 'tv_m_industry'", TextView.class);
    target.tv_m_workCompany = Utils.findRequiredViewAsType(source, R.id.tv_m_workCompany, "field 'tv_m_workCompany'", TextView.class);
    target.tv_m_carLoan = Utils.findRequiredViewAsType(source, R.id.tv_m_carLoan, "field 'tv_m_carLoan'", TextView.class);
    target.tv_m_carStatus = Utils.findRequiredViewAsType(source, R.id.tv_m_carStatus, "field 'tv_m_carStatus'", TextView.class);
    target.tv_m_houseLoan = Utils.findRequiredViewAsType(source, R.id.tv_m_houseLoan, "field 'tv_m_houseLoan'", TextView.class);
    target.tv_m_houseStatus = Utils.findRequiredViewAsType(source, R.id.tv_m_houseStatus, "field 'tv_m_houseStatus'", TextView.class);
    target.tv_m_salary_moth = Utils.findRequiredViewAsType(source, R.id.tv_m_salary_moth, "field 'tv_m_salary_moth'", TextView.class);
    target.tv_m_introduction = Utils.findRequiredViewAsType(source, R.id.tv_m_introduction, "field 'tv_m_introduction'", TextView.class);
    // The next three are bound as LinearLayout, and that includes tv_call despite its prefix, so
    // its field and layout element must be LinearLayout-compatible.
    target.lt_h_edit = Utils.findRequiredViewAsType(source, R.id.lt_h_edit, "field 'lt_h_edit'", LinearLayout.class);
    target.lt_matching = Utils.findRequiredViewAsType(source, R.id.lt_matching, "field 'lt_matching'", LinearLayout.class);
    target.tv_call = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tv_call'", LinearLayout.class);
    // Only the RecyclerView references are stored here; layout managers and adapters for the two
    // photo lists are set elsewhere.
    target.rc_life_photo = Utils.findRequiredViewAsType(source, R.id.rc_life_photo, "field 'rc_life_photo'", RecyclerView.class);
    target.rc_other_photo = Utils.findRequiredViewAsType(source, R.id.rc_other_photo, "field 'rc_other_photo'", RecyclerView.class);
    target.lt_play_life_photo = Utils.findRequiredViewAsType(source, R.id.lt_play_life_photo, "field 'lt_play_life_photo'", LinearLayout.class);
    target.lt_play_other_photo = Utils.findRequiredViewAsType(source, R.id.lt_play_other_photo, "field 'lt_play_other_photo'", LinearLayout.class);
    // tv_m_spouse is looked up last; the order of lookups only matters in deciding which missing
    // id is reported first.
    target.tv_m_spouse = Utils.findRequiredViewAsType(source, R.id.tv_m_spouse, "field 'tv_m_spouse'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before this.target is cleared, so the fields below can still
    // be reset while a repeat call sees null and throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets exactly the fields set in the constructor, so the activity keeps no view references
    // after unbinding.
    target.topBar = null;
    target.lt_right_point = null;
    target.img_head = null;
    target.img_head2 = null;
    target.tv_h_state = null;
    target.tv_m_name = null;
    target.tv_m_sex = null;
    target.tv_m_age = null;
    target.tv_m_education = null;
    target.tv_m_famousFamily = null;
    target.tv_h_nativeplace = null;
    target.tv_m_width = null;
    target.tv_m_height = null;
    target.tv_m_zodiac = null;
    target.tv_m_constellation = null;
    target.tv_m_maritalstatus = null;
    target.tv_m_healthStatus = null;
    target.tv_m_blood = null;
    target.tv_m_brithday = null;
    target.tv_m_qq = null;
    target.tv_m_wechatNo = null;
    target.tv_m_idcard = null;
    target.tv_m_adress = null;
    target.tv_m_major_detail = null;
    target.tv_m_school = null;
    target.tv_m_vocation = null;
    target.tv_m_industry = null;
    target.tv_m_workCompany = null;
    target.tv_m_carLoan = null;
    target.tv_m_carStatus = null;
    target.tv_m_houseLoan = null;
    target.tv_m_houseStatus = null;
    target.tv_m_salary_moth = null;
    target.tv_m_introduction = null;
    target.lt_h_edit = null;
    target.lt_matching = null;
    target.tv_call = null;
    target.rc_life_photo = null;
    target.rc_other_photo = null;
    target.lt_play_life_photo = null;
    target.lt_play_other_photo = null;
    target.tv_m_spouse = null;
  }
}

/*
 * Butter Knife view binding for HouseKeeperDetailsActivity. The constructor resolves every listed
 * view in the source hierarchy by resource id and writes it straight into the activity's
 * package-visible fields, failing fast if any id is absent or has an unexpected type. unbind
 * reverses this by nulling the same fields and then the target reference, so the activity and its
 * views are no longer held here. The two run as a pair, bind then unbind, and a second unbind
 * throws.
 */
package com.mivafen.jiazheng.mvp.ui.housekeeper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

public class HouseKeeperDetailsActivity_ViewBinding<T extends HouseKeeperDetailsActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the binding as spent.
   */
  protected T target;

  /**
   * Every lookup below is required, so a layout lacking any of these ids aborts construction with
   * an exception, leaving the fields after that point unassigned.
   */
  public HouseKeeperDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted description only feeds the exception message, naming the field whose view was
    // missing or mistyped; it has to be kept in step if a field is renamed.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    // Many entries come as an lt_ LinearLayout plus a matching tv_ TextView, each bound to its own
    // field, so the activity can address the row and its text separately.
    target.lt_right_point = Utils.findRequiredViewAsType(source, R.id.lt_right_point, "field 'lt_right_point'", LinearLayout.class);
    // img_head and img_head2 are two distinct ids, and both must exist in the layout for binding
    // to succeed.
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
    target.img_head2 = Utils.findRequiredViewAsType(source, R.id.img_head2, "field 'img_head2'", ImageView.class);
    target.tv_h_state = Utils.findRequiredViewAsType(source, R.id.tv_h_state, "field 'tv_h_state'", TextView.class);
    target.tv_h_name = Utils.findRequiredViewAsType(source, R.id.tv_h_name, "field 'tv_h_name'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_h_age = Utils.findRequiredViewAsType(source, R.id.tv_h_age, "field 'tv_h_age'", TextView.class);
    target.tv_h_experience = Utils.findRequiredViewAsType(source, R.id.tv_h_experience, "field 'tv_h_experience'", TextView.class);
    target.tv_h_sex = Utils.findRequiredViewAsType(source, R.id.tv_h_sex, "field 'tv_h_sex'", TextView.class);
    target.tv_h_nativeplace = Utils.findRequiredViewAsType(source, R.id.tv_h_nativeplace, "field 'tv_h_nativeplace'", TextView.class);
    target.lt_h_job = Utils.findRequiredViewAsType(source, R.id.lt_h_job, "field 'lt_h_job'", LinearLayout.class);
    target.tv_h_job = Utils.findRequiredViewAsType(source, R.id.tv_h_job, "field 'tv_h_job'", TextView.class);
    target.lt_adress = Utils.findRequiredViewAsType(source, R.id.lt_adress, "field 'lt_adress'", LinearLayout.class);
    target.tv_adress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tv_adress'", TextView.class);
    target.lt_h_anguage = Utils.findRequiredViewAsType(source, R.id.lt_h_anguage, "field 'lt_h_anguage'", LinearLayout.class);
    target.tv_h_anguage = Utils.findRequiredViewAsType(source, R.id.tv_h_anguage, "field 'tv_h_anguage'", TextView.class);
    target.lt_h_education = Utils.findRequiredViewAsType(source, R.id.lt_h_education, "field 'lt_h_education'", LinearLayout.class);
    target.tv_h_education = Utils.findRequiredViewAsType(source, R.id.tv_h_education, "field 'tv_h_education'", TextView.class);
    target.lt_h_maritalstatus = Utils.findRequiredViewAsType(source, R.id.lt_h_maritalstatus, "field 'lt_h_maritalstatus'", LinearLayout.class);
    target.tv_h_maritalstatus = Utils.findRequiredViewAsType(source, R.id.tv_h_maritalstatus, "field 'tv_h_maritalstatus'", TextView.class);
    target.lt_h_isstayhome = Utils.findRequiredViewAsType(source, R.id.lt_h_isstayhome, "field 'lt_h_isstayhome'", LinearLayout.class);
    target.tv_h_isstayhome = Utils.findRequiredViewAsType(source, R.id.tv_h_isstayhome, "field 'tv_h_isstayhome'", TextView.class);
    target.lt_h_idcard = Utils.findRequiredViewAsType(source, R.id.lt_h_idcard, "field 'lt_h_idcard'", LinearLayout.class);
    target.tv_h_idcard = Utils.findRequiredViewAsType(source, R.id.tv_h_idcard, "field 'tv_h_idcard'", TextView.class);
    target.lt_h_salary = Utils.findRequiredViewAsType(source, R.id.lt_h_salary, "field 'lt_h_salary'", LinearLayout.class);
    target.tv_h_salary = Utils.findRequiredViewAsType(source, R.id.tv_h_salary, "field 'tv_h_salary'", TextView.class);
    target.lt_h_month = Utils.findRequiredViewAsType(source, R.id.lt_h_month, "field 'lt_h_month'", LinearLayout.class);
    target.tv_h_month = Utils.findRequiredViewAsType(source, R.id.tv_h_month, "field 'tv_h_month'", TextView.class);
    target.lt_h_skill = Utils.findRequiredViewAsType(source, R.id.lt_h_skill, "field 'lt_h_skill'", LinearLayout.class);
    target.tv_h_skill = Utils.findRequiredViewAsType(source, R.id.tv_h_skill, "field 'tv_h_skill'", TextView.class);
    target.lt_h_introduction = Utils.findRequiredViewAsType(source, R.id.lt_h_introduction, "field 'lt_h_introduction'", LinearLayout.class);
    target.tv_h_introduction = Utils.findRequiredViewAsType(source, R.id.tv_h_introduction, "field 'tv_h_introduction'", TextView.class);
    target.lt_h_blood = Utils.findRequiredViewAsType(source, R.id.lt_h_blood, "field 'lt_h_blood'", LinearLayout.class);
    target.tv_h_blood = Utils.findRequiredViewAsType(source, R.id.tv_h_blood, "field 'tv_h_blood'", TextView.class);
    target.lt_h_customer = Utils.findRequiredViewAsType(source, R.id.lt_h_customer, "field 'lt_h_customer'", LinearLayout.class);
    target.tv_h_customer = Utils.findRequiredViewAsType(source, R.id.tv_h_customer, "field 'tv_h_customer'", TextView.class);
    target.lt_play_life_photo = Utils.findRequiredViewAsType(source, R.id.lt_play_life_photo, "field 'lt_play_life_photo'", LinearLayout.class);
    // RecyclerViews are only located here; a layout manager and adapter still have to be set by
    // the activity, and until then they show nothing.
    target.rc_life_photo = Utils.findRequiredViewAsType(source, R.id.rc_life_photo, "field 'rc_life_photo'", RecyclerView.class);
    target.lt_play_other_photo = Utils.findRequiredViewAsType(source, R.id.lt_play_other_photo, "field 'lt_play_other_photo'", LinearLayout.class);
    target.rc_other_photo = Utils.findRequiredViewAsType(source, R.id.rc_other_photo, "field 'rc_other_photo'", RecyclerView.class);
    target.lt_play_in_photo = Utils.findRequiredViewAsType(source, R.id.lt_play_in_photo, "field 'lt_play_in_photo'", LinearLayout.class);
    target.rc_in_photo = Utils.findRequiredViewAsType(source, R.id.rc_in_photo, "field 'rc_in_photo'", RecyclerView.class);
    target.lt_h_edit = Utils.findRequiredViewAsType(source, R.id.lt_h_edit, "field 'lt_h_edit'", LinearLayout.class);
    target.lt_work_history = Utils.findRequiredViewAsType(source, R.id.lt_work_history, "field 'lt_work_history'", LinearLayout.class);
    // The field name differs from the id here, rcListWorkexperience for rc_list_workexperience:
    // the id drives the lookup, while the quoted string names the field in errors.
    target.rcListWorkexperience = Utils.findRequiredViewAsType(source, R.id.rc_list_workexperience, "field 'rcListWorkexperience'", RecyclerView.class);
    target.lt_training_experience = Utils.findRequiredViewAsType(source, R.id.lt_training_experience, "field 'lt_training_experience'", LinearLayout.class);
    target.rcListTrain = Utils.findRequiredViewAsType(source, R.id.rc_list_train, "field 'rcListTrain'", RecyclerView.class);
    // tv_call is bound as a LinearLayout, not a TextView; if the element at this id changes type,
    // the class passed here and the field's declared type must change with it, or the lookup
    // throws.
    target.tv_call = Utils.findRequiredViewAsType(source, R.id.tv_call, "field 'tv_call'", LinearLayout.class);
    target.lt_h_nation = Utils.findRequiredViewAsType(source, R.id.lt_h_nation, "field 'lt_h_nation'", LinearLayout.class);
    target.tv_h_nation = Utils.findRequiredViewAsType(source, R.id.tv_h_nation, "field 'tv_h_nation'", TextView.class);
    target.lt_h_zodiac = Utils.findRequiredViewAsType(source, R.id.lt_h_zodiac, "field 'lt_h_zodiac'", LinearLayout.class);
    target.tv_h_zodiac = Utils.findRequiredViewAsType(source, R.id.tv_h_zodiac, "field 'tv_h_zodiac'", TextView.class);
    target.lt_h_constellation = Utils.findRequiredViewAsType(source, R.id.lt_h_constellation, "field 'lt_h_constellation'", LinearLayout.class);
    target.tv_h_constellation = Utils.findRequiredViewAsType(source, R.id.tv_h_constellation, "field 'tv_h_constellation'", TextView.class);
    target.lt_h_certificate = Utils.findRequiredViewAsType(source, R.id.lt_h_certificate, "field 'lt_h_certificate'", LinearLayout.class);
    target.tv_h_certificate = Utils.findRequiredViewAsType(source, R.id.tv_h_certificate, "field 'tv_h_certificate'", TextView.class);
    // tv_restdate has no lt_ partner, and lt_evaluate_remarks below has no tv_ partner, so each is
    // addressable only on its own.
    target.tv_restdate = Utils.findRequiredViewAsType(source, R.id.tv_restdate, "field 'tv_restdate'", TextView.class);
    target.lt_evaluate_remarks = Utils.findRequiredViewAsType(source, R.id.lt_evaluate_remarks, "field 'lt_evaluate_remarks'", LinearLayout.class);
    target.lt_h_ishave = Utils.findRequiredViewAsType(source, R.id.lt_h_ishave, "field 'lt_h_ishave'", LinearLayout.class);
    target.tv_h_ishave = Utils.findRequiredViewAsType(source, R.id.tv_h_ishave, "field 'tv_h_ishave'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the null check and every field write below use one reference.
    T target = this.target;
    // Reached on a second unbind of the same binding, since the first one cleared target at its
    // end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared in the order they were bound. Every field assigned in the constructor
    // needs a matching null here, or the activity keeps a reference to a view from its old
    // hierarchy after unbinding.
    target.topBar = null;
    target.lt_right_point = null;
    target.img_head = null;
    target.img_head2 = null;
    target.tv_h_state = null;
    target.tv_h_name = null;
    target.tv_score = null;
    target.tv_h_age = null;
    target.tv_h_experience = null;
    target.tv_h_sex = null;
    target.tv_h_nativeplace = null;
    target.lt_h_job = null;
    target.tv_h_job = null;
    target.lt_adress = null;
    target.tv_adress = null;
    target.lt_h_anguage = null;
    target.tv_h_anguage = null;
    target.lt_h_education = null;
    target.tv_h_education = null;
    target.lt_h_maritalstatus = null;
    target.tv_h_maritalstatus = null;
    target.lt_h_isstayhome = null;
    target.tv_h_isstayhome = null;
    target.lt_h_idcard = null;
    target.tv_h_idcard = null;
    target.lt_h_salary = null;
    target.tv_h_salary = null;
    target.lt_h_month = null;
    target.tv_h_month = null;
    target.lt_h_skill = null;
    target.tv_h_skill = null;
    target.lt_h_introduction = null;
    target.tv_h_introduction = null;
    target.lt_h_blood = null;
    target.tv_h_blood = null;
    target.lt_h_customer = null;
    target.tv_h_customer = null;
    target.lt_play_life_photo = null;
    target.rc_life_photo = null;
    target.lt_play_other_photo = null;
    target.rc_other_photo = null;
    target.lt_play_in_photo = null;
    target.rc_in_photo = null;
    target.lt_h_edit = null;
    target.lt_work_history = null;
    target.rcListWorkexperience = null;
    target.lt_training_experience = null;
    target.rcListTrain = null;
    target.tv_call = null;
    target.lt_h_nation = null;
    target.tv_h_nation = null;
    target.lt_h_zodiac = null;
    target.tv_h_zodiac = null;
    target.lt_h_constellation = null;
    target.tv_h_constellation = null;
    target.lt_h_certificate = null;
    target.tv_h_certificate = null;
    target.tv_restdate = null;
    target.lt_evaluate_remarks = null;
    target.lt_h_ishave = null;
    target.tv_h_ishave = null;

    // Dropping the target last turns any later unbind into the exception above and releases this
    // binding's hold on the activity.
    this.target = null;
  }
}

/*
 * Connects the views of a SearchHouseActivity layout to the activity's fields, sends clicks on ten
 * of them to the activity's single setViewOnclick handler, and undoes all of this in unbind. The
 * constructor searches the source view tree by resource id for each view and checks its type. A
 * view that is missing or has the wrong type throws at construction, and the quoted description
 * names the field or method in the error message. The clickable views are kept in private fields
 * only so unbind can remove their listeners. unbind works once; calling it again throws
 * IllegalStateException because target has already been cleared.
 */
package com.mivafen.jiazheng.mvp.ui.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

public class SearchHouseActivity_ViewBinding<T extends SearchHouseActivity> implements Unbinder {
  /**
   * The activity whose fields this binding fills. It is null after unbind, and that null is how a
   * second unbind is detected.
   */
  protected T target;

  /**
   * Each of the ten View fields from here down holds one view that got a click listener in the
   * constructor, so unbind can remove that listener later.
   */
  private View view2131231498;

  private View view2131231231;

  private View view2131231255;

  private View view2131231133;

  private View view2131231269;

  private View view2131231140;

  private View view2131231185;

  private View view2131231212;

  private View view2131231095;

  private View view2131231135;

  /**
   * source is the root to search, usually the activity's content view. target must have
   * non-private fields of the named types for these assignments to compile.
   */
  public SearchHouseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that gets a click listener, before it is copied into its matching
    // private field.
    View view;
    // findRequiredViewAsType finds the view and casts it in one step. For example, if rg_gender
    // were a LinearLayout, it throws IllegalStateException naming field 'rgGender'.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.et_job_experience = Utils.findRequiredViewAsType(source, R.id.et_job_experience, "field 'et_job_experience'", EditText.class);
    target.et_c_addres = Utils.findRequiredViewAsType(source, R.id.et_c_addres, "field 'et_c_addres'", EditText.class);
    target.rgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rgGender'", RadioGroup.class);
    target.rb_no = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rb_no'", RadioButton.class);
    target.rb_male = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rb_male'", RadioButton.class);
    target.rb_female = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rb_female'", RadioButton.class);
    target.tv_found_type = Utils.findRequiredViewAsType(source, R.id.tv_found_type, "field 'tv_found_type'", TextView.class);
    target.tv_native_place = Utils.findRequiredViewAsType(source, R.id.tv_native_place, "field 'tv_native_place'", TextView.class);
    target.tv_isstayhome = Utils.findRequiredViewAsType(source, R.id.tv_isstayhome, "field 'tv_isstayhome'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    // This view is both a field and a click target, so the lookup and the cast are separate steps:
    // the same View object is then stored as the field, kept for unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_beagen_screen, "field 'tv_beagen_screen' and method 'setViewOnclick'");
    target.tv_beagen_screen = Utils.castView(view, R.id.tv_beagen_screen, "field 'tv_beagen_screen'", TextView.class);
    view2131231498 = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the previous click
    // has finished being handled, so a quick double tap reaches setViewOnclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same method and pass the clicked view, so setViewOnclick must
        // tell the sources apart by the view it receives, such as by its id.
        target.setViewOnclick(p0);
      }
    });
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.rcListSkill = Utils.findRequiredViewAsType(source, R.id.rc_list_skill, "field 'rcListSkill'", RecyclerView.class);
    target.tvCJobexperience = Utils.findRequiredViewAsType(source, R.id.tv_c_jobexperience, "field 'tvCJobexperience'", TextView.class);
    target.lt_c_addres = Utils.findRequiredViewAsType(source, R.id.lt_c_addres, "field 'lt_c_addres'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lt_poi_addres, "field 'lt_poi_addres' and method 'setViewOnclick'");
    target.lt_poi_addres = Utils.castView(view, R.id.lt_poi_addres, "field 'lt_poi_addres'", LinearLayout.class);
    view2131231231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_skill_all, "field 'lt_skill_all' and method 'setViewOnclick'");
    target.lt_skill_all = Utils.castView(view, R.id.lt_skill_all, "field 'lt_skill_all'", LinearLayout.class);
    view2131231255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_current_state, "field 'lt_current_state' and method 'setViewOnclick'");
    target.lt_current_state = Utils.castView(view, R.id.lt_current_state, "field 'lt_current_state'", LinearLayout.class);
    view2131231133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_type, "field 'lt_type' and method 'setViewOnclick'");
    target.lt_type = Utils.castView(view, R.id.lt_type, "field 'lt_type'", LinearLayout.class);
    view2131231269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnclick(p0);
      }
    });
    target.ltShowSalaryrange = Utils.findRequiredViewAsType(source, R.id.lt_show_salaryrange, "field 'ltShowSalaryrange'", LinearLayout.class);
    target.et_actual_salary = Utils.findRequiredViewAsType(source, R.id.et_actual_salary, "field 'et_actual_salary'", EditText.class);
    target.lt_experience = Utils.findRequiredViewAsType(source, R.id.lt_experience, "field 'lt_experience'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lt_experience2, "field 'lt_experience2' and method 'setViewOnclick'");
    target.lt_experience2 = Utils.castView(view, R.id.lt_experience2, "field 'lt_experience2'", LinearLayout.class);
    view2131231140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnclick(p0);
      }
    });
    target.lt_education_all = Utils.findRequiredViewAsType(source, R.id.lt_education_all, "field 'lt_education_all'", LinearLayout.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    // This view and the next three are only click targets. No activity field is set, and the
    // description names only the method, so the view is kept here just for unbind.
    view = Utils.findRequiredView(source, R.id.lt_isstayhome, "method 'setViewOnclick'");
    view2131231185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_native_place, "method 'setViewOnclick'");
    view2131231212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_age, "method 'setViewOnclick'");
    view2131231095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_education, "method 'setViewOnclick'");
    view2131231135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local so the null check and the clearing below all use the same
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting every bound field to null drops the activity's references to the views, so they are
    // not kept after unbind.
    target.topBar = null;
    target.et_job_experience = null;
    target.et_c_addres = null;
    target.rgGender = null;
    target.rb_no = null;
    target.rb_male = null;
    target.rb_female = null;
    target.tv_found_type = null;
    target.tv_native_place = null;
    target.tv_isstayhome = null;
    target.tv_age = null;
    target.tv_state = null;
    target.tv_beagen_screen = null;
    target.tv_address = null;
    target.rcListSkill = null;
    target.tvCJobexperience = null;
    target.lt_c_addres = null;
    target.lt_poi_addres = null;
    target.lt_skill_all = null;
    target.lt_current_state = null;
    target.lt_type = null;
    target.ltShowSalaryrange = null;
    target.et_actual_salary = null;
    target.lt_experience = null;
    target.lt_experience2 = null;
    target.lt_education_all = null;
    target.tvEducation = null;

    // Removes each listener before dropping the reference. None of these fields can be null here,
    // because the constructor either set all ten or threw before a binding existed.
    view2131231498.setOnClickListener(null);
    view2131231498 = null;
    view2131231231.setOnClickListener(null);
    view2131231231 = null;
    view2131231255.setOnClickListener(null);
    view2131231255 = null;
    view2131231133.setOnClickListener(null);
    view2131231133 = null;
    view2131231269.setOnClickListener(null);
    view2131231269 = null;
    view2131231140.setOnClickListener(null);
    view2131231140 = null;
    view2131231185.setOnClickListener(null);
    view2131231185 = null;
    view2131231212.setOnClickListener(null);
    view2131231212 = null;
    view2131231095.setOnClickListener(null);
    view2131231095 = null;
    view2131231135.setOnClickListener(null);
    view2131231135 = null;

    // Cleared last, which marks the binding as used up; a second unbind then fails the check
    // above.
    this.target = null;
  }
}

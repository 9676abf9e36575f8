/*
 * Binds a SearchMatchmakingActivity to views found under a source view, and later undoes that
 * binding. The constructor stores fifteen views straight into the target's fields, checking each
 * view's type. It also gives eight more views a debounced click listener, and each listener calls
 * the target's setViewOnclick with the clicked view. Those eight views are not fields of the
 * target, so the binding keeps them itself, and unbind needs them to remove the listeners. Once
 * unbind has run, every bound field is null and a second call fails.
 */
package com.mivafen.jiazheng.mvp.ui.search;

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

public class SearchMatchmakingActivity_ViewBinding<T extends SearchMatchmakingActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind checks it to detect a repeated call.
   */
  protected T target;

  /**
   * Holds one of the click-only views so that unbind can remove its listener; the seven fields
   * below do the same for the other views.
   */
  private View view2131231498;

  private View view2131231095;

  private View view2131231135;

  private View view2131231206;

  private View view2131231175;

  private View view2131231171;

  private View view2131231170;

  private View view2131231178;

  /**
   * Butter Knife's Utils throws if a required id is missing under source or if the view has the
   * wrong type. The quoted description names the member in that error, so a layout lacking any of
   * these ids fails here, not later with a null field.
   */
  public SearchMatchmakingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.rgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rgGender'", RadioGroup.class);
    target.rb_no = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rb_no'", RadioButton.class);
    target.rb_male = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rb_male'", RadioButton.class);
    target.rb_female = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rb_female'", RadioButton.class);
    target.et_addres = Utils.findRequiredViewAsType(source, R.id.et_addres, "field 'et_addres'", EditText.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_education = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tv_education'", TextView.class);
    target.tv_maritalstatus = Utils.findRequiredViewAsType(source, R.id.tv_maritalstatus, "field 'tv_maritalstatus'", TextView.class);
    target.et_s_income = Utils.findRequiredViewAsType(source, R.id.et_s_income, "field 'et_s_income'", EditText.class);
    target.tv_houseStatus = Utils.findRequiredViewAsType(source, R.id.tv_houseStatus, "field 'tv_houseStatus'", TextView.class);
    target.tv_height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tv_height'", TextView.class);
    target.tv_healthStatus = Utils.findRequiredViewAsType(source, R.id.tv_healthStatus, "field 'tv_healthStatus'", TextView.class);
    target.tv_industry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tv_industry'", TextView.class);
    target.lt_sex = Utils.findRequiredViewAsType(source, R.id.lt_sex, "field 'lt_sex'", LinearLayout.class);
    // One local variable is reused for every click-only lookup, so each result is copied into its
    // own field right away, before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.tv_beagen_screen, "method 'setViewOnclick'");
    view2131231498 = view;
    // After each click, the debouncing listener ignores further clicks until the main thread runs
    // a re-enable step it posted, so a fast double tap calls setViewOnclick once. The target gets
    // only the clicked view, and that view is how it can tell the eight sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Each listener captures the final constructor parameter target, so the views keep the
        // activity reachable until unbind removes the listeners.
        target.setViewOnclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_age, "method 'setViewOnclick'");
    view2131231095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setViewOnclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_education, "method 'setViewOnclick'");
    view2131231135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setViewOnclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_maritalstatus, "method 'setViewOnclick'");
    view2131231206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setViewOnclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_houseStatus, "method 'setViewOnclick'");
    view2131231175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setViewOnclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_height, "method 'setViewOnclick'");
    view2131231171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setViewOnclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_healthStatus, "method 'setViewOnclick'");
    view2131231170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setViewOnclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_industry, "method 'setViewOnclick'");
    view2131231178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setViewOnclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws instead of writing to a target that is already detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields means the activity no longer points at views that are being torn down.
    target.topBar = null;
    target.rgGender = null;
    target.rb_no = null;
    target.rb_male = null;
    target.rb_female = null;
    target.et_addres = null;
    target.tv_age = null;
    target.tv_education = null;
    target.tv_maritalstatus = null;
    target.et_s_income = null;
    target.tv_houseStatus = null;
    target.tv_height = null;
    target.tv_healthStatus = null;
    target.tv_industry = null;
    target.lt_sex = null;

    // Each listener is removed before its field is cleared, because the field is the binding's
    // only handle on that view.
    view2131231498.setOnClickListener(null);
    view2131231498 = null;
    view2131231095.setOnClickListener(null);
    view2131231095 = null;
    view2131231135.setOnClickListener(null);
    view2131231135 = null;
    view2131231206.setOnClickListener(null);
    view2131231206 = null;
    view2131231175.setOnClickListener(null);
    view2131231175 = null;
    view2131231171.setOnClickListener(null);
    view2131231171 = null;
    view2131231170.setOnClickListener(null);
    view2131231170 = null;
    view2131231178.setOnClickListener(null);
    view2131231178 = null;

    // Clearing target makes any later call fail the check above.
    this.target = null;
  }
}

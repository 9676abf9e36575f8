/*
 * Binds PersonalDataFragment's ten display and edit widgets from the inflated layout and sends
 * clicks on six row containers to setViewOnclick. The constructor looks up every view as required,
 * so a layout missing a listed id fails during binding rather than later. Click listeners are
 * debounced before passing the tapped view on. unbind reverses all of this by clearing the
 * fragment's fields, detaching the listeners and dropping its own references, and it may be called
 * only once.
 */
package com.mivafen.jiazheng.mvp.ui.housekeeper.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;

public class PersonalDataFragment_ViewBinding<T extends PersonalDataFragment> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; unbind checks for null to detect a
   * second call.
   */
  protected T target;

  /**
   * These six fields keep the click containers so unbind can remove their listeners.
   */
  private View view2131231135;

  private View view2131231206;

  private View view2131231134;

  private View view2131231202;

  private View view2131231104;

  private View view2131231183;

  @UiThread
  public PersonalDataFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each click container in turn, so each one is copied into its own field before the
    // next lookup.
    View view;
    // The message names the field, so a missing or wrongly typed view reports which field failed.
    target.tvBlood = Utils.findRequiredViewAsType(source, R.id.tv_blood, "field 'tvBlood'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tvLanguage'", TextView.class);
    target.tvMaritalstatus = Utils.findRequiredViewAsType(source, R.id.tv_maritalstatus, "field 'tvMaritalstatus'", TextView.class);
    target.tvNowAddress = Utils.findRequiredViewAsType(source, R.id.tv_now_address, "field 'tvNowAddress'", TextView.class);
    target.tvIsMedicalReport = Utils.findRequiredViewAsType(source, R.id.tv_isMedicalReport, "field 'tvIsMedicalReport'", TextView.class);
    target.etIntroduction = Utils.findRequiredViewAsType(source, R.id.et_introduction, "field 'etIntroduction'", EditText.class);
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.etEmergencycall = Utils.findRequiredViewAsType(source, R.id.et_emergencycall, "field 'etEmergencycall'", EditText.class);
    view = Utils.findRequiredView(source, R.id.lt_education, "method 'setViewOnclick'");
    view2131231135 = view;
    // DebouncingOnClickListener drops a click that comes in before the previous one has finished
    // being handled, so a fast double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six containers call the same method, which tells them apart by view id.
        target.setViewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_maritalstatus, "method 'setViewOnclick'");
    view2131231206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_currentaddress, "method 'setViewOnclick'");
    view2131231134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_language, "method 'setViewOnclick'");
    view2131231202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_blood, "method 'setViewOnclick'");
    view2131231104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_isMedicalReport, "method 'setViewOnclick'");
    view2131231183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws instead of quietly doing nothing.
    if (target == null)  throw new IllegalStateException("Bindings already cleared.");

    // After this, a picker dialog that is still open and then tapped would find tvEducation and
    // the other fields null.
    target.tvBlood = null;
    target.tvEducation = null;
    target.tvLanguage = null;
    target.tvMaritalstatus = null;
    target.tvNowAddress = null;
    target.tvIsMedicalReport = null;
    target.etIntroduction = null;
    target.etHeight = null;
    target.etWeight = null;
    target.etEmergencycall = null;

    // Listeners are detached before the references are dropped, so the containers no longer keep
    // this binding and the fragment reachable.
    view2131231135.setOnClickListener(null);
    view2131231135 = null;
    view2131231206.setOnClickListener(null);
    view2131231206 = null;
    view2131231134.setOnClickListener(null);
    view2131231134 = null;
    view2131231202.setOnClickListener(null);
    view2131231202 = null;
    view2131231104.setOnClickListener(null);
    view2131231104 = null;
    view2131231183.setOnClickListener(null);
    view2131231183 = null;

    // Clearing target last is what makes a repeated unbind fail at the check above.
    this.target = null;
  }
}

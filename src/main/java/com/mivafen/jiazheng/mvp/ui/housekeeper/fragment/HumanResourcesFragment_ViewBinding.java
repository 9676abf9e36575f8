/*
 * Connects a HumanResourcesFragment to the views of its inflated layout and later disconnects
 * them. The constructor looks up each view by id in source and stores it in the fragment's
 * matching field. For seven of the views it also installs a click listener that passes the clicked
 * view to the fragment's setOnclick, which must tell the callers apart by view id. Those seven
 * views are also kept in private fields, so that unbind, which may run only once and only after
 * the constructor, can detach their listeners and drop every reference in both directions.
 */
package com.mivafen.jiazheng.mvp.ui.housekeeper.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;

/**
 * The type parameter lets the binding serve HumanResourcesFragment or a subclass; target is the
 * fragment being filled and becomes null once unbind has run.
 */
public class HumanResourcesFragment_ViewBinding<T extends HumanResourcesFragment> implements Unbinder {
  protected T target;

  /**
   * Each private View field holds a clickable view so that unbind can still remove its listener
   * after the fragment's own field has been cleared; lt_salaryrange has no fragment field at all,
   * so this is its only reference.
   */
  private View currentStateUpdateView;

  private View workHistoryAddView;

  private View ltrainingExperienceAddView;

  private View monthNumberShowView;

  private View trainingExperienceShowView;

  private View ltProfessionalCertificateView;

  private View ltSalaryrangeView;

  public HumanResourcesFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is absent from source or the view is of another class, so a layout that drops or retypes one
    // of these ids fails here at bind time rather than later as a null.
    target.rcListWorkexperience = Utils.findRequiredViewAsType(source, R.id.rc_list_workexperience, "field 'rcListWorkexperience'", RecyclerView.class);
    target.rcListTrain = Utils.findRequiredViewAsType(source, R.id.rc_list_train, "field 'rcListTrain'", RecyclerView.class);
    // The view is looked up once and used for both the field and the listener, and the description
    // names both uses so that the error for a missing id reports them together.
    view = Utils.findRequiredView(source, R.id.img_current_state_update, "field 'currentStateUpdate' and method 'setOnclick'");
    target.currentStateUpdate = Utils.castView(view, R.id.img_current_state_update, "field 'currentStateUpdate'", ImageView.class);
    currentStateUpdateView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // quick double tap reaches setOnclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_work_history_add, "field 'workHistoryAdd' and method 'setOnclick'");
    target.workHistoryAdd = Utils.castView(view, R.id.lt_work_history_add, "field 'workHistoryAdd'", LinearLayout.class);
    workHistoryAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_training_experience_add, "field 'ltrainingExperienceAdd' and method 'setOnclick'");
    target.ltrainingExperienceAdd = Utils.castView(view, R.id.lt_training_experience_add, "field 'ltrainingExperienceAdd'", LinearLayout.class);
    ltrainingExperienceAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month_number_show, "field 'monthNumberShow' and method 'setOnclick'");
    target.monthNumberShow = Utils.castView(view, R.id.tv_month_number_show, "field 'monthNumberShow'", TextView.class);
    monthNumberShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_training_experience_show, "field 'trainingExperienceShow' and method 'setOnclick'");
    target.trainingExperienceShow = Utils.castView(view, R.id.tv_training_experience_show, "field 'trainingExperienceShow'", TextView.class);
    trainingExperienceShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnclick(p0);
      }
    });
    target.stateChange = Utils.findRequiredViewAsType(source, R.id.tv_state_change, "field 'stateChange'", TextView.class);
    target.tvProfessionalCertificate = Utils.findRequiredViewAsType(source, R.id.tv_professional_certificate, "field 'tvProfessionalCertificate'", TextView.class);
    target.tvSalaryExpectation = Utils.findRequiredViewAsType(source, R.id.tv_salary_expectation, "field 'tvSalaryExpectation'", TextView.class);
    target.etMonthNumber = Utils.findRequiredViewAsType(source, R.id.et_month_number, "field 'etMonthNumber'", EditText.class);
    target.ltTrainingExperience = Utils.findRequiredViewAsType(source, R.id.lt_training_experience, "field 'ltTrainingExperience'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lt_professional_certificate, "field 'ltProfessionalCertificate' and method 'setOnclick'");
    target.ltProfessionalCertificate = Utils.castView(view, R.id.lt_professional_certificate, "field 'ltProfessionalCertificate'", LinearLayout.class);
    ltProfessionalCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnclick(p0);
      }
    });
    target.ltMonthNumber = Utils.findRequiredViewAsType(source, R.id.lt_month_number, "field 'ltMonthNumber'", LinearLayout.class);
    target.ltAddLt = Utils.findRequiredViewAsType(source, R.id.lt_add_lt, "field 'ltAddLt'", LinearLayout.class);
    // lt_salaryrange gets a click listener but no fragment field, so the fragment can react to it
    // only through the view id passed to setOnclick.
    view = Utils.findRequiredView(source, R.id.lt_salaryrange, "method 'setOnclick'");
    ltSalaryrangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local and throwing when it is already null makes a second unbind fail
    // with a clear message, instead of calling setOnClickListener on references that were already
    // released.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fragment's fields means it no longer holds views after its hierarchy is gone;
    // any fragment code that touches these fields after unbind sees null.
    target.rcListWorkexperience = null;
    target.rcListTrain = null;
    target.currentStateUpdate = null;
    target.workHistoryAdd = null;
    target.ltrainingExperienceAdd = null;
    target.monthNumberShow = null;
    target.trainingExperienceShow = null;
    target.stateChange = null;
    target.tvProfessionalCertificate = null;
    target.tvSalaryExpectation = null;
    target.etMonthNumber = null;
    target.ltTrainingExperience = null;
    target.ltProfessionalCertificate = null;
    target.ltMonthNumber = null;
    target.ltAddLt = null;

    // Each listener is an anonymous class that captures target, so removing it also cuts the path
    // from the view back to the fragment; the listener is removed before the reference is nulled,
    // because the reference is needed to reach the view.
    currentStateUpdateView.setOnClickListener(null);
    currentStateUpdateView = null;
    workHistoryAddView.setOnClickListener(null);
    workHistoryAddView = null;
    ltrainingExperienceAddView.setOnClickListener(null);
    ltrainingExperienceAddView = null;
    monthNumberShowView.setOnClickListener(null);
    monthNumberShowView = null;
    trainingExperienceShowView.setOnClickListener(null);
    trainingExperienceShowView = null;
    ltProfessionalCertificateView.setOnClickListener(null);
    ltProfessionalCertificateView = null;
    ltSalaryrangeView.setOnClickListener(null);
    ltSalaryrangeView = null;

    // Nulling target last marks the binding as spent, which is what the check at the top of unbind
    // relies on.
    this.target = null;
  }
}

/*
 * Wires the views of a customer-entry screen into the fields of a CustomerAddActivity and sends
 * taps back to it, using ButterKnife's helper calls. The constructor looks up each view by
 * resource id inside the given source view, casts it and writes it into the target's fields. Views
 * that respond to taps also get a debouncing listener that passes the tapped view to the target's
 * setViewOnclick, and are kept in private fields so they can be detached later. unbind reverses
 * this: it nulls the target's view fields, clears each stored listener and drops the target, so it
 * can succeed only once per binding.
 */
package com.mivafen.jiazheng.mvp.ui.customer;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

/**
 * Generic over T so a subclass of CustomerAddActivity can be bound with the same field
 * assignments; one instance serves one target from construction until unbind.
 */
public class CustomerAddActivity_ViewBinding<T extends CustomerAddActivity> implements Unbinder {
  /**
   * Held only until unbind, which sets it to null; unbind checks for that null to detect a second
   * call.
   */
  protected T target;

  /**
   * Each private View field here holds one view that received a click listener in the constructor,
   * so unbind can remove it even after the target's own field has been nulled; three of them (the
   * save control, the job-experience row and the address row) are bound only for clicks and have
   * no target field.
   */
  private View view2131231112;

  private View view2131231115;

  private View view2131231245;

  private View view2131231243;

  private View view2131231252;

  private View view2131231249;

  private View view2131231246;

  private View view2131231251;

  private View view2131231250;

  private View view2131231244;

  private View view2131231165;

  private View view2131231523;

  private View view2131231113;

  private View view2131231109;

  /**
   * Must run after the target's layout is in source, because findRequiredView throws when an id is
   * absent and castView throws when the found view is not of the stated class; the quoted strings
   * only name the field or method in those error messages. Lookups run in order, so a failure
   * partway leaves the earlier target fields already assigned.
   */
  public CustomerAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: the view is found once, then cast into the
    // target field and given a listener from the same reference.
    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    view = Utils.findRequiredView(source, R.id.lt_c_jobchoose, "field 'ltCJobchoose' and method 'setViewOnclick'");
    target.ltCJobchoose = Utils.castView(view, R.id.lt_c_jobchoose, "field 'ltCJobchoose'", LinearLayout.class);
    view2131231112 = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has handled the first one, so a fast double tap runs setViewOnclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every tappable view shares this one handler, so the target must tell them apart by the
        // id of p0, the view that was tapped.
        target.setViewOnclick(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast; views bound this way get no
    // listener and need no private field.
    target.tvCJobchoose = Utils.findRequiredViewAsType(source, R.id.tv_c_jobchoose, "field 'tvCJobchoose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lt_c_source, "field 'ltCSource' and method 'setViewOnclick'");
    target.ltCSource = Utils.castView(view, R.id.lt_c_source, "field 'ltCSource'", LinearLayout.class);
    view2131231115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnclick(p0);
      }
    });
    target.tvCSource = Utils.findRequiredViewAsType(source, R.id.tv_c_source, "field 'tvCSource'", TextView.class);
    target.etCName = Utils.findRequiredViewAsType(source, R.id.et_c_name, "field 'etCName'", EditText.class);
    target.etCphone = Utils.findRequiredViewAsType(source, R.id.et_c_phone, "field 'etCphone'", EditText.class);
    target.etCEmergency = Utils.findRequiredViewAsType(source, R.id.et_c_emergency, "field 'etCEmergency'", EditText.class);
    target.etCRemarks = Utils.findRequiredViewAsType(source, R.id.et_c_remarks, "field 'etCRemarks'", EditText.class);
    // Row containers such as ltShowHomepeople and ltShowHomesize are bound without a click
    // handler, unlike most other lt_show rows below.
    target.ltShowHomepeople = Utils.findRequiredViewAsType(source, R.id.lt_show_homepeople, "field 'ltShowHomepeople'", LinearLayout.class);
    target.etCHomepeople = Utils.findRequiredViewAsType(source, R.id.et_c_homepeople, "field 'etCHomepeople'", EditText.class);
    target.tvCAddres = Utils.findRequiredViewAsType(source, R.id.tv_c_addres, "field 'tvCAddres'", TextView.class);
    target.tvCJobexperience = Utils.findRequiredViewAsType(source, R.id.tv_c_jobexperience, "field 'tvCJobexperience'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lt_show_education, "field 'ltShowEducation' and method 'setViewOnclick'");
    target.ltShowEducation = Utils.castView(view, R.id.lt_show_education, "field 'ltShowEducation'", LinearLayout.class);
    view2131231245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnclick(p0);
      }
    });
    target.tvCEducation = Utils.findRequiredViewAsType(source, R.id.tv_c_education, "field 'tvCEducation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lt_show_age, "field 'ltShowAge' and method 'setViewOnclick'");
    target.ltShowAge = Utils.castView(view, R.id.lt_show_age, "field 'ltShowAge'", LinearLayout.class);
    view2131231243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnclick(p0);
      }
    });
    target.tvCAge = Utils.findRequiredViewAsType(source, R.id.tv_c_age, "field 'tvCAge'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lt_show_stayhome, "field 'ltShowStayhome' and method 'setViewOnclick'");
    target.ltShowStayhome = Utils.castView(view, R.id.lt_show_stayhome, "field 'ltShowStayhome'", LinearLayout.class);
    view2131231252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnclick(p0);
      }
    });
    target.tvCStayhome = Utils.findRequiredViewAsType(source, R.id.tv_c_stayhome, "field 'tvCStayhome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lt_show_nativeplace, "field 'ltShowNativeplace' and method 'setViewOnclick'");
    target.ltShowNativeplace = Utils.castView(view, R.id.lt_show_nativeplace, "field 'ltShowNativeplace'", LinearLayout.class);
    view2131231249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnclick(p0);
      }
    });
    target.tvCNativeplace = Utils.findRequiredViewAsType(source, R.id.tv_c_nativeplace, "field 'tvCNativeplace'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lt_show_gender, "field 'ltShowGender' and method 'setViewOnclick'");
    target.ltShowGender = Utils.castView(view, R.id.lt_show_gender, "field 'ltShowGender'", LinearLayout.class);
    view2131231246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnclick(p0);
      }
    });
    target.tvCGender = Utils.findRequiredViewAsType(source, R.id.tv_c_gender, "field 'tvCGender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lt_show_salaryrange, "field 'ltShowSalaryrange' and method 'setViewOnclick'");
    target.ltShowSalaryrange = Utils.castView(view, R.id.lt_show_salaryrange, "field 'ltShowSalaryrange'", LinearLayout.class);
    view2131231251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnclick(p0);
      }
    });
    target.tvCSalaryrange = Utils.findRequiredViewAsType(source, R.id.tv_c_salaryrange, "field 'tvCSalaryrange'", TextView.class);
    target.ltShowHomesize = Utils.findRequiredViewAsType(source, R.id.lt_show_homesize, "field 'ltShowHomesize'", LinearLayout.class);
    target.etCHomesize = Utils.findRequiredViewAsType(source, R.id.et_c_homesize, "field 'etCHomesize'", EditText.class);
    // The field name ltShowPreproductio and the id lt_show_pre_productio must match the activity's
    // field and the layout's id exactly as they are spelled, or the lookup or the build fails.
    view = Utils.findRequiredView(source, R.id.lt_show_pre_productio, "field 'ltShowPreproductio' and method 'setViewOnclick'");
    target.ltShowPreproductio = Utils.castView(view, R.id.lt_show_pre_productio, "field 'ltShowPreproductio'", LinearLayout.class);
    view2131231250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnclick(p0);
      }
    });
    target.tvPreproduction = Utils.findRequiredViewAsType(source, R.id.tv_pre_production, "field 'tvPreproduction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lt_show_babyday, "field 'ltShowBabyday' and method 'setViewOnclick'");
    target.ltShowBabyday = Utils.castView(view, R.id.lt_show_babyday, "field 'ltShowBabyday'", LinearLayout.class);
    view2131231244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnclick(p0);
      }
    });
    target.tvCBabyday = Utils.findRequiredViewAsType(source, R.id.tv_c_babyday, "field 'tvCBabyday'", TextView.class);
    target.ltCAddshow = Utils.findRequiredViewAsType(source, R.id.lt_c_addshow, "field 'ltCAddshow'", LinearLayout.class);
    target.rcCShow = Utils.findRequiredViewAsType(source, R.id.rc_c_show, "field 'rcCShow'", RecyclerView.class);
    // These snake_case assignments follow the target's declared field names exactly, so renaming a
    // field in the activity needs the same change here.
    target.et_actual_salary = Utils.findRequiredViewAsType(source, R.id.et_actual_salary, "field 'et_actual_salary'", EditText.class);
    target.et_c_real_addres = Utils.findRequiredViewAsType(source, R.id.et_c_real_addres, "field 'et_c_real_addres'", EditText.class);
    target.et_c_wechatNo = Utils.findRequiredViewAsType(source, R.id.et_c_wechatNo, "field 'et_c_wechatNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.lt_h_name, "field 'lt_h_name' and method 'setViewOnclick'");
    target.lt_h_name = Utils.castView(view, R.id.lt_h_name, "field 'lt_h_name'", LinearLayout.class);
    view2131231165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnclick(p0);
      }
    });
    target.tv_h_name = Utils.findRequiredViewAsType(source, R.id.tv_h_name, "field 'tv_h_name'", TextView.class);
    // The save control has no target field; it is looked up only so its taps reach setViewOnclick,
    // and only view2131231523 keeps its reference for unbind.
    view = Utils.findRequiredView(source, R.id.tv_c_save, "method 'setViewOnclick'");
    view2131231523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_c_jobexperience, "method 'setViewOnclick'");
    view2131231113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_c_addres, "method 'setViewOnclick'");
    view2131231109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnclick(p0);
      }
    });
  }

  /**
   * Call at most once, when the target's views are no longer needed; a second call finds target
   * null and throws.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Without this guard, a second call would throw NullPointerException at the listener-clearing
    // lines, because those view fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops every view reference the target holds, so the target no longer keeps the view tree
    // reachable through these fields.
    target.topBar = null;
    target.ltCJobchoose = null;
    target.tvCJobchoose = null;
    target.ltCSource = null;
    target.tvCSource = null;
    target.etCName = null;
    target.etCphone = null;
    target.etCEmergency = null;
    target.etCRemarks = null;
    target.ltShowHomepeople = null;
    target.etCHomepeople = null;
    target.tvCAddres = null;
    target.tvCJobexperience = null;
    target.ltShowEducation = null;
    target.tvCEducation = null;
    target.ltShowAge = null;
    target.tvCAge = null;
    target.ltShowStayhome = null;
    target.tvCStayhome = null;
    target.ltShowNativeplace = null;
    target.tvCNativeplace = null;
    target.ltShowGender = null;
    target.tvCGender = null;
    target.ltShowSalaryrange = null;
    target.tvCSalaryrange = null;
    target.ltShowHomesize = null;
    target.etCHomesize = null;
    target.ltShowPreproductio = null;
    target.tvPreproduction = null;
    target.ltShowBabyday = null;
    target.tvCBabyday = null;
    target.ltCAddshow = null;
    target.rcCShow = null;
    target.et_actual_salary = null;
    target.et_c_real_addres = null;
    target.et_c_wechatNo = null;
    target.lt_h_name = null;
    target.tv_h_name = null;

    // Clearing each listener removes the path from the view back to the target through the
    // anonymous listener, which captured target; nulling the field then leaves this binding
    // holding no views.
    view2131231112.setOnClickListener(null);
    view2131231112 = null;
    view2131231115.setOnClickListener(null);
    view2131231115 = null;
    view2131231245.setOnClickListener(null);
    view2131231245 = null;
    view2131231243.setOnClickListener(null);
    view2131231243 = null;
    view2131231252.setOnClickListener(null);
    view2131231252 = null;
    view2131231249.setOnClickListener(null);
    view2131231249 = null;
    view2131231246.setOnClickListener(null);
    view2131231246 = null;
    view2131231251.setOnClickListener(null);
    view2131231251 = null;
    view2131231250.setOnClickListener(null);
    view2131231250 = null;
    view2131231244.setOnClickListener(null);
    view2131231244 = null;
    view2131231165.setOnClickListener(null);
    view2131231165 = null;
    view2131231523.setOnClickListener(null);
    view2131231523 = null;
    view2131231113.setOnClickListener(null);
    view2131231113 = null;
    view2131231109.setOnClickListener(null);
    view2131231109 = null;

    // Cleared last, so the guard above rejects any later unbind call.
    this.target = null;
  }
}

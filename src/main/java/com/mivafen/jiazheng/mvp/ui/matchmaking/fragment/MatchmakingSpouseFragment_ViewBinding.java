/*
 * Connects a MatchmakingSpouseFragment to its inflated layout with ButterKnife. The constructor
 * looks up fourteen text and edit views and stores them straight into the fragment's fields. It
 * then attaches a debounced click listener to each of ten row views, and every one of them calls
 * the fragment's setViewOnclick. Each row view is also kept in a private field so unbind can
 * detach its listener later. The constructor needs the layout to exist already, and unbind may run
 * only once, since a second call throws.
 */
package com.mivafen.jiazheng.mvp.ui.matchmaking.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;

public class MatchmakingSpouseFragment_ViewBinding<T extends MatchmakingSpouseFragment> implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null and uses that null to detect a repeated call.
   */
  protected T target;

  /**
   * view2131755568 through view2131755596 each keep one clickable row (lt_age first, lt_industry
   * last, in constructor order) so unbind can clear its listener without searching the layout
   * again.
   */
  private View view2131755568;

  private View view2131755571;

  private View view2131755574;

  private View view2131755577;

  private View view2131755580;

  private View view2131755583;

  private View view2131755586;

  private View view2131755589;

  private View view2131755592;

  private View view2131755596;

  /**
   * source is the root view searched; every lookup is required, so a layout lacking any listed id,
   * or holding a view of another type, throws IllegalStateException naming the field or method
   * from the quoted description.
   */
  public MatchmakingSpouseFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The fields are assigned directly, so they must stay non-private in MatchmakingSpouseFragment
    // for this class to compile.
    target.et_addres = Utils.findRequiredViewAsType(source, R.id.et_addres, "field 'et_addres'", EditText.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_education = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tv_education'", TextView.class);
    target.tv_maritalstatus = Utils.findRequiredViewAsType(source, R.id.tv_maritalstatus, "field 'tv_maritalstatus'", TextView.class);
    target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
    target.et_s_income = Utils.findRequiredViewAsType(source, R.id.et_s_income, "field 'et_s_income'", EditText.class);
    target.tv_houseStatus = Utils.findRequiredViewAsType(source, R.id.tv_houseStatus, "field 'tv_houseStatus'", TextView.class);
    target.tv_height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tv_height'", TextView.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    target.tv_healthStatus = Utils.findRequiredViewAsType(source, R.id.tv_healthStatus, "field 'tv_healthStatus'", TextView.class);
    target.tv_hobby = Utils.findRequiredViewAsType(source, R.id.tv_hobby, "field 'tv_hobby'", TextView.class);
    target.tv_vocation = Utils.findRequiredViewAsType(source, R.id.tv_vocation, "field 'tv_vocation'", TextView.class);
    target.tv_industry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tv_industry'", TextView.class);
    target.et_other_need = Utils.findRequiredViewAsType(source, R.id.et_other_need, "field 'et_other_need'", EditText.class);
    // Rows are fetched as plain View because only their click is used; the description string only
    // serves the error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.lt_age, "method 'setViewOnclick'");
    view2131755568 = view;
    // DebouncingOnClickListener ignores a tap that arrives while an earlier click is still being
    // dispatched, so a fast double tap on lt_age reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten rows share setViewOnclick and pass the tapped view itself, so the handler must
        // tell them apart by p0.getId(); a tap on lt_height, for example, arrives with the
        // lt_height view.
        target.setViewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_education, "method 'setViewOnclick'");
    view2131755571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_maritalstatus, "method 'setViewOnclick'");
    view2131755574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_houseStatus, "method 'setViewOnclick'");
    view2131755577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_height, "method 'setViewOnclick'");
    view2131755580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_weight, "method 'setViewOnclick'");
    view2131755583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_healthStatus, "method 'setViewOnclick'");
    view2131755586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_hobby, "method 'setViewOnclick'");
    view2131755589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_vocation, "method 'setViewOnclick'");
    view2131755592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_industry, "method 'setViewOnclick'");
    view2131755596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnclick(p0);
      }
    });
  }

  /**
   * Undoes the constructor: the fragment stops pointing at the views, and the views stop pointing
   * back at the fragment through their listeners.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // After the first call the row fields are null, so this check turns a repeat call into a clear
    // IllegalStateException instead of a null dereference below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fragment's view fields stops it from holding the old view tree; any later read
    // of them sees null.
    target.et_addres = null;
    target.tv_age = null;
    target.tv_education = null;
    target.tv_maritalstatus = null;
    target.tv_income = null;
    target.et_s_income = null;
    target.tv_houseStatus = null;
    target.tv_height = null;
    target.tv_weight = null;
    target.tv_healthStatus = null;
    target.tv_hobby = null;
    target.tv_vocation = null;
    target.tv_industry = null;
    target.et_other_need = null;

    // Removing each listener drops the anonymous listener's reference to target from the view,
    // then the field itself is released.
    view2131755568.setOnClickListener(null);
    view2131755568 = null;
    view2131755571.setOnClickListener(null);
    view2131755571 = null;
    view2131755574.setOnClickListener(null);
    view2131755574 = null;
    view2131755577.setOnClickListener(null);
    view2131755577 = null;
    view2131755580.setOnClickListener(null);
    view2131755580 = null;
    view2131755583.setOnClickListener(null);
    view2131755583 = null;
    view2131755586.setOnClickListener(null);
    view2131755586 = null;
    view2131755589.setOnClickListener(null);
    view2131755589 = null;
    view2131755592.setOnClickListener(null);
    view2131755592 = null;
    view2131755596.setOnClickListener(null);
    view2131755596 = null;

    // Cleared last; its null marks this binder as spent for the guard above.
    this.target = null;
  }
}

/*
 * ButterKnife binder for EvaluateActivity: the constructor finds each required view in source,
 * writes it into the matching target field and routes clicks on tv_in_evaluate and tv_out_evaluate
 * to setViewOnclick. unbind reverses this by nulling the fields, detaching both click listeners
 * and dropping the target, and it can succeed only once.
 */
package com.mivafen.jiazheng.mvp.ui.evaluate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

public class EvaluateActivity_ViewBinding<T extends EvaluateActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept here only so unbind can remove their listeners.
   */
  private View viewTvInEvaluate;

  private View viewTvOutEvaluate;

  public EvaluateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    View view;
    // One lookup serves both the tv_in_evaluate field and its click binding; findRequiredView
    // throws if the id is absent from source.
    view = Utils.findRequiredView(source, R.id.tv_in_evaluate, "field 'tv_in_evaluate' and method 'setViewOnclick'");
    target.tv_in_evaluate = Utils.castView(view, R.id.tv_in_evaluate, "field 'tv_in_evaluate'", TextView.class);
    viewTvInEvaluate = view;
    // ButterKnife's debouncing listener drops clicks that come in before its re-enable has been
    // posted back to the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setViewOnclick(clicked);
      }
    });
    target.ratingBar_skill = Utils.findRequiredViewAsType(source, R.id.ratingBar_skill, "field 'ratingBar_skill'", RatingBar.class);
    target.ratingBar_attitude = Utils.findRequiredViewAsType(source, R.id.ratingBar_attitude, "field 'ratingBar_attitude'", RatingBar.class);
    target.ratingBar_conscientiousness = Utils.findRequiredViewAsType(source, R.id.ratingBar_conscientiousness, "field 'ratingBar_conscientiousness'", RatingBar.class);
    target.ratingBar_character = Utils.findRequiredViewAsType(source, R.id.ratingBar_character, "field 'ratingBar_character'", RatingBar.class);
    target.tv_warningInfo = Utils.findRequiredViewAsType(source, R.id.tv_warningInfo, "field 'tv_warningInfo'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.rc_list = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rc_list'", RecyclerView.class);
    target.tv_no_date2 = Utils.findRequiredViewAsType(source, R.id.tv_no_date2, "field 'tv_no_date2'", TextView.class);
    // tv_out_evaluate has no field on the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.tv_out_evaluate, "method 'setViewOnclick'");
    viewTvOutEvaluate = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBar = null;
    target.tv_in_evaluate = null;
    target.ratingBar_skill = null;
    target.ratingBar_attitude = null;
    target.ratingBar_conscientiousness = null;
    target.ratingBar_character = null;
    target.tv_warningInfo = null;
    target.tv_remark = null;
    target.rc_list = null;
    target.tv_no_date2 = null;

    // Removing the listeners stops the views from holding the anonymous listeners that reference
    // target.
    viewTvInEvaluate.setOnClickListener(null);
    viewTvInEvaluate = null;
    viewTvOutEvaluate.setOnClickListener(null);
    viewTvOutEvaluate = null;

    this.target = null;
  }
}

/*
 * Connects FinanceAddActivity to its layout. The constructor looks up the seven view fields by id,
 * throwing if a required view is missing or has the wrong type. It also attaches a debouncing
 * click listener to each of the four form rows and to the complete button, and every listener
 * forwards the tapped view to setViewOnclick. unbind clears those fields and listeners and may run
 * only once.
 */
package com.mivafen.jiazheng.mvp.ui.finance;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

public class FinanceAddActivity_ViewBinding<T extends FinanceAddActivity> implements Unbinder {
  /**
   * Activity that receives the views; it is set to null by unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View viewLtFinanceDate;

  private View viewLtFinanceFrom;

  private View viewLtFinanceType;

  private View viewLtFinanceTitle;

  private View viewTvComplete;

  public FinanceAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.tv_finance_type = Utils.findRequiredViewAsType(source, R.id.tv_finance_type, "field 'tv_finance_type'", TextView.class);
    target.tv_finance_title = Utils.findRequiredViewAsType(source, R.id.tv_finance_title, "field 'tv_finance_title'", TextView.class);
    target.tv_finance_date = Utils.findRequiredViewAsType(source, R.id.tv_finance_date, "field 'tv_finance_date'", TextView.class);
    target.tv_finance_from = Utils.findRequiredViewAsType(source, R.id.tv_finance_from, "field 'tv_finance_from'", TextView.class);
    target.et_finance_money = Utils.findRequiredViewAsType(source, R.id.et_finance_money, "field 'et_finance_money'", EditText.class);
    target.et_remarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'et_remarks'", EditText.class);
    view = Utils.findRequiredView(source, R.id.lt_finance_type, "method 'setViewOnclick'");
    viewLtFinanceType = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on a row
    // opens one dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setViewOnclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_finance_title, "method 'setViewOnclick'");
    viewLtFinanceTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setViewOnclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_finance_date, "method 'setViewOnclick'");
    viewLtFinanceDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setViewOnclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_finance_from, "method 'setViewOnclick'");
    viewLtFinanceFrom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setViewOnclick(clicked);
      }
    });
    // The complete button goes through the same handler, which routes it to saveDate.
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'setViewOnclick'");
    viewTvComplete = view;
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
    // A second call throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBar = null;
    target.tv_finance_type = null;
    target.tv_finance_title = null;
    target.tv_finance_date = null;
    target.tv_finance_from = null;
    target.et_finance_money = null;
    target.et_remarks = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the activity.
    viewLtFinanceType.setOnClickListener(null);
    viewLtFinanceType = null;
    viewLtFinanceTitle.setOnClickListener(null);
    viewLtFinanceTitle = null;
    viewLtFinanceDate.setOnClickListener(null);
    viewLtFinanceDate = null;
    viewLtFinanceFrom.setOnClickListener(null);
    viewLtFinanceFrom = null;
    viewTvComplete.setOnClickListener(null);
    viewTvComplete = null;

    this.target = null;
  }
}

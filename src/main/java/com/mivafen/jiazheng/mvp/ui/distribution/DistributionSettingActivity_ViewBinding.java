/*
 * Connects the settings screen's layout to the activity's fields and routes the complete button's
 * clicks to setViewOnclick; unbind reverses all of it. The constructor looks up each view by id in
 * source and casts it to the field's type, so a missing id or a wrong view type fails inside the
 * constructor. The complete button is kept in a field so unbind can detach its listener. unbind
 * can run only once, because a second call finds target null and throws.
 */
package com.mivafen.jiazheng.mvp.ui.distribution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

public class DistributionSettingActivity_ViewBinding<T extends DistributionSettingActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the complete button so unbind can remove its click listener. It is null after unbind.
   */
  private View view2131231549;

  @UiThread
  public DistributionSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.et_one_min = Utils.findRequiredViewAsType(source, R.id.et_one_min, "field 'et_one_min'", EditText.class);
    target.et_one_max = Utils.findRequiredViewAsType(source, R.id.et_one_max, "field 'et_one_max'", EditText.class);
    target.et_one_probability = Utils.findRequiredViewAsType(source, R.id.et_one_probability, "field 'et_one_probability'", EditText.class);
    target.et_two_min = Utils.findRequiredViewAsType(source, R.id.et_two_min, "field 'et_two_min'", EditText.class);
    target.et_two_max = Utils.findRequiredViewAsType(source, R.id.et_two_max, "field 'et_two_max'", EditText.class);
    target.et_two_probability = Utils.findRequiredViewAsType(source, R.id.et_two_probability, "field 'et_two_probability'", EditText.class);
    target.et_three_min = Utils.findRequiredViewAsType(source, R.id.et_three_min, "field 'et_three_min'", EditText.class);
    target.et_three_max = Utils.findRequiredViewAsType(source, R.id.et_three_max, "field 'et_three_max'", EditText.class);
    target.et_three_probability = Utils.findRequiredViewAsType(source, R.id.et_three_probability, "field 'et_three_probability'", EditText.class);
    target.et_four_min = Utils.findRequiredViewAsType(source, R.id.et_four_min, "field 'et_four_min'", EditText.class);
    target.et_four_max = Utils.findRequiredViewAsType(source, R.id.et_four_max, "field 'et_four_max'", EditText.class);
    target.et_four_probability = Utils.findRequiredViewAsType(source, R.id.et_four_probability, "field 'et_four_probability'", EditText.class);
    target.tv_open = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tv_open'", TextView.class);
    target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
    // A plain View lookup is enough here, since the button is needed only to attach a listener and
    // is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'setViewOnclick'");
    view2131231549 = view;
    // DebouncingOnClickListener merges clicks that arrive in quick succession into one, so a fast
    // double tap does not call setViewOnclick twice.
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
    // A null target means unbind already ran, so a repeated call fails loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBar = null;
    target.et_one_min = null;
    target.et_one_max = null;
    target.et_one_probability = null;
    target.et_two_min = null;
    target.et_two_max = null;
    target.et_two_probability = null;
    target.et_three_min = null;
    target.et_three_max = null;
    target.et_three_probability = null;
    target.et_four_min = null;
    target.et_four_max = null;
    target.et_four_probability = null;
    target.tv_open = null;
    target.tv_close = null;

    // The listener is removed before the reference is dropped. Otherwise the button would keep a
    // path back to target.
    view2131231549.setOnClickListener(null);
    view2131231549 = null;

    // target is cleared last. This is what the guard above checks on any later call.
    this.target = null;
  }
}

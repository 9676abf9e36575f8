/*
 * Connects the activity's @BindView fields to views found by id under a source view, and clears
 * them again on unbind. The constructor stores the target and assigns all nine fields. Each lookup
 * is required, so a missing id fails during binding with the field's description in the message,
 * and the typed lookups also check the view's class. unbind nulls the same fields and then the
 * target, so a second call throws IllegalStateException.
 */
package com.mivafen.jiazheng.mvp.ui.distribution;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

public class ExtensionDistributionlistActivity_ViewBinding<T extends ExtensionDistributionlistActivity> implements Unbinder {
  protected T target;

  public ExtensionDistributionlistActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.lt_foud = Utils.findRequiredViewAsType(source, R.id.lt_foud, "field 'lt_foud'", LinearLayout.class);
    target.et_keyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'et_keyword'", EditText.class);
    target.lt_search = Utils.findRequiredViewAsType(source, R.id.lt_search, "field 'lt_search'", LinearLayout.class);
    target.tv_distribution_search = Utils.findRequiredViewAsType(source, R.id.tv_distribution_search, "field 'tv_distribution_search'", TextView.class);
    target.tv_e_c = Utils.findRequiredViewAsType(source, R.id.tv_e_c, "field 'tv_e_c'", TextView.class);
    // v_e_c and v_e_h are plain View fields, so they use the untyped lookup, which checks presence
    // only and not the class.
    target.v_e_c = Utils.findRequiredView(source, R.id.v_e_c, "field 'v_e_c'");
    target.tv_e_h = Utils.findRequiredViewAsType(source, R.id.tv_e_h, "field 'tv_e_h'", TextView.class);
    target.v_e_h = Utils.findRequiredView(source, R.id.v_e_h, "field 'v_e_h'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBar = null;
    target.lt_foud = null;
    target.et_keyword = null;
    target.lt_search = null;
    target.tv_distribution_search = null;
    target.tv_e_c = null;
    target.v_e_c = null;
    target.tv_e_h = null;
    target.v_e_h = null;

    this.target = null;
  }
}

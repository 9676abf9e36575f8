/*
 * Connects CertificatelistActivity's six view fields to views in the inflated layout, found by id,
 * and detaches them again. The constructor fills the fields, and unbind clears them.
 */
package com.mivafen.jiazheng.mvp.ui.certificate;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

public class CertificatelistActivity_ViewBinding<T extends CertificatelistActivity> implements Unbinder {
  protected T target;

  public CertificatelistActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at once if a view id is missing or has a different type, instead of leaving a null
    // field.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.lt_foud = Utils.findRequiredViewAsType(source, R.id.lt_foud, "field 'lt_foud'", LinearLayout.class);
    target.et_keyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'et_keyword'", EditText.class);
    target.lt_search = Utils.findRequiredViewAsType(source, R.id.lt_search, "field 'lt_search'", LinearLayout.class);
    target.tv_distribution_search = Utils.findRequiredViewAsType(source, R.id.tv_distribution_search, "field 'tv_distribution_search'", TextView.class);
    target.rt_add = Utils.findRequiredViewAsType(source, R.id.rt_add, "field 'rt_add'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBar = null;
    target.lt_foud = null;
    target.et_keyword = null;
    target.lt_search = null;
    target.tv_distribution_search = null;
    target.rt_add = null;

    // Clearing the reference makes any later unbind call fail.
    this.target = null;
  }
}

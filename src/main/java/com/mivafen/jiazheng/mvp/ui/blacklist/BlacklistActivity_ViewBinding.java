/*
 * Connects BlacklistActivity's view fields to the views of a layout: the constructor looks up each
 * field's view by id under source and assigns it, and unbind sets every field back to null. Each
 * lookup throws when the id is missing or, for typed lookups, when the view has another type, so a
 * layout change shows up at binding time rather than as a null field later.
 */
package com.mivafen.jiazheng.mvp.ui.blacklist;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

public class BlacklistActivity_ViewBinding<T extends BlacklistActivity> implements Unbinder {
  protected T target;

  public BlacklistActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.rt_add = Utils.findRequiredViewAsType(source, R.id.rt_add, "field 'rt_add'", RelativeLayout.class);
    target.lt_found = Utils.findRequiredViewAsType(source, R.id.lt_found, "field 'lt_found'", LinearLayout.class);
    target.et_keyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'et_keyword'", EditText.class);
    target.lt_found2 = Utils.findRequiredViewAsType(source, R.id.lt_found2, "field 'lt_found2'", LinearLayout.class);
    target.e_found_idcard = Utils.findRequiredViewAsType(source, R.id.e_found_idcard, "field 'e_found_idcard'", EditText.class);
    target.e_found_name = Utils.findRequiredViewAsType(source, R.id.e_found_name, "field 'e_found_name'", EditText.class);
    target.tv_b_in = Utils.findRequiredViewAsType(source, R.id.tv_b_in, "field 'tv_b_in'", TextView.class);
    // v_b_in and v_b_out are plain View fields, so they are looked up without a type check.
    target.v_b_in = Utils.findRequiredView(source, R.id.v_b_in, "field 'v_b_in'");
    target.tv_b_out = Utils.findRequiredViewAsType(source, R.id.tv_b_out, "field 'tv_b_out'", TextView.class);
    target.v_b_out = Utils.findRequiredView(source, R.id.v_b_out, "field 'v_b_out'");
    target.tv_foud2 = Utils.findRequiredViewAsType(source, R.id.tv_foud2, "field 'tv_foud2'", TextView.class);
    target.lt_normal = Utils.findRequiredViewAsType(source, R.id.lt_normal, "field 'lt_normal'", LinearLayout.class);
    target.lt_list = Utils.findRequiredViewAsType(source, R.id.lt_list, "field 'lt_list'", LinearLayout.class);
    target.tv_normal = Utils.findRequiredViewAsType(source, R.id.tv_normal, "field 'tv_normal'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBar = null;
    target.rt_add = null;
    target.lt_found = null;
    target.et_keyword = null;
    target.lt_found2 = null;
    target.e_found_idcard = null;
    target.e_found_name = null;
    target.tv_b_in = null;
    target.v_b_in = null;
    target.tv_b_out = null;
    target.v_b_out = null;
    target.tv_foud2 = null;
    target.lt_normal = null;
    target.lt_list = null;
    target.tv_normal = null;

    // Dropping the target reference means this binding no longer holds on to the activity.
    this.target = null;
  }
}

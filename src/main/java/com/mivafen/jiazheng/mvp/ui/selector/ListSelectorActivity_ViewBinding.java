/*
 * Connects the five @BindView fields of ListSelectorActivity to views found under a source view,
 * and clears them again. The constructor looks up each id and casts the view to the field's
 * declared type; unbind nulls the fields and drops target, so a second unbind throws
 * IllegalStateException.
 */
package com.mivafen.jiazheng.mvp.ui.selector;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

public class ListSelectorActivity_ViewBinding<T extends ListSelectorActivity> implements Unbinder {
  protected T target;

  public ListSelectorActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing, so one absent view stops the constructor
    // before the later fields are set.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.rcTypeSelector = Utils.findRequiredViewAsType(source, R.id.rc_type_selector, "field 'rcTypeSelector'", RecyclerView.class);
    target.rcIsTypeSelector = Utils.findRequiredViewAsType(source, R.id.rc_is_type_selector, "field 'rcIsTypeSelector'", RecyclerView.class);
    target.tvAddSkill = Utils.findRequiredViewAsType(source, R.id.tv_add_skill, "field 'tvAddSkill'", TextView.class);
    target.lt_add = Utils.findRequiredViewAsType(source, R.id.lt_add, "field 'lt_add'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBar = null;
    target.rcTypeSelector = null;
    target.rcIsTypeSelector = null;
    target.tvAddSkill = null;
    target.lt_add = null;

    this.target = null;
  }
}

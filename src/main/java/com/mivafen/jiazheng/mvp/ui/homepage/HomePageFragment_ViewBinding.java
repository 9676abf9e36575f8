/*
 * Connects the three view fields of a HomePageFragment to the views of its layout, then clears
 * them again. The constructor assigns the fields, and unbind sets them back to null and drops the
 * target.
 */
package com.mivafen.jiazheng.mvp.ui.homepage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;

public class HomePageFragment_ViewBinding<T extends HomePageFragment> implements Unbinder {
  protected T target;

  public HomePageFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the field name
    // given here appears in that error.
    target.rcPersonnelManagement = Utils.findRequiredViewAsType(source, R.id.rc_list_personnel_management, "field 'rcPersonnelManagement'", RecyclerView.class);
    target.rcAlueAddedServices = Utils.findRequiredViewAsType(source, R.id.rc_list_alue_added_services, "field 'rcAlueAddedServices'", RecyclerView.class);
    target.tv_company_date = Utils.findRequiredViewAsType(source, R.id.tv_company_date, "field 'tv_company_date'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind finds the target already null and throws, so each binding can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcPersonnelManagement = null;
    target.rcAlueAddedServices = null;
    target.tv_company_date = null;

    this.target = null;
  }
}

/*
 * Connects CompanyStaffActivity to its layout. The constructor fills six view fields and makes the
 * add-staff view call the activity's onViewClicked through a debouncing listener. The add view is
 * also kept here so that unbind can detach its listener. unbind nulls every field it set and may
 * run only once.
 */
package com.mivafen.jiazheng.mvp.ui.mycompany.setting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

public class CompanyStaffActivity_ViewBinding<T extends CompanyStaffActivity> implements Unbinder {
  protected T target;

  private View view7f090124;

  public CompanyStaffActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.rc_list_staff = Utils.findRequiredViewAsType(source, R.id.rc_list_staff, "field 'rc_list_staff'", RecyclerView.class);
    target.et_staff_condition = Utils.findRequiredViewAsType(source, R.id.et_staff_condition, "field 'et_staff_condition'", EditText.class);
    target.tv_mag_remind = Utils.findRequiredViewAsType(source, R.id.tv_mag_remind, "field 'tv_mag_remind'", TextView.class);
    target.lt_mag_remind = Utils.findRequiredViewAsType(source, R.id.lt_mag_remind, "field 'lt_mag_remind'", LinearLayout.class);
    View view;
    // This view serves both as a field and as a click source, so it is found once and then cast to
    // RelativeLayout, failing with the field name if the type differs.
    view = Utils.findRequiredView(source, R.id.rt_add_staff, "field 'rt_add_staff' and method 'onViewClicked'");
    target.rt_add_staff = Utils.castView(view, R.id.rt_add_staff, "field 'rt_add_staff'", RelativeLayout.class);
    view7f090124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, so a second call throws instead of touching views
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBar = null;
    target.rc_list_staff = null;
    target.et_staff_condition = null;
    target.tv_mag_remind = null;
    target.lt_mag_remind = null;
    target.rt_add_staff = null;

    view7f090124.setOnClickListener(null);
    view7f090124 = null;

    this.target = null;
  }
}

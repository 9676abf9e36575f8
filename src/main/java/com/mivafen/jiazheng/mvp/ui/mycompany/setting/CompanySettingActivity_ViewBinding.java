/*
 * Connects CompanySettingActivity to its layout. The constructor looks up three views into the
 * activity's fields. It also hooks four row views so that a click on any of them calls the
 * activity's single onViewClicked with the clicked view, which can then tell the rows apart by id.
 * The four row views are kept in fields only so that unbind can detach their listeners later.
 * unbind must run at most once, after the constructor, and it nulls both the activity's fields and
 * this object's references.
 */
package com.mivafen.jiazheng.mvp.ui.mycompany.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

public class CompanySettingActivity_ViewBinding<T extends CompanySettingActivity> implements Unbinder {
  protected T target;

  private View view7f0900fb;

  private View view7f090114;

  private View view7f090112;

  private View view7f090110;

  public CompanySettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field when the layout lacks the view, so
    // a layout change shows up at bind time instead of as a later null.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.tv_company_people_phone = Utils.findRequiredViewAsType(source, R.id.tv_company_people_phone, "field 'tv_company_people_phone'", TextView.class);
    target.img_company_pic = Utils.findRequiredViewAsType(source, R.id.img_company_pic, "field 'img_company_pic'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.lt_company_people_phone, "method 'onViewClicked'");
    view7f0900fb = view;
    // The debouncing listener ignores a click that follows another before that one has been
    // handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_company_datas, "method 'onViewClicked'");
    view7f090114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_company_pic, "method 'onViewClicked'");
    view7f090112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_company_service, "method 'onViewClicked'");
    view7f090110 = view;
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
    // A null target means unbind already ran, and throwing here stops a second call from reaching
    // the view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBar = null;
    target.tv_company_people_phone = null;
    target.img_company_pic = null;

    view7f0900fb.setOnClickListener(null);
    view7f0900fb = null;
    view7f090114.setOnClickListener(null);
    view7f090114 = null;
    view7f090112.setOnClickListener(null);
    view7f090112 = null;
    view7f090110.setOnClickListener(null);
    view7f090110 = null;

    this.target = null;
  }
}

/*
 * Connects CompanyAftersalesActivity's view fields to the views in its layout and sends tv_call
 * clicks to onViewClicked through a debouncing listener. Each lookup is required: if an id is
 * missing from the layout, the lookup throws with the quoted field text. unbind nulls the same
 * fields and removes the listener.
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

public class CompanyAftersalesActivity_ViewBinding<T extends CompanyAftersalesActivity> implements Unbinder {
  protected T target;

  private View tvCallView;

  public CompanyAftersalesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tv_call' and method 'onViewClicked'");
    target.tv_call = Utils.castView(view, R.id.tv_call, "field 'tv_call'", TextView.class);
    // The view is kept so that unbind can detach the click listener after target.tv_call has been
    // nulled.
    tvCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
    target.img_logo2 = Utils.findRequiredViewAsType(source, R.id.img_logo2, "field 'img_logo2'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null at its end, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBar = null;
    target.tv_number = null;
    target.tv_name = null;
    target.tv_call = null;
    target.img_logo = null;
    target.img_logo2 = null;

    // Removing the listener drops the anonymous listener's reference to the activity held through
    // target.
    tvCallView.setOnClickListener(null);
    tvCallView = null;

    this.target = null;
  }
}

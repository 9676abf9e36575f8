/*
 * Connects CertificateDetailsActivity's view fields and click handling to its layout for
 * ButterKnife. The constructor looks up six views by id and assigns them to the activity's fields.
 * It then wires five clickable views to setViewOnclick, keeping each one in a field so unbind can
 * detach it. unbind clears those fields and listeners, then drops the target; calling it a second
 * time throws.
 */
package com.mivafen.jiazheng.mvp.ui.certificate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

public class CertificateDetailsActivity_ViewBinding<T extends CertificateDetailsActivity> implements Unbinder {
  /**
   * Non-null until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  private View view2131231122;

  private View view2131231217;

  private View view2131231549;

  private View view2131231220;

  private View view2131231119;

  public CertificateDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.tv_certificate_type = Utils.findRequiredViewAsType(source, R.id.tv_certificate_type, "field 'tv_certificate_type'", TextView.class);
    target.tv_people = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tv_people'", TextView.class);
    target.tv_certificate_mechanism = Utils.findRequiredViewAsType(source, R.id.tv_certificate_mechanism, "field 'tv_certificate_mechanism'", TextView.class);
    target.img_myhead = Utils.findRequiredViewAsType(source, R.id.img_myhead, "field 'img_myhead'", ImageView.class);
    target.img_myhead2 = Utils.findRequiredViewAsType(source, R.id.img_myhead2, "field 'img_myhead2'", ImageView.class);
    // Each listener passes the clicked view itself, so setViewOnclick can tell the five views
    // apart by id; the debouncing listener drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.lt_certificate_type, "method 'setViewOnclick'");
    view2131231122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_people, "method 'setViewOnclick'");
    view2131231217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'setViewOnclick'");
    view2131231549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_personal_head, "method 'setViewOnclick'");
    view2131231220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_certificate_mechanism, "method 'setViewOnclick'");
    view2131231119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the target was dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBar = null;
    target.tv_certificate_type = null;
    target.tv_people = null;
    target.tv_certificate_mechanism = null;
    target.img_myhead = null;
    target.img_myhead2 = null;

    // Listeners are removed before each reference is dropped so the views no longer call back into
    // the activity.
    view2131231122.setOnClickListener(null);
    view2131231122 = null;
    view2131231217.setOnClickListener(null);
    view2131231217 = null;
    view2131231549.setOnClickListener(null);
    view2131231549 = null;
    view2131231220.setOnClickListener(null);
    view2131231220 = null;
    view2131231119.setOnClickListener(null);
    view2131231119 = null;

    this.target = null;
  }
}

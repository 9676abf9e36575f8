/*
 * Connects CertificateAddActivity to its layout for ButterKnife. The constructor looks up eight
 * views by id, casts them and stores them in the activity's fields, then attaches click listeners
 * to five more views that all forward to setViewOnclick. The lookups are required, so a missing id
 * or a view of the wrong type fails at bind time instead of leaving a null field. unbind reverses
 * all of this and may run only once.
 */
package com.mivafen.jiazheng.mvp.ui.certificate;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

public class CertificateAddActivity_ViewBinding<T extends CertificateAddActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Each clickable view is kept so unbind can remove its listener.
   */
  private View view2131231122;

  private View view2131231217;

  private View view2131231549;

  private View view2131231220;

  private View view2131231119;

  public CertificateAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is missing or the view is
    // not of the given class.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.tv_certificate_type = Utils.findRequiredViewAsType(source, R.id.tv_certificate_type, "field 'tv_certificate_type'", TextView.class);
    target.tv_people = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tv_people'", TextView.class);
    target.tv_certificate_mechanism = Utils.findRequiredViewAsType(source, R.id.tv_certificate_mechanism, "field 'tv_certificate_mechanism'", TextView.class);
    target.img_myhead = Utils.findRequiredViewAsType(source, R.id.img_myhead, "field 'img_myhead'", ImageView.class);
    target.img_myhead2 = Utils.findRequiredViewAsType(source, R.id.img_myhead2, "field 'img_myhead2'", ImageView.class);
    target.lt_certificate_no = Utils.findRequiredViewAsType(source, R.id.lt_certificate_no, "field 'lt_certificate_no'", LinearLayout.class);
    target.img_certificate_pic = Utils.findRequiredViewAsType(source, R.id.img_certificate_pic, "field 'img_certificate_pic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lt_certificate_type, "method 'setViewOnclick'");
    view2131231122 = view;
    // The debouncing listener drops a click that arrives before the previous one has finished
    // being handled, so a quick double tap reaches setViewOnclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setViewOnclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_people, "method 'setViewOnclick'");
    view2131231217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setViewOnclick(clicked);
      }
    });
    // tv_complete goes through the same handler; the debounce keeps a double tap from calling
    // saveDate twice in a row.
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'setViewOnclick'");
    view2131231549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setViewOnclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_personal_head, "method 'setViewOnclick'");
    view2131231220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setViewOnclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_certificate_mechanism, "method 'setViewOnclick'");
    view2131231119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setViewOnclick(clicked);
      }
    });
  }

  /**
   * After this call the activity's view fields are null, so code that reads them later gets null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBar = null;
    target.tv_certificate_type = null;
    target.tv_people = null;
    target.tv_certificate_mechanism = null;
    target.img_myhead = null;
    target.img_myhead2 = null;
    target.lt_certificate_no = null;
    target.img_certificate_pic = null;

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

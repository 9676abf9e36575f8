/*
 * Connects BlacklistAddActivity's view fields and click handler to its inflated layout. The
 * constructor finds ten views by id, checks their types and writes them into the activity's
 * fields. It routes clicks on the type row, person row and complete button to setViewOnclick.
 * unbind clears those fields and detaches the listeners, and it can run only once.
 */
package com.mivafen.jiazheng.mvp.ui.blacklist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

public class BlacklistAddActivity_ViewBinding<T extends BlacklistAddActivity> implements Unbinder {
  /**
   * Set by the constructor; null marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept so unbind can remove this view's click listener.
   */
  private View view2131231219;

  private View view2131231217;

  private View view2131231549;

  @UiThread
  public BlacklistAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has a different type. The quoted field name goes
    // into the error message.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.tv_people_type = Utils.findRequiredViewAsType(source, R.id.tv_people_type, "field 'tv_people_type'", TextView.class);
    target.tv_people = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tv_people'", TextView.class);
    target.et_remarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'et_remarks'", EditText.class);
    target.img_type = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'img_type'", ImageView.class);
    target.img_people = Utils.findRequiredViewAsType(source, R.id.img_people, "field 'img_people'", ImageView.class);
    target.et_h_idcard = Utils.findRequiredViewAsType(source, R.id.et_h_idcard, "field 'et_h_idcard'", EditText.class);
    target.tv_h_address = Utils.findRequiredViewAsType(source, R.id.tv_h_address, "field 'tv_h_address'", TextView.class);
    target.et_h_name = Utils.findRequiredViewAsType(source, R.id.et_h_name, "field 'et_h_name'", EditText.class);
    target.et_h_phone = Utils.findRequiredViewAsType(source, R.id.et_h_phone, "field 'et_h_phone'", EditText.class);
    // All three clickable views share one handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.lt_people_type, "method 'setViewOnclick'");
    view2131231219 = view;
    // Repeated taps in quick succession are collapsed into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setViewOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_people, "method 'setViewOnclick'");
    view2131231217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setViewOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'setViewOnclick'");
    view2131231549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setViewOnclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBar = null;
    target.tv_people_type = null;
    target.tv_people = null;
    target.et_remarks = null;
    target.img_type = null;
    target.img_people = null;
    target.et_h_idcard = null;
    target.tv_h_address = null;
    target.et_h_name = null;
    target.et_h_phone = null;

    // Removing the listeners drops their references to the activity held through target.
    view2131231219.setOnClickListener(null);
    view2131231219 = null;
    view2131231217.setOnClickListener(null);
    view2131231217 = null;
    view2131231549.setOnClickListener(null);
    view2131231549 = null;

    this.target = null;
  }
}

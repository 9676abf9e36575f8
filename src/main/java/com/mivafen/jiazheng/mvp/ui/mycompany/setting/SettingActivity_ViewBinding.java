/*
 * Connects SettingActivity's view fields to views in the given source and routes clicks on six of
 * them to onViewClicked. The constructor looks each view up by id, and lt_myhead and lt_adress get
 * only a listener with no field. The clickable views are also kept here so unbind can remove their
 * listeners, after which both the activity's fields and these references are null.
 */
package com.mivafen.jiazheng.mvp.ui.mycompany.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these is held only so unbind can detach its listener; the target's own fields are
   * cleared separately.
   */
  private View flPassworldView;

  private View flExitView;

  private View ltPersonalNameView;

  private View imgMyheadView;

  private View ltMyheadView;

  private View ltAdressView;

  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for every clickable lookup: findRequiredView fetches the view, castView checks its
    // type, the view is stored, then the listener is attached.
    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    // The description string is only used in the exception thrown when the id is missing, naming
    // the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.fl_passworld, "field 'flPassworld' and method 'onViewClicked'");
    target.flPassworld = Utils.castView(view, R.id.fl_passworld, "field 'flPassworld'", LinearLayout.class);
    flPassworldView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run again after
    // the first one, so a fast double tap does not open two screens or dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_exit, "field 'flExit' and method 'onViewClicked'");
    target.flExit = Utils.castView(view, R.id.fl_exit, "field 'flExit'", TextView.class);
    flExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_personal_name, "field 'ltPersonalName' and method 'onViewClicked'");
    target.ltPersonalName = Utils.castView(view, R.id.lt_personal_name, "field 'ltPersonalName'", LinearLayout.class);
    ltPersonalNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_myhead, "field 'imgMyhead' and method 'onViewClicked'");
    target.imgMyhead = Utils.castView(view, R.id.img_myhead, "field 'imgMyhead'", ImageView.class);
    imgMyheadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_personal_name = Utils.findRequiredViewAsType(source, R.id.tv_personal_name, "field 'tv_personal_name'", TextView.class);
    // There is no field for lt_myhead or lt_adress, so SettingActivity reaches them only through
    // the id passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.lt_myhead, "method 'onViewClicked'");
    ltMyheadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_adress, "method 'onViewClicked'");
    ltAdressView = view;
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
    // A second call throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBar = null;
    target.flPassworld = null;
    target.flExit = null;
    target.ltPersonalName = null;
    target.imgMyhead = null;
    target.tv_address = null;
    target.tv_personal_name = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous listeners that point back to target.
    flPassworldView.setOnClickListener(null);
    flPassworldView = null;
    flExitView.setOnClickListener(null);
    flExitView = null;
    ltPersonalNameView.setOnClickListener(null);
    ltPersonalNameView = null;
    imgMyheadView.setOnClickListener(null);
    imgMyheadView = null;
    ltMyheadView.setOnClickListener(null);
    ltMyheadView = null;
    ltAdressView.setOnClickListener(null);
    ltAdressView = null;

    this.target = null;
  }
}

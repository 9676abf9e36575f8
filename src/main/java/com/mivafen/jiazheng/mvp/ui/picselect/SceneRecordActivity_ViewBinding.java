/*
 * ButterKnife binding for SceneRecordActivity. The constructor looks up six views by id, stores
 * them in the activity's fields and sends clicks on bt_pic_uploudpic to onViewClicked. unbind
 * clears those fields and the listener.
 */
package com.mivafen.jiazheng.mvp.ui.picselect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

public class SceneRecordActivity_ViewBinding<T extends SceneRecordActivity> implements Unbinder {
  protected T target;

  private View btPicUploudpic;

  /**
   * The findRequired calls throw when an id is missing or its view has the wrong type, so the
   * layout must contain every one of these ids.
   */
  @UiThread
  public SceneRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.dragTip = Utils.findRequiredViewAsType(source, R.id.tv_pic_drag_tip, "field 'dragTip'", TextView.class);
    target.ltPic = Utils.findRequiredViewAsType(source, R.id.lt_pic, "field 'ltPic'", LinearLayout.class);
    target.noPhoto = Utils.findRequiredViewAsType(source, R.id.lt_no_photo, "field 'noPhoto'", LinearLayout.class);
    target.lt_tab_page = Utils.findRequiredViewAsType(source, R.id.lt_tab_page, "field 'lt_tab_page'", LinearLayout.class);
    target.mSelectedImageRv = Utils.findRequiredViewAsType(source, R.id.rv_selected_image, "field 'mSelectedImageRv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_pic_uploudpic, "method 'onViewClicked'");
    btPicUploudpic = view;
    // A debounced listener drops repeat taps that arrive before the first click is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBar = null;
    target.dragTip = null;
    target.ltPic = null;
    target.noPhoto = null;
    target.lt_tab_page = null;
    target.mSelectedImageRv = null;

    // Removing the listener drops the button's reference to the activity.
    btPicUploudpic.setOnClickListener(null);
    btPicUploudpic = null;

    this.target = null;
  }
}

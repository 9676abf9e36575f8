/*
 * Connects PhotosFragment's three RecyclerViews, its add-photo LinearLayout and its head ImageView
 * to views in the given layout, and sends taps on lt_add_photo to setViewOnclick. unbind clears
 * those fields and that listener again.
 */
package com.mivafen.jiazheng.mvp.ui.housekeeper.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;

public class PhotosFragment_ViewBinding<T extends PhotosFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View view2131231090;

  public PhotosFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type, naming the
    // field in the message.
    target.rcListPhotoLife = Utils.findRequiredViewAsType(source, R.id.rc_list_photo_life, "field 'rcListPhotoLife'", RecyclerView.class);
    target.rcListPhotoCertificate = Utils.findRequiredViewAsType(source, R.id.rc_list_photo_certificate, "field 'rcListPhotoCertificate'", RecyclerView.class);
    target.rcListPhotoInternal = Utils.findRequiredViewAsType(source, R.id.rc_list_photo_internal, "field 'rcListPhotoInternal'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lt_add_photo, "field 'ltAddPhoto' and method 'setViewOnclick'");
    target.ltAddPhoto = Utils.castView(view, R.id.lt_add_photo, "field 'ltAddPhoto'", LinearLayout.class);
    view2131231090 = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling setViewOnclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setViewOnclick(v);
      }
    });
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rcListPhotoLife = null;
    target.rcListPhotoCertificate = null;
    target.rcListPhotoInternal = null;
    target.ltAddPhoto = null;
    target.imgPhoto = null;

    view2131231090.setOnClickListener(null);
    view2131231090 = null;

    this.target = null;
  }
}

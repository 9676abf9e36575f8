/*
 * Attaches SelectImageActivity's views to its fields and wires its clicks. For the back, ok, photo
 * and preview views, the constructor stores the typed view on the target and keeps the raw view
 * here. It also routes that view's clicks through a debouncing listener to the target's single
 * onViewClicked, which receives the clicked view to tell them apart. unbind nulls the target's
 * fields, then uses the kept views to detach their listeners, and can run once.
 */
package com.mivafen.jiazheng.mvp.ui.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;

public class SelectImageActivity_ViewBinding<T extends SelectImageActivity> implements Unbinder {
  protected T target;

  /**
   * These four views are kept because the target's fields are nulled first in unbind, leaving
   * these as the handles for removing listeners.
   */
  private View tvBackView;
  private View tvOkView;
  private View tvPhotoView;
  private View tvPreviewView;

  /**
   * The target is final because each anonymous listener below captures it.
   */
  public SelectImageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The view is found untyped first, because the same View is reused for the cast field, the
    // kept reference and the listener.
    View view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onViewClicked'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
    tvBackView = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding to the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mTvSelectCount' and method 'onViewClicked'");
    target.mTvSelectCount = Utils.castView(view, R.id.tv_ok, "field 'mTvSelectCount'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The RecyclerView has no click handler, so it is only cast and assigned, with no view kept.
    target.mRvImage = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRvImage'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_photo, "field 'mTvPhoto' and method 'onViewClicked'");
    target.mTvPhoto = Utils.castView(view, R.id.tv_photo, "field 'mTvPhoto'", TextView.class);
    tvPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preview, "field 'mTvPreview' and method 'onViewClicked'");
    target.mTvPreview = Utils.castView(view, R.id.tv_preview, "field 'mTvPreview'", TextView.class);
    tvPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mImageFolderView = Utils.findRequiredViewAsType(source, R.id.image_folder_view, "field 'mImageFolderView'", ImageFolderView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvBack = null;
    target.mTvSelectCount = null;
    target.mRvImage = null;
    target.mTvPhoto = null;
    target.mTvPreview = null;
    target.mImageFolderView = null;

    // Clearing each listener stops the views from holding listeners that still reference the
    // target activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvPhotoView.setOnClickListener(null);
    tvPhotoView = null;
    tvPreviewView.setOnClickListener(null);
    tvPreviewView = null;

    this.target = null;
  }
}

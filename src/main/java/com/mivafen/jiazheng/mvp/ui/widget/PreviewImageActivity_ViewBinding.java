/*
 * Attaches the image preview screen's views to fields on a PreviewImageActivity. The constructor
 * looks up each view by id under the given root and stores it on the target. unbind nulls those
 * fields and drops the target, so each binding can be unbound once.
 */
package com.mivafen.jiazheng.mvp.ui.widget;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;

public class PreviewImageActivity_ViewBinding<T extends PreviewImageActivity> implements Unbinder {
  protected T target;

  public PreviewImageActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the view is absent.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mCount'", TextView.class);
    target.mDown = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'mDown'", TextView.class);
    target.rt_bottom_click=Utils.findRequiredViewAsType(source,R.id.rt_bottom_click, "field 'rt_bottom_click'",RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mCount = null;
    target.mDown = null;
    target.rt_bottom_click=null;

    this.target = null;
  }
}

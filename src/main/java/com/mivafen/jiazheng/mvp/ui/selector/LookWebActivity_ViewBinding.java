/*
 * Binds LookWebActivity's wv_webview field to the view R.id.wv_webview in source, typed as the
 * com.tencent.smtt.sdk WebView rather than android.webkit's; unbind clears it.
 */
package com.mivafen.jiazheng.mvp.ui.selector;

import android.view.View;

import com.tencent.smtt.sdk.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;

public class LookWebActivity_ViewBinding<T extends LookWebActivity> implements Unbinder {
  protected T target;

  public LookWebActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.wv_webview = Utils.findRequiredViewAsType(source, R.id.wv_webview, "field 'wv_webview'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the reference is dropped; the web view itself is not destroyed here.
    target.wv_webview = null;

    this.target = null;
  }
}

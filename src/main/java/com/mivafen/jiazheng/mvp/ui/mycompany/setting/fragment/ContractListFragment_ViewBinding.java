/*
 * Connects ContractListFragment's five package-private view fields to the views in its inflated
 * layout, and clears them again on unbind. The constructor looks up each id in source.
 * findRequiredViewAsType throws if a view is missing or has the wrong type. unbind nulls the
 * fields and then target, so calling it a second time throws IllegalStateException.
 */
package com.mivafen.jiazheng.mvp.ui.mycompany.setting.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;

public class ContractListFragment_ViewBinding<T extends ContractListFragment> implements Unbinder {
  protected T target;

  public ContractListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.et_keyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'et_keyword'", EditText.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.lt_keyword_found = Utils.findRequiredViewAsType(source, R.id.lt_keyword_found, "field 'lt_keyword_found'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_keyword = null;
    target.tv_type = null;
    target.tv_state = null;
    target.tv_time = null;
    target.lt_keyword_found = null;

    this.target = null;
  }
}

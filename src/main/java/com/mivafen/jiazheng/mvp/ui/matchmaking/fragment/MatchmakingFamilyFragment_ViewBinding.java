/*
 * Links the family fragment to its layout by assigning its add button and list fields by id. It
 * routes debounced clicks on the add button to setViewOnclick. unbind() clears the fields and that
 * click listener, and it throws if called twice.
 */
package com.mivafen.jiazheng.mvp.ui.matchmaking.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;

public class MatchmakingFamilyFragment_ViewBinding<T extends MatchmakingFamilyFragment> implements Unbinder {
  protected T target;

  /**
   * The add button is kept here so unbind can detach its listener after the fragment's fields are
   * cleared.
   */
  private View tvFamilyAddView;

  public MatchmakingFamilyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_family_add, "field 'tv_family_add' and method 'setViewOnclick'");
    target.tv_family_add = Utils.castView(view, R.id.tv_family_add, "field 'tv_family_add'", FrameLayout.class);
    tvFamilyAddView = view;
    // DebouncingOnClickListener drops a second click that comes right after the first, so a quick
    // double tap opens one add dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnclick(p0);
      }
    });
    target.rc_list_family = Utils.findRequiredViewAsType(source, R.id.rc_list_family, "field 'rc_list_family'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_family_add = null;
    target.rc_list_family = null;

    tvFamilyAddView.setOnClickListener(null);
    tvFamilyAddView = null;
  }
}

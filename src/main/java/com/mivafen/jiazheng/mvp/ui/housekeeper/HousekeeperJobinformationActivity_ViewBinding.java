/*
 * Binds the views of a job-information screen onto fields of the target activity and sends clicks
 * on seven of them to the activity's single onViewClicked handler. The constructor looks up each
 * view by resource id inside source, casts it to the field's type, and for each clickable view
 * also keeps it in a private field and attaches a debouncing click listener. unbind is meant to be
 * called once when the views are done with: it nulls every bound field on the target, detaches the
 * seven listeners and drops the target, and a second call throws.
 */
package com.mivafen.jiazheng.mvp.ui.housekeeper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;

public class HousekeeperJobinformationActivity_ViewBinding<T extends HousekeeperJobinformationActivity> implements Unbinder {
  /**
   * Held so unbind can clear the target's fields; set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * These seven fields exist only so unbind can remove the click listeners; they hold the three
   * commonly-used text views and the four title layouts, in the order the constructor assigns
   * them.
   */
  private View view2131231539;

  private View view2131231540;

  private View view2131231541;

  private View view2131231262;

  private View view2131231263;

  private View view2131231264;

  private View view2131231265;

  /**
   * Precondition: source must contain every id used below, of the matching type; a missing or
   * wrongly typed view makes the lookup throw, with the quoted field description used in the error
   * text.
   */
  public HousekeeperJobinformationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable lookup so the same object can be cast into the target field,
    // stored for unbind and given a listener.
    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", TopBar.class);
    target.rcShoose = Utils.findRequiredViewAsType(source, R.id.rc_shoose, "field 'rcShoose'", RecyclerView.class);
    // Found and cast in two steps, instead of one findRequiredViewAsType call, because the uncast
    // view is also needed for the listener and for the stored field.
    view = Utils.findRequiredView(source, R.id.tv_commonlyused_type1, "field 'tvCommonlyusedType1' and method 'onViewClicked'");
    target.tvCommonlyusedType1 = Utils.castView(view, R.id.tv_commonlyused_type1, "field 'tvCommonlyusedType1'", TextView.class);
    view2131231539 = view;
    // The debouncing listener ignores a click that arrives before the previous click's reset has
    // run, so a fast double tap reaches onViewClicked once; all seven listeners call that same
    // method, which must tell the views apart by clickedView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commonlyused_type2, "field 'tvCommonlyusedType2' and method 'onViewClicked'");
    target.tvCommonlyusedType2 = Utils.castView(view, R.id.tv_commonlyused_type2, "field 'tvCommonlyusedType2'", TextView.class);
    view2131231540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commonlyused_type3, "field 'tvCommonlyusedType3' and method 'onViewClicked'");
    target.tvCommonlyusedType3 = Utils.castView(view, R.id.tv_commonlyused_type3, "field 'tvCommonlyusedType3'", TextView.class);
    view2131231541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The four recycler views are bound without listeners, so taps on their rows are not routed
    // through this class.
    target.rcJobtpye1 = Utils.findRequiredViewAsType(source, R.id.rc_jobtpye1, "field 'rcJobtpye1'", RecyclerView.class);
    target.rcJobtpye2 = Utils.findRequiredViewAsType(source, R.id.rc_jobtpye2, "field 'rcJobtpye2'", RecyclerView.class);
    target.rcJobtpye3 = Utils.findRequiredViewAsType(source, R.id.rc_jobtpye3, "field 'rcJobtpye3'", RecyclerView.class);
    target.rcJobtpye4 = Utils.findRequiredViewAsType(source, R.id.rc_jobtpye4, "field 'rcJobtpye4'", RecyclerView.class);
    // The whole title layout is the click target; its text and icon views are bound separately
    // further down.
    view = Utils.findRequiredView(source, R.id.lt_title_type1, "field 'ltTitleType1' and method 'onViewClicked'");
    target.ltTitleType1 = Utils.castView(view, R.id.lt_title_type1, "field 'ltTitleType1'", LinearLayout.class);
    view2131231262 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'tvType1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lt_title_type2, "field 'ltTitleType2' and method 'onViewClicked'");
    target.ltTitleType2 = Utils.castView(view, R.id.lt_title_type2, "field 'ltTitleType2'", LinearLayout.class);
    view2131231263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tvType2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lt_title_type3, "field 'ltTitleType3' and method 'onViewClicked'");
    target.ltTitleType3 = Utils.castView(view, R.id.lt_title_type3, "field 'ltTitleType3'", LinearLayout.class);
    view2131231264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvType3 = Utils.findRequiredViewAsType(source, R.id.tv_type3, "field 'tvType3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lt_title_type4, "field 'ltTitleType4' and method 'onViewClicked'");
    target.ltTitleType4 = Utils.castView(view, R.id.lt_title_type4, "field 'ltTitleType4'", LinearLayout.class);
    view2131231265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvType4 = Utils.findRequiredViewAsType(source, R.id.tv_type4, "field 'tvType4'", TextView.class);
    // Icons are bound with no listener; each lookup is independent, so the order only affects
    // which missing view is reported first.
    target.imgIconType1 = Utils.findRequiredViewAsType(source, R.id.img_icon_type1, "field 'imgIconType1'", ImageView.class);
    target.imgIconType2 = Utils.findRequiredViewAsType(source, R.id.img_icon_type2, "field 'imgIconType2'", ImageView.class);
    target.imgIconType3 = Utils.findRequiredViewAsType(source, R.id.img_icon_type3, "field 'imgIconType3'", ImageView.class);
    target.imgIconType4 = Utils.findRequiredViewAsType(source, R.id.img_icon_type4, "field 'imgIconType4'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The local copy plus the null check make a second unbind fail with a clear message instead of
    // a NullPointerException on the already-cleared view fields.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topBar = null;
    target.rcShoose = null;
    target.tvCommonlyusedType1 = null;
    target.tvCommonlyusedType2 = null;
    target.tvCommonlyusedType3 = null;
    target.rcJobtpye1 = null;
    target.rcJobtpye2 = null;
    target.rcJobtpye3 = null;
    target.rcJobtpye4 = null;
    target.ltTitleType1 = null;
    target.tvType1 = null;
    target.ltTitleType2 = null;
    target.tvType2 = null;
    target.ltTitleType3 = null;
    target.tvType3 = null;
    target.ltTitleType4 = null;
    target.tvType4 = null;
    target.imgIconType1 = null;
    target.imgIconType2 = null;
    target.imgIconType3 = null;
    target.imgIconType4 = null;

    // Listeners are removed through the stored views rather than the target fields, since those
    // fields were just set to null above.
    view2131231539.setOnClickListener(null);
    view2131231539 = null;
    view2131231540.setOnClickListener(null);
    view2131231540 = null;
    view2131231541.setOnClickListener(null);
    view2131231541 = null;
    view2131231262.setOnClickListener(null);
    view2131231262 = null;
    view2131231263.setOnClickListener(null);
    view2131231263 = null;
    view2131231264.setOnClickListener(null);
    view2131231264 = null;
    view2131231265.setOnClickListener(null);
    view2131231265 = null;

    // Cleared last so that only a completed unbind marks the bindings as gone.
    this.target = null;
  }
}

/*
 * Wires a matchmaking identity form to its layout. The constructor looks up each form widget by
 * resource id, stores it in the matching field of the target fragment, and attaches a debounced
 * click listener to fifteen row containers. Every one of those listeners forwards to the same
 * fragment method, setViewOnclick. unbind reverses all of this: it nulls the fragment's widget
 * fields, detaches the listeners and drops the target. Construct the binding once per inflated
 * view and call unbind exactly once when that view goes away.
 */
package com.mivafen.jiazheng.mvp.ui.matchmaking.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;

/**
 * The type parameter lets a subclass of the fragment reuse this binding. Subclasses get the same
 * field assignments and click routing without a cast.
 */
public class MatchmakingIdentityFragment_ViewBinding<T extends MatchmakingIdentityFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind. Until then it is never null, and
   * unbind relies on that to detect a second call.
   */
  protected T target;

  /**
   * The clickable row views are kept only so unbind can remove their listeners. The fragment never
   * receives these views as fields.
   */
  private View personalHeadView;

  private View nationView;

  private View hobbyView;

  private View maritalStatusView;

  private View bloodView;

  private View currentAddressView;

  private View educationView;

  private View vocationView;

  private View industryView;

  private View carLoanView;

  private View carStatusView;

  private View houseLoanView;

  private View houseStatusView;

  private View healthStatusView;

  private View idUploadView;

  /**
   * Precondition: source must contain every id referenced below. If a lookup finds no view, or a
   * view of the wrong class, ButterKnife throws and uses the quoted description string in the
   * error message. A missing id therefore fails at bind time rather than later as a null field.
   */
  public MatchmakingIdentityFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each widget lookup writes straight into a field of the fragment. Those fields must therefore
    // be non-private and have the declared widget types, for example ImageView for img_myhead. A
    // layout change that swaps a TextView for an EditText under the same id would make this call
    // throw.
    target.img_myhead = Utils.findRequiredViewAsType(source, R.id.img_myhead, "field 'img_myhead'", ImageView.class);
    target.img_myhead2 = Utils.findRequiredViewAsType(source, R.id.img_myhead2, "field 'img_myhead2'", ImageView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_h_idcard, "field 'etIdcard'", EditText.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_h_birthday, "field 'tvBirthday'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_h_address, "field 'tvAddress'", TextView.class);
    target.imgMale = Utils.findRequiredViewAsType(source, R.id.img_male_right, "field 'imgMale'", ImageView.class);
    target.imgFemale = Utils.findRequiredViewAsType(source, R.id.img_female_right, "field 'imgFemale'", ImageView.class);
    target.male = Utils.findRequiredViewAsType(source, R.id.tv_male, "field 'male'", TextView.class);
    target.female = Utils.findRequiredViewAsType(source, R.id.tv_female, "field 'female'", TextView.class);
    target.tv_h_zodiac = Utils.findRequiredViewAsType(source, R.id.tv_h_zodiac, "field 'tv_h_zodiac'", TextView.class);
    target.tv_h_constellation = Utils.findRequiredViewAsType(source, R.id.tv_h_constellation, "field 'tv_h_constellation'", TextView.class);
    target.tv_nation = Utils.findRequiredViewAsType(source, R.id.tv_nation, "field 'tv_nation'", TextView.class);
    target.et_introduction = Utils.findRequiredViewAsType(source, R.id.et_introduction, "field 'et_introduction'", EditText.class);
    target.tv_maritalstatus = Utils.findRequiredViewAsType(source, R.id.tv_maritalstatus, "field 'tv_maritalstatus'", TextView.class);
    target.et_height = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'et_height'", EditText.class);
    target.et_weight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'et_weight'", EditText.class);
    target.tv_blood = Utils.findRequiredViewAsType(source, R.id.tv_blood, "field 'tv_blood'", TextView.class);
    target.et_qq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'et_qq'", EditText.class);
    target.et_wechatNo = Utils.findRequiredViewAsType(source, R.id.et_wechatNo, "field 'et_wechatNo'", EditText.class);
    target.tvNowAddress = Utils.findRequiredViewAsType(source, R.id.tv_now_address, "field 'tvNowAddress'", TextView.class);
    target.tv_education = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tv_education'", TextView.class);
    target.et_school = Utils.findRequiredViewAsType(source, R.id.et_school, "field 'et_school'", EditText.class);
    target.et_major = Utils.findRequiredViewAsType(source, R.id.et_major, "field 'et_major'", EditText.class);
    target.et_deposit = Utils.findRequiredViewAsType(source, R.id.et_deposit, "field 'et_deposit'", EditText.class);
    target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
    target.et_income = Utils.findRequiredViewAsType(source, R.id.et_income, "field 'et_income'", EditText.class);
    target.tv_vocation = Utils.findRequiredViewAsType(source, R.id.tv_vocation, "field 'tv_vocation'", TextView.class);
    target.et_workCompany = Utils.findRequiredViewAsType(source, R.id.et_workCompany, "field 'et_workCompany'", EditText.class);
    target.tv_industry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tv_industry'", TextView.class);
    target.tv_carLoan = Utils.findRequiredViewAsType(source, R.id.tv_carLoan, "field 'tv_carLoan'", TextView.class);
    target.tv_carStatus = Utils.findRequiredViewAsType(source, R.id.tv_carStatus, "field 'tv_carStatus'", TextView.class);
    target.tv_houseLoan = Utils.findRequiredViewAsType(source, R.id.tv_houseLoan, "field 'tv_houseLoan'", TextView.class);
    target.tv_houseStatus = Utils.findRequiredViewAsType(source, R.id.tv_houseStatus, "field 'tv_houseStatus'", TextView.class);
    target.tv_hobby = Utils.findRequiredViewAsType(source, R.id.tv_hobby, "field 'tv_hobby'", TextView.class);
    target.tv_healthStatus = Utils.findRequiredViewAsType(source, R.id.tv_healthStatus, "field 'tv_healthStatus'", TextView.class);
    // ltNoAdd and imgHaveAdd are bound here but get no listener. Only the lt_id_upload row further
    // down reacts to clicks in that area.
    target.ltNoAdd = Utils.findRequiredViewAsType(source, R.id.lt_no_add, "field 'ltNoAdd'", LinearLayout.class);
    target.imgHaveAdd = Utils.findRequiredViewAsType(source, R.id.img_have_add, "field 'imgHaveAdd'", ImageView.class);
    // One local variable is reused for every clickable row. Each row is first copied into its own
    // field, because unbind needs the individual references after this method has returned.
    View view;
    // The row container is looked up without a type check because only setOnClickListener is
    // needed. The description string names the handler method, so a missing id points at the click
    // binding rather than at a field.
    view = Utils.findRequiredView(source, R.id.lt_personal_head, "method 'setViewOnclick'");
    personalHeadView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click is still
    // pending on the main thread. Its enabled flag is shared by all such listeners, so two rows
    // tapped in quick succession deliver only the first tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All fifteen rows call the same handler with the clicked view. The fragment has to branch
        // on v.getId() to tell them apart, so adding a row here also needs a matching case there.
        target.setViewOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_nation, "method 'setViewOnclick'");
    nationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setViewOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_hobby, "method 'setViewOnclick'");
    hobbyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setViewOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_maritalstatus, "method 'setViewOnclick'");
    maritalStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setViewOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_blood, "method 'setViewOnclick'");
    bloodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setViewOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_currentaddress, "method 'setViewOnclick'");
    currentAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setViewOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_education, "method 'setViewOnclick'");
    educationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setViewOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_vocation, "method 'setViewOnclick'");
    vocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setViewOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_industry, "method 'setViewOnclick'");
    industryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setViewOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_carLoan, "method 'setViewOnclick'");
    carLoanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setViewOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_carStatus, "method 'setViewOnclick'");
    carStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setViewOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_houseLoan, "method 'setViewOnclick'");
    houseLoanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setViewOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_houseStatus, "method 'setViewOnclick'");
    houseStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setViewOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lt_healthStatus, "method 'setViewOnclick'");
    healthStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setViewOnclick(v);
      }
    });
    // This is the last clickable row. Its view is captured into idUploadView like the others, so
    // unbind can detach it too.
    view = Utils.findRequiredView(source, R.id.lt_id_upload, "method 'setViewOnclick'");
    idUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setViewOnclick(v);
      }
    });
  }

  /**
   * Tears the binding down once. A second call finds target already null and throws
   * IllegalStateException instead of silently doing nothing, which makes double-unbind bugs
   * visible.
   */
  @Override
  public void unbind() {
    // Copied into a local variable so the null check and all the assignments below operate on the
    // same reference. this.target is only cleared after everything else has been released.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the widget fields stops the fragment from holding views after its view hierarchy is
    // gone. Any fragment code that touches these fields after unbind will see null. Examples are
    // async callbacks that update tvBirthday or et_name.
    target.img_myhead = null;
    target.img_myhead2 = null;
    target.et_name = null;
    target.et_phone = null;
    target.etIdcard = null;
    target.tvBirthday = null;
    target.tvAddress = null;
    target.imgMale = null;
    target.imgFemale = null;
    target.male = null;
    target.female = null;
    target.tv_h_zodiac = null;
    target.tv_h_constellation = null;
    target.tv_nation = null;
    target.et_introduction = null;
    target.tv_maritalstatus = null;
    target.et_height = null;
    target.et_weight = null;
    target.tv_blood = null;
    target.et_qq = null;
    target.et_wechatNo = null;
    target.tvNowAddress = null;
    target.tv_education = null;
    target.et_school = null;
    target.et_major = null;
    target.et_deposit = null;
    target.tv_income = null;
    target.et_income = null;
    target.tv_vocation = null;
    target.et_workCompany = null;
    target.tv_industry = null;
    target.tv_carLoan = null;
    target.tv_carStatus = null;
    target.tv_houseLoan = null;
    target.tv_houseStatus = null;
    target.tv_hobby = null;
    target.tv_healthStatus = null;
    target.ltNoAdd = null;
    target.imgHaveAdd = null;

    // The listeners are removed before the references are dropped. Each anonymous listener
    // captures target, so a row view that outlives this binding would otherwise keep the fragment
    // reachable. These calls assume the constructor completed; every row field is assigned there.
    personalHeadView.setOnClickListener(null);
    personalHeadView = null;
    nationView.setOnClickListener(null);
    nationView = null;
    hobbyView.setOnClickListener(null);
    hobbyView = null;
    maritalStatusView.setOnClickListener(null);
    maritalStatusView = null;
    bloodView.setOnClickListener(null);
    bloodView = null;
    currentAddressView.setOnClickListener(null);
    currentAddressView = null;
    educationView.setOnClickListener(null);
    educationView = null;
    vocationView.setOnClickListener(null);
    vocationView = null;
    industryView.setOnClickListener(null);
    industryView = null;
    carLoanView.setOnClickListener(null);
    carLoanView = null;
    carStatusView.setOnClickListener(null);
    carStatusView = null;
    houseLoanView.setOnClickListener(null);
    houseLoanView = null;
    houseStatusView.setOnClickListener(null);
    houseStatusView = null;
    healthStatusView.setOnClickListener(null);
    healthStatusView = null;
    idUploadView.setOnClickListener(null);
    idUploadView = null;

    // Cleared last. Its null state is the marker that makes a repeated unbind throw.
    this.target = null;
  }
}

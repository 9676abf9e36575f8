/*
 * Connects an IdentityFragment to the views of its layout and later disconnects them. The
 * constructor stores each looked-up view in the fragment's field for it. The two sex buttons and
 * the upload area get click listeners that all call setViewOnclick, which tells them apart by view
 * id. unbind, allowed once after the constructor, clears the fragment's fields and removes the
 * three listeners through the private references kept here.
 */
package com.mivafen.jiazheng.mvp.ui.housekeeper.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivafen.jiazheng.R;

public class IdentityFragment_ViewBinding<T extends IdentityFragment> implements Unbinder {
  protected T target;

  private View maleButtomView;

  private View femaleButtomView;

  private View idUploadView;

  /**
   * Every lookup is required: a missing id or a view of another class throws IllegalStateException
   * naming the field, so a layout without tv_h_nation, for example, fails when the fragment binds
   * rather than when text is later written to it.
   */
  public IdentityFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rt_male_buttom, "field 'maleButtom' and method 'setViewOnclick'");
    target.maleButtom = Utils.castView(view, R.id.rt_male_buttom, "field 'maleButtom'", RelativeLayout.class);
    maleButtomView = view;
    // Each listener captures target and is debounced, so a second tap that arrives before the
    // first has been handled is dropped and setViewOnclick runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rt_female_buttom, "field 'femaleButtom' and method 'setViewOnclick'");
    target.femaleButtom = Utils.castView(view, R.id.rt_female_buttom, "field 'femaleButtom'", RelativeLayout.class);
    femaleButtomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnclick(p0);
      }
    });
    // The check-mark images and button labels bound here are the views that changeSex restyles;
    // the edit texts get their watchers only later, in initInfo.
    target.imgMale = Utils.findRequiredViewAsType(source, R.id.img_male_right, "field 'imgMale'", ImageView.class);
    target.imgFemale = Utils.findRequiredViewAsType(source, R.id.img_female_right, "field 'imgFemale'", ImageView.class);
    target.male = Utils.findRequiredViewAsType(source, R.id.tv_male, "field 'male'", TextView.class);
    target.female = Utils.findRequiredViewAsType(source, R.id.tv_female, "field 'female'", TextView.class);
    target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_h_idcard, "field 'etIdcard'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_h_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_h_phone, "field 'etPhone'", EditText.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_h_birthday, "field 'tvBirthday'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_h_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lt_id_upload, "field 'idUpload' and method 'setViewOnclick'");
    target.idUpload = Utils.castView(view, R.id.lt_id_upload, "field 'idUpload'", LinearLayout.class);
    idUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setViewOnclick(p0);
      }
    });
    target.ltNoAdd = Utils.findRequiredViewAsType(source, R.id.lt_no_add, "field 'ltNoAdd'", LinearLayout.class);
    target.imgHaveAdd = Utils.findRequiredViewAsType(source, R.id.img_have_add, "field 'imgHaveAdd'", ImageView.class);
    target.tv_h_nation = Utils.findRequiredViewAsType(source, R.id.tv_h_nation, "field 'tv_h_nation'", TextView.class);
    target.tv_h_zodiac = Utils.findRequiredViewAsType(source, R.id.tv_h_zodiac, "field 'tv_h_zodiac'", TextView.class);
    target.tv_h_constellation = Utils.findRequiredViewAsType(source, R.id.tv_h_constellation, "field 'tv_h_constellation'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws here, because target is already null, instead of failing on the
    // released view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.maleButtom = null;
    target.femaleButtom = null;
    target.imgMale = null;
    target.imgFemale = null;
    target.male = null;
    target.female = null;
    target.etIdcard = null;
    target.etName = null;
    target.etPhone = null;
    target.tvBirthday = null;
    target.tvAddress = null;
    target.idUpload = null;
    target.ltNoAdd = null;
    target.imgHaveAdd = null;
    target.tv_h_nation = null;
    target.tv_h_zodiac = null;
    target.tv_h_constellation = null;

    // Removing the listeners matters because each one holds target; the references are nulled
    // afterwards because they are needed to reach the views.
    maleButtomView.setOnClickListener(null);
    maleButtomView = null;
    femaleButtomView.setOnClickListener(null);
    femaleButtomView = null;
    idUploadView.setOnClickListener(null);
    idUploadView = null;

    this.target = null;
  }
}

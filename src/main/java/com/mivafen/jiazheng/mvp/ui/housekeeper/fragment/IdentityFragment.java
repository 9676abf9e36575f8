/*
 * Collects a housekeeper's identity details (phone, name, ID number, sex and the values derived
 * from the ID) and keeps them in shared static fields of Constants rather than in the fragment.
 * When the view is created, it fills the form from Constants.houseResumeEntity if staff info
 * exists. It then attaches watchers that copy phone and name into Constants and that, once the ID
 * field holds 18 characters, ask NyManage for details of that number. A picture picked through
 * SceneRecordActivity comes back in onActivityResult, which shows the image and applies any parsed
 * result left in Constants.hIdcardInfo; changeSex keeps the two sex buttons and sexIndex in step
 * with whichever value was applied last.
 */
package com.mivafen.jiazheng.mvp.ui.housekeeper.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mivafen.jiazheng.PBBaseFragment;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.bean.InfoEntity;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.picselect.SceneRecordActivity;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;

public class IdentityFragment extends PBBaseFragment {

    /**
     * These fields are package-visible so that IdentityFragment_ViewBinding can assign them
     * directly when ButterKnife.bind runs; they are null until then.
     */
    EditText etIdcard;
    EditText etName;
    EditText etPhone;
    ImageView imgHaveAdd;
    ImageView imgFemale;
    ImageView imgMale;
    LinearLayout ltNoAdd;
    LinearLayout idUpload;
    TextView male;
    RelativeLayout maleButtom;
    TextView female;
    RelativeLayout femaleButtom;
    TextView tvBirthday;
    TextView tvAddress;
    TextView tv_h_nation;
    TextView tv_h_zodiac;
    TextView tv_h_constellation;
    /**
     * The value 1 selects the male button and 2 the female one; changeSex is the only place in
     * this code that writes it.
     */
    private int sexIndex = 1;//1男2女

    /**
     * Returning 0 leaves the layout to onCreateView below, which inflates it itself.
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    public static IdentityFragment newInstance() {
        IdentityFragment fragment = new IdentityFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are bound right after inflation, so every bound field is usable by the time
        // onViewCreated calls initInfo.
        mConvertView = inflater.inflate(R.layout.fragment_housekeepe_identity, container, false);
        ButterKnife.bind(this, mConvertView);
        return mConvertView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initInfo();
    }

    /**
     * setDate runs before any watcher is attached, so filling the edit texts from the saved resume
     * triggers neither the lookup nor the clearing branch of the ID watcher.
     */
    protected void initInfo() {
        if (Constants.houseResumeEntity.getStaffInfo() != null) {
            setDate();
        }
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The phone number is copied on every edit; clearing the field stores an empty
                // string.
                Constants.hPHone = editable.toString();
            }
        });
        etIdcard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only an 18-character entry triggers a lookup. Any other length wipes the
                // ID-derived values, resets sex to "1" and selects the male button. For example,
                // typing the 18th character starts one request, and deleting the last character
                // afterwards clears birthday, address, zodiac and constellation both in Constants
                // and on screen.
                if (editable.length() == 18)
                    getIdCardInfo(editable.toString());
                else {
                    Constants.hIdcard = "";
                    Constants.hBirthday = "";
                    Constants.hAddress = "";
                    Constants.hZodiac = "";
                    Constants.hConstellation = "";
                    Constants.hSex = "1";
                    changeSex("1");
                    tvBirthday.setText("");
                    tvAddress.setText("");
                    tv_h_zodiac.setText("");
                    tv_h_constellation.setText("");
                }
            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Constants.hName = editable.toString();
            }
        });
    }

    /**
     * Copies the stored staff record into the Constants fields first and then shows those same
     * values, so the screen and the shared state start out equal; the picture URL decides whether
     * the placeholder or the loaded image is visible.
     */
    private void setDate() {
        Constants.hId = Constants.houseResumeEntity.getStaffInfo().getId();
        Constants.hPHone = Constants.houseResumeEntity.getStaffInfo().getMobile();
        Constants.hName = Constants.houseResumeEntity.getStaffInfo().getRealName();
        Constants.hIdcard = Constants.houseResumeEntity.getStaffInfo().getIdcardNo();
        Constants.hBirthday = Constants.houseResumeEntity.getStaffInfo().getBirthday();
        Constants.hAddress = Constants.houseResumeEntity.getStaffInfo().getNativePlace();
        Constants.hSex = Constants.houseResumeEntity.getStaffInfo().getSex();
        Constants.hIdcardAddress = Constants.houseResumeEntity.getStaffInfo().getIdcardUrl();
        Constants.hNation = Constants.houseResumeEntity.getStaffInfo().getFamily();
        Constants.hZodiac = Constants.houseResumeEntity.getStaffInfo().getZodiac();
        Constants.hConstellation = Constants.houseResumeEntity.getStaffInfo().getConstellation();

        if (Constants.hIdcardAddress == null || "".equals(Constants.hIdcardAddress)) {
            ltNoAdd.setVisibility(View.VISIBLE);
            imgHaveAdd.setVisibility(View.GONE);
        } else {
            ltNoAdd.setVisibility(View.GONE);
            imgHaveAdd.setVisibility(View.VISIBLE);
            // The query string asks the image host for a quality-30 rendition of the picture.
            Glide.with(getActivity()).load(Constants.hIdcardAddress + "?x-oss-process=image/quality,q_30").into(imgHaveAdd);
        }
        etPhone.setText(Constants.hPHone);
        etName.setText(Constants.hName);
        etIdcard.setText(Constants.hIdcard);
        tvBirthday.setText(Constants.hBirthday);
        tvAddress.setText(Constants.hAddress);
        tv_h_nation.setText(Constants.hNation);
        tv_h_zodiac.setText(Constants.hZodiac);
        tv_h_constellation.setText(Constants.hConstellation);
        // Any sex value other than "2", including null or empty, is shown as male.
        if ("2".equals(Constants.hSex)) {
            changeSex("2");
        } else {
            changeSex("1");
        }
    }

    /**
     * The captured idCard string is compared with the current field text before any shared value
     * is touched, so only a reply for the number still entered is applied.
     */
    private void getIdCardInfo(String idCard) {
        NyManage.getInstance(getActivity()).getIdCardInfo(idCard, new JsonCallback<InfoEntity>() {
            @Override
            public void onSuccess(InfoEntity data) {
                // A reply for a number the field no longer holds, or that comes after the page
                // was left, is ignored.
                if (!isAdded() || !idCard.equals(etIdcard.getText().toString())) {
                    return;
                }
                Constants.hIdcard = idCard;
                // Constants.hSex receives the raw value from the reply, while the button state
                // uses the normalised value computed below.
                Constants.hBirthday = data.getInfo().getBirthDate();
                Constants.hAddress = data.getInfo().getAddress();
                Constants.hSex = data.getInfo().getSex();
                Constants.hZodiac = data.getInfo().getZodiac();
                Constants.hConstellation = data.getInfo().getConstellation();
                String sex = data.getInfo().getSex();
                // A missing or empty sex becomes "1"; any other value that is not "1", for example
                // "0", reaches changeSex and selects the female button.
                if (data.getInfo().getSex() == null || "".equals(data.getInfo().getSex()))
                    sex = "1";
                changeSex(sex);
                tvBirthday.setText(Constants.hBirthday);
                tvAddress.setText(Constants.hAddress);
                tv_h_zodiac.setText(Constants.hZodiac);
                tv_h_constellation.setText(Constants.hConstellation);
            }

            @Override
            public void onFailure(String backMsg) {
                // When the failure message is the session-expired text, LogginInvalid also runs
                // before the message is shown; any other failure only shows its message and leaves
                // the form as it was.
                if ("登录失效，请重新登录".equals(backMsg)) {
                    LogginInvalid(getActivity());
                }
                ToastUtils.showShortToastCenter(mContext, backMsg);
            }

            @Override
            public void OnNullData(int flag, String backMsg) {

                // A reply without data shows its message and changes no shared value and no view.
                ToastUtils.showShortToastCenter(mContext, backMsg);
            }
        });
    }

    /**
     * Applies one of two styles: exactly "1" selects male and every other value selects female. It
     * sets text colour, border drawable and check-mark visibility on both buttons, so only one of
     * them looks selected.
     */
    private void changeSex(String sex) {
        if ("1".equals(sex)) {
            sexIndex = 1;
            male.setTextColor(getResources().getColor(R.color.color_63CE9F));
            female.setTextColor(getResources().getColor(R.color.color_333333));
            male.setBackground(getResources().getDrawable(R.drawable.bg_line_maincolorborder_white));
            imgMale.setVisibility(View.VISIBLE);
            female.setBackground(getResources().getDrawable(R.drawable.bg_line_grayborder_white_rectangle));
            imgFemale.setVisibility(View.GONE);
        } else {
            sexIndex = 2;
            male.setTextColor(getResources().getColor(R.color.color_333333));
            female.setTextColor(getResources().getColor(R.color.color_63CE9F));
            male.setBackground(getResources().getDrawable(R.drawable.bg_line_grayborder_white_rectangle));
            imgMale.setVisibility(View.GONE);
            female.setBackground(getResources().getDrawable(R.drawable.bg_line_maincolorborder_white));
            imgFemale.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView(View parentView) {

    }

    @Override
    protected void initData() {

    }

    /**
     * Both sex buttons share one case: the clicked id picks "1" or "2", which is stored in
     * Constants.hSex before restyling so that the shared value and the buttons agree.
     */
    public void setViewOnclick(View v) {
        switch (v.getId()) {
            case R.id.lt_id_upload:
                Intent intent = new Intent(getActivity(), SceneRecordActivity.class);
                // The same constant is sent as the intoIndex extra and as the request code, and
                // onActivityResult tests the result code against it.
                intent.putExtra("intoIndex", Constants.intHIdCardPic);
                startActivityForResult(intent, Constants.intHIdCardPic);
                break;
            case R.id.rt_male_buttom:
            case R.id.rt_female_buttom:
                Constants.hSex = v.getId() == R.id.rt_male_buttom ? "1" : "2";
                changeSex(Constants.hSex);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code equal to Constants.intHIdCardPic is handled, whatever the request
        // code; any other result leaves the form untouched.
        if (resultCode == Constants.intHIdCardPic) {
            // The picture shown comes from Constants.chooseTemporaryPic rather than from the
            // returned intent, so an empty value brings back the placeholder.
            if (Constants.chooseTemporaryPic == null || "".equals(Constants.chooseTemporaryPic)) {
                ltNoAdd.setVisibility(View.VISIBLE);
                imgHaveAdd.setVisibility(View.GONE);
            } else {
                imgHaveAdd.setVisibility(View.VISIBLE);
                ltNoAdd.setVisibility(View.GONE);
                Glide.with(getActivity()).load(Constants.chooseTemporaryPic + "?x-oss-process=image/quality,q_30").into(imgHaveAdd);
            }
            if (Constants.hIdcardInfo != null) {
                tv_h_nation.setText(Constants.hIdcardInfo.getFamily());
                tv_h_zodiac.setText(Constants.hIdcardInfo.getZodiac());
                tv_h_constellation.setText(Constants.hIdcardInfo.getConstellation());
                tvAddress.setText(Constants.hIdcardInfo.getAddress());
                tvBirthday.setText(Constants.hIdcardInfo.getBirthday());
                // Setting the ID and name text fires their watchers at once. The name watcher
                // stores hName. The ID watcher either clears the derived values or, at 18
                // characters, starts a lookup whose success handler writes the same Constants
                // fields. The assignments below run after the clearing branch, so they replace
                // what it cleared.
                etIdcard.setText(Constants.hIdcardInfo.getIdcardNo());
                etName.setText(Constants.hIdcardInfo.getRealName());
                Constants.hNation=Constants.hIdcardInfo.getFamily();
                Constants.hZodiac=Constants.hIdcardInfo.getZodiac();
                Constants.hConstellation=Constants.hIdcardInfo.getConstellation();

                // The on-screen address comes from getAddress, while hAddress takes
                // getNativePlace. The getAddress value goes to hIdCardAddress, which is a
                // different field from hIdcardAddress, the one setDate fills with the picture URL.
                Constants.hAddress = Constants.hIdcardInfo.getNativePlace();
                Constants.hBirthday = Constants.hIdcardInfo.getBirthday();
                Constants.hIdcard = Constants.hIdcardInfo.getIdcardNo();
                Constants.hName = Constants.hIdcardInfo.getRealName();
                Constants.hSex = Constants.hIdcardInfo.getSex();
                Constants.hIdCardAddress = Constants.hIdcardInfo.getAddress();
                if ("2".equals(Constants.hSex)) {
                    changeSex("2");
                } else {
                    changeSex("1");
                }
            }

        }
    }
    @Override
    public void onDestroy() {
        // Clearing the parsed result stops a later instance of this fragment from applying this
        // result in onActivityResult unless hIdcardInfo is set again.
        Constants.hIdcardInfo=null;
        super.onDestroy();
    }
}

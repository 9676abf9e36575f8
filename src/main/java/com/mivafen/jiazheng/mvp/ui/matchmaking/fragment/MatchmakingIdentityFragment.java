/*
 * Edits a matchmaker's personal profile in a form whose inputs are mirrored into static fields on
 * Constants rather than kept in the fragment. After onCreateView binds the layout, onViewCreated
 * calls initInfo. initInfo attaches text watchers that copy each EditText into its Constants field
 * and, when a stored resume exists, fills both Constants and the views through setDate. An
 * 18-character ID number triggers a server lookup that fills birthday, native place, zodiac,
 * constellation and sex. Picker rows reach setViewOnclick, which either starts a photo or map
 * activity whose outcome returns through onActivityResult, or opens a dialog. Blood type and
 * education offer fixed choices, and the other pickers load a server dictionary into a two-column
 * grid run by ToolAdapter; each choice shows its label in a row and stores its code in Constants.
 */
package com.mivafen.jiazheng.mvp.ui.matchmaking.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mivafen.jiazheng.PBBaseFragment;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.bean.DictionariesTagEntity;
import com.mivafen.jiazheng.bean.DictionariesTypeEntity;
import com.mivafen.jiazheng.bean.InfoEntity;
import com.mivafen.jiazheng.bean.MatchmakingResumeEntity;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.picselect.SceneRecordActivity;
import com.mivafen.jiazheng.mvp.ui.selector.SelectorMapActivity;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 红娘个人信息
 */

public class MatchmakingIdentityFragment extends PBBaseFragment {
    /**
     * Every field annotated with BindView is filled by ButterKnife.bind in onCreateView and is
     * null before that call, so initInfo, setDate and the dialog code must only run once the view
     * has been inflated and bound.
     */
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.male)
    TextView male;
    @BindView(R.id.female)
    TextView female;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.img_myhead)
    ImageView img_myhead;
    @BindView(R.id.img_myhead2)
    ImageView img_myhead2;
    @BindView(R.id.img_have_add)
    ImageView imgHaveAdd;
    @BindView(R.id.lt_no_add)
    LinearLayout ltNoAdd;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.img_male)
    ImageView imgMale;
    @BindView(R.id.img_female)
    ImageView imgFemale;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_wechatNo)
    EditText et_wechatNo;
    @BindView(R.id.et_qq)
    EditText et_qq;
    @BindView(R.id.et_school)
    EditText et_school;
    @BindView(R.id.et_major)
    EditText et_major;
    @BindView(R.id.et_deposit)
    EditText et_deposit;
    @BindView(R.id.et_income)
    EditText et_income;
    @BindView(R.id.et_height)
    EditText et_height;
    @BindView(R.id.et_weight)
    EditText et_weight;
    @BindView(R.id.et_work_company)
    EditText et_workCompany;
    @BindView(R.id.et_introduction)
    EditText et_introduction;
    @BindView(R.id.tv_h_zodiac)
    TextView tv_h_zodiac;
    @BindView(R.id.tv_h_constellation)
    TextView tv_h_constellation;
    @BindView(R.id.tv_nation)
    TextView tv_nation;
    @BindView(R.id.tv_hobby)
    TextView tv_hobby;
    @BindView(R.id.tv_maritalstatus)
    TextView tv_maritalstatus;
    @BindView(R.id.tv_blood)
    TextView tv_blood;
    @BindView(R.id.tv_currentaddress)
    TextView tvNowAddress;
    @BindView(R.id.tv_education)
    TextView tv_education;
    TextView tv_income;
    @BindView(R.id.tv_vocation)
    TextView tv_vocation;
    @BindView(R.id.tv_industry)
    TextView tv_industry;
    @BindView(R.id.tv_car_loan)
    TextView tv_carLoan;
    @BindView(R.id.tv_car_status)
    TextView tv_carStatus;
    @BindView(R.id.tv_house_loan)
    TextView tv_houseLoan;
    @BindView(R.id.tv_house_status)
    TextView tv_houseStatus;
    @BindView(R.id.tv_health_status)
    TextView tv_healthStatus;
    /**
     * Holds 1 or 2 to match the sex option changeSex last highlighted; changeSex is its only
     * writer in this class.
     */
    private int sexIndex = 1;
    /**
     * The dialog that a click in the dictionary picker dismisses; getListDate overwrites it each
     * time a picker opens, so it always refers to the most recently opened one.
     */
    private AlertDialog dialogL;
    /**
     * Layout manager and adapter of the most recently opened dictionary picker; getListDate
     * replaces both on every call.
     */
    private GridLayoutManager gridLayoutManager;
    private ToolAdapter toolAdapter;
    private String minSalaryrange = "";
    private String maxSalaryrange = "";

    /**
     * Builds the fragment with no arguments; every prefilled value comes from Constants rather
     * than from a Bundle.
     */
    public static MatchmakingIdentityFragment newInstance() {
        return new MatchmakingIdentityFragment();
    }

    /**
     * Returns 0 because the layout is inflated explicitly in onCreateView below.
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the form layout without attaching it to the container, and keeps the root in
        // the base-class field mConvertView before binding the annotated views to it.
        mConvertView = inflater.inflate(R.layout.fragment_matchmaking_identity, container, false);
        ButterKnife.bind(this, mConvertView);
        return mConvertView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initInfo runs after super.onViewCreated, when the bound views exist, so the watchers and
        // prefilled values land on live views.
        super.onViewCreated(view, savedInstanceState);
        initInfo();
    }

    @Override
    protected void initView(View mConvertView) {

    }

    @Override
    protected void initData() {
    }

    /**
     * Wires every free-text field to its Constants field and then prefills from a stored resume.
     * The watchers are attached before setDate runs, so the setText calls in setDate fire them and
     * write the same values back; the ID-card watcher also reacts to the prefilled number.
     */
    protected void initInfo() {

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Copies the whole phone text after every edit, including an empty string once the
                // field is cleared.
                Constants.mPhone = editable.toString();
            }
        });
        etIdcard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Only a value of exactly 18 characters is looked up. For example, typing the
                // eighteenth character calls getIdCardInfo, while deleting one character from a
                // full number leaves 17 and takes the else branch.
                if (editable.length() == 18) {
                    getIdCardInfo(editable.toString());
                } else {
                    // Any other length clears the derived birthday, native place, zodiac and
                    // constellation in both Constants and the views and resets the sex option to
                    // "1", so values from an earlier full number do not survive a partial edit.
                    // Constants.mIdcard is not touched here; this watcher sets it only through an
                    // accepted lookup reply.
                    Constants.mBirthday = "";
                    Constants.mAddress = "";
                    Constants.mZodiac = "";
                    Constants.mConstellation = "";
                    changeSex("1");
                    tvBirthday.setText("");
                    tvAddress.setText("");
                    tv_h_zodiac.setText("");
                    tv_h_constellation.setText("");
                }
            }
        });

        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Stores the whole current name text, with no trimming or validation.
                Constants.mName = editable.toString();
            }
        });
        // The remaining watchers follow the same pattern: each after-change callback stores the
        // full current text, untrimmed and unvalidated, in its own Constants field.
        et_introduction.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Constants.mIntroduction = editable.toString();
            }
        });
        et_height.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Constants.mHeight = editable.toString();
            }
        });
        et_weight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Constants.mWeight = editable.toString();
            }
        });
        et_qq.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Constants.mQQ = editable.toString();
            }
        });
        et_wechatNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Constants.mWechatNo = editable.toString();
            }
        });
        et_school.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Constants.mSchool = editable.toString();
            }
        });
        et_major.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Constants.mMajor = editable.toString();
            }
        });
        et_deposit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Constants.mDeposit = editable.toString();
            }
        });
        et_workCompany.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Constants.mWorkCompany = editable.toString();
            }
        });
        et_income.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The income field feeds only the minimum salary; in this class mMaxSalary is
                // changed only by setDate.
                Constants.mMinSalary = editable.toString();
            }
        });

        // Prefill happens only when a resume was stored in Constants beforehand; otherwise the
        // views start empty and no Constants field is written until the user edits or picks
        // something.
        if (Constants.matchmakingResumeEntity != null) {
            setDate();
        }
    }

    private void setDate() {
        // Copies every field of the stored resume into Constants first and then pushes those
        // values into the views; the order matters because the view updates read the Constants
        // fields. Picker rows show the server's display names from the get...Name methods while
        // Constants receives the codes, matching what ToolAdapter stores when a new choice is
        // made.
        MatchmakingResumeEntity.MatchmakingInfo info = Constants.matchmakingResumeEntity.getInfo();
        Constants.mHead = info.getHeadImg();
        Constants.mPhone = info.getMobile();
        Constants.mBirthday = info.getBrithday();
        Constants.mAddress = info.getNativePlace();
        Constants.mName = info.getRealName();
        Constants.mIdcard = info.getIdcardNo();
        Constants.mSex = info.getSex();
        Constants.mZodiac = info.getZodiac();
        Constants.mConstellation = info.getConstellation();
        // The ID-card address and the current-address position are reset to empty strings instead
        // of coming from the resume; only the ID-card photo result and the map result fill them
        // again.
        Constants.mIdCardAddress = "";
        Constants.mBloodType = info.getBloodType();
        Constants.mIdcurAddress = info.getAddress();
        Constants.mCurCity = info.adressCity;
        Constants.mCurProvince = info.getAddressProvince();
        Constants.mCurAddressPosition = "";
        Constants.mEducation = info.getEducation();
        Constants.mMinSalary = info.getMinIncome();
        Constants.mMaxSalary = info.getMaxIncome();
        Constants.mIntroduction = info.getIntroduce();
        Constants.mHeight = info.getHeight();
        Constants.mWeight = info.getWeight();
        Constants.mQQ = info.getQq();
        Constants.mWechatNo = info.getWechatNo();
        Constants.mSchool = info.getCollege();
        Constants.mMajor = info.getMajor();
        Constants.mDeposit = info.getDepositAmount();
        Constants.mWorkCompany = info.getWorkCompany();
        Constants.mNation = info.getFamousFamily();
        Constants.mHobby = info.getHobby();
        Constants.mMaritalstatus = info.getMarryStatus();
        Constants.mVocation = info.getVocation();
        Constants.mIndustry = info.getIndustry();
        Constants.mCarLoan = info.getCarLoan();
        Constants.mCarStatus = info.getCarStatus();
        Constants.mHouseLoan = info.getHouseLoan();
        Constants.mHouseStatus = info.getHouseStatus();
        Constants.mHealthStatus = info.getHealthStatus();

        // A non-empty head-image URL shows the loaded image in img_myhead and hides the
        // img_myhead2 placeholder; null or empty does the reverse. The appended query asks the
        // image host for a reduced-quality version, which keeps the download small.
        if (Constants.mHead != null && !"".equals(Constants.mHead)) {
            img_myhead2.setVisibility(View.GONE);
            img_myhead.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(Constants.mHead + "?x-oss-process=image/quality,q_30").into(img_myhead);
        } else {
            img_myhead2.setVisibility(View.VISIBLE);
            img_myhead.setVisibility(View.GONE);
        }
        // The ID-card photo URL is kept in hIdcardAddress, a separate field from mIdCardAddress,
        // and decides between the loaded picture and the empty upload prompt ltNoAdd.
        Constants.hIdcardAddress = info.idcardUrl;
        if (Constants.hIdcardAddress != null && !"".equals(Constants.hIdcardAddress)) {
            ltNoAdd.setVisibility(View.GONE);
            imgHaveAdd.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(Constants.hIdcardAddress + "?x-oss-process=image/quality,q_30").into(imgHaveAdd);
        } else {
            ltNoAdd.setVisibility(View.VISIBLE);
            imgHaveAdd.setVisibility(View.GONE);
        }


        et_name.setText(Constants.mName);
        et_phone.setText(Constants.mPhone);
        // Setting this text fires the ID-card watcher. A number of 18 characters starts a lookup
        // whose reply later overwrites birthday, native place, zodiac, constellation and sex. A
        // number of any other length clears those four Constants fields and their views before the
        // lines below read them.
        etIdcard.setText(Constants.mIdcard);
        tvBirthday.setText(Constants.mBirthday);
        tvAddress.setText(Constants.mAddress);
        tv_h_zodiac.setText(Constants.mZodiac);
        tv_h_constellation.setText(Constants.mConstellation);
        // This row and the other picker rows below use the resume's display names, while Constants
        // keeps the codes assigned above.
        tv_nation.setText(info.getFamousFamilyName());
        et_introduction.setText(Constants.mIntroduction);
        tv_maritalstatus.setText(info.getMarryStatusName());
        et_height.setText(Constants.mHeight);
        et_weight.setText(Constants.mWeight);
        // The blood row shows the stored code itself, such as "AB", rather than a display name.
        tv_blood.setText(Constants.mBloodType);
        et_qq.setText(Constants.mQQ);
        et_wechatNo.setText(Constants.mWechatNo);
        tvNowAddress.setText(Constants.mIdcurAddress);
        tv_education.setText(info.getEducationName());
        et_school.setText(Constants.mSchool);
        et_major.setText(Constants.mMajor);
        et_deposit.setText(Constants.mDeposit);
        // The income field is written only for a non-null, non-empty value; for null the first
        // test passes, but the null check then skips setText.
        if (!"".equals(Constants.mMinSalary)&&Constants.mMinSalary!=null){
            et_income.setText(Constants.mMinSalary);
        }
        tv_vocation.setText(info.getVocationName());
        et_workCompany.setText(Constants.mWorkCompany);
        tv_industry.setText(info.getIndustryName());
        tv_carLoan.setText(info.getCarLoanName());
        tv_carStatus.setText(info.getCarStatusName());
        tv_houseLoan.setText(info.getHouseLoanName());
        tv_houseStatus.setText(info.getHouseStatusName());
        tv_hobby.setText(info.getHobbyName());
        tv_healthStatus.setText(info.getHealthStatusName());
        // Only the code "2" selects the second option; null, empty or any other value falls back
        // to "1".
        if ("2".equals(Constants.mSex)) {
            changeSex("2");
        } else {
            changeSex("1");
        }

    }

    /**
     * 获取身份证信息
     */
    private void getIdCardInfo(String idCard) {
        // Sends the full 18-character number to the server; the callback captures idCard so it can
        // compare it with the field's text when the reply arrives.
        NyManage.getInstance(getActivity()).getIdCardInfo(idCard, new JsonCallback<InfoEntity>() {
            @Override
            public void onSuccess(InfoEntity infoEntity) {
                // A reply for a number the field no longer holds is ignored.
                if (!idCard.equals(etIdcard.getText().toString())) {
                    return;
                }
                // The number is recorded in Constants only when a reply is accepted, so it is
                // updated together with the fields derived from it.
                Constants.mIdcard = idCard;
                Constants.mBirthday = infoEntity.getInfo().getBirthDate();
                Constants.mAddress = infoEntity.getInfo().getAddress();
                Constants.mSex = infoEntity.getInfo().getSex();
                Constants.mZodiac = infoEntity.getInfo().getZodiac();
                Constants.mConstellation = infoEntity.getInfo().getConstellation();
                String sex;
                // The reply's sex is stored in Constants as received, but the highlighted option
                // falls back to "1" when it is null or empty; changeSex then treats any value
                // other than "1" as the second option.
                if (infoEntity.getInfo().getSex() != null && !"".equals(infoEntity.getInfo().getSex())) {
                    sex = infoEntity.getInfo().getSex();
                } else {
                    sex = "1";
                }
                changeSex(sex);
                tvBirthday.setText(Constants.mBirthday);
                tvAddress.setText(Constants.mAddress);
                tv_h_zodiac.setText(Constants.mZodiac);
                tv_h_constellation.setText(Constants.mConstellation);
            }

            @Override
            public void onFailure(String msg) {
                // The login-expired message also sends the user through the base class's
                // LogginInvalid; every failure message, that one included, is shown as a centered
                // toast.
                if ("登录失效，请重新登录".equals(msg)) {
                    LogginInvalid(getActivity());
                }
                ToastUtils.showShortToastCenter(mContext, msg);
            }

            @Override
            public void OnNullData(int type, String msg) {
                // A reply without data only shows its message and leaves the form unchanged.
                ToastUtils.showShortToastCenter(mContext, msg);
            }
        });
    }

    private void changeSex(String index) {
        // Highlights one of the two sex options and records 1 or 2 in sexIndex. "1" selects the
        // first option, and every other string, null included, selects the second. It changes only
        // the views and sexIndex, never Constants.mSex, so callers set that field themselves.
        if ("1".equals(index)) {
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

    public void setViewOnclick(View v) {
        // Routes a tap on a form row by view id; ids not listed are ignored. Photo and address
        // rows start an activity for result and pass the same constant both as request code and as
        // the intoIndex extra. Dictionary rows call dialogTool with three values: the endpoint
        // selector (1 for the tag list, any other value for the general list), the list code sent
        // to the server, and the tvType that tells ToolAdapter which row and Constants field
        // receive the choice.
        switch (v.getId()) {
            case R.id.lt_id_upload:
                Intent intent1 = new Intent(getActivity(), SceneRecordActivity.class);
                intent1.putExtra("intoIndex", Constants.intHIdCardPic);
                startActivityForResult(intent1, Constants.intHIdCardPic);
                break;
            case R.id.lt_personal_head:
                Intent intent2 = new Intent(getActivity(), SceneRecordActivity.class);
                intent2.putExtra("intoIndex", Constants.intMHead);
                startActivityForResult(intent2, Constants.intMHead);
                break;
            case R.id.lt_currentaddress://地址选择
                Intent intent3 = new Intent(getActivity(), SelectorMapActivity.class);
                intent3.putExtra("intoIndex", Constants.intMadress);
                startActivityForResult(intent3, Constants.intMadress);
                break;
            case R.id.lt_carStatus:
                // For example, the car-status row asks the general list endpoint for code 24 and,
                // through tvType 7, sends the choice to tv_carStatus and Constants.mCarStatus.
                dialogTool(2, 24, 7);
                break;
            case R.id.lt_carLoan:
                dialogTool(2, 25, 6);
                break;
            case R.id.lt_houseLoan:
                dialogTool(2, 25, 8);
                break;
            case R.id.lt_houseStatus:
                dialogTool(2, 24, 9);
                break;
            case R.id.lt_blood:
                dialogBlood();
                break;
            case R.id.lt_education:
                dialogEducation();
                break;
            case R.id.lt_industry:
                dialogTool(2, 26, 5);
                break;
            case R.id.lt_healthStatus:
                dialogTool(2, 21, 10);
                break;
            case R.id.lt_vocation:
                dialogTool(1, 41, 4);
                break;
            case R.id.lt_nation://民族
                dialogTool(1, 42, 1);
                break;
            case R.id.lt_maritalstatus://婚姻状况
                dialogTool(2, 23, 3);
                break;
            case R.id.lt_hobby://兴趣爱好
                dialogTool(1, 40, 2);
                break;

        }
    }

    //选择相册拍照回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code the child activity returned, not on the request code. 10000,
        // 10100 and 10101 are handled as the ID-card photo, the head photo and the current
        // address. Any other code, a cancelled result included, changes nothing here.
        switch (resultCode) {
            case 10000:
                //证件照
                if (!"".equals(Constants.chooseTemporaryPic) && Constants.chooseTemporaryPic != null) {
                    imgHaveAdd.setVisibility(View.VISIBLE);
                    ltNoAdd.setVisibility(View.GONE);
                    Glide.with(getActivity()).load(Constants.chooseTemporaryPic + "?x-oss-process=image/quality,q_30").into(imgHaveAdd);
                } else {
                    ltNoAdd.setVisibility(View.VISIBLE);
                    imgHaveAdd.setVisibility(View.GONE);
                }
                //数据赋值
                if (Constants.hIdcardInfo != null) {
                    tv_nation.setText(Constants.hIdcardInfo.getFamily());
                    tv_h_zodiac.setText(Constants.hIdcardInfo.getZodiac());
                    tv_h_constellation.setText(Constants.hIdcardInfo.getConstellation());
                    tvAddress.setText(Constants.hIdcardInfo.getAddress());
                    tvBirthday.setText(Constants.hIdcardInfo.getBirthday());
                    etIdcard.setText(Constants.hIdcardInfo.getIdcardNo());
                    et_name.setText(Constants.hIdcardInfo.getRealName());
                    Constants.mNation = Constants.hIdcardInfo.getFamily();
                    Constants.mZodiac = Constants.hIdcardInfo.getZodiac();
                    Constants.mConstellation =
                            Constants.hIdcardInfo.getConstellation();
                    // The view shows getAddress while mAddress receives getNativePlace; getAddress
                    // is kept separately in mIdCardAddress.
                    Constants.mAddress = Constants.hIdcardInfo.getNativePlace();
                    Constants.mBirthday = Constants.hIdcardInfo.getBirthday();
                    Constants.mIdcard = Constants.hIdcardInfo.getIdcardNo();
                    Constants.mName = Constants.hIdcardInfo.getRealName();
                    Constants.mSex = Constants.hIdcardInfo.getSex();
                    Constants.mIdCardAddress = Constants.hIdcardInfo.getAddress();
                    // As in setDate, only "2" picks the second option and every other value, null
                    // included, falls back to "1".
                    if ("2".equals(Constants.mSex)) {
                        changeSex("2");
                    } else {
                        changeSex("1");
                    }
                }
                break;
            case 10100:
                //形象照
                if (!"".equals(Constants.chooseTemporaryPic) && Constants.chooseTemporaryPic != null) {
                    // Only the views change here; in this class the head image value in Constants
                    // is set only by setDate.
                    img_myhead.setVisibility(View.VISIBLE);
                    img_myhead2.setVisibility(View.GONE);
                    Glide.with(getActivity()).load(Constants.chooseTemporaryPic + "?x-oss-process=image/quality,q_30").into(img_myhead);
                } else {
                    img_myhead2.setVisibility(View.VISIBLE);
                    img_myhead.setVisibility(View.GONE);
                }
                break;
            case 10101:
                //现居地址
                Constants.mIdcurAddress = Constants.chooseIdcurAddress;
                Constants.mCurCity = Constants.chooseCurCity;
                Constants.mCurProvince = Constants.chooseCurProvince;
                Constants.mCurAddressPosition = Constants.chooseCurAddressPosition;
                tvNowAddress.setText(Constants.mIdcurAddress);
                break;
        }


    }

    /**
     * 列表dialog
     */
    public void dialogTool(int index, int codeIndex, int tvType) {
        // Opens the picker dialog at once with an empty list; getListDate attaches an adapter and
        // fills it when the server replies, so items appear after the network round trip.
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        View view = View.inflate(getActivity(), R.layout.dialog_housekeeper_language, null);
        dialog.setView(view);
        dialog.show();
        //找到recycleview控制器
        RecyclerView RCview = view.findViewById(R.id.rc_language);
        getListDate(RCview, dialog, index, codeIndex, tvType);
    }

    /**
     * 获取标签列表数据
     */
    private void getListDate(RecyclerView RCview, AlertDialog dialogL, int index, int codeIndex, int tvType) {
        // Stored for ToolAdapter to dismiss on a click; opening another picker replaces it.
        this.dialogL = dialogL;
        // The adapter holds this same list object, so appending to it in the callbacks and then
        // calling notifyDataSetChanged is what makes items appear.
        List<DictionariesTypeEntity.Dictionaries> languageList = new ArrayList<>();
        toolAdapter = new ToolAdapter(getActivity(), languageList, tvType);
        // Two labels per grid row.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);  //第二个参数决定一行放几个
        RCview.setLayoutManager(gridLayoutManager);
        RCview.setAdapter(toolAdapter);
        // Index 1 uses the tag endpoint, whose entries are converted below; any other value uses
        // the general dictionary endpoint, whose entries are added as they are. The code is sent
        // as a string, for example 42 becomes "42".
        if (index == 1) {
            NyManage.getInstance(getActivity()).getTagList(codeIndex + "", new JsonCallback<DictionariesTagEntity>() {
                @Override
                public void onSuccess(DictionariesTagEntity DictionariesTagEntity) {
                    // Each tag becomes a Dictionaries item that uses the tag's value as its label
                    // and the tag's id as the code later written to Constants.
                    for (int i = 0; i < DictionariesTagEntity.getList().size(); i++) {
                        DictionariesTypeEntity.Dictionaries hobbyEntity = new DictionariesTypeEntity.Dictionaries();
                        hobbyEntity.setValue(DictionariesTagEntity.getList().get(i).getValue());
                        hobbyEntity.setCode(DictionariesTagEntity.getList().get(i).getId());
                        languageList.add(hobbyEntity);
                    }
                    // A reply that arrives after the dialog was closed still fills this adapter,
                    // but nothing is shown.
                    toolAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(String msg) {
                    // Failures are handled as in getIdCardInfo: the login-expired message triggers
                    // LogginInvalid, and every message is shown as a toast.
                    if ("登录失效，请重新登录".equals(msg)) {
                        LogginInvalid(getActivity());
                    }
                    ToastUtils.showShortToastCenter(mContext, msg);
                }

                @Override
                public void OnNullData(int type, String msg) {
                    ToastUtils.showShortToastCenter(mContext, msg);
                }
            });
        } else {
            NyManage.getInstance(getActivity()).toolList(codeIndex + "", new JsonCallback<DictionariesTypeEntity>() {
                @Override
                public void onSuccess(DictionariesTypeEntity dictionariesTypeEntity) {
                    // General dictionary entries already have label and code, so they are appended
                    // unchanged.
                    languageList.addAll(dictionariesTypeEntity.getList());
                    toolAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(String msg) {
                    if ("登录失效，请重新登录".equals(msg)) {
                        LogginInvalid(getActivity());
                    }
                    ToastUtils.showShortToastCenter(mContext, msg);
                }

                @Override
                public void OnNullData(int type, String msg) {
                    ToastUtils.showShortToastCenter(mContext, msg);
                }
            });
        }
    }

    /**
     * dialog列表适配器
     */
    public class ToolAdapter extends RecyclerView.Adapter<ToolAdapter.ViewHolder> {

        /**
         * Shows dictionary entries as clickable labels. A click writes the label into the row
         * chosen by tvType and the entry's code into the matching Constants field, then closes the
         * picker.
         */
        private LayoutInflater mInflater;   //进行数据的循环
        private List<DictionariesTypeEntity.Dictionaries> mDatas;   //列表
        private int tvType = 0;//1更新民族 2更新兴趣爱好 3更新婚姻状况 4更新职业 5更新行业 6更新车贷 7更新购车情况 8更新房贷 9更新住房情况 10更新健康状况

        //通过RecycleView的 Item样式和数据源来创建Adapter
        public ToolAdapter(Context context, List<DictionariesTypeEntity.Dictionaries> datas, int tv) {
            this.mInflater = LayoutInflater.from(context);
            this.mDatas = datas;
            this.tvType = tv;
        }

        @Override
        public int getItemCount() {
            // Reads the shared list's current size, so the grid stays empty until a reply has been
            // appended.
            return mDatas.size();
        }

        //为Item填充数据
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each entry is one item_language view; the view type is not used because all entries
            // look alike.
            View view = mInflater.inflate(R.layout.item_language, parent, false);
            ViewHolder vh = new ViewHolder(view);
            return vh;
        }

        //为Item设置各个控件的值
        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // The click handler reads label and code through the position captured at bind time.
            holder.tvItemName.setText(mDatas.get(position).getValue());
            holder.tvItemName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // tvType selects the target row; a value outside 1 to 10 updates nothing but
                    // still dismisses the dialog.
                    if (tvType == 1) {
                        tv_nation.setText(mDatas.get(position).getValue());
                        Constants.mNation = mDatas.get(position).getCode();
                    } else if (tvType == 2) {
                        tv_hobby.setText(mDatas.get(position).getValue());
                        Constants.mHobby = mDatas.get(position).getCode();
                    } else if (tvType == 3) {
                        tv_maritalstatus.setText(mDatas.get(position).getValue());
                        Constants.mMaritalstatus = mDatas.get(position).getCode();
                    } else if (tvType == 4) {
                        tv_vocation.setText(mDatas.get(position).getValue());
                        Constants.mVocation = mDatas.get(position).getCode();
                    } else if (tvType == 5) {
                        tv_industry.setText(mDatas.get(position).getValue());
                        Constants.mIndustry = mDatas.get(position).getCode();
                    } else if (tvType == 6) {
                        tv_carLoan.setText(mDatas.get(position).getValue());
                        Constants.mCarLoan = mDatas.get(position).getCode();
                    } else if (tvType == 7) {
                        tv_carStatus.setText(mDatas.get(position).getValue());
                        Constants.mCarStatus = mDatas.get(position).getCode();
                    } else if (tvType == 8) {
                        tv_houseLoan.setText(mDatas.get(position).getValue());
                        Constants.mHouseLoan = mDatas.get(position).getCode();
                    } else if (tvType == 9) {
                        tv_houseStatus.setText(mDatas.get(position).getValue());
                        Constants.mHouseStatus = mDatas.get(position).getCode();
                    } else if (tvType == 10) {
                        tv_healthStatus.setText(mDatas.get(position).getValue());
                        Constants.mHealthStatus = mDatas.get(position).getCode();
                    }
                    // Dismisses the dialog held in the fragment's dialogL field, which is the
                    // picker opened most recently.
                    dialogL.dismiss();
                }
            });
        }


        //自定义ViewHolder类
        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView tvItemName;

            public ViewHolder(View view) {
                super(view);
                // Caches the label view so binding does not search the item layout again.
                tvItemName = (TextView) view.findViewById(R.id.tv_item_name);
            }
        }

    }

    /**
     * 选择血型
     */
    public void dialogBlood() {
        // Fixed blood-type choice: the row shows the label from the dialog layout, while
        // Constants.mBloodType receives the letter code set in each listener.
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        View view = View.inflate(getActivity(), R.layout.dialog_housekeeper_blood, null);
        dialog.setView(view);
        dialog.show();
        TextView tvO = view.findViewById(R.id.tv_o_type);
        TextView tvA = view.findViewById(R.id.tv_a_type);
        TextView tvB = view.findViewById(R.id.tv_b_type);
        TextView tvAB = view.findViewById(R.id.tv_ab_type);
        tvO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_blood.setText(tvO.getText().toString());
                // The stored code is fixed and independent of the label's text, so changing the
                // layout text does not change what is saved.
                Constants.mBloodType = "O";
                dialog.dismiss();
            }
        });
        tvA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_blood.setText(tvA.getText().toString());
                Constants.mBloodType = "A";
                dialog.dismiss();
            }
        });
        tvB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_blood.setText(tvB.getText().toString());
                Constants.mBloodType = "B";
                dialog.dismiss();
            }
        });
        tvAB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_blood.setText(tvAB.getText().toString());
                Constants.mBloodType = "AB";
                dialog.dismiss();
            }
        });
    }

    /**
     * 选择学历
     */
    public void dialogEducation() {
        // Fixed education choice: the eight options store the codes "1" to "8" in the order their
        // views are looked up below, and the row shows the option's text. setDate shows
        // getEducationName from the resume instead of the stored code.
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        View view = View.inflate(getActivity(), R.layout.dialog_housekeeper_education, null);
        dialog.setView(view);
        dialog.show();

        TextView tv_primary = view.findViewById(R.id.tv_primary);
        TextView tv_middle_school = view.findViewById(R.id.tv_middle_school);
        TextView tv_special_school = view.findViewById(R.id.tv_special_school);
        TextView tv_vocational_school = view.findViewById(R.id.tv_vocational_school);
        TextView tv_high_school = view.findViewById(R.id.tv_high_school);
        TextView tv_junior_college = view.findViewById(R.id.tv_junior_college);
        TextView tv_undergraduate = view.findViewById(R.id.tv_undergraduate);
        TextView tv_master_up = view.findViewById(R.id.tv_master_up);
        tv_primary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_education.setText(tv_primary.getText().toString());
                // For example, tapping tv_primary stores "1", and tapping tv_master_up stores "8".
                Constants.mEducation = "1";
                dialog.dismiss();
            }
        });
        tv_middle_school.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_education.setText(tv_middle_school.getText().toString());
                Constants.mEducation = "2";
                dialog.dismiss();
            }
        });
        tv_special_school.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_education.setText(tv_special_school.getText().toString());
                Constants.mEducation = "3";
                dialog.dismiss();

            }
        });
        tv_vocational_school.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_education.setText(tv_vocational_school.getText().toString());
                Constants.mEducation = "4";
                dialog.dismiss();
            }
        });
        tv_high_school.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_education.setText(tv_high_school.getText().toString());
                Constants.mEducation = "5";
                dialog.dismiss();
            }
        });
        tv_junior_college.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_education.setText(tv_junior_college.getText().toString());
                Constants.mEducation = "6";
                dialog.dismiss();
            }
        });
        tv_undergraduate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_education.setText(tv_undergraduate.getText().toString());
                Constants.mEducation = "7";
                dialog.dismiss();
            }
        });
        tv_master_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_education.setText(tv_master_up.getText().toString());
                Constants.mEducation = "8";
                dialog.dismiss();
            }
        });
    }
}

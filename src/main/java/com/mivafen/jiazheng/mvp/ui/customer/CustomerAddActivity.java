/*
 * Provides a form for creating or editing a customer demand record and submitting it through
 * NyManage.saveBaseInfo. onCreate binds the views and wires the top bar's back and share actions.
 * When the launching Intent carries inIndex "1", onCreate also preloads the form from
 * Constants.cstInfo, then builds a grid of buttons that each reveal one optional section. Choices
 * made in dialogs or other screens are held in private string fields and static Constants fields.
 * upInfo reads them when saving, onResume and onActivityResult refresh them, and onDestroy resets
 * them. Two inner adapters drive the optional-section grid and the native-place picker list.
 */
package com.mivafen.jiazheng.mvp.ui.customer;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivafen.jiazheng.BaseActivity;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.bean.DictionariesTypeEntity;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.housekeeper.HousekeeperJobinformationActivity;
import com.mivafen.jiazheng.mvp.ui.search.SearchHouseListActivity;
import com.mivafen.jiazheng.mvp.ui.selector.SelectorMapActivity;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;
import com.mivafen.jiazheng.toolUtils.WxUtilsShare;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Activity holding the customer form. Each optional row (the ltShow... layouts) is made visible
 * only when its button in rcCShow is tapped. The row's value is then set through the dialog or
 * picker opened by setViewOnclick.
 */
public class CustomerAddActivity extends BaseActivity {
    @BindView(R.id.lt_c_jobchoose)
    LinearLayout ltCJobchoose;
    @BindView(R.id.tv_c_jobchoose)
    TextView tvCJobchoose;
    @BindView(R.id.etC_phone)
    EditText etCphone;
    @BindView(R.id.et_c_name)
    EditText etCName;
    @BindView(R.id.et_c_emergency)
    EditText etCEmergency;
    @BindView(R.id.tvC_addres)
    TextView tvCAddres;

    @BindView(R.id.et_c_remarks)
    EditText etCRemarks;

    @BindView(R.id.tv_c_jobexperience)
    TextView tvCJobexperience;
    @BindView(R.id.tv_c_education)
    TextView tvCEducation;
    @BindView(R.id.tv_c_stayhome)
    TextView tvCStayhome;
    @BindView(R.id.tv_c_nativeplace)
    TextView tvCNativeplace;
    @BindView(R.id.tv_c_gender)
    TextView tvCGender;
    @BindView(R.id.tv_c_salaryrange)
    TextView tvCSalaryrange;
    TextView tvCSource;


    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.lt_show_age)
    LinearLayout ltShowAge;
    @BindView(R.id.tv_c_age)
    TextView tvCAge;
    @BindView(R.id.lt_show_stayhome)
    LinearLayout ltShowStayhome;
    @BindView(R.id.lt_show_nativeplace)
    LinearLayout ltShowNativeplace;
    @BindView(R.id.lt_show_gender)
    LinearLayout ltShowGender;
    @BindView(R.id.lt_show_salaryrange)
    LinearLayout ltShowSalaryrange;
    @BindView(R.id.rc_c_show)
    RecyclerView rcCShow;
    @BindView(R.id.lt_c_addshow)
    LinearLayout ltCAddshow;
    @BindView(R.id.lt_c_source)
    LinearLayout ltCSource;
    @BindView(R.id.et_actual_salary)
    EditText et_actual_salary;
    @BindView(R.id.et_c_real_addres)
    EditText et_c_real_addres;
    @BindView(R.id.et_c_wechatNo)
    EditText et_c_wechatNo;

    @BindView(R.id.lt_show_homepeople)
    LinearLayout ltShowHomepeople;
    @BindView(R.id.et_c_homepeople)
    EditText etCHomepeople;

    @BindView(R.id.lt_show_homesize)
    LinearLayout ltShowHomesize;
    @BindView(R.id.et_c_homesize)
    EditText etCHomesize;

    @BindView(R.id.lt_show_pre_productio)
    LinearLayout ltShowPreproductio;
    @BindView(R.id.tv_preproduction)
    TextView tvPreproduction;

    @BindView(R.id.lt_show_babyday)
    LinearLayout ltShowBabyday;

    @BindView(R.id.lt_show_education)
    LinearLayout ltShowEducation;

    @BindView(R.id.tv_c_babyday)
    TextView tvCBabyday;

    @BindView(R.id.lt_h_name)
    LinearLayout lt_h_name;

    @BindView(R.id.tv_h_name)
    TextView tv_h_name;
    /**
     * Selected ranges and option codes are kept as strings because saveBaseInfo takes strings.
     * Each starts empty, so an optional field the user never touches is sent as "". They are
     * filled by the dialog methods or by setDate.
     */
    private String minAge = "";
    private String maxAge = "";
    private String minSalaryrange = "";
    private String maxSalaryrange = "";
    private String jobexperienceIndex = "";
    private String educationindex = "";
    private String isStayhomeIndex = "";
    private String genderIndex = "";
    /**
     * Launch mode read from the Intent in onCreate, where "1" means edit an existing record. The
     * initial "0" is replaced by getStringExtra, which yields null when the extra is absent; the
     * "1".equals check tolerates that null.
     */
    private String inIndex = "0";
    /**
     * Server id of the record being edited. It stays "" for a new record, is set by setDate in
     * edit mode, and is passed as the first argument to saveBaseInfo.
     */
    private String id = "";
    //指派家政员id，默认为""
    private String chooseId = "";
    /**
     * Codes 0 to 9 of the optional-section buttons still on offer. The same list instance is held
     * by cButtonAdapter as mDatas, so removing an entry here changes what the adapter shows.
     */
    private List<Integer> cButtonList;
    /**
     * Reused field: initInfo stores the 3-column manager for rcCShow, and getNativeplace later
     * overwrites the field with a 2-column manager for the dialog list. rcCShow keeps the manager
     * it was originally given.
     */
    private GridLayoutManager gridLayoutManager;
    private CButtonAdapter cButtonAdapter;
    /**
     * Native-place dialog currently open. getNativeplace sets it so that SourceAdapter's click
     * handler can dismiss it.
     */
    private AlertDialog dialogS;
    /**
     * Recreated by getNativeplace each time the native-place dialog opens, each time bound to a
     * fresh empty list.
     */
    private SourceAdapter nativeplaceAdapter;

    @Override
    public int getLayoutId() {
        // onCreate sets the layout itself with setContentView instead of relying on this value.
        return 0;
    }

    @Override
    protected void initInject() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout inflation and ButterKnife binding must happen before any @BindView field is
        // touched, including topBar on the next lines.
        setContentView(R.layout.activity_customer_add);
        ButterKnife.bind(this);
        topBar.setLeftBtn(R.mipmap.iconfh_left_white);
        topBar.setTextColor();
        topBar.inLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        topBar.setRightTextColor();
        topBar.setRightText0("分享", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share action captures the current screen as a Bitmap and hands it to
                // WxUtilsShare.getShareDate, together with a query string carrying
                // Constants.userId.
                Bitmap bitmap = WxUtilsShare.shotActivityNoBar(CustomerAddActivity.this);
                WxUtilsShare.getShareDate(CustomerAddActivity.this, "11", "?userId=" + Constants.userId, "客户录入", "", bitmap, "");
            }
        });
        // Only edit mode copies Constants.cstInfo into the form; in any other mode every field
        // keeps its empty default.
        inIndex = getIntent().getStringExtra("inIndex");
        if ("1".equals(inIndex)) {
            setDate();
        }
        // Builds the optional-section grid whether or not the form was prefilled.
        initInfo();
    }

    /**
     * Copies the record in Constants.cstInfo into views, private fields and shared Constants
     * fields, and does nothing if cstInfo is null. The job titles, address and address position go
     * into Constants because upInfo reads them from there. The loaded values are therefore sent
     * unless the user picks new ones.
     */
    private void setDate() {
        if (Constants.cstInfo != null) {
            id = Constants.cstInfo.getId();
            Constants.chooseCJobTitle = Constants.cstInfo.getServiceDetailType();
            // A missing service detail type becomes "" so that the emptiness check in upInfo
            // blocks saving until a type is chosen.
            if (Constants.chooseCJobTitle == null) {
                Constants.chooseCJobTitle="";
            }
            Constants.chooseCJobBigTitle = Constants.cstInfo.getServiceType();
            Constants.chooseCIdcurAddress = Constants.cstInfo.getAddress();
            Constants.chooseCCurAddressPosition = Constants.cstInfo.getAddressPosition();
            // Shows the job title after the null replacement, so the label is blank rather than
            // showing null text.
            tvCJobchoose.setText(Constants.chooseCJobTitle);
            etCphone.setText(Constants.cstInfo.getMobile());
            etCName.setText(Constants.cstInfo.getRealName());
            etCEmergency.setText(Constants.cstInfo.getLinkPhone());
            tvCAddres.setText(Constants.chooseCIdcurAddress);
            etCRemarks.setText(Constants.cstInfo.getIntroduce());

            et_actual_salary.setText(Constants.cstInfo.getSalary());
            et_c_real_addres.setText(Constants.cstInfo.getDetailAddress());
            et_c_wechatNo.setText(Constants.cstInfo.getWechatNo());

            // Each coded choice is copied only when its code is non-null. The visible text comes
            // from the matching ...Name getter, while the code is what upInfo sends. When the code
            // is null the field keeps its "" default.
            if (Constants.cstInfo.getExperienceDemand() != null) {
                tvCJobexperience.setText(Constants.cstInfo.getExperienceDemandName());
                jobexperienceIndex = Constants.cstInfo.getExperienceDemand();
            }
            if (Constants.cstInfo.getEducation() != null) {
                tvCEducation.setText(Constants.cstInfo.getEducationName());
                educationindex = Constants.cstInfo.getEducation();
            }
            // The age range depends on getMinAge alone. When it is present, both bounds are copied
            // and shown as "min —— max", for example "30 —— 39".
            if (Constants.cstInfo.getMinAge() != null) {
                tvCAge.setText(Constants.cstInfo.getMinAge() + " —— " + Constants.cstInfo.getMaxAge());
                minAge = Constants.cstInfo.getMinAge();
                maxAge = Constants.cstInfo.getMaxAge();
            }
            if (Constants.cstInfo.getLiveHomeStatus() != null) {
                tvCStayhome.setText(Constants.cstInfo.getLiveHomeStatusName());
                isStayhomeIndex = Constants.cstInfo.getLiveHomeStatus();
            }
            // Native place has no code: the text itself is what upInfo later reads back from
            // tvCNativeplace and sends.
            tvCNativeplace.setText(Constants.cstInfo.getNativeDemandInfo());
            if (Constants.cstInfo.getSexDemand() != null) {
                tvCGender.setText(Constants.cstInfo.getSexName());
                genderIndex = Constants.cstInfo.getSexDemand();
            }
            if (Constants.cstInfo.getMinMonthSalary() != null) {
                tvCSalaryrange.setText(Constants.cstInfo.getMinMonthSalary() + " —— " + Constants.cstInfo.getMaxMonthSalary());
                minSalaryrange = Constants.cstInfo.getMinMonthSalary();
                maxSalaryrange = Constants.cstInfo.getMaxMonthSalary();
            }
            // The assigned staff is written to Constants.hIdName and hId as well as chooseId.
            // onResume runs after onCreate and re-reads those Constants fields, so leaving them
            // stale would overwrite chooseId and the label.
            Constants.hIdName = Constants.cstInfo.getCurStaffName();
            Constants.hId = Constants.cstInfo.getCurStaffId();
            chooseId = Constants.cstInfo.getCurStaffId();
            tv_h_name.setText(Constants.hIdName);

            etCHomepeople.setText(Constants.cstInfo.getHomeNum());
            etCHomesize.setText(Constants.cstInfo.getHousingArea());
            // The two date strings are shown as stored. upInfo sends the TextView text, so an
            // unchanged date is resent exactly as loaded.
            tvPreproduction.setText(Constants.cstInfo.getEdcDate());
            tvCBabyday.setText(Constants.cstInfo.getBabyBirthday());
        }
    }

    /**
     * Fills cButtonList with 0 through 9, one code per optional section, and shows the codes in a
     * 3-column grid. With ten buttons that makes four rows, the last holding a single button.
     */
    private void initInfo() {
        cButtonList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            cButtonList.add(i);
        }
        cButtonAdapter = new CButtonAdapter(this, cButtonList);
        gridLayoutManager = new GridLayoutManager(this, 3);
        rcCShow.setLayoutManager(gridLayoutManager);
        rcCShow.setAdapter(cButtonAdapter);
    }

    @OnClick({R.id.lt_c_jobchoose, R.id.lt_c_addres, R.id.lt_c_jobexperience, R.id.tv_c_save, R.id.lt_show_age, R.id.lt_show_stayhome, R.id.lt_show_nativeplace, R.id.lt_show_gender, R.id.lt_show_salaryrange,
            R.id.lt_show_pre_productio, R.id.lt_show_babyday, R.id.lt_show_education, R.id.lt_h_name})
    public void setViewOnclick(View view) {
        // One click handler serves the fixed rows and the save button. Job type and address open
        // other screens for a result. Staff assignment opens a search screen whose choice is
        // picked up in onResume. The remaining rows open local dialogs or a date picker.
        switch (view.getId()) {
            case R.id.lt_c_jobchoose: {
                Intent intent = new Intent(this, HousekeeperJobinformationActivity.class);
                // The job chooser is limited to one selection. The intoIndex extra tells it which
                // request started it, matching the request code passed next.
                intent.putExtra("chooseMax", 1);
                intent.putExtra("intoIndex", Constants.intCJob);
                startActivityForResult(intent, Constants.intCJob);
                break;
            }
            case R.id.lt_c_addres: {
                // The map selector returns its choice through Constants fields that
                // onActivityResult copies under result code 10012.
                Intent intent = new Intent(this, SelectorMapActivity.class);
                intent.putExtra("intoIndex", Constants.intCMapAdress);
                startActivityForResult(intent, Constants.intCMapAdress);
                break;
            }
            case R.id.lt_c_jobexperience:
                dialogJobexperienc();
                break;
            case R.id.lt_show_stayhome:
                dialogStayhome();
                break;
            case R.id.lt_show_nativeplace:
                dialogNativeplace();
                break;
            case R.id.lt_show_age:
                dialogAge();
                break;
            case R.id.lt_show_gender:
                dialogGender();
                break;
            case R.id.lt_show_salaryrange:
                dialogSalaryrange();
                break;
            case R.id.tv_c_save:
                upInfo();
                break;
            case R.id.lt_show_pre_productio:
                // Both date rows share timeSelect, which writes the picked date straight into the
                // TextView passed in. upInfo later sends that text unchanged.
                timeSelect(tvPreproduction);
                break;
            case R.id.lt_show_babyday:
                timeSelect(tvCBabyday);
                break;
            case R.id.lt_show_education:
                dialogEducation();
                break;
            case R.id.lt_h_name: {
                //查房人员查找列表
                Intent intent = new Intent(this, SearchHouseListActivity.class);
                // onActivityResult has no case for this request. The assigned staff name and id
                // are read back from Constants.hIdName and hId in onResume.
                intent.putExtra("inIndex", "1");
                intent.putExtra("intoIndex", Constants.intContractCH);
                startActivityForResult(intent, Constants.intContractCH);
                break;
            }
        }
    }

    private void upInfo() {
        // Checks required fields in order (job type, then name, then phone); the first empty one
        // shows a toast and stops the save. Only exact emptiness is tested, so input made only of
        // spaces passes.
        if (Constants.chooseCJobTitle.equals("")) {
            ToastUtils.showShortToastCenter(mContext, "需求类型不能为空");
            return;
        }
        if (etCName.getText().toString().equals("")) {
            ToastUtils.showShortToastCenter(mContext, "姓名不能为空");
            return;
        }
        if (etCphone.getText().toString().equals("")) {
            ToastUtils.showShortToastCenter(mContext, "手机号码不能为空");
            return;
        }
        // Arguments are positional and must match saveBaseInfo's parameter order. maxAge comes
        // before minAge here, while the salary range is passed min first. Option codes come from
        // the private fields, free text straight from the views, and job and address data from
        // Constants.
        NyManage.getInstance(this).saveBaseInfo(id, Constants.chooseCJobTitle, Constants.chooseCJobBigTitle, etCName.getText().toString(), etCphone.getText().toString(), etCEmergency.getText().toString(),
                Constants.chooseCIdcurAddress, Constants.chooseCCurAddressPosition, etCRemarks.getText().toString(), jobexperienceIndex, educationindex, maxAge, minAge, isStayhomeIndex, tvCNativeplace.getText().toString(),
                genderIndex, minSalaryrange, maxSalaryrange, etCHomepeople.getText().toString(), etCHomesize.getText().toString(), tvPreproduction.getText().toString(), tvCBabyday.getText().toString(),
                et_actual_salary.getText().toString(), et_c_real_addres.getText().toString(), et_c_wechatNo.getText().toString(), chooseId, new JsonCallback<String>() {
                    @Override
                    public void onSuccess(String obj) {
                        // On success the screen closes, and onDestroy then clears the shared
                        // Constants selections.
                        finish();
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A failure message equal to the login-expired text also triggers
                        // LogginInvalid. The toast is shown for every failure, including that one.
                        if ("登录失效，请重新登录".equals(msg)) {
                            LogginInvalid(CustomerAddActivity.this);
                        }
                        ToastUtils.showShortToastCenter(mContext, msg);
                    }

                    @Override
                    public void OnNullData(int code, String msg) {
                        // A response with no data only shows its message and keeps the form open
                        // for another attempt.
                        ToastUtils.showShortToastCenter(mContext, msg);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Switches on resultCode rather than requestCode and ignores the data Intent: chosen
        // values arrive through shared Constants fields. Code 10011 copies the general job
        // selection into the customer-specific fields. Code 10012 copies the map address, city,
        // province and position. Any other code, including a cancel, changes nothing.
        switch (resultCode) {
            case 10011:
                // The customer-specific copies are what upInfo sends and what onDestroy clears,
                // keeping this form's choice apart from the general selection fields.
                Constants.chooseCJobBigTitle = Constants.chooseJobBigTitle;
                Constants.chooseCJobTitle = Constants.chooseJobTitle;
                Constants.chooseCJobId = Constants.chooseJobId;
                tvCJobchoose.setText(Constants.chooseCJobTitle);
                break;
            case 10012:
                Constants.chooseCIdcurAddress = Constants.chooseIdcurAddress;
                Constants.chooseCCurCity = Constants.chooseCurCity;
                Constants.chooseCCurProvince = Constants.chooseCurProvince;
                Constants.chooseCCurAddressPosition = Constants.chooseCurAddressPosition;
                tvCAddres.setText(Constants.chooseCIdcurAddress);
                break;
        }
    }

    /**
     * 选择性别
     */
    public void dialogGender() {
        // Each option writes its own label into tvCGender, stores code 0, 1 or 2 in genderIndex,
        // and closes the dialog. Dismissing the dialog any other way keeps the previous choice.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        View view = View.inflate(this, R.layout.dialog_housekeeper_gender, null);
        alertDialog.setView(view);
        alertDialog.show();
        TextView tvUnlimited = view.findViewById(R.id.tv_unlimited);
        TextView tvMale = view.findViewById(R.id.tv_male);
        TextView tvFemale = view.findViewById(R.id.tv_female);
        tvUnlimited.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvCGender.setText(tvUnlimited.getText().toString());
                genderIndex = "0";
                alertDialog.dismiss();
            }
        });
        tvMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvCGender.setText(tvMale.getText().toString());
                genderIndex = "1";
                alertDialog.dismiss();
            }
        });
        tvFemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvCGender.setText(tvFemale.getText().toString());
                genderIndex = "2";
                alertDialog.dismiss();
            }
        });
    }

    /**
     * 选择工作经验
     */
    public void dialogJobexperienc() {
        // Five options set jobexperienceIndex to codes 0 through 4 in layout order. The visible
        // label is copied from whichever view was tapped. The dialog closes only through an option
        // or an outside dismissal, which keeps the old value.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        View view = View.inflate(this, R.layout.dialog_customeradd_jocexperienc, null);
        alertDialog.setView(view);
        alertDialog.show();
        TextView tvPrimary = view.findViewById(R.id.tv_primary);
        TextView tvMiddleSchool = view.findViewById(R.id.tv_middle_school);
        TextView tvHighSchool = view.findViewById(R.id.tv_high_school);
        TextView tvJuniorCollege = view.findViewById(R.id.tv_junior_college);
        TextView tvUndergraduate = view.findViewById(R.id.tv_undergraduate);
        tvPrimary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvCJobexperience.setText(tvPrimary.getText().toString());
                jobexperienceIndex = "0";
                alertDialog.dismiss();
            }
        });
        tvMiddleSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvCJobexperience.setText(tvMiddleSchool.getText().toString());
                jobexperienceIndex = "1";
                alertDialog.dismiss();
            }
        });
        tvHighSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvCJobexperience.setText(tvHighSchool.getText().toString());
                jobexperienceIndex = "2";
                alertDialog.dismiss();
            }
        });
        tvJuniorCollege.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvCJobexperience.setText(tvJuniorCollege.getText().toString());
                jobexperienceIndex = "3";
                alertDialog.dismiss();
            }
        });
        tvUndergraduate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvCJobexperience.setText(tvUndergraduate.getText().toString());
                jobexperienceIndex = "4";
                alertDialog.dismiss();
            }
        });
    }

    /**
     * 选择学历
     */
    public void dialogEducation() {
        // Education codes are not contiguous. The six options map to 1, 2, 5, 6, 7 and 8 in layout
        // order, so the third option sends "5", not "3". A new option cannot simply take its
        // position as its code.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        View view = View.inflate(this, R.layout.dialog_housekeeper_education, null);
        alertDialog.setView(view);
        alertDialog.show();
        TextView tvPrimary = view.findViewById(R.id.tv_primary);
        TextView tvMiddleSchool = view.findViewById(R.id.tv_middle_school);
        TextView tvHighSchool = view.findViewById(R.id.tv_high_school);
        TextView tvJuniorCollege = view.findViewById(R.id.tv_junior_college);
        TextView tvUndergraduate = view.findViewById(R.id.tv_undergraduate);
        TextView tvMasterUp = view.findViewById(R.id.tv_master_up);
        TextView tvEducation = view.findViewById(R.id.album);
        // The shared education layout's title view is relabelled here as the minimum-education
        // requirement.
        tvEducation.setText("最低学历要求");
        tvPrimary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvCEducation.setText(tvPrimary.getText().toString());
                educationindex = "1";
                alertDialog.dismiss();
            }
        });
        tvMiddleSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvCEducation.setText(tvMiddleSchool.getText().toString());
                educationindex = "2";
                alertDialog.dismiss();
            }
        });
        tvHighSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvCEducation.setText(tvHighSchool.getText().toString());
                educationindex = "5";
                alertDialog.dismiss();
            }
        });
        tvJuniorCollege.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvCEducation.setText(tvJuniorCollege.getText().toString());
                educationindex = "6";
                alertDialog.dismiss();
            }
        });
        tvUndergraduate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvCEducation.setText(tvUndergraduate.getText().toString());
                educationindex = "7";
                alertDialog.dismiss();
            }
        });
        tvMasterUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvCEducation.setText(tvMasterUp.getText().toString());
                educationindex = "8";
                alertDialog.dismiss();
            }
        });
    }

    /**
     * 选择年龄
     */
    public void dialogAge() {
        // Five fixed ten-year bands. For example, the third row sets minAge "40" and maxAge "49"
        // and shows "40 —— 49". Each choice is also copied into Constants.chooseSMinAge and
        // chooseSMaxAge.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        View view = View.inflate(this, R.layout.dialog_customer_age, null);
        alertDialog.setView(view);
        alertDialog.show();
        LinearLayout ltAge1 = view.findViewById(R.id.lt_age1);
        LinearLayout ltAge2 = view.findViewById(R.id.lt_age2);
        LinearLayout ltAge3 = view.findViewById(R.id.lt_age3);
        LinearLayout ltAge4 = view.findViewById(R.id.lt_age4);
        LinearLayout ltAge5 = view.findViewById(R.id.lt_age5);
        ltAge1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                minAge = "20";
                maxAge = "29";
                Constants.chooseSMinAge = minAge;
                Constants.chooseSMaxAge = maxAge;
                alertDialog.dismiss();
                tvCAge.setText(minAge + " —— " + maxAge);
            }
        });
        ltAge2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                minAge = "30";
                maxAge = "39";
                Constants.chooseSMinAge = minAge;
                Constants.chooseSMaxAge = maxAge;
                alertDialog.dismiss();
                tvCAge.setText(minAge + " —— " + maxAge);
            }
        });
        ltAge3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                minAge = "40";
                maxAge = "49";
                Constants.chooseSMinAge = minAge;
                Constants.chooseSMaxAge = maxAge;
                alertDialog.dismiss();
                tvCAge.setText(minAge + " —— " + maxAge);
            }
        });
        ltAge4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                minAge = "50";
                maxAge = "59";
                Constants.chooseSMinAge = minAge;
                Constants.chooseSMaxAge = maxAge;
                alertDialog.dismiss();
                tvCAge.setText(minAge + " —— " + maxAge);
            }
        });
        ltAge5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                minAge = "60";
                maxAge = "69";
                Constants.chooseSMinAge = minAge;
                Constants.chooseSMaxAge = maxAge;
                alertDialog.dismiss();
                tvCAge.setText(minAge + " —— " + maxAge);
            }
        });
    }

    /**
     * 选择工资范围
     */
    public void dialogSalaryrange() {
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        View view = View.inflate(this, R.layout.dialog_customer_salaryrange, null);
        alertDialog.setView(view);
        alertDialog.show();
        // The salary range is typed freely rather than picked from fixed bands.
        EditText etMinMone = view.findViewById(R.id.et_min_money);
        EditText etMaxMone = view.findViewById(R.id.et_max_money);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvAssign = view.findViewById(R.id.tv_assign);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        tvAssign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm does nothing while either box is empty, so the dialog stays open until
                // both are filled or Cancel is pressed.
                if (etMinMone.getText().toString().equals("")) {
                    return;
                }
                if (etMaxMone.getText().toString().equals("")) {
                    return;
                }
                // Both strings are stored exactly as typed, with no numeric parsing or ordering.
                // For example, 5000 and 8000 become "5000 —— 8000".
                minSalaryrange = etMinMone.getText().toString();
                maxSalaryrange = etMaxMone.getText().toString();
                tvCSalaryrange.setText(minSalaryrange + " —— " + maxSalaryrange);
                alertDialog.dismiss();
            }
        });

    }

    /**
     * 选择籍贯
     */
    public void dialogNativeplace() {
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        // Reuses the language dialog layout with its title changed to the native-place
        // requirement. The dialog's RecyclerView and the dialog itself are passed to
        // getNativeplace, which fills the list and wires selection.
        View view = View.inflate(this, R.layout.dialog_housekeeper_language, null);
        alertDialog.setView(view);
        alertDialog.show();
        RecyclerView rcLanguage = view.findViewById(R.id.rc_language);
        TextView tvTex = view.findViewById(R.id.album);
        tvTex.setText("籍贯要求");
        getNativeplace(rcLanguage, alertDialog);
    }

    private void timeSelect(final TextView tv) {
        // Starts the picker at today's date. DatePicker months are zero-based, hence the +1, and
        // nothing is zero-padded: month index 2 and day 5 give "year-3-5".
        Calendar mycalendar = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                // 文本显示用户选择的日期
                tv.setText(i + "-" + (i1 + 1) + "-" + i2);
            }
        }, mycalendar.get(Calendar.YEAR), mycalendar.get(Calendar.MONTH), mycalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * 获取籍贯数据集合
     *
     * @param rcLanguage
     * @param alertDialog
     */
    private void getNativeplace(final RecyclerView rcLanguage, AlertDialog alertDialog) {
        // Stored before any item can be tapped, because SourceAdapter dismisses dialogS rather
        // than keeping a dialog reference of its own.
        dialogS = alertDialog;
        // An empty list is bound to the adapter first, and the request fills this same instance.
        // The dialog therefore opens empty and updates when the response arrives.
        final List<DictionariesTypeEntity.Dictionaries> nativeplaceList = new ArrayList<>();
        nativeplaceAdapter = new SourceAdapter(this, nativeplaceList, tvCNativeplace);
        gridLayoutManager = new GridLayoutManager(this, 2);
        rcLanguage.setLayoutManager(gridLayoutManager);
        rcLanguage.setAdapter(nativeplaceAdapter);
        // Requests dictionary type "16". Each opening of the dialog builds a new list and adapter,
        // so entries do not pile up across repeated openings.
        NyManage.getInstance(this).toolList("16", new JsonCallback<DictionariesTypeEntity>() {
            @Override
            public void onSuccess(DictionariesTypeEntity obj) {
                // Appends every returned entry, then notifies the adapter so the grid redraws with
                // them.
                nativeplaceList.addAll(obj.getList());
                nativeplaceAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                // The login-expired message also triggers LogginInvalid. The toast is shown in
                // every failure case, and the dialog stays open with an empty list.
                if ("登录失效，请重新登录".equals(msg)) {
                    LogginInvalid(CustomerAddActivity.this);
                }
                ToastUtils.showShortToastCenter(mContext, msg);
            }

            @Override
            public void OnNullData(int code, String msg) {
                ToastUtils.showShortToastCenter(mContext, msg);
            }
        });
    }

    /**
     * 选择是否住家
     */
    public void dialogStayhome() {
        // Six options map to isStayhomeIndex codes: tvAllright "0", tvIsStay "1", tvDayAll "2",
        // tvDayMorning "3", tvDayAfternoon "4", tvHour "5". The listener order differs from the
        // code order, so check the view itself when changing a code.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        View view = View.inflate(this, R.layout.dialog_housekeeper_isstayhome, null);
        alertDialog.setView(view);
        alertDialog.show();
        TextView tvIsStay = view.findViewById(R.id.tv_is_stay);
        TextView tvDayAll = view.findViewById(R.id.tv_day_all);
        TextView tvDayMorning = view.findViewById(R.id.tv_day_morning);
        TextView tvDayAfternoon = view.findViewById(R.id.tv_day_afternoon);
        TextView tvHour = view.findViewById(R.id.tv_hour);
        TextView tvAllright = view.findViewById(R.id.tv_allright);
        tvAllright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvCStayhome.setText(tvAllright.getText().toString());
                isStayhomeIndex = "0";
                alertDialog.dismiss();
            }
        });
        tvIsStay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvCStayhome.setText(tvIsStay.getText().toString());
                isStayhomeIndex = "1";
                alertDialog.dismiss();
            }
        });
        tvDayAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvCStayhome.setText(tvDayAll.getText().toString());
                isStayhomeIndex = "2";
                alertDialog.dismiss();
            }
        });
        tvDayMorning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvCStayhome.setText(tvDayMorning.getText().toString());
                isStayhomeIndex = "3";
                alertDialog.dismiss();
            }
        });
        tvDayAfternoon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvCStayhome.setText(tvDayAfternoon.getText().toString());
                isStayhomeIndex = "4";
                alertDialog.dismiss();
            }
        });
        tvHour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvCStayhome.setText(tvHour.getText().toString());
                isStayhomeIndex = "5";
                alertDialog.dismiss();
            }
        });
    }

    /**
     * 可选需求项按钮适配器
     */
    public class CButtonAdapter extends RecyclerView.Adapter<CButtonAdapter.ViewHolder> {
        /**
         * Adapter for the optional-section buttons. Each list value is a section code rather than
         * a position, so a button keeps its meaning as earlier ones are removed.
         */
        private LayoutInflater mInflater;
        private List<Integer> mDatas;

        public CButtonAdapter(Context context, List<Integer> list) {
            mInflater = LayoutInflater.from(context);
            this.mDatas = list;
        }

        @Override
        public int getItemCount() {
            // Shrinks as buttons are tapped; once it reaches zero, noList hides the container.
            return mDatas.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Maps each code to a button label and the form row it reveals. For example, code 3 is
            // labelled as the native-place requirement and shows ltShowNativeplace.
            if (mDatas.get(position) == 0) {
                holder.tvLabelname.setText("学历要求");
                holder.tvLabelname.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ltShowEducation.setVisibility(View.VISIBLE);
                        // remove(int) on a List<Integer> removes by index, not by value, so this
                        // drops the entry at the bound position. notifyDataSetChanged then rebinds
                        // every holder, shifting later buttons down one slot. Tapping position 1
                        // (code 1, age) leaves [0, 2, ..., 9], which shows nine buttons.
                        cButtonList.remove(position);
                        cButtonAdapter.notifyDataSetChanged();
                        // Checked after each removal, so the area disappears right after the last
                        // button is used.
                        noList();
                    }
                });
            } else if (mDatas.get(position) == 1) {
                holder.tvLabelname.setText("年龄要求");
                holder.tvLabelname.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ltShowAge.setVisibility(View.VISIBLE);
                        cButtonList.remove(position);
                        cButtonAdapter.notifyDataSetChanged();
                        noList();
                    }
                });
            } else if (mDatas.get(position) == 2) {
                holder.tvLabelname.setText("是否住家");
                holder.tvLabelname.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ltShowStayhome.setVisibility(View.VISIBLE);
                        cButtonList.remove(position);
                        cButtonAdapter.notifyDataSetChanged();
                        noList();
                    }
                });
            } else if (mDatas.get(position) == 3) {
                holder.tvLabelname.setText("籍贯要求");
                holder.tvLabelname.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ltShowNativeplace.setVisibility(View.VISIBLE);
                        cButtonList.remove(position);
                        cButtonAdapter.notifyDataSetChanged();
                        noList();
                    }
                });
            } else if (mDatas.get(position) == 4) {
                holder.tvLabelname.setText("性别要求");
                holder.tvLabelname.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ltShowGender.setVisibility(View.VISIBLE);
                        cButtonList.remove(position);
                        cButtonAdapter.notifyDataSetChanged();
                        noList();
                    }
                });
            } else if (mDatas.get(position) == 5) {
                holder.tvLabelname.setText("家庭人口");
                holder.tvLabelname.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ltShowHomepeople.setVisibility(View.VISIBLE);
                        cButtonList.remove(position);
                        cButtonAdapter.notifyDataSetChanged();
                        noList();
                    }
                });
            } else if (mDatas.get(position) == 6) {
                holder.tvLabelname.setText("房屋面积");
                holder.tvLabelname.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ltShowHomesize.setVisibility(View.VISIBLE);
                        cButtonList.remove(position);
                        cButtonAdapter.notifyDataSetChanged();
                        noList();
                    }
                });
            } else if (mDatas.get(position) == 7) {
                holder.tvLabelname.setText("预产期");
                holder.tvLabelname.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ltShowPreproductio.setVisibility(View.VISIBLE);
                        cButtonList.remove(position);
                        cButtonAdapter.notifyDataSetChanged();
                        noList();
                    }
                });
            } else if (mDatas.get(position) == 8) {
                holder.tvLabelname.setText("宝宝生日");
                holder.tvLabelname.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ltShowBabyday.setVisibility(View.VISIBLE);
                        cButtonList.remove(position);
                        cButtonAdapter.notifyDataSetChanged();
                        noList();
                    }
                });
            } else if (mDatas.get(position) == 9) {
                holder.tvLabelname.setText("指派家政员");
                holder.tvLabelname.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lt_h_name.setVisibility(View.VISIBLE);
                        cButtonList.remove(position);
                        cButtonAdapter.notifyDataSetChanged();
                        noList();
                    }
                });
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every button uses the same item layout; only the label and click target differ per
            // code.
            View view = mInflater.inflate(R.layout.item_skill, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvLabelname;

            public ViewHolder(View view) {
                super(view);
                tvLabelname = view.findViewById(R.id.tv_labelname);
            }
        }
    }

    /**
     * Hides ltCAddshow once no buttons remain. Nothing in this class shows it again or re-adds
     * codes after initInfo.
     */
    private void noList() {
        if (cButtonList.size() == 0) {
            ltCAddshow.setVisibility(View.GONE);
        }
    }

    /***
     * 来源列表适配器
     */
    public class SourceAdapter extends RecyclerView.Adapter<SourceAdapter.ViewHolder> {
        private LayoutInflater mInflater;
        private List<DictionariesTypeEntity.Dictionaries> mDatas;
        /**
         * TextView that receives the chosen entry's value; getNativeplace always passes
         * tvCNativeplace.
         */
        private TextView setView;

        public SourceAdapter(Context context, List<DictionariesTypeEntity.Dictionaries> list, TextView setView) {
            mInflater = LayoutInflater.from(context);
            this.mDatas = list;
            this.setView = setView;
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Shows each entry's value, the same text that is copied to setView when tapped.
            holder.tvItemName.setText(mDatas.get(position).getValue());
            holder.tvItemName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the entry's value rather than any code, so the native place is saved
                    // as display text. The dialog held in dialogS is then closed.
                    setView.setText(mDatas.get(position).getValue());
                    dialogS.dismiss();
                }
            });
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each list entry uses the language item layout shared with the dialog this list sits
            // in.
            View view = mInflater.inflate(R.layout.item_language, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvItemName;

            public ViewHolder(View view) {
                super(view);
                tvItemName = view.findViewById(R.id.tv_item_name);
            }

        }
    }

    @Override
    protected void onResume() {
        // Runs after onCreate and on every return to this screen, such as from the staff search. A
        // non-null Constants.hIdName is shown and Constants.hId becomes chooseId. A null name only
        // clears the label and leaves chooseId unchanged. After onDestroy both are "", which this
        // branch shows as an empty label and empty id.
        if (Constants.hIdName != null) {
            tv_h_name.setText(Constants.hIdName);
            chooseId = Constants.hId;
        } else {
            tv_h_name.setText("");
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Resets the shared selections so the next form opens blank. Only the fields listed here
        // are cleared: chooseCJobId, chooseCCurCity, chooseCCurProvince, chooseSMinAge and
        // chooseSMaxAge keep their last contents.
        Constants.chooseCJobTitle = "";
        Constants.chooseCJobBigTitle = "";
        Constants.chooseCIdcurAddress = "";
        Constants.chooseCCurAddressPosition = "";
        Constants.hIdName = "";
        Constants.hId = "";
        Constants.houseResumeEntityHouseList = null;
        super.onDestroy();
    }



}

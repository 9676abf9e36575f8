/*
 * Builds a filter form for searching housekeeper records and hands the picks back through static
 * fields of Constants, not through the result Intent. Picks come from three sources: in-screen
 * dialogs that write a code and show a label, text watchers on two input boxes, and child selector
 * screens whose outcome onActivityResult copies from shared Constants fields into the search-only
 * chooseS* fields. When Constants.customerMatching is set, setDate prefills the form from that
 * record and swaps which rows are visible. Because the statics outlive the screen, the start
 * button runs isNull first, which clears each filter whose row text is still empty, and only then
 * returns result Constants.intSH and closes.
 */
package com.mivafen.jiazheng.mvp.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivafen.jiazheng.BaseActivity;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.bean.DictionariesTypeEntity;
import com.mivafen.jiazheng.bean.SkillTypeEntity;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.housekeeper.HousekeeperJobinformationActivity;
import com.mivafen.jiazheng.mvp.ui.selector.ListSelectorActivity;
import com.mivafen.jiazheng.mvp.ui.selector.SelectorMapActivity;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One search session. The private fields below keep some picks locally, but the values that leave
 * the screen are the Constants statics each handler writes.
 */
public class SearchHouseActivity extends BaseActivity {

    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.tv_found_type)
    TextView tv_found_type;
    @BindView(R.id.tv_native_place)
    TextView tv_native_place;
    @BindView(R.id.et_c_addres)
    EditText et_c_addres;
    @BindView(R.id.rb_male)
    RadioButton rb_male;
    @BindView(R.id.rb_female)
    RadioButton rb_female;
    @BindView(R.id.rb_no)
    RadioButton rb_no;
    @BindView(R.id.rgGender)
    RadioGroup rgGender;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.et_job_experience)
    EditText et_job_experience;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.lt_show_salaryrange)
    LinearLayout ltShowSalaryrange;
    @BindView(R.id.et_actual_salary)
    EditText et_actual_salary;

    @BindView(R.id.tv_e_address)
    TextView tv_address;
    @BindView(R.id.rc_list_skill)
    RecyclerView rcListSkill;

    @BindView(R.id.lt_type)
    LinearLayout lt_type;
    @BindView(R.id.lt_c_addres)
    LinearLayout lt_c_addres;
    @BindView(R.id.lt_experience)
    LinearLayout lt_experience;
    @BindView(R.id.lt_current_state)
    LinearLayout lt_current_state;
    @BindView(R.id.lt_poi_addres)
    LinearLayout lt_poi_addres;
    @BindView(R.id.lt_skill_all)
    LinearLayout lt_skill_all;
    @BindView(R.id.lt_experience2)
    LinearLayout lt_experience2;
    @BindView(R.id.lt_education_all)
    LinearLayout lt_education_all;
    @BindView(R.id.tv_beagen_screen)
    TextView tv_beagen_screen;

    /**
     * Backing list for the skill grid. SkillAdapter holds this same list object, and isNull treats
     * an empty list as no skill filter.
     */
    private List<SkillTypeEntity.Skill> skillList = new ArrayList<>();
    private SkillAdapter skillAdapter;
    /**
     * Reassigned whenever a grid is set up: with 3 columns by the skill result and with 2 by the
     * native place dialog. It holds only the latest manager.
     */
    private GridLayoutManager gridLayoutManager;
    private String gender = ""; // 性别
    private String minAge = ""; // 年龄
    private String maxAge = ""; // 年龄
    /**
     * Stays 0 until the gender group first reports a check; the listener then sets 1, 2 or 3 for
     * the 不限, 男 or 女 labels. isNull reads 0 as no gender ever picked and clears chooseSSex.
     */
    private int sexIndex = 0;

    private String minSalaryrange = ""; // 期望范围
    private String maxSalaryrange = ""; // 期望范围
    @BindView(R.id.tv_c_jobexperience)
    TextView tvCJobexperience;
    /**
     * Last experience code picked in the dialog; the value read outside the screen is
     * chooseSJobExperience.
     */
    private String jobexperienceIndex = ""; //工作经验
    @BindView(R.id.tv_education)
    TextView tvEducation;
    private String educationindex = "";

    @BindView(R.id.tv_isstayhome)
    TextView tv_isstayhome;
    private String isStayhomeIndex = "";

    private SourceAdapter nativeplaceAdapter;
    /**
     * The native place dialog now open. getNativeplace sets it so that SourceAdapter row clicks
     * can dismiss it, and opening another dialog replaces it.
     */
    private AlertDialog dialogS;

    /**
     * The layout is not supplied here; onCreate inflates activity_search_house itself with
     * setContentView.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void initInject() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_house);
        // Binding has to follow setContentView so the @BindView fields find their views, and every
        // later step uses those fields.
        ButterKnife.bind(this);
        topBar.setLeftBtn(R.mipmap.iconfh_left_white);
        topBar.setTextColor();
        topBar.inLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The order matters: setDate checks a radio button, which fires the gender listener set up
        // in initInfo, so chooseSSex and sexIndex follow the prefill. Run the other way round, the
        // check would go unheard and sexIndex would stay 0.
        initInfo();
        setDate();
    }

    private void setDate() {   // 初始数据
        // A non-null customerMatching switches the screen to matching mode. The form is prefilled
        // from the record, the job, address, state and skill rows are hidden, and the education,
        // salary and experience rows are shown. The rows and the filter fields behind them are filled
        // from the record, so a pick from an earlier visit does not stay behind the record's text.
        // isNull clears a field whose text is empty, and it takes the salary from its box.
        if (Constants.customerMatching != null) {
            tv_native_place.setText(Constants.customerMatching.getNativeDemandInfo());
            Constants.chooseSNativeplace = Constants.customerMatching.getNativeDemandInfo();
            tvEducation.setText(Constants.customerMatching.getEducationName());
            Constants.chooseSeducation = Constants.customerMatching.getEducation();
            et_actual_salary.setText(Constants.customerMatching.getSalary());//期望
            // Age is applied only when the record has a minimum, and a null maximum becomes "" in
            // chooseSMaxAge. With no minimum, tv_age stays empty and isNull clears both age
            // fields.
            if (Constants.customerMatching.getMinAge() != null) {
                tv_age.setText(Constants.customerMatching.getMinAge() + " —— " + Constants.customerMatching.getMaxAge());
                Constants.chooseSMinAge = Constants.customerMatching.getMinAge();
                Constants.chooseSMaxAge = Constants.customerMatching.getMaxAge() == null ? "" : Constants.customerMatching.getMaxAge();
            }
            // Sex demand "0" checks the no-preference button, "1" male and "2" female, and each
            // check runs the gender listener. Any other value, null included, checks nothing, so
            // sexIndex stays 0 and isNull clears chooseSSex.
            if ("0".equals(Constants.customerMatching.getSexDemand())) {
                rb_no.setChecked(true);
            } else if ("1".equals(Constants.customerMatching.getSexDemand())) {
                rb_male.setChecked(true);
            } else if ("2".equals(Constants.customerMatching.getSexDemand())) {
                rb_female.setChecked(true);
            }
            tv_isstayhome.setText(Constants.customerMatching.getLiveHomeStatusName());
            Constants.chooseSStayhome = Constants.customerMatching.getLiveHomeStatus();
            tvCJobexperience.setText(Constants.customerMatching.getExperienceDemandName());
            Constants.chooseSJobExperience = Constants.customerMatching.getExperienceDemand();

            // Hidden rows cannot be clicked, so their filters keep only what earlier visits left
            // in Constants, and isNull clears those filters when the row text is empty.
            lt_type.setVisibility(View.GONE);
            lt_c_addres.setVisibility(View.GONE); // 我的地址
            lt_experience.setVisibility(View.GONE);// 工作经验
            lt_current_state.setVisibility(View.GONE);
            lt_poi_addres.setVisibility(View.GONE);
            lt_skill_all.setVisibility(View.GONE);

            lt_education_all.setVisibility(View.VISIBLE);
            ltShowSalaryrange.setVisibility(View.VISIBLE);
            lt_experience2.setVisibility(View.VISIBLE);
        } else {
            // Outside matching mode the form starts with the no-preference button checked. This
            // fires the gender listener, and what it records depends on that button's label
            // matching one of the listener's literals.
            rb_no.setChecked(true);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
    }

    /**
     * Wires listeners that copy input into Constants as it changes, so no separate read of these
     * views is needed before the screen returns.
     */
    private void initInfo() {
        rgGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button is looked up by id and classified by its label text, so the
                // literals below must match the layout's labels. A label that matches none leaves
                // gender and sexIndex unchanged, but the current gender is still written to
                // chooseSSex.
                RadioButton rb = SearchHouseActivity.this.findViewById(checkedId);
                if ("不限".equals(rb.getText())) {
                    gender = "";
                    sexIndex = 1;
                } else if ("男".equals(rb.getText())) {
                    gender = "1";
                    sexIndex = 2;
                } else if ("女".equals(rb.getText())) {
                    gender = "2";
                    sexIndex = 3;
                }
                Constants.chooseSSex = gender;
            }
        });
        et_c_addres.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int j, int k) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int j, int k) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit overwrites chooseSCAddress with the whole box text. Clearing the box
                // leaves "", the same value isNull would set.
                Constants.chooseSCAddress = editable.toString();
            }
        });
        et_job_experience.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int j, int k) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int j, int k) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shares chooseSJobExperience with the experience dialog. Typing here stores the
                // raw text, a dialog pick stores a code from "0" to "4", and whichever ran last
                // wins.
                Constants.chooseSJobExperience = editable.toString();
            }
        });
    }

    /**
     * One handler serves every clickable row. Rows that open a child screen start it for a result,
     * with the same Constants code as both the request code and the intoIndex extra; the other
     * rows open an in-screen dialog.
     */
    @OnClick({R.id.lt_type, R.id.tv_beagen_screen, R.id.lt_experience2, R.id.lt_education, R.id.lt_isstayhome, R.id.lt_native_place, R.id.lt_current_state, R.id.lt_age, R.id.lt_poi_addres, R.id.lt_skill_all})
    public void setViewOnclick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.lt_skill_all:// 技能
                // The skill picker opens only when Constants.chooseJobId, the shared job field
                // rather than the search copy, is non-empty; otherwise a centered toast asks for
                // the job type first.
                if (!Constants.chooseJobId.equals("")) {
                    intent = new Intent(this, ListSelectorActivity.class);
                    intent.putExtra("intoIndex", Constants.intSSkill);
                    startActivityForResult(intent, Constants.intSSkill);
                } else {
                    ToastUtils.showShortToastCenter(mContext, "请先选择职业类型");
                }
                break;
            case R.id.lt_type://职业类型
                intent = new Intent(this, HousekeeperJobinformationActivity.class);
                intent.putExtra("chooseMax", 1);
                intent.putExtra("intoIndex", Constants.intSJob);
                startActivityForResult(intent, Constants.intSJob);
                break;
            case R.id.lt_native_place:// 籍贯
                dialogNativeplace();
                break;
            case R.id.lt_isstayhome:// 是否住家
                dialogStayhome();
                break;
            case R.id.lt_education:// 学历
                dialogEducation();
                break;
            case R.id.lt_experience2:// 工作经验
                dialogJobexperienc();
                break;
            case R.id.lt_current_state: // 当前状态
                dialogNowState();
                break;
            case R.id.lt_age:// 年龄
                dialogAge();
                break;
            case R.id.lt_poi_addres: // 所在地址
                intent = new Intent(this, SelectorMapActivity.class);
                intent.putExtra("intoIndex", Constants.intSMapAdress);
                startActivityForResult(intent, Constants.intSMapAdress);
                break;
            case R.id.tv_beagen_screen://开始筛选
                // isNull must run before setResult. The returned Intent carries no extras, so the
                // statics it cleans up are the whole result.
                isNull();
                intent = new Intent();
                setResult(Constants.intSH, intent);
                finish();
                break;
        }

    }

    /**
     * Each row is judged by its visible text, because a new screen starts with empty rows while
     * the Constants fields may still hold values from an earlier visit. Example: a job picked last
     * time leaves chooseSJobId set, but tv_found_type starts empty, so all three job fields are
     * reset to "".
     */
    private void isNull() {// 取值判断
        if ("".equals(tv_found_type.getText().toString())) {
            Constants.chooseSJobBigTitle = "";
            Constants.chooseSJobTitle = "";
            Constants.chooseSJobId = "";
        }
        if ("".equals(tv_native_place.getText().toString())) {
            Constants.chooseSNativeplace = "";
        }
        if ("".equals(et_c_addres.getText().toString())) {
            Constants.chooseSCAddress = "";
        }
        if ("".equals(tv_isstayhome.getText().toString())) {
            Constants.chooseSStayhome = "";
        }
        // In matching mode this box is hidden: the experience row below is judged instead.
        if (Constants.customerMatching == null && "".equals(et_job_experience.getText().toString())) {
            Constants.chooseSJobExperience = "";
        }
        if ("".equals(tv_state.getText().toString())) {
            Constants.chooseSStatus = "";
        }
        // One empty address label clears all four location fields together, matching how the
        // address result in onActivityResult sets them as a group.
        if ("".equals(tv_address.getText().toString())) {
            Constants.chooseSIdcurAddress = "";
            Constants.chooseSCurCity = "";
            Constants.chooseSCurProvince = "";
            Constants.chooseSCurAddressPosition = "";
        }
        // An empty skill list clears only the joined name string; chooseSSkillId is left as it is.
        if (skillList.size() <= 0) {
            Constants.chooseSSkillName = "";
        }
        if (sexIndex == 0) {
            Constants.chooseSSex = "";

        }
        if ("".equals(tv_age.getText().toString())) {
            Constants.chooseSMinAge = "";
            Constants.chooseSMaxAge = "";
        }

        // These rows are shown only in matching mode, so they are judged only then. chooseCSalary
        // is copied from the box even when the box is empty, which gives "".
        if (Constants.customerMatching != null) {
            if ("".equals(tvCJobexperience.getText().toString())) {
                Constants.chooseSJobExperience = "";
            }
            Constants.chooseCSalary = et_actual_salary.getText().toString();
            if ("".equals(tvEducation.getText().toString())) {
                Constants.chooseSeducation = "";
            }
        }

    }

    /**
     * Dispatches on resultCode, not requestCode, so any child screen that returns 10021, 10022 or
     * 10023 is handled as a job, skill or address pick. Any other code, a cancel included, changes
     * nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case 10021:
                // Copies the shared job pick into the search-only fields, so later writes to the
                // chooseJob* fields do not change the search values.
                Constants.chooseSJobBigTitle = Constants.chooseJobBigTitle;
                Constants.chooseSJobTitle = Constants.chooseJobTitle;
                Constants.chooseSJobId = Constants.chooseJobId;
                tv_found_type.setText(Constants.chooseSJobTitle);
                break;
            case 10022:
                // A new list is built and filled rather than pointed at chooseSkillId, so later
                // changes to that list do not reach the search.
                Constants.chooseSSkillId = new ArrayList<>();
                Constants.chooseSSkillId.addAll(Constants.chooseSkillId);
                Constants.chooseSSkillName = "";
                // Builds a string that starts with a comma: picks with values A and B give ",A,B",
                // and no picks leave "".
                for (int i = 0; i < Constants.chooseSSkillId.size(); i++) {
                    Constants.chooseSSkillName = Constants.chooseSSkillName + "," + Constants.chooseSSkillId.get(i).getValue();
                }
                if (Constants.chooseSSkillId != null) {
                    // skillList shows the last pick alone, as chooseSSkillName holds it.
                    skillList.clear();
                    skillList.addAll(Constants.chooseSSkillId);
                    // A new adapter and a new 3-column grid manager are attached on every skill
                    // result.
                    skillAdapter = new SkillAdapter(this, skillList);
                    gridLayoutManager = new GridLayoutManager(this, 3);
                    rcListSkill.setLayoutManager(gridLayoutManager);
                    rcListSkill.setAdapter(skillAdapter);
                }
                break;
            case 10023:
                // The four location fields move as one set, while tv_address shows only the
                // address text.
                Constants.chooseSIdcurAddress = Constants.chooseIdcurAddress;
                Constants.chooseSCurCity = Constants.chooseCurCity;
                Constants.chooseSCurProvince = Constants.chooseCurProvince;
                Constants.chooseSCurAddressPosition = Constants.chooseCurAddressPosition;
                tv_address.setText(Constants.chooseSIdcurAddress); // 所在地址
                break;

        }
    }

    /**
     * 学历弹出框
     */
    public void dialogEducation() {
        // Each option writes its own label to tvEducation and a fixed code to chooseSeducation,
        // "1" for tv_primary up to "8" for tv_master_up, then closes. Closing without a pick keeps
        // the earlier values.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view_main = View.inflate(this, R.layout.dialog_housekeeper_education, null);
        dialog.setView(view_main);
        dialog.show();
        final TextView tvPrimary = view_main.findViewById(R.id.tv_primary);
        final TextView tvMiddleSchool = view_main.findViewById(R.id.tv_middle_school);
        final TextView tvSpecialSchool = view_main.findViewById(R.id.tv_special_school);
        final TextView tvVocationalSchool = view_main.findViewById(R.id.tv_vocational_school);
        final TextView tvHighSchool = view_main.findViewById(R.id.tv_high_school);
        final TextView tvJuniorCollege = view_main.findViewById(R.id.tv_junior_college);
        final TextView tvUndergraduate = view_main.findViewById(R.id.tv_undergraduate);
        final TextView tvMasterUp = view_main.findViewById(R.id.tv_master_up);
        tvPrimary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchHouseActivity.this.tvEducation.setText(tvPrimary.getText().toString());//小学
                Constants.chooseSeducation = "1";
                dialog.dismiss();
            }
        });
        tvMiddleSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchHouseActivity.this.tvEducation.setText(tvMiddleSchool.getText().toString());//初中
                Constants.chooseSeducation = "2";
                dialog.dismiss();
            }
        });
        tvSpecialSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchHouseActivity.this.tvEducation.setText(tvSpecialSchool.getText().toString());//特殊学校
                Constants.chooseSeducation = "3";
                dialog.dismiss();
            }
        });
        tvVocationalSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchHouseActivity.this.tvEducation.setText(tvVocationalSchool.getText().toString());//职业学校
                Constants.chooseSeducation = "4";
                dialog.dismiss();
            }
        });
        tvHighSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchHouseActivity.this.tvEducation.setText(tvHighSchool.getText().toString());//高中
                Constants.chooseSeducation = "5";
                dialog.dismiss();
            }
        });
        tvJuniorCollege.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchHouseActivity.this.tvEducation.setText(tvJuniorCollege.getText().toString());//大专
                Constants.chooseSeducation = "6";
                dialog.dismiss();
            }
        });
        tvUndergraduate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchHouseActivity.this.tvEducation.setText(tvUndergraduate.getText().toString());//大学本科
                Constants.chooseSeducation = "7";
                dialog.dismiss();
            }
        });
        tvMasterUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchHouseActivity.this.tvEducation.setText(tvMasterUp.getText().toString());//研究生以上
                Constants.chooseSeducation = "8";
                dialog.dismiss();
            }
        });
    }

    /**
     * 工作经验弹出框
     */
    public void dialogJobexperienc() {
        // The five option views, tv_primary through tv_undergraduate in this layout, map in order
        // to codes "0" to "4". Each pick writes the code to jobexperienceIndex and
        // chooseSJobExperience and its label to tvCJobexperience, the label isNull checks in
        // matching mode.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view_main = View.inflate(this, R.layout.dialog_customeradd_jocexperienc, null);
        dialog.setView(view_main);
        dialog.show();
        final TextView tvPrimary = view_main.findViewById(R.id.tv_primary);
        final TextView tvMiddleSchool = view_main.findViewById(R.id.tv_middle_school);
        final TextView tvHighSchool = view_main.findViewById(R.id.tv_high_school);
        final TextView tvJuniorCollege = view_main.findViewById(R.id.tv_junior_college);
        final TextView tvUndergraduate = view_main.findViewById(R.id.tv_undergraduate);
        tvPrimary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchHouseActivity.this.tvCJobexperience.setText(tvPrimary.getText().toString());//一年以内
                jobexperienceIndex = "0";
                Constants.chooseSJobExperience = jobexperienceIndex;
                dialog.dismiss();
            }
        });
        tvMiddleSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchHouseActivity.this.tvCJobexperience.setText(tvMiddleSchool.getText().toString());//1-3年
                jobexperienceIndex = "1";
                Constants.chooseSJobExperience = jobexperienceIndex;
                dialog.dismiss();
            }
        });
        tvHighSchool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchHouseActivity.this.tvCJobexperience.setText(tvHighSchool.getText().toString());//3-5年
                jobexperienceIndex = "2";
                Constants.chooseSJobExperience = jobexperienceIndex;
                dialog.dismiss();
            }
        });
        tvJuniorCollege.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchHouseActivity.this.tvCJobexperience.setText(tvJuniorCollege.getText().toString());//5-8年
                jobexperienceIndex = "3";
                Constants.chooseSJobExperience = jobexperienceIndex;
                dialog.dismiss();
            }
        });
        tvUndergraduate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchHouseActivity.this.tvCJobexperience.setText(tvUndergraduate.getText().toString());//8年以上
                jobexperienceIndex = "4";
                Constants.chooseSJobExperience = jobexperienceIndex;
                dialog.dismiss();
            }
        });
    }

    /**
     * 当前状态弹出框
     */
    public void dialogNowState() {
        // Codes written to chooseSStatus are "0" for idle, "1" for resting and "2" for on duty.
        // tv_state shows the picked label, and isNull clears chooseSStatus while that label is
        // empty.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view_main = View.inflate(this, R.layout.dialog_housekeeper_state, null);
        dialog.setView(view_main);
        dialog.show();
        final TextView tvJobWaiting = view_main.findViewById(R.id.tv_job_waiting);//空闲中
        final TextView tvRestng = view_main.findViewById(R.id.tv_rest_ing);//正在休息
        final TextView tvOnDuty = view_main.findViewById(R.id.tv_on_duty); // 在职

        tvJobWaiting.setOnClickListener(new View.OnClickListener() {
            @Override //空闲中
            public void onClick(View v) {
                SearchHouseActivity.this.tv_state.setText(tvJobWaiting.getText().toString());
                Constants.chooseSStatus = "0";
                dialog.dismiss();
            }
        });
        tvRestng.setOnClickListener(new View.OnClickListener() {
            @Override //正在休息
            public void onClick(View v) {
                SearchHouseActivity.this.tv_state.setText(tvRestng.getText().toString());
                Constants.chooseSStatus = "1";
                dialog.dismiss();
            }
        });
        tvOnDuty.setOnClickListener(new View.OnClickListener() {
            @Override //在岗
            public void onClick(View v) {
                SearchHouseActivity.this.tv_state.setText(tvOnDuty.getText().toString());
                Constants.chooseSStatus = "2";
                dialog.dismiss();
            }
        });
    }

    /**
     * 年龄选择弹出框
     */
    public void dialogAge() {
        // Offers five fixed ten-year bands. A pick stores both bounds as strings and shows them as
        // "min —— max": the third row gives "40" and "49" and the label "40 —— 49".
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view_main = View.inflate(this, R.layout.dialog_customer_age, null);
        dialog.setView(view_main);
        dialog.show();
        LinearLayout ltAge1 = view_main.findViewById(R.id.lt_age1);//20-29岁
        LinearLayout ltAge2 = view_main.findViewById(R.id.lt_age2);//30-39
        LinearLayout ltAge3 = view_main.findViewById(R.id.lt_age3);//40-49
        LinearLayout ltAge4 = view_main.findViewById(R.id.lt_age4);//50-59
        LinearLayout ltAge5 = view_main.findViewById(R.id.lt_age5);//60-69
        ltAge1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                minAge = "20";
                maxAge = "29";
                Constants.chooseSMinAge = minAge;
                Constants.chooseSMaxAge = maxAge;
                dialog.dismiss();
                tv_age.setText(minAge + " —— " + maxAge);
            }
        });
        ltAge2.setOnClickListener(new View.OnClickListener() {
            @Override//30-39
            public void onClick(View v) {
                minAge = "30";
                maxAge = "39";
                Constants.chooseSMinAge = minAge;
                Constants.chooseSMaxAge = maxAge;
                dialog.dismiss();
                tv_age.setText(minAge + " —— " + maxAge);
            }
        });
        ltAge3.setOnClickListener(new View.OnClickListener() {
            @Override//40-49
            public void onClick(View v) {
                minAge = "40";
                maxAge = "49";
                Constants.chooseSMinAge = minAge;
                Constants.chooseSMaxAge = maxAge;
                dialog.dismiss();
                tv_age.setText(minAge + " —— " + maxAge);
            }
        });
        ltAge4.setOnClickListener(new View.OnClickListener() {
            @Override//50-59
            public void onClick(View v) {
                minAge = "50";
                maxAge = "59";
                Constants.chooseSMinAge = minAge;
                Constants.chooseSMaxAge = maxAge;
                dialog.dismiss();
                tv_age.setText(minAge + " —— " + maxAge);
            }
        });
        ltAge5.setOnClickListener(new View.OnClickListener() {
            @Override//60-69
            public void onClick(View v) {
                minAge = "60";
                maxAge = "69";
                Constants.chooseSMinAge = minAge;
                Constants.chooseSMaxAge = maxAge;
                dialog.dismiss();
                tv_age.setText(minAge + " —— " + maxAge);
            }
        });
    }

    /**
     * 住家需求弹出框
     */
    public void dialogStayhome() {
        // The first five options map to codes "1" to "5" and the last one, the any option, to "0".
        // The label goes to tv_isstayhome, which isNull checks.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view_main = View.inflate(this, R.layout.dialog_housekeeper_isstayhome, null);
        dialog.setView(view_main);
        dialog.show();
        final TextView tvIsStay = view_main.findViewById(R.id.tv_is_stay);//住家
        final TextView tvDayAll = view_main.findViewById(R.id.tv_day_all);//全天日工
        final TextView tvDayMorning = view_main.findViewById(R.id.tv_day_morning);//上午日工
        final TextView tvDayAfternoon = view_main.findViewById(R.id.tv_day_afternoon);//下午日工
        final TextView tvHour = view_main.findViewById(R.id.tv_hour); // 家政小时工
        final TextView tvAllright = view_main.findViewById(R.id.tv_allright); // 都可以
        tvIsStay.setOnClickListener(new View.OnClickListener() {
            @Override //住家
            public void onClick(View v) {
                SearchHouseActivity.this.tv_isstayhome.setText(tvIsStay.getText().toString());
                Constants.chooseSStayhome = "1";
                dialog.dismiss();
            }
        });
        tvDayAll.setOnClickListener(new View.OnClickListener() {
            @Override    //全天
            public void onClick(View v) {
                SearchHouseActivity.this.tv_isstayhome.setText(tvDayAll.getText().toString());//全天日工
                Constants.chooseSStayhome = "2";
                dialog.dismiss();
            }
        });
        tvDayMorning.setOnClickListener(new View.OnClickListener() {
            @Override //上午
            public void onClick(View v) {
                SearchHouseActivity.this.tv_isstayhome.setText(tvDayMorning.getText().toString());
                Constants.chooseSStayhome = "3";
                dialog.dismiss();
            }
        });
        tvDayAfternoon.setOnClickListener(new View.OnClickListener() {
            @Override //下午
            public void onClick(View v) {
                SearchHouseActivity.this.tv_isstayhome.setText(tvDayAfternoon.getText().toString());
                Constants.chooseSStayhome = "4";
                dialog.dismiss();
            }
        });
        tvHour.setOnClickListener(new View.OnClickListener() {
            @Override // 家政小时工
            public void onClick(View v) {
                SearchHouseActivity.this.tv_isstayhome.setText(tvHour.getText().toString());
                Constants.chooseSStayhome = "5";
                dialog.dismiss();
            }
        });
        tvAllright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchHouseActivity.this.tv_isstayhome.setText(tvAllright.getText().toString());
                Constants.chooseSStayhome = "0";
                dialog.dismiss();
            }
        });
    }

    /**
     * 籍贯弹出框
     */
    public void dialogNativeplace() {
        // The dialog is shown before its list is loaded: getNativeplace attaches an empty adapter
        // and fills it when the dictionary request returns.
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view_main = View.inflate(this, R.layout.dialog_housekeeper_language, null);
        dialog.setView(view_main);
        dialog.show();
        RecyclerView rcLanguage = view_main.findViewById(R.id.rc_language);
        TextView tvItemName = view_main.findViewById(R.id.album);
        tvItemName.setText("籍贯要求");
        getNativeplace(rcLanguage, dialog);

    }

    private void getNativeplace(RecyclerView rcLanguage, AlertDialog dialog) {
        // Stored before the request, so row clicks that come after loading dismiss this dialog.
        dialogS = dialog;
        // Final because the callback fills it later. The adapter holds this same list object, so
        // notifyDataSetChanged is enough to show the new rows.
        final List<DictionariesTypeEntity.Dictionaries> nativeplaceList = new ArrayList<>(); // 籍贯集合
        nativeplaceAdapter = new SourceAdapter(this, nativeplaceList, tv_native_place);
        gridLayoutManager = new GridLayoutManager(this, 2);
        rcLanguage.setLayoutManager(gridLayoutManager);
        rcLanguage.setAdapter(nativeplaceAdapter);
        // Requests dictionary type "16" through NyManage; the rows arrive in the callback below.
        NyManage.getInstance(this).toolList("16", new JsonCallback<DictionariesTypeEntity>() {
            @Override
            public void onSuccess(DictionariesTypeEntity dictionariesTypeEntity) {
                nativeplaceList.addAll(dictionariesTypeEntity.getList());
                nativeplaceAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String s) {
                // A login-expired message first triggers LogginInvalid, and the message is then
                // toasted like any other failure.
                if ("登录失效，请重新登录".equals(s)) {
                    LogginInvalid(SearchHouseActivity.this);
                }
                ToastUtils.showShortToastCenter(mContext, s);
            }

            @Override
            public void OnNullData(int statusCode, String message) {
                ToastUtils.showShortToastCenter(mContext, message);
            }
        });
    }

    // 籍贯
    public class SourceAdapter extends RecyclerView.Adapter<SourceAdapter.ViewHolder> {
        /**
         * mDatas is the caller's list itself, so items added after construction appear once
         * notifyDataSetChanged is called. setView is the label a picked row writes to.
         */
        private LayoutInflater mInflater;
        private List<DictionariesTypeEntity.Dictionaries> mDatas;
        private TextView setView;

        public SourceAdapter(Context context, List<DictionariesTypeEntity.Dictionaries> data, TextView setView) {
            this.mInflater = LayoutInflater.from(context);
            this.mDatas = data;
            this.setView = setView;
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_language, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Rows show the dictionary value. A click writes that value to setView but the entry's
            // code to chooseSNativeplace, so the label and the filter hold different fields of the
            // same entry.
            holder.tvItemName.setText(mDatas.get(position).getValue());
            holder.tvItemName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setView.setText(mDatas.get(position).getValue());
                    Constants.chooseSNativeplace = mDatas.get(position).getCode();
                    // Closes whichever dialog dialogS holds, the one getNativeplace stored when
                    // this adapter's dialog opened.
                    dialogS.dismiss();
                }
            });
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvItemName;

            /**
             * Looks up the single label once per holder, so binding only sets text.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                tvItemName = itemView.findViewById(R.id.tv_item_name);
            }
        }
    }

    // 技能
    public class SkillAdapter extends RecyclerView.Adapter<SkillAdapter.ViewHolder> {
        /**
         * Display only: rows show each skill's value and have no click handling. mDatas is
         * skillList itself, which is cleared and refilled before a new adapter is set.
         */
        private LayoutInflater mInflater;
        private List<SkillTypeEntity.Skill> mDatas;

        public SkillAdapter(Context context, List<SkillTypeEntity.Skill> data) {
            this.mInflater = LayoutInflater.from(context);
            this.mDatas = data;
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_skill, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            holder.tvLabelname.setText(mDatas.get(position).getValue());
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvLabelname;

            /**
             * Looks up the single label once per holder, so binding only sets text.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                tvLabelname = itemView.findViewById(R.id.tv_labelname);
            }
        }
    }
}

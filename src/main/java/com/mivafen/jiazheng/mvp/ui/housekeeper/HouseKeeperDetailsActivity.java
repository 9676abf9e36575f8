/*
 * Shows one housekeeper's resume, fetched by the id that the launching intent passes in, and
 * offers actions on that record. onCreate binds the views and wires the top bar. initInfo then
 * attaches click handlers and creates the photo and experience adapters over lists the activity
 * owns. onResume calls getDetails each time the screen becomes visible, so the record reloads
 * after coming back from the edit, evaluate or history screens. The fetched entity is stored in
 * the static Constants.houseResumeEntity, and setPIc and the experience lists read it from there,
 * so it must be assigned before they run. The overflow menu sends status, delete and move requests
 * through NyManage with the same id.
 */
package com.mivafen.jiazheng.mvp.ui.housekeeper;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mivafen.jiazheng.BaseActivity;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.bean.HouseResumeEntity;
import com.mivafen.jiazheng.bean.ImageEntity;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.evaluate.EvaluateActivity;
import com.mivafen.jiazheng.mvp.ui.widget.PreviewImageActivity;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;
import com.mivafen.jiazheng.toolUtils.WxUtilsShare;
import com.mivafen.jiazheng.toolUtils.CallUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HouseKeeperDetailsActivity extends BaseActivity {


    /**
     * ButterKnife.bind in onCreate fills these fields. Each lt_ layout wraps the matching tv_
     * text, and getDetails hides the layout when that value comes back null or empty.
     */
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.img_head)
    ImageView img_head;
    @BindView(R.id.img_head2)
    ImageView img_head2;
    @BindView(R.id.tv_h_name)
    TextView tv_h_name;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_h_age)
    TextView tv_h_age;
    @BindView(R.id.tv_h_experience)
    TextView tv_h_experience;
    @BindView(R.id.tv_h_sex)
    TextView tv_h_sex;
    @BindView(R.id.tv_h_nativeplace)
    TextView tv_h_nativeplace;
    @BindView(R.id.lt_h_job)
    LinearLayout lt_h_job;
    @BindView(R.id.tv_h_job)
    TextView tv_h_job;
    @BindView(R.id.tv_h_state)
    TextView tv_h_state;
    @BindView(R.id.lt_h_anguage)
    LinearLayout lt_h_anguage;
    @BindView(R.id.tv_h_anguage)
    TextView tv_h_anguage;
    @BindView(R.id.lt_h_education)
    LinearLayout lt_h_education;
    @BindView(R.id.tv_h_education)
    TextView tv_h_education;
    @BindView(R.id.lt_h_maritalstatus)
    LinearLayout lt_h_maritalstatus;
    @BindView(R.id.tv_h_maritalstatus)
    TextView tv_h_maritalstatus;
    @BindView(R.id.lt_h_isstayhome)
    LinearLayout lt_h_isstayhome;
    @BindView(R.id.tv_h_isstayhome)
    TextView tv_h_isstayhome;
    @BindView(R.id.lt_h_idcard)
    LinearLayout lt_h_idcard;
    @BindView(R.id.tv_h_idcard)
    TextView tv_h_idcard;
    @BindView(R.id.lt_h_blood)
    LinearLayout lt_h_blood;
    @BindView(R.id.tv_h_blood)
    TextView tv_h_blood;
    @BindView(R.id.tv_h_salary)
    TextView tv_h_salary;
    @BindView(R.id.lt_h_salary)
    LinearLayout lt_h_salary;
    @BindView(R.id.tv_h_month)
    TextView tv_h_month;
    @BindView(R.id.lt_h_month)
    LinearLayout lt_h_month;
    @BindView(R.id.tv_h_skill)
    TextView tv_h_skill;
    @BindView(R.id.lt_h_skill)
    LinearLayout lt_h_skill;
    @BindView(R.id.tv_restdate)
    TextView tv_restdate;
    @BindView(R.id.tv_h_customer)
    TextView tv_h_customer;
    @BindView(R.id.lt_h_customer)
    LinearLayout lt_h_customer;
    @BindView(R.id.tv_h_introduction)
    TextView tv_h_introduction;
    @BindView(R.id.lt_h_introduction)
    LinearLayout lt_h_introduction;
    @BindView(R.id.lt_work_history)
    LinearLayout lt_work_history;
    @BindView(R.id.rcList_workexperience)
    RecyclerView rcListWorkexperience;
    @BindView(R.id.tv_h_nation)
    TextView tv_h_nation;
    @BindView(R.id.lt_h_nation)
    LinearLayout lt_h_nation;
    @BindView(R.id.tv_h_certificate)
    TextView tv_h_certificate;
    @BindView(R.id.lt_h_certificate)
    LinearLayout lt_h_certificate;
    @BindView(R.id.tv_h_ishave)
    TextView tv_h_ishave;
    @BindView(R.id.lt_h_ishave)
    LinearLayout lt_h_ishave;
    @BindView(R.id.tv_h_zodiac)
    TextView tv_h_zodiac;
    @BindView(R.id.lt_h_zodiac)
    LinearLayout lt_h_zodiac;
    @BindView(R.id.tv_h_constellation)
    TextView tv_h_constellation;
    @BindView(R.id.lt_h_constellation)
    LinearLayout lt_h_constellation;
    @BindView(R.id.lt_play_life_photo)
    LinearLayout lt_play_life_photo;
    @BindView(R.id.rc_life_photo)
    RecyclerView rc_life_photo;
    @BindView(R.id.lt_play_other_photo)
    LinearLayout lt_play_other_photo;
    @BindView(R.id.rc_other_photo)
    RecyclerView rc_other_photo;
    @BindView(R.id.lt_play_in_photo)
    LinearLayout lt_play_in_photo;
    @BindView(R.id.rc_in_photo)
    RecyclerView rc_in_photo;
    @BindView(R.id.lt_training_experience)
    LinearLayout lt_training_experience;
    @BindView(R.id.rcList_train)
    RecyclerView rcListTrain;
    /**
     * Row that opens the edit screen; initInfo attaches its handler.
     */
    @BindView(R.id.lt_h_edit)
    LinearLayout lt_h_edit;
    @BindView(R.id.lt_evaluate_remarks)
    LinearLayout lt_evaluate_remarks;
    /**
     * Despite the tv_ prefix this is a LinearLayout. Its click dials the number held in call.
     */
    @BindView(R.id.tv_call)
    LinearLayout tv_call;
    /**
     * Anchor view for the overflow PopupMenu built in showMoreDialog.
     */
    @BindView(R.id.lt_right_point)
    LinearLayout lt_right_point;
    @BindView(R.id.lt_adress)
    LinearLayout lt_adress;
    @BindView(R.id.tv_adress)
    TextView tv_adress;
    /**
     * Record id read from the "id" extra. It is reused by every NyManage request, the evaluate and
     * change-list screens, the share query and Constants.hId. It is null if the launcher sent no
     * such extra.
     */
    private String id = "";
    /**
     * Status code as a string, expected to be "0", "1" or "2". It starts at "0" and is replaced by
     * the server value in getDetails and by the requested value after a successful update.
     */
    private String state = "0";
    /**
     * Each RecyclerView gets its own new GridLayoutManager, because one layout manager can be
     * attached to only a single RecyclerView. The two fields therefore end up holding only the
     * last instance created.
     */
    private GridLayoutManager gridLayoutManager, gridLayoutManagerE;
    /**
     * Read from the "intoIndex" extra (default 0) and handed back as the result code in
     * onBackPressed.
     */
    private int intoIndex = 0;
    /**
     * Phone number for the call button. It stays "" until getDetails receives a non-null mobile.
     */
    private String call = "";
    /**
     * Bare head-image URL used for the full-size preview. It is set only when the server sends a
     * non-empty head image, and otherwise keeps its previous value.
     */
    private String head = "";
    private String headUrl = "";
    /**
     * Used in the share title. It is "" until the first getDetails succeeds.
     */
    private String companyName = "";

    /**
     * setContentView must precede ButterKnife.bind, because binding looks the ids up in the
     * inflated layout. initInfo needs the bound views and must run before onResume's first
     * getDetails, which fills the lists initInfo creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_housekeeper_details);
        ButterKnife.bind(this);
        topBar.setLeftBtn(R.mipmap.iconfh_left_white);
        topBar.setTextColor();
        // The top-bar back button only calls finish, so it bypasses onBackPressed and sets no
        // result code.
        topBar.inLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The three-dot view opens the overflow menu.
        this.lt_right_point.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreDialog();
            }
        });
        // The intent extras are read once here. Later reloads in onResume reuse the same id.
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        intoIndex = intent.getIntExtra("intoIndex", 0);
        initInfo();
    }

    /**
     * Maps state to a badge text and background: "0" is waiting for a job, "1" is resting and "2"
     * is on duty. Any other value, including null, matches no branch and leaves the badge as it
     * was.
     */
    private void changerState() {
        if ("0".equals(state)) {
            tv_h_state.setBackground(getResources().getDrawable(R.drawable.bg_maincolor_5dp));
            tv_h_state.setText("待岗");
        } else if ("1".equals(state)) {
            tv_h_state.setBackground(getResources().getDrawable(R.drawable.bg_90dfb0_5dp));
            tv_h_state.setText("休息中");
        } else if ("2".equals(state)) {
            tv_h_state.setBackground(getResources().getDrawable(R.drawable.bg_12b7f5_5dp));
            tv_h_state.setText("在岗");
        }

    }

    /**
     * Wires the click handlers and builds the five adapters. The adapters keep references to the
     * list objects created here, so later refreshes must clear and refill these same lists rather
     * than assign new ones, or the adapters would keep showing the old data.
     */
    private void initInfo() {
        this.lt_h_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit screen receives the id through the static Constants.hId rather than the
                // intent, so the id must be stored before startActivity.
                Constants.hId = id;
                Intent intent = new Intent(HouseKeeperDetailsActivity.this, HousekeeperEditActivity.class);
                intent.putExtra("intoIndex", "1");
                startActivity(intent);
            }
        });
        this.tv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null call also skips dialing: the first test passes for null, then the null
                // check fails.
                if (!"".equals(call) && call != null) {
                    callPhone(call);
                }
            }
        });
        this.img_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wraps the single head URL in a one-item ImageEntity list for
                // PreviewImageActivity. It sends the same "index" value "2" that the photo grids
                // send, but no "setIndex".
                if (!"".equals(head)) {
                    List<ImageEntity> data = new ArrayList<>();
                    ImageEntity imageEntity = new ImageEntity();
                    imageEntity.setPath(head);
                    data.add(imageEntity);
                    Intent intent = new Intent(HouseKeeperDetailsActivity.this, PreviewImageActivity.class);
                    intent.putParcelableArrayListExtra("preview_images", (ArrayList<? extends Parcelable>) data);
                    intent.putExtra("index", "2");
                    startActivity(intent);
                }

            }
        });
        // Opens the evaluations for the same record id.
        this.lt_evaluate_remarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HouseKeeperDetailsActivity.this, EvaluateActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
        // These lists are created before onResume first calls getDetails, so setPIc and onSuccess
        // always find them non-null.
        lifePic = new ArrayList<>();
        certificatePic = new ArrayList<>();
        inPic = new ArrayList<>();
        photoLifeAdapter = new PhotoLifeAdapter(this, lifePic);
        // The three photo grids use four columns, while the two experience lists below use a
        // one-column grid that lays rows out as a vertical list.
        gridLayoutManager = new GridLayoutManager(this, 4);
        rc_life_photo.setLayoutManager(gridLayoutManager);
        rc_life_photo.setAdapter(photoLifeAdapter);
        photoCertificateAdapter = new PhotoLifeAdapter(this, certificatePic);
        gridLayoutManager = new GridLayoutManager(this, 4);
        rc_other_photo.setLayoutManager(gridLayoutManager);
        rc_other_photo.setAdapter(photoCertificateAdapter);
        photoInAdapter = new PhotoLifeAdapter(this, inPic);
        gridLayoutManager = new GridLayoutManager(this, 4);
        rc_in_photo.setLayoutManager(gridLayoutManager);
        rc_in_photo.setAdapter(photoInAdapter);
        trainexperienceList = new ArrayList<>();
        workexperienceList = new ArrayList<>();
        workexperienceAdapter = new WorkexperienceAdapter(this, workexperienceList);
        gridLayoutManagerE = new GridLayoutManager(this, 1);
        rcListWorkexperience.setLayoutManager(gridLayoutManagerE);
        rcListWorkexperience.setAdapter(workexperienceAdapter);
        trainexperienceAdapter = new WorkexperienceAdapter(this, trainexperienceList);
        gridLayoutManagerE = new GridLayoutManager(this, 1);
        rcListTrain.setLayoutManager(gridLayoutManagerE);
        rcListTrain.setAdapter(trainexperienceAdapter);
    }


    /**
     * 家政员照片
     */
    private List<String> lifePic;
    /**
     * inPic holds the admin pictures and certificatePic the certificate pictures, while lifePic
     * above holds the work pictures. Each list backs one four-column grid.
     */
    private List<String> inPic;
    private List<String> certificatePic;

    /**
     * 获取详情
     */
    private void getDetails() {
        // onSuccess fills every view from getStaffInfo(). Each optional row is shown only when its
        // value is non-null and non-empty and is hidden otherwise, so a value cleared on the
        // server disappears on the next reload. Failures and empty responses only show a toast and
        // leave the screen as it was.
        NyManage.getInstance(this).getDetailH(id, new JsonCallback<HouseResumeEntity>() {
            @Override
            public void onSuccess(HouseResumeEntity houseResumeEntity) {
                // Stored statically first, because setPIc and the experience-list copies below
                // read Constants.houseResumeEntity rather than the callback parameter.
                Constants.houseResumeEntity = houseResumeEntity;
                companyName = houseResumeEntity.getStaffInfo().getCompanyName();
                if (!"".equals(houseResumeEntity.getStaffInfo().getHeadImg()) && houseResumeEntity.getStaffInfo().getHeadImg() != null) {
                    img_head.setVisibility(View.VISIBLE);
                    img_head2.setVisibility(View.GONE);
                    // The fixed query string appended here becomes part of the requested image
                    // address. head keeps the bare URL, so the preview loads the image without
                    // that suffix.
                    Glide.with(HouseKeeperDetailsActivity.this).load(houseResumeEntity.getStaffInfo().getHeadImg() + "?x-oss-process=image/quality,q_30").into(img_head);

                    head = houseResumeEntity.getStaffInfo().getHeadImg();
                } else {
                    img_head.setVisibility(View.GONE);
                    img_head2.setVisibility(View.VISIBLE);
                }
                // Name, score, sex and native place are set without checks, unlike the optional
                // rows.
                tv_h_name.setText(houseResumeEntity.getStaffInfo().getRealName());
                tv_score.setText(houseResumeEntity.getStaffInfo().getScore());
                // Age and experience have no else branch. When the value is empty, the text view
                // keeps what it already showed. Age 30 renders as "30岁" and experience 5 as
                // "5年经验".
                if (houseResumeEntity.getStaffInfo().getAge() != null && !"".equals(houseResumeEntity.getStaffInfo().getAge())) {
                    tv_h_age.setText(houseResumeEntity.getStaffInfo().getAge() + "岁");
                }
                if (houseResumeEntity.getStaffInfo().getExperience() != null && !"".equals(houseResumeEntity.getStaffInfo().getExperience())) {
                    tv_h_experience.setText(houseResumeEntity.getStaffInfo().getExperience() + "年经验");
                }
                tv_h_sex.setText(houseResumeEntity.getStaffInfo().getSexName());
                tv_h_nativeplace.setText(houseResumeEntity.getStaffInfo().getNativePlace());
                if (houseResumeEntity.getStaffInfo().getServiceDetailType() != null && !"".equals(houseResumeEntity.getStaffInfo().getServiceDetailType())) {
                    lt_h_job.setVisibility(View.VISIBLE);
                    tv_h_job.setText(houseResumeEntity.getStaffInfo().getServiceDetailType());
                } else {
                    lt_h_job.setVisibility(View.GONE);
                }
                if (houseResumeEntity.getStaffInfo().getCurAddress() != null && !"".equals(houseResumeEntity.getStaffInfo().getCurAddress())) {
                    lt_adress.setVisibility(View.VISIBLE);
                    tv_adress.setText(houseResumeEntity.getStaffInfo().getCurAddress());
                } else {
                    lt_adress.setVisibility(View.GONE);
                }
                if (houseResumeEntity.getStaffInfo().getLanguage() != null && !"".equals(houseResumeEntity.getStaffInfo().getLanguage())) {
                    lt_h_anguage.setVisibility(View.VISIBLE);
                    tv_h_anguage.setText(houseResumeEntity.getStaffInfo().getLanguage());
                } else {
                    lt_h_anguage.setVisibility(View.GONE);
                }
                // Visibility depends on getEducation, while the text shown comes from
                // getEducationName.
                if (houseResumeEntity.getStaffInfo().getEducation() != null && !"".equals(houseResumeEntity.getStaffInfo().getEducation())) {
                    lt_h_education.setVisibility(View.VISIBLE);
                    tv_h_education.setText(houseResumeEntity.getStaffInfo().getEducationName());
                } else {
                    lt_h_education.setVisibility(View.GONE);
                }
                if (houseResumeEntity.getStaffInfo().getMaritalStatusName() != null && !"".equals(houseResumeEntity.getStaffInfo().getMaritalStatusName())) {
                    lt_h_maritalstatus.setVisibility(View.VISIBLE);
                    tv_h_maritalstatus.setText(houseResumeEntity.getStaffInfo().getMaritalStatusName());
                } else {
                    lt_h_maritalstatus.setVisibility(View.GONE);
                }
                if (houseResumeEntity.getStaffInfo().getHomeTypeName() != null && !"".equals(houseResumeEntity.getStaffInfo().getHomeTypeName())) {
                    lt_h_isstayhome.setVisibility(View.VISIBLE);
                    tv_h_isstayhome.setText(houseResumeEntity.getStaffInfo().getHomeTypeName());
                } else {
                    lt_h_isstayhome.setVisibility(View.GONE);
                }
                if (houseResumeEntity.getStaffInfo().getIdcardNo() != null && !"".equals(houseResumeEntity.getStaffInfo().getIdcardNo())) {
                    lt_h_idcard.setVisibility(View.VISIBLE);
                    tv_h_idcard.setText(houseResumeEntity.getStaffInfo().getIdcardNo());
                } else {
                    lt_h_idcard.setVisibility(View.GONE);
                }
                if (houseResumeEntity.getStaffInfo().getBloodType() != null && !"".equals(houseResumeEntity.getStaffInfo().getBloodType())) {
                    lt_h_blood.setVisibility(View.VISIBLE);
                    tv_h_blood.setText(houseResumeEntity.getStaffInfo().getBloodType());
                } else {
                    lt_h_blood.setVisibility(View.GONE);
                }
                // Visibility depends only on the minimum salary, and the maximum is concatenated
                // as returned. A minimum of "3000" and a maximum of "5000" give "3000 —— 5000".
                if (houseResumeEntity.getStaffInfo().getMinSalary() != null && !"".equals(houseResumeEntity.getStaffInfo().getMinSalary())) {
                    lt_h_salary.setVisibility(View.VISIBLE);
                    tv_h_salary.setText(houseResumeEntity.getStaffInfo().getMinSalary() + " —— " + houseResumeEntity.getStaffInfo().getMaxSalary());
                } else {
                    lt_h_salary.setVisibility(View.GONE);
                }
                if (houseResumeEntity.getStaffInfo().getMonths() != null && !"".equals(houseResumeEntity.getStaffInfo().getMonths())) {
                    lt_h_month.setVisibility(View.VISIBLE);
                    tv_h_month.setText(houseResumeEntity.getStaffInfo().getMonths());
                } else {
                    lt_h_month.setVisibility(View.GONE);
                }
                if (houseResumeEntity.getStaffInfo().getSkill() != null && !"".equals(houseResumeEntity.getStaffInfo().getSkill())) {
                    lt_h_skill.setVisibility(View.VISIBLE);
                    tv_h_skill.setText(houseResumeEntity.getStaffInfo().getSkill());
                } else {
                    lt_h_skill.setVisibility(View.GONE);
                }
                if (houseResumeEntity.getStaffInfo().getCurCustName() != null && !"".equals(houseResumeEntity.getStaffInfo().getCurCustName())) {
                    lt_h_customer.setVisibility(View.VISIBLE);
                    tv_h_customer.setText(houseResumeEntity.getStaffInfo().getCurCustName());
                } else {
                    lt_h_customer.setVisibility(View.GONE);
                }
                if (houseResumeEntity.getStaffInfo().getIntroduce() != null && !"".equals(houseResumeEntity.getStaffInfo().getIntroduce())) {
                    lt_h_introduction.setVisibility(View.VISIBLE);
                    tv_h_introduction.setText(houseResumeEntity.getStaffInfo().getIntroduce());
                } else {
                    lt_h_introduction.setVisibility(View.GONE);
                }
                if (houseResumeEntity.getStaffInfo().getFamily() != null && !"".equals(houseResumeEntity.getStaffInfo().getFamily())) {
                    lt_h_nation.setVisibility(View.VISIBLE);
                    tv_h_nation.setText(houseResumeEntity.getStaffInfo().getFamily());
                } else {
                    lt_h_nation.setVisibility(View.GONE);
                }
                if (houseResumeEntity.getStaffInfo().getZodiac() != null && !"".equals(houseResumeEntity.getStaffInfo().getZodiac())) {
                    lt_h_zodiac.setVisibility(View.VISIBLE);
                    tv_h_zodiac.setText(houseResumeEntity.getStaffInfo().getZodiac());
                } else {
                    lt_h_zodiac.setVisibility(View.GONE);
                }
                if (houseResumeEntity.getStaffInfo().getConstellation() != null && !"".equals(houseResumeEntity.getStaffInfo().getConstellation())) {
                    lt_h_constellation.setVisibility(View.VISIBLE);
                    tv_h_constellation.setText(houseResumeEntity.getStaffInfo().getConstellation());
                } else {
                    lt_h_constellation.setVisibility(View.GONE);
                }
                if (houseResumeEntity.getStaffInfo().getProfessionalCert() != null && !"".equals(houseResumeEntity.getStaffInfo().getProfessionalCert())) {
                    lt_h_certificate.setVisibility(View.VISIBLE);
                    tv_h_certificate.setText(houseResumeEntity.getStaffInfo().getProfessionalCert());
                } else {
                    lt_h_certificate.setVisibility(View.GONE);
                }
                // The row is shown when the report name is present, but its text comes from the
                // code: "1" shows "有" (has one), and any other value shows "没有".
                if (houseResumeEntity.getStaffInfo().getIsMedicalReportName() != null && !"".equals(houseResumeEntity.getStaffInfo().getIsMedicalReportName())) {
                    lt_h_ishave.setVisibility(View.VISIBLE);
                    if ("1".equals(houseResumeEntity.getStaffInfo().getIsMedicalReport())) {
                        tv_h_ishave.setText("有");
                    } else {
                        tv_h_ishave.setText("没有");
                    }
                } else {
                    lt_h_ishave.setVisibility(View.GONE);
                }
                // The server status replaces the local state before changerState redraws the
                // badge.
                state = houseResumeEntity.getStaffInfo().getStatus();
                changerState();
                // Clear plus addAll keeps the adapters' list objects. notifyDataSetChanged then
                // rebinds every row, and each section is hidden when its list ends up empty.
                workexperienceList.clear();
                workexperienceList.addAll(Constants.houseResumeEntity.getWorkList());
                trainexperienceList.clear();
                trainexperienceList.addAll(Constants.houseResumeEntity.getTrainList());
                workexperienceAdapter.notifyDataSetChanged();
                trainexperienceAdapter.notifyDataSetChanged();
                if (workexperienceList.size() <= 0) {
                    lt_work_history.setVisibility(View.GONE);
                } else {
                    lt_work_history.setVisibility(View.VISIBLE);
                }
                if (trainexperienceList.size() <= 0) {
                    lt_training_experience.setVisibility(View.GONE);
                } else {
                    lt_training_experience.setVisibility(View.VISIBLE);
                }

                // call is replaced whenever mobile is non-null. For a null mobile both tests are
                // false, so call keeps its previous value.
                if (houseResumeEntity.getStaffInfo().getMobile() != null || "".equals(houseResumeEntity.getStaffInfo().getMobile())) {
                    call = houseResumeEntity.getStaffInfo().getMobile();
                }
                // Constants.PICPARAM is a static value, overwritten only when the server sends a
                // non-null image parameter.
                if (houseResumeEntity.getStaffInfo().getImgParam() != null) {
                    Constants.PICPARAM = houseResumeEntity.getStaffInfo().getImgParam();
                }
                // Runs last, after Constants.houseResumeEntity was assigned at the top of this
                // callback.
                setPIc();
            }

            @Override
            public void onFailure(String err) {
                // The expired-login case is recognised by an exact match on the error text.
                // LogginInvalid runs, and the message is still toasted afterwards.
                if ("登录失效，请重新登录".equals(err)) {
                    LogginInvalid(HouseKeeperDetailsActivity.this);
                }
                ToastUtils.showShortToastCenter(mContext, err);
            }

            // Covers a response with no data. The code and the current views are left unchanged.
            @Override
            public void OnNullData(int code, String msg) {
                ToastUtils.showShortToastCenter(mContext, msg);
            }

        });
    }

    /**
     * Copies the image URLs of the work, certificate and admin pictures into lifePic,
     * certificatePic and inPic, reusing one scratch list for all three sources. For example, two
     * work pictures and no others leave lifePic with two URLs, show the life-photo section and
     * hide the other two sections.
     */
    private void setPIc() {
        List<HouseResumeEntity.StaffInfo.Pic> list = new ArrayList<>();
        list.clear();
        list.addAll(Constants.houseResumeEntity.getStaffInfo().getWorkPic());
        lifePic.clear();
        for (int i = 0; i < list.size(); i++) {
            lifePic.add(list.get(i).getImgUrl());
        }

        list.clear();
        list.addAll(Constants.houseResumeEntity.getStaffInfo().getCertPic());
        certificatePic.clear();
        for (int i = 0; i < list.size(); i++) {
            certificatePic.add(list.get(i).getImgUrl());
        }

        list.clear();
        list.addAll(Constants.houseResumeEntity.getStaffInfo().getAdminPic());
        inPic.clear();
        for (int i = 0; i < list.size(); i++) {
            inPic.add(list.get(i).getImgUrl());
        }

        // All three adapters are notified after their lists are refilled. Then each section is
        // shown or hidden by whether its list is empty.
        photoLifeAdapter.notifyDataSetChanged();
        photoCertificateAdapter.notifyDataSetChanged();
        photoInAdapter.notifyDataSetChanged();

        if (lifePic.size() <= 0) {
            lt_play_life_photo.setVisibility(View.GONE);
        } else {
            lt_play_life_photo.setVisibility(View.VISIBLE);
        }

        if (certificatePic.size() <= 0) {
            lt_play_other_photo.setVisibility(View.GONE);
        } else {
            lt_play_other_photo.setVisibility(View.VISIBLE);
        }

        if (inPic.size() <= 0) {
            lt_play_in_photo.setVisibility(View.GONE);
        } else {
            lt_play_in_photo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 展示更多操作
     */
    private void showMoreDialog() {
        // Builds the popup fresh on every tap, anchored below lt_right_point, from
        // menu_housekeeperdetails.
        PopupMenu popupMenu = new PopupMenu(this, findViewById(R.id.lt_right_point), Gravity.BOTTOM);//第二个参数是绑定的那个view
        //获取菜单填充器
        MenuInflater inflater = popupMenu.getMenuInflater();
        //填充菜单
        inflater.inflate(R.menu.menu_housekeeperdetails, popupMenu.getMenu());
        //绑定菜单项的点击事件
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Each branch starts its action and then dismisses the popup itself.
                switch (item.getItemId()) {
                    // The move request runs straight away with no confirmation, unlike
                    // delete_people, which goes through deleteDialog.
                    case R.id.change_add:
                        changeAdd();
                        popupMenu.dismiss();
                        break;
                    case R.id.modify_state:
                        dialogNowState();
                        popupMenu.dismiss();
                        break;
                    case R.id.modification_record:
                        // Opens the change history for this id.
                        Intent intent = new Intent(HouseKeeperDetailsActivity.this, HouseChangeListActivity.class);
                        intent.putExtra("id", id);
                        startActivity(intent);
                        popupMenu.dismiss();
                        break;
                    case R.id.delete_people:
                        deleteDialog();
                        popupMenu.dismiss();
                        break;
                    case R.id.share:
                        // A screenshot of the activity is taken first, then passed along with a
                        // query carrying Constants.userId and this id, a title made from
                        // companyName, and the introduction text currently shown.
                        Bitmap bitmap = WxUtilsShare.shotActivityNoBar(HouseKeeperDetailsActivity.this);
                        WxUtilsShare.getShareDate(HouseKeeperDetailsActivity.this, "2", "?userId=" + Constants.userId + "&id=" + id, companyName + "优秀家政员", tv_h_introduction.getText().toString(), bitmap, id);
                        popupMenu.dismiss();
                        break;
                }
                return false;
            }
        });
        //绑定菜单消失事件
        popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {
            }
        });
        popupMenu.show();
    }

    /**
     * Confirmation dialog for deletion. Only submit calls delete, and the dialog closes at once
     * without waiting for the result.
     */
    private void deleteDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View inflate = View.inflate(this, R.layout.dialog_commom, null);
        dialog.setView(inflate);
        // findViewById on the inflated view works regardless of show(), since these views belong
        // to inflate.
        dialog.show();
        TextView content = inflate.findViewById(R.id.content);
        TextView cancel = inflate.findViewById(R.id.cancel);
        TextView submit = inflate.findViewById(R.id.submit);
        content.setText("是否确定删除？");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete();
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Sends staffToMarry for this id. On success it toasts the server's message and closes the
     * screen. On failure the screen stays open.
     */
    private void changeAdd() {
        NyManage.getInstance(this).staffToMarry(id, new JsonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                ToastUtils.showShortToastCenter(mContext, response);
                finish();
            }

            @Override
            public void onFailure(String err) {
                if ("登录失效，请重新登录".equals(err)) {
                    LogginInvalid(HouseKeeperDetailsActivity.this);
                }
                ToastUtils.showShortToastCenter(mContext, err);
            }

            @Override
            public void OnNullData(int code, String msg) {
                ToastUtils.showShortToastCenter(mContext, msg);
            }

        });
    }

    /**
     * 删除条目
     */
    private void delete() {
        // On success it toasts and finishes, so onResume does not fetch the deleted id again.
        // Failures leave the screen open.
        NyManage.getInstance(this).delInfo(id, new JsonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                ToastUtils.showShortToastCenter(mContext, response);
                finish();
            }

            @Override
            public void onFailure(String err) {
                if ("登录失效，请重新登录".equals(err)) {
                    LogginInvalid(HouseKeeperDetailsActivity.this);
                }
                ToastUtils.showShortToastCenter(mContext, err);
            }

            @Override
            public void OnNullData(int code, String msg) {
                ToastUtils.showShortToastCenter(mContext, msg);
            }

        });
    }

    /**
     * 修改当前状态
     */
    public void dialogNowState() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View inflate = View.inflate(this, R.layout.dialog_housekeeper_state, null);
        dialog.setView(inflate);
        dialog.show();
        TextView tv_job_waiting = inflate.findViewById(R.id.tv_job_waiting);
        TextView tv_rest_ing = inflate.findViewById(R.id.tv_rest_ing);
        TextView tv_on_duty = inflate.findViewById(R.id.tv_on_duty);
        TextView tvRestTime = inflate.findViewById(R.id.tv_rest_time);
        tv_job_waiting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upDateStatus(dialog, "", "0");
            }
        });
        tv_rest_ing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tv_on_duty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upDateStatus(dialog, "", "2");
            }
        });
        tvRestTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeSelect(tvRestTime, dialog);
            }
        });
    }

    /**
     * On success the requested tpye becomes state and the badge is redrawn locally, without
     * refetching the record. On failure or empty data the dialog stays open, so another option can
     * be chosen.
     */
    private void upDateStatus(AlertDialog dialog, String time, String tpye) {
        NyManage.getInstance(this).updateStatus(id, time, tpye, new JsonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                state = tpye;
                changerState();
                dialog.dismiss();
                ToastUtils.showShortToastCenter(mContext, "状态更改成功");

            }

            @Override
            public void onFailure(String err) {
                if ("登录失效，请重新登录".equals(err)) {
                    LogginInvalid(HouseKeeperDetailsActivity.this);
                }
                ToastUtils.showShortToastCenter(mContext, err);
            }

            @Override
            public void OnNullData(int code, String msg) {
                ToastUtils.showShortToastCenter(mContext, msg);
            }

        });
    }

    /**
     * Opens a date picker preset to today. DatePicker months are zero-based, hence the +1, and no
     * part is zero-padded: day 7 of month index 8 in year Y becomes "Y-9-7". The text is written
     * into the dialog's rest-time view and read back as the time sent with type "1".
     */
    private void timeSelect(TextView textView, AlertDialog dialog) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog2 = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                textView.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                upDateStatus(dialog, textView.getText().toString(), "1");
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        dialog2.show();
    }

    /**
     * One adapter class serves both the work list and the training list, each over its own list
     * filled in getDetails.
     */
    private WorkexperienceAdapter workexperienceAdapter;
    private List<HouseResumeEntity.Experience> workexperienceList;
    private WorkexperienceAdapter trainexperienceAdapter;
    private List<HouseResumeEntity.Experience> trainexperienceList;

    /**
     * Renders experience rows from item_experience. It holds the list by reference, so the
     * activity's clear and addAll take effect after notifyDataSetChanged.
     */
    public class WorkexperienceAdapter extends RecyclerView.Adapter<WorkexperienceAdapter.ViewHolder> {
        private List<HouseResumeEntity.Experience> mDatas;
        private LayoutInflater mInflater;

        public WorkexperienceAdapter(Context context, List<HouseResumeEntity.Experience> datas) {
            mInflater = LayoutInflater.from(context);
            mDatas = datas;
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = mInflater.inflate(R.layout.item_experience, viewGroup, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int i) {
            // The time line is shown only when the start time is non-empty. The end time is
            // appended as returned, joined with " 至 " (to), so start A and end B read "A 至 B". The
            // remark is always set.
            if (!"".equals(mDatas.get(i).getStartTime()) && mDatas.get(i).getStartTime() != null) {
                viewHolder.tv_e_time.setVisibility(View.VISIBLE);
                viewHolder.tv_e_time.setText(mDatas.get(i).getStartTime() + " 至 " + mDatas.get(i).getEndTime());
            } else {
                viewHolder.tv_e_time.setVisibility(View.GONE);
            }
            viewHolder.tv_e_text.setText(mDatas.get(i).getRemark());
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv_e_time;
            TextView tv_e_text;

            /**
             * Looks up the two text views once per holder, so onBindViewHolder only sets their
             * content.
             */
            public ViewHolder(View view) {
                super(view);
                tv_e_time = view.findViewById(R.id.tv_e_time);
                tv_e_text = view.findViewById(R.id.tv_e_text);
            }
        }
    }

    /**
     * Three instances of the same adapter, over lifePic, certificatePic and inPic respectively.
     */
    private PhotoLifeAdapter photoLifeAdapter;
    private PhotoLifeAdapter photoCertificateAdapter;
    private PhotoLifeAdapter photoInAdapter;

    /**
     * Shows one image per cell from item_up_photo. Tapping a cell previews the whole list it
     * belongs to.
     */
    public class PhotoLifeAdapter extends RecyclerView.Adapter<PhotoLifeAdapter.ViewHolder> {
        private List<String> mDatas;
        private LayoutInflater mInflater;

        public PhotoLifeAdapter(Context context, List<String> datas) {
            mInflater = LayoutInflater.from(context);
            mDatas = datas;
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = mInflater.inflate(R.layout.item_up_photo, viewGroup, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int i) {
            // Uses the same appended query string as the head image, while the preview below
            // receives the bare URLs.
            Glide.with(HouseKeeperDetailsActivity.this).load(mDatas.get(i) + "?x-oss-process=image/quality,q_30").into(viewHolder.imgItemUpphoto);
            // The listener is reattached on each bind with that position captured. It wraps every
            // URL in this adapter's list as an ImageEntity and passes the position as "setIndex",
            // so tapping the third of five cells sends five entries and setIndex 2.
            viewHolder.imgItemUpphoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<ImageEntity> data = new ArrayList<>();
                    for (int j = 0; j < mDatas.size(); j++) {
                        ImageEntity imageEntity = new ImageEntity();
                        imageEntity.setPath(mDatas.get(j));
                        data.add(imageEntity);
                    }
                    Intent intent = new Intent(HouseKeeperDetailsActivity.this, PreviewImageActivity.class);
                    intent.putParcelableArrayListExtra("preview_images", (ArrayList<? extends Parcelable>) data);
                    intent.putExtra("index", "2");
                    intent.putExtra("setIndex", i);
                    startActivity(intent);
                }
            });
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imgItemUpphoto;

            public ViewHolder(View view) {
                super(view);
                imgItemUpphoto = view.findViewById(R.id.img_item_upphoto);
            }
        }
    }

    /**
     * BaseActivity hook, left empty here.
     */
    @Override
    protected void initInject() {

    }

    /**
     * Returns 0, while onCreate sets the layout itself with setContentView.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void onDestroy() {
        // The static entity is emptied when this screen is destroyed, so it only holds data while
        // a details screen is alive; the entry wizard reads an empty one.
        Constants.houseResumeEntity = new HouseResumeEntity();
        super.onDestroy();
    }

    /**
     * Only the system back key passes intoIndex back as the result code, with an empty intent. The
     * top-bar button finishes without a result.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        HouseKeeperDetailsActivity.this.setResult(intoIndex, intent);
        super.onBackPressed();
    }

    /**
     * Fetches the record on every resume, including the first one right after onCreate, and
     * overwrites the static Constants.houseResumeEntity each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getDetails();
    }

    /**
     * Called only from the call button once call is non-empty. The raw number is put after "tel:"
     * in the URI, and CallUtils launches the intent.
     */
    public void callPhone(String tel) {
        // ACTION_CALL places the call directly, without opening the dialer, and needs the
        // CALL_PHONE permission. Without it the dialer is opened with the number instead.
        Intent phoneIntent = new Intent("android.intent.action.CALL");
        //URI 统一资源标示符
        phoneIntent.setData(Uri.parse("tel:" + tel));
        //启动
        CallUtils.call(this, phoneIntent);
    }
}

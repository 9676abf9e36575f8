/*
 * Shows one matchmaking profile, chosen by the "id" intent extra, and lets the user edit, share,
 * re-status, delete, call or match it. Each onResume calls getDetails, which fills the text views,
 * the two photo grids and the partner-requirement summary, and caches the response in
 * Constants.matchmakingResumeEntity; setPIc reads that cache and onDestroy clears it. The status
 * is held in the state field, and changerState draws the badge from it after a load or after a
 * confirmed update. The match button copies server-supplied search criteria into static Constants
 * fields and then opens the matching list, which works from those fields.
 */
package com.mivafen.jiazheng.mvp.ui.matchmaking;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.mivafen.jiazheng.bean.ImageEntity;
import com.mivafen.jiazheng.bean.MatchmakinSelectEntity;
import com.mivafen.jiazheng.bean.MatchmakingResumeEntity;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.search.MatchmakingMatchingListActivity;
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

/**
 * The layout is set directly in onCreate with setContentView, and the views are bound there by
 * ButterKnife, so the BaseActivity hooks overridden below do no work of their own.
 */
public class MatchmakingDetailsActivity extends BaseActivity {
    /**
     * Status badge; its text and background are changed only by changerState.
     */
    @BindView(R.id.tv_h_state)
    TextView tv_h_state;
    @BindView(R.id.tv_h_nativeplace)
    TextView tv_h_nativeplace;
    @BindView(R.id.topBar)
    TopBar topBar;
    /**
     * Shows the remote head image when the profile has one; getDetails makes exactly one of
     * img_head and img_head2 visible.
     */
    @BindView(R.id.img_head)
    ImageView img_head;
    /**
     * Placeholder shown instead of img_head when the head image URL is empty or null.
     */
    @BindView(R.id.img_head2)
    ImageView img_head2;
    @BindView(R.id.tv_m_name)
    TextView tv_m_name;
    @BindView(R.id.tv_m_sex)
    TextView tv_m_sex;
    @BindView(R.id.tv_m_age)
    TextView tv_m_age;
    @BindView(R.id.tv_m_education)
    TextView tv_m_education;
    @BindView(R.id.tv_m_famousFamily)
    TextView tv_m_famousFamily;

    @BindView(R.id.tv_m_height)
    TextView tv_m_height;
    @BindView(R.id.tv_m_width)
    TextView tv_m_width;
    @BindView(R.id.tv_m_zodiac)
    TextView tv_m_zodiac;
    @BindView(R.id.tv_m_constellation)
    TextView tv_m_constellation;
    @BindView(R.id.tv_m_maritalstatus)
    TextView tv_m_maritalstatus;
    @BindView(R.id.tv_m_healthStatus)
    TextView tv_m_healthStatus;
    @BindView(R.id.tv_m_blood)
    TextView tv_m_blood;
    @BindView(R.id.tv_m_qq)
    TextView tv_m_qq;
    @BindView(R.id.tv_m_wechatNo)
    TextView tv_m_wechatNo;

    @BindView(R.id.tv_m_idcard)
    TextView tv_m_idcard;
    @BindView(R.id.tv_m_adress)
    TextView tv_m_adress;
    @BindView(R.id.tv_m_major_detail)
    TextView tv_m_major_detail;
    @BindView(R.id.tv_m_school)
    TextView tv_m_school;

    @BindView(R.id.tv_m_vocation)
    TextView tv_m_vocation;
    @BindView(R.id.tv_m_industry)
    TextView tv_m_industry;
    @BindView(R.id.tv_m_workCompany)
    TextView tv_m_workCompany;
    @BindView(R.id.tv_m_carLoan)
    TextView tv_m_carLoan;
    @BindView(R.id.tv_m_carStatus)
    TextView tv_m_carStatus;
    @BindView(R.id.tv_m_houseLoan)
    TextView tv_m_houseLoan;
    @BindView(R.id.tv_m_houseStatus)
    TextView tv_m_houseStatus;
    @BindView(R.id.tv_m_salary_moth)
    TextView tv_m_salary_moth;

    @BindView(R.id.tv_m_introduction)
    TextView tv_m_introduction;
    /**
     * Opens the share/status/delete popup, and also serves as that popup's anchor view.
     */
    @BindView(R.id.lt_right_point)
    LinearLayout lt_right_point;
    @BindView(R.id.tv_m_brithday)
    TextView tv_m_brithday;

    /**
     * Four-column grid of the profile's work images, fed from lifePic.
     */
    @BindView(R.id.rc_life_photo)
    RecyclerView rc_life_photo;
    /**
     * Four-column grid of the profile's other images, fed from certificatePic.
     */
    @BindView(R.id.rc_other_photo)
    RecyclerView rc_other_photo;
    /**
     * Section wrapping the life-photo grid; setPIc hides it when lifePic is empty.
     */
    @BindView(R.id.lt_play_life_photo)
    LinearLayout lt_play_life_photo;
    /**
     * Section wrapping the other-photo grid; setPIc hides it when certificatePic is empty.
     */
    @BindView(R.id.lt_play_other_photo)
    LinearLayout lt_play_other_photo;

    /**
     * Receives the one-line partner-requirement summary built at the end of getDetails.
     */
    @BindView(R.id.tv_m_spouse)
    TextView tv_m_spouse;
    @BindView(R.id.lt_h_edit)
    LinearLayout lt_h_edit;//编辑
    @BindView(R.id.lt_matching)
    LinearLayout lt_matching;//立即匹配
    /**
     * Tapping it dials the number in call, but only after a load has set call to a non-empty
     * value.
     */
    @BindView(R.id.tv_call)
    LinearLayout tv_call;

    /**
     * Reassigned in initInfo so that each RecyclerView gets its own GridLayoutManager instance,
     * because one layout manager cannot be attached to two RecyclerViews.
     */
    private GridLayoutManager gridLayoutManager;
    /**
     * Each adapter keeps a reference to its list (lifePic or certificatePic), and setPIc refills
     * those same lists in place. Assigning new lists to these fields would leave the adapters
     * showing the old ones.
     */
    private PhotoLifeAdapter photoLifeAdapter;
    private PhotoLifeAdapter photoCertificateAdapter;
    private List<String> lifePic;
    private List<String> certificatePic;

    /**
     * Profile id taken from the intent. It is sent with every request here (details, match init,
     * delete, status update) and added to the share query.
     */
    private String id = "";
    private String state = "0";//状态，1：配对中，2：已配对
    /**
     * Returned as the result code when the user presses back; it is 0 when the extra is missing.
     */
    private int intoIndex = 0;
    /**
     * Mobile number from the last detail load. It stays empty until then, and the call button does
     * nothing while it is empty.
     */
    private String call = "";
    /**
     * Head image URL from the last detail load. It is set only when the profile has a head image,
     * and the preview click is skipped while it is "".
     */
    private String head = "";
    private String headUrl = "";

    @Override
    protected void initInject() {
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * The order matters here: content view, then binding, then reading the extras, then initInfo.
     * That way the views, adapters and id all exist before onResume triggers the first getDetails.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matchmaking_details);
        ButterKnife.bind(this);
        topBar.setLeftBtn(R.mipmap.iconfh_left_white);
        topBar.setTextColor();
        topBar.inLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lt_right_point.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreDialog();
            }
        });
        Intent intent = getIntent();
        // If the intent has no "id" extra, id becomes null and that null is passed to every
        // request.
        id = intent.getStringExtra("id");
        intoIndex = intent.getIntExtra("intoIndex", 0);
        initInfo();
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    /**
     * Maps the state code to the badge. For example, "1" gives the main-colour background with 配对中
     * and "2" gives the blue background with 已配对. Any other value, including the initial "0",
     * leaves the badge as it is.
     */
    private void changerState() {
        if ("1".equals(state)) {
            tv_h_state.setBackground(getResources().getDrawable(R.drawable.bg_maincolor_5dp));
            tv_h_state.setText("配对中");
        } else if ("2".equals(state)) {
            tv_h_state.setBackground(getResources().getDrawable(R.drawable.bg_12b7f5_5dp));
            tv_h_state.setText("已配对");
        }
    }

    /**
     * Wires the click handlers and creates the empty photo lists and adapters. This must run
     * before any detail load, because setPIc refills these lists and notifies these adapters.
     */
    private void initInfo() {
        lt_h_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View V) {
                // The edit screen receives the profile id through the static Constants.mId and not
                // as an extra; only intoIndex is passed, as the String "1".
                Constants.mId = id;
                Intent intentH5 = new Intent(MatchmakingDetailsActivity.this, MatchmakingActivity.class);
                intentH5.putExtra("intoIndex", "1");
                startActivity(intentH5);
            }
        });

        tv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!"".equals(call) && call != null) {
                    callPhone(call);
                }
            }
        });

        img_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the previewer with a one-item list holding the head URL. The "index" extra
                // "2" is the same value the photo grids send.
                if (!"".equals(head)) {
                    List<ImageEntity> mDatas = new ArrayList<>();
                    ImageEntity imageEntity = new ImageEntity();
                    imageEntity.setPath(head);
                    mDatas.add(imageEntity);
                    Intent intent = new Intent(MatchmakingDetailsActivity.this, PreviewImageActivity.class);
                    intent.putParcelableArrayListExtra("preview_images", (ArrayList<ImageEntity>) mDatas);
                    intent.putExtra("index", "2");
                    startActivity(intent);
                }
            }
        });

        lt_matching.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                geiFound();
            }
        });
        lifePic = new ArrayList<>();
        certificatePic = new ArrayList<>();
        photoLifeAdapter = new PhotoLifeAdapter(this, lifePic);
        gridLayoutManager = new GridLayoutManager(this, 4);
        rc_life_photo.setLayoutManager(gridLayoutManager);
        rc_life_photo.setAdapter(photoLifeAdapter);

        photoCertificateAdapter = new PhotoLifeAdapter(this, certificatePic);
        gridLayoutManager = new GridLayoutManager(this, 4);
        rc_other_photo.setLayoutManager(gridLayoutManager);
        rc_other_photo.setAdapter(photoCertificateAdapter);
    }

    /**
     * Fetches the match-init criteria for this profile, stores the entity in Constants, and
     * spreads its fields into the static Constants.mSS* search fields. It then opens the matching
     * list with inIndex "3". If the entity is null, those static fields keep whatever values they
     * held before, and the list is still opened.
     */
    private void geiFound() {
        NyManage.getInstance(this).marryGetMatchInit(id, new JsonCallback<MatchmakinSelectEntity>() {
            @Override
            public void onSuccess(MatchmakinSelectEntity entity) {
                Constants.matchmakinSelectEntity = entity;
                if (Constants.matchmakinSelectEntity != null) {
                    Constants.mSSAdress = Constants.matchmakinSelectEntity.getAddress();
                    Constants.mSSEducation = Constants.matchmakinSelectEntity.getEducation();
                    Constants.mSSEducationName = Constants.matchmakinSelectEntity.getEducationName();
                    Constants.mSSMinSalary = Constants.matchmakinSelectEntity.getMinIncome();
                    // The maximum salary is not copied from the entity; it is always cleared to
                    // "".
                    Constants.mSSMaxSalary = "";

                    Constants.mSSMinAge = Constants.matchmakinSelectEntity.getMinAge();
                    Constants.mSSMaxAge = Constants.matchmakinSelectEntity.getMaxAge();

                    Constants.mSSMinHeight = Constants.matchmakinSelectEntity.getMinHeight();
                    Constants.mSSMaxHeight = Constants.matchmakinSelectEntity.getMaxHeight();

                    Constants.mSSIndustry = Constants.matchmakinSelectEntity.getIndustry();
                    Constants.mSSIndustryName = Constants.matchmakinSelectEntity.getIndustryName();

                    Constants.mSSHouseStatus = Constants.matchmakinSelectEntity.getHouseStatus();
                    Constants.mSSHouseStatusName = Constants.matchmakinSelectEntity.getHouseStatusName();

                    Constants.mSSMaritalstatus = Constants.matchmakinSelectEntity.getMarryStatus();
                    Constants.mSSMaritalstatusName = Constants.matchmakinSelectEntity.getMarryStatusName();

                    Constants.mSSHealthStatus = Constants.matchmakinSelectEntity.getHealthStatus();
                    Constants.mSSHealthStatusName = Constants.matchmakinSelectEntity.getHealthStatusName();

                    Constants.mSSex = Constants.matchmakinSelectEntity.getSex();

                    // Only the code fields are replaced by "" when null. The *Name fields are
                    // copied exactly as returned.
                    if (Constants.mSSAdress == null) {
                        Constants.mSSAdress = "";
                    }
                    if (Constants.mSSEducation == null) {
                        Constants.mSSEducation = "";
                    }
                    if (Constants.mSSMinSalary == null) {
                        Constants.mSSMinSalary = "";
                    }
                    if (Constants.mSSMinAge == null) {
                        Constants.mSSMinAge = "";
                    }
                    if (Constants.mSSMaxAge == null) {
                        Constants.mSSMaxAge = "";
                    }
                    if (Constants.mSSMinHeight == null) {
                        Constants.mSSMinHeight = "";
                    }
                    if (Constants.mSSMaxHeight == null) {
                        Constants.mSSMaxHeight = "";
                    }
                    if (Constants.mSSIndustry == null) {
                        Constants.mSSIndustry = "";
                    }
                    if (Constants.mSSHouseStatus == null) {
                        Constants.mSSHouseStatus = "";
                    }
                    if (Constants.mSSMaritalstatus == null) {
                        Constants.mSSMaritalstatus = "";
                    }
                    if (Constants.mSSHealthStatus == null) {
                        Constants.mSSHealthStatus = "";
                    }
                    if (Constants.mSSex == null) {
                        Constants.mSSex = "";
                    }
                }
                // This runs after the null check, so the matching list opens whether or not
                // criteria were received.
                Intent inSySeach = new Intent(MatchmakingDetailsActivity.this, MatchmakingMatchingListActivity.class);
                inSySeach.putExtra("inIndex", "3");
                startActivity(inSySeach);
            }

            @Override
            public void onFailure(String m) {
                // If the message equals the login-expired text, the session-expiry handling runs.
                // The toast is shown in both cases.
                if ("登录失效，请重新登录".equals(m)) {
                    LogginInvalid(MatchmakingDetailsActivity.this);
                }
                ToastUtils.showShortToastCenter(mContext, m);
            }

            // An empty-data response only shows the server message; no navigation happens.
            @Override
            public void OnNullData(int code, String m) {
                ToastUtils.showShortToastCenter(mContext, m);
            }
        });
    }

    /**
     * Loads the full profile, fills every view, and rebuilds the requirement summary. It runs on
     * each onResume, so changes saved on the edit screen appear when the user comes back.
     */
    private void getDetails() {
        NyManage.getInstance(this).marryGetDetail(id, new JsonCallback<MatchmakingResumeEntity>() {
            @Override
            public void onSuccess(MatchmakingResumeEntity entity) {
                // The cache must be set before setPIc is called below, because setPIc reads the
                // image lists from it.
                Constants.matchmakingResumeEntity = entity;
                MatchmakingResumeEntity.MatchmakingInfo matchmakingInfo = entity.getInfo();
                if ("".equals(matchmakingInfo.getHeadImg()) || matchmakingInfo.getHeadImg() == null) {
                    img_head.setVisibility(View.GONE);
                    img_head2.setVisibility(View.VISIBLE);
                } else {
                    img_head.setVisibility(View.VISIBLE);
                    img_head2.setVisibility(View.GONE);
                    // A fixed quality query suffix is appended so that a reduced-quality version
                    // of the image is loaded.
                    Glide.with(MatchmakingDetailsActivity.this).load(matchmakingInfo.getHeadImg() + "?x-oss-process=image/quality,q_30").into(img_head);
                    head = matchmakingInfo.getHeadImg();
                }
                call = matchmakingInfo.getMobile();
                tv_m_name.setText(matchmakingInfo.getRealName());
                // Sex code "1" is shown as 男 and "2" as 女; any other value, or null, clears the
                // field.
                if ("1".equals(matchmakingInfo.getSex())) {
                    tv_m_sex.setText("男");
                } else if ("2".equals(matchmakingInfo.getSex())) {
                    tv_m_sex.setText("女");
                } else {
                    tv_m_sex.setText("");
                }
                // The label is kept even when the value is missing. For example, age "28" shows
                // 年龄：28, and null shows just 年龄：.
                if (!"".equals(matchmakingInfo.getAge()) && matchmakingInfo.getAge() != null) {
                    tv_m_age.setText("年龄：" + matchmakingInfo.getAge());
                } else {
                    tv_m_age.setText("年龄：");
                }
                // The presence check uses the education code, but the displayed text is the
                // education name. The ethnicity row below follows the same pattern.
                if (!"".equals(matchmakingInfo.getEducation()) && matchmakingInfo.getEducation() != null) {
                    tv_m_education.setText("学历：" + matchmakingInfo.getEducationName());
                } else {
                    tv_m_education.setText("学历：");
                }
                if (!"".equals(matchmakingInfo.getFamousFamily()) && matchmakingInfo.getFamousFamily() != null) {
                    tv_m_famousFamily.setText("民族：" + matchmakingInfo.getFamousFamilyName());
                } else {
                    tv_m_famousFamily.setText("民族：");
                }
                if (!"".equals(matchmakingInfo.getNativePlace()) && matchmakingInfo.getNativePlace() != null) {
                    tv_h_nativeplace.setText("籍贯：" + matchmakingInfo.getNativePlace());
                } else {
                    tv_h_nativeplace.setText("籍贯：");
                }

                // These fields are set directly from the getters, with no empty-value handling.
                tv_m_height.setText(matchmakingInfo.getHeight());
                tv_m_width.setText(matchmakingInfo.getWeight());
                tv_m_zodiac.setText(matchmakingInfo.getZodiac());
                tv_m_constellation.setText(matchmakingInfo.getConstellation());
                tv_m_maritalstatus.setText(matchmakingInfo.getMarryStatusName());
                tv_m_healthStatus.setText(matchmakingInfo.getHealthStatusName());
                tv_m_blood.setText(matchmakingInfo.getBloodType());

                tv_m_qq.setText(matchmakingInfo.getQq());
                tv_m_wechatNo.setText(matchmakingInfo.getWechatNo());

                tv_m_idcard.setText(matchmakingInfo.getIdcardNo());

                tv_m_adress.setText(matchmakingInfo.getAddress());

                tv_m_major_detail.setText(matchmakingInfo.getMajor());//专业
                tv_m_school.setText(matchmakingInfo.getCollege());

                tv_m_vocation.setText(matchmakingInfo.getVocationName());
                tv_m_industry.setText(matchmakingInfo.getIndustryName());
                tv_m_workCompany.setText(matchmakingInfo.getWorkCompany());
                tv_m_carLoan.setText(matchmakingInfo.getCarLoanName());
                tv_m_carStatus.setText(matchmakingInfo.getCarStatusName());
                tv_m_houseLoan.setText(matchmakingInfo.getHouseLoanName());
                tv_m_houseStatus.setText(matchmakingInfo.getHouseStatusName());
                // The income is written only when present. Otherwise the view keeps its earlier
                // text, which comes from the layout or from a previous load.
                if (!"".equals(matchmakingInfo.getMinIncome()) && matchmakingInfo.getMinIncome() != null) {
                    tv_m_salary_moth.setText(matchmakingInfo.getMinIncome());
                }
                tv_m_introduction.setText(matchmakingInfo.getIntroduce());

                // The state is taken from the server and drawn by changerState before the photo
                // grids are refreshed.
                state = matchmakingInfo.getStatus();
                changerState();
                setPIc();

                MatchmakingResumeEntity.ObjectInfo objectInfo = entity.getObject();
                // A null requirement object is replaced by an empty one, so the summary code below
                // can call getters without null-checking objectInfo.
                if (objectInfo == null) objectInfo = new MatchmakingResumeEntity.ObjectInfo();
                String spouse = "";
                String minAge = "";
                //年龄
                if (!"".equals(objectInfo.getMinAge()) && objectInfo.getMinAge() != null) {
                    // Each fragment has the form "label：value, " and is included only when its key
                    // value is present. For ranges, only the minimum is checked. For example,
                    // minAge 25 and maxAge 30 give 年龄：25——30, .
                    minAge = "年龄：" + objectInfo.getMinAge() + "——" + objectInfo.getMaxAge() + ", ";
                }
                //学历
                String education = "";
                if (!"".equals(objectInfo.getEducation()) && objectInfo.getEducation() != null) {
                    education = "学历：" + objectInfo.getEducationName() + ", ";
                }
                //身高
                String height = "";
                if (!"".equals(objectInfo.getMinHeight()) && objectInfo.getMinHeight() != null) {
                    height = "身高：" + objectInfo.getMinHeight() + "——" + objectInfo.getMaxHeight() + ", ";
                }
                //体重 weight
                String weight = "";
                if (!"".equals(objectInfo.getMinWeight()) && objectInfo.getMinWeight() != null) {
                    weight = "体重：" + objectInfo.getMinWeight() + "——" + objectInfo.getMaxWeight() + ", ";
                }
                //婚姻
                String marryStatusName = "";
                if (!"".equals(objectInfo.getMarryStatusName()) && objectInfo.getMarryStatusName() != null) {
                    marryStatusName = "婚姻状况：" + objectInfo.getMarryStatusName() + ", ";
                }
                //房屋状况
                String houseStatusName = "";
                if (!"".equals(objectInfo.getHouseStatusName()) && objectInfo.getHouseStatusName() != null) {
                    houseStatusName = "房屋情况：" + objectInfo.getHouseStatusName() + ", ";
                }
                //身体状况
                String healthStatusName = "";
                if (!"".equals(objectInfo.getHealthStatusName()) && objectInfo.getHealthStatusName() != null) {
                    healthStatusName = "身体状况：" + objectInfo.getHealthStatusName() + ", ";
                }
                //行业industryName
                String industryName = "";
                if (!"".equals(objectInfo.getIndustryName()) && objectInfo.getIndustryName() != null) {
                    industryName = "行业：" + objectInfo.getIndustryName() + ", ";
                }
                // 职业vocation
                String vocation = "";
                // The presence check uses the vocation code, but the displayed text is
                // vocationName; the hobby fragment works the same way.
                if (!"".equals(objectInfo.getVocation()) && objectInfo.getVocation() != null) {
                    vocation = "职业：" + objectInfo.getVocationName() + ", ";
                }
                //地址address
                String address = "";
                if (!"".equals(objectInfo.getAddress()) && objectInfo.getAddress() != null) {
                    address = "地址要求：" + objectInfo.getAddress() + ", ";
                }
                //hobby  兴趣
                String hobby = "";
                if (!"".equals(objectInfo.getHobby()) && objectInfo.getHobby() != null) {
                    hobby = "性趣爱好：" + objectInfo.getHobbyName() + ", ";
                }
                //其他要求otherRemark
                String otherRemark = "";
                if (!"".equals(objectInfo.getOtherRemark()) && objectInfo.getOtherRemark() != null) {
                    // This is the only fragment without a trailing ", ". When otherRemark is
                    // absent, the summary ends with the separator of the last fragment present.
                    otherRemark = "其他要求：" + objectInfo.getOtherRemark();
                }
                // Fragments are joined in a fixed order. For example, if only age 25–30 and
                // education name 本科 are set, the result is 年龄：25——30, 学历：本科, .
                spouse = minAge + education + height + weight + marryStatusName + houseStatusName + healthStatusName + industryName + vocation + address + hobby + otherRemark;
                tv_m_spouse.setText(spouse);
            }

            @Override
            public void onFailure(String m) {
                if ("登录失效，请重新登录".equals(m)) {
                    LogginInvalid(MatchmakingDetailsActivity.this);
                }
                ToastUtils.showShortToastCenter(mContext, m);
            }

            @Override
            public void OnNullData(int code, String m) {
                ToastUtils.showShortToastCenter(mContext, m);
            }
        });
    }

    /**
     * 图片
     */
    private void setPIc() {
        // One temporary list is reused for both image groups. workImg fills lifePic and otherImg
        // fills certificatePic, each cleared first, so that repeated loads do not pile up
        // duplicates.
        List<MatchmakingResumeEntity.MatchmakingInfo.Pic> pics = new ArrayList<>();
        pics.clear();
        pics.addAll(Constants.matchmakingResumeEntity.getInfo().getWorkImg());
        lifePic.clear();
        for (int i = 0; i < pics.size(); i++) {
            lifePic.add(pics.get(i).getImgUrl());
        }
        pics.clear();
        pics.addAll(Constants.matchmakingResumeEntity.getInfo().getOtherImg());
        certificatePic.clear();
        for (int i = 0; i < pics.size(); i++) {
            certificatePic.add(pics.get(i).getImgUrl());
        }

        // Both adapters are notified only after both lists have been refilled.
        photoLifeAdapter.notifyDataSetChanged();
        photoCertificateAdapter.notifyDataSetChanged();

        // Each photo section is shown only when its list has at least one URL.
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
    }

    /**
     * 更多：分享、修改状态、删除
     */
    private void showMoreDialog() {
        // The popup is anchored below the three-point button. Each handled item dismisses the
        // popup itself after starting its action.
        PopupMenu popupMenu = new PopupMenu(MatchmakingDetailsActivity.this, findViewById(R.id.lt_right_point), Gravity.BOTTOM);

        popupMenu.getMenuInflater().inflate(R.menu.menu_matchmakingdetails, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.share:
                        // The share image is a screenshot of this activity taken without the bar.
                        // The share title and description come from the name and introduction
                        // currently shown, and the query carries the user id and this profile id.
                        Bitmap bitmap = WxUtilsShare.shotActivityNoBar(MatchmakingDetailsActivity.this);
                        WxUtilsShare.getShareDate(MatchmakingDetailsActivity.this, "22", "?userId=" + Constants.userId + "&id=" + id, tv_m_name.getText().toString(), tv_m_introduction.getText().toString(), bitmap, "");
                        popupMenu.dismiss();
                        break;
                    case R.id.modify_state:
                        dialogNowState();
                        popupMenu.dismiss();
                        break;
                    case R.id.delete_people:
                        deleteDialog();
                        popupMenu.dismiss();
                        break;
                    default:
                        break;
                }
                // False is returned for every item, including the handled ones.
                return false;
            }
        });

        popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {
            }
        });

        popupMenu.show();
    }

    /**
     * 删除
     */
    private void deleteDialog() {
        // Yes/no confirmation built on the shared dialog_commom layout. Confirming starts the
        // delete request and closes the dialog without waiting for the server.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = View.inflate(this, R.layout.dialog_commom, null);
        dialog.setView(view);
        dialog.show();
        TextView title = view.findViewById(R.id.content);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView submit = view.findViewById(R.id.submit);
        title.setText("是否确定删除？");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

    private void delete() {
        // On success, shows the server message and finishes this screen. On failure the screen
        // stays open and only a toast is shown.
        NyManage.getInstance(this).marryDelInfo(id, new JsonCallback<String>() {
            @Override
            public void onSuccess(String message) {
                ToastUtils.showShortToastCenter(mContext, message);
                finish();
            }

            @Override
            public void onFailure(String m) {
                if ("登录失效，请重新登录".equals(m)) {
                    LogginInvalid(MatchmakingDetailsActivity.this);
                }
                ToastUtils.showShortToastCenter(mContext, m);
            }

            @Override
            public void OnNullData(int code, String m) {
                ToastUtils.showShortToastCenter(mContext, m);
            }
        });
    }

    /**
     * 选择状态
     */
    public void dialogNowState() {
        // Two-option status dialog. The dialog is handed to upDateStatus, so it closes only when
        // the server confirms the change and stays open on failure.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = View.inflate(this, R.layout.dialog_matchmaking_state, null);
        dialog.setView(view);
        dialog.show();
        final TextView tv_pairing = view.findViewById(R.id.tv_pairing);
        final TextView tv_ispair = view.findViewById(R.id.tv_ispair);
        tv_pairing.setOnClickListener(new View.OnClickListener() {//1：配对中
            @Override
            public void onClick(View view) {
                upDateStatus(dialog, "1");
            }
        });
        tv_ispair.setOnClickListener(new View.OnClickListener() {//2：已配对
            @Override
            public void onClick(View view) {
                upDateStatus(dialog, "2");
            }
        });
    }

    /**
     * The local state and badge change only in onSuccess, so the UI shows the new status only
     * after the server has accepted it.
     */
    private void upDateStatus(final AlertDialog alertDialog, final String tpye) {
        NyManage.getInstance(this).marryUpdateStatus(id, tpye, new JsonCallback<String>() {
            @Override
            public void onSuccess(String message) {
                state = tpye;
                changerState();
                alertDialog.dismiss();
            }

            @Override
            public void onFailure(String m) {
                if ("登录失效，请重新登录".equals(m)) {
                    LogginInvalid(MatchmakingDetailsActivity.this);
                }
                ToastUtils.showShortToastCenter(mContext, m);
            }

            @Override
            public void OnNullData(int code, String m) {
                ToastUtils.showShortToastCenter(mContext, m);
            }
        });
    }

    //选择时间
    private void timeSelect(final TextView tv) {
        // Date picker that opens on today's date and writes the chosen year, month and day, joined
        // by hyphens, into tv.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                tv.setText(year + "-" + month + "-" + dayOfMonth);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Drops the entity cached by getDetails before the activity is torn down.
        Constants.matchmakingResumeEntity = null;
        super.onDestroy();
    }

    /**
     * Grid adapter shared by both photo sections. It holds its list by reference, loads each URL
     * with the same quality suffix as the head image, and opens the previewer on tap.
     */
    public class PhotoLifeAdapter extends RecyclerView.Adapter<PhotoLifeAdapter.ViewHolder> {
        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imgItemUpphoto;

            public ViewHolder(View view) {
                super(view);
                imgItemUpphoto = (ImageView) view.findViewById(R.id.img_item_upphoto);
            }
        }

        private List<String> mDatas;
        private LayoutInflater mInflater;

        public PhotoLifeAdapter(Context context, List<String> strings) {
            mInflater = LayoutInflater.from(context);
            mDatas = strings;
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_up_photo, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // The URL is loaded with the quality suffix, while the previewer built below receives
            // the plain URLs.
            Glide.with(MatchmakingDetailsActivity.this).load(mDatas.get(position) + "?x-oss-process=image/quality,q_30").into(holder.imgItemUpphoto);
            holder.imgItemUpphoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap builds a preview list of every image in this adapter, not just the
                    // tapped one. setIndex passes the tapped position so the previewer opens on
                    // that image.
                    List<ImageEntity> mDatas2 = new ArrayList<>();
                    for (int i = 0; i < mDatas.size(); i++) {
                        ImageEntity imageEntity = new ImageEntity();
                        imageEntity.setPath(mDatas.get(i));
                        mDatas2.add(imageEntity);
                    }
                    Intent intent = new Intent(MatchmakingDetailsActivity.this, PreviewImageActivity.class);
                    intent.putParcelableArrayListExtra("preview_images", (ArrayList<ImageEntity>) mDatas2);
                    intent.putExtra("index", "2");
                    intent.putExtra("setIndex", position);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // the result has to be set before the activity finishes
        Intent intent = new Intent();
        // The caller receives intoIndex as the result code, with an empty intent carrying no data.
        setResult(intoIndex, intent);
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        // The reload happens before super.onResume. It also covers the first display, since
        // onResume always follows onCreate.
        getDetails();
        super.onResume();
    }

    /**
     * ACTION_CALL starts the call without the dialer's confirmation step and needs the CALL_PHONE
     * permission. Without that permission the dialer is opened with the number instead.
     */
    public void callPhone(String phone) {
        Intent mIntent = new Intent(Intent.ACTION_CALL);
        // The number is placed unchanged after the tel: scheme, and the resulting intent is handed
        // to CallUtils.call.
        Uri uri = Uri.parse("tel:" + phone);
        mIntent.setData(uri);
        CallUtils.call(this, mIntent);
    }
}

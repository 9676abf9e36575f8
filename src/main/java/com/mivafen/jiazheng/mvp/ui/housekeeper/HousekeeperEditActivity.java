/*
 * Drives a five-page wizard for entering a housekeeper's record: identity, job-seeking info,
 * personal data, manpower and photos, each shown as a fragment in a tabbed ViewPager. The form
 * values are kept in static fields on Constants, which the page fragments and this activity share.
 * The Next button reads the visible page and runs that page's save method. Each save method turns
 * null fields into empty strings and posts them through NyManage. On success, the "0" entry mode
 * moves to the next page and any other mode closes the screen. The identity save stores the
 * server-returned id in Constants.hId, which every later request sends, and onDestroy wipes all
 * the shared fields.
 */
package com.mivafen.jiazheng.mvp.ui.housekeeper;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivafen.jiazheng.BaseActivity;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.adapter.IndictorCommonAdapter;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.housekeeper.fragment.HumanResourcesFragment;
import com.mivafen.jiazheng.mvp.ui.housekeeper.fragment.IdentityFragment;
import com.mivafen.jiazheng.mvp.ui.housekeeper.fragment.JobinformationFragment;
import com.mivafen.jiazheng.mvp.ui.housekeeper.fragment.PersonalDataFragment;
import com.mivafen.jiazheng.mvp.ui.housekeeper.fragment.PhotosFragment;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;
import com.mivafen.jiazheng.toolUtils.WxUtilsShare;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

public class HousekeeperEditActivity extends BaseActivity {

    /**
     * These view fields are filled by HousekeeperEditActivity_ViewBinding when ButterKnife.bind
     * runs, and they are null before that.
     */
    TopBar topBar;

    SmartTabLayout viewpagerTab;
    SmartTabLayout viewpagerTab2;
    ViewPager vpViewpager;
    TextView tvNext;


    /**
     * 指示栏
     */
    private List<String> mIndicatorItems = new ArrayList<>();
    /**
     * Page index taken at the last Next click; a successful save callback adds one to it to move
     * the pager forward.
     */
    private int nowIndex = 0;
    /**
     * Set while an identity request is in flight so repeated Next taps send no second request;
     * every identity callback clears it.
     */
    private boolean identitySaving = false;

    /**
     * "0" selects step-through mode; any other value, including the null that getStringExtra
     * returns when the extra is absent, selects single-save mode.
     */
    private String intoIndex = "0";
    private int backIndex = 0;
    LinearLayout lt_intolayout;
    LinearLayout lt_intolayout2;


    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With ADJUST_PAN the soft keyboard pans the window over the focused field instead of
        // resizing the form.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_housekeeper_edit);
        // Binding has to follow setContentView, because it looks views up by id in the content
        // that was just inflated.
        ButterKnife.bind(this);

        //设置头部
        topBar.setLeftBtn(R.mipmap.iconfh_left_white);
        topBar.setTextColor();
        topBar.inLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topBar.setRightTextColor();
        // The Share action takes a screenshot of the activity and passes it to WxUtilsShare, along
        // with a query string that carries the current user id.
        topBar.setRightText0("分享", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = WxUtilsShare.shotActivityNoBar(HousekeeperEditActivity.this);
                WxUtilsShare.getShareDate(HousekeeperEditActivity.this, "1", "?userId=" + Constants.userId, "家政员录入", "", bitmap, "");
            }
        });

        // These tab titles must stay in the same order as the fragments in initPagerAdapter and
        // the page branches in setViewOnclick.
        mIndicatorItems.add("身份");
        mIndicatorItems.add("求职信息");
        mIndicatorItems.add("个人资料");
        mIndicatorItems.add("人力");
        mIndicatorItems.add("照片");
        index = getIntent().getIntExtra(HousekeeperEditActivity.INDEX, 0);
        intoIndex = getIntent().getStringExtra("intoIndex");
        backIndex = getIntent().getIntExtra("backIndex", 0);
        // Each mode has its own layout with its own tab strip, and only one is shown. In
        // single-save mode the button reads "完成" (done) from the start.
        if ("0".equals(intoIndex)) {
            lt_intolayout.setVisibility(View.VISIBLE);
            lt_intolayout2.setVisibility(View.GONE);
        } else {
            lt_intolayout.setVisibility(View.GONE);
            lt_intolayout2.setVisibility(View.VISIBLE);
            tvNext.setText("完成");
        }
        // The adapter must be attached before setCurrentItem, so the pager always opens on the
        // identity page without an animation.
        initPagerAdapter();
        nowIndex=0;
        vpViewpager.setCurrentItem(nowIndex, false);
    }

    private int index;

    public static String INDEX = "index";

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initInject() {

    }

    /**
     * Both modes use the same adapter and fragment list; the mode only decides which tab strip
     * follows the pager.
     */
    private void initPagerAdapter() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(IdentityFragment.newInstance());
        fragments.add(JobinformationFragment.newInstance());
        fragments.add(PersonalDataFragment.newInstance());
        fragments.add(HumanResourcesFragment.newInstance());
        fragments.add(PhotosFragment.newInstance());
        IndictorCommonAdapter adapter = new IndictorCommonAdapter(getSupportFragmentManager(), fragments, mIndicatorItems);
        if ("0".equals(intoIndex)) {
            vpViewpager.setAdapter(adapter);
            viewpagerTab.setViewPager(vpViewpager);
        } else {
            vpViewpager.setAdapter(adapter);
            viewpagerTab2.setViewPager(vpViewpager);
        }
    }

    /**
     * This is called through the click listener that the binding class sets on tv_next. Because it
     * reads the pager's current page, swiping to a tab changes which section gets saved; for
     * example, page 2 runs savePersonalData.
     */
    public void setViewOnclick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                nowIndex = vpViewpager.getCurrentItem();
                if (nowIndex == 0) {
                    saveIdentity();
                } else if (nowIndex == 1) {
                    saveJobinfor();
                } else if (nowIndex == 2) {
                    savePersonalData();
                } else if (nowIndex == 3) {
                    // Page 3 is the one before the last page, so the button is relabelled as done
                    // before moving to the photos page.
                    tvNext.setText("完成");
                    saveHumanResources();
                } else if (nowIndex == 4) {
                    savePhotos();
                }
                break;
        }
    }


    // 保存身份信息
    public void saveIdentity() {
        // Only lengths are checked here: a phone shorter than 11 characters or a name shorter than
        // 2 characters shows a toast and sends nothing.
        if (Constants.hPHone.length() < 11) {
            ToastUtils.showShortToastCenter(HousekeeperEditActivity.this, "请输入正确的手机号");
        } else if (Constants.hName.length() < 2) {
            ToastUtils.showShortToastCenter(HousekeeperEditActivity.this, "请输入正确的姓名");
        } else {
            upLoadIdentity();
        }
    }

    private void upLoadIdentity() {
        if (identitySaving) return;
        identitySaving = true;
        // Null fields are replaced with empty strings so the request always receives a string for
        // every parameter.
        if (Constants.hBirthday == null) Constants.hBirthday = "";
        if (Constants.hIdcard == null) Constants.hIdcard = "";
        if (Constants.hIdcardAddress == null) Constants.hIdcardAddress = "";
        if (Constants.hPHone == null) Constants.hPHone = "";
        if (Constants.hAddress == null) Constants.hAddress = "";
        if (Constants.hName == null) Constants.hName = "";
        if (Constants.hSex == null) Constants.hSex = "";
        if (Constants.hNation == null) Constants.hNation = "";
        if (Constants.hZodiac == null) Constants.hZodiac = "";
        if (Constants.hConstellation == null) Constants.hConstellation = "";
        if (Constants.hIdCardAddress == null) Constants.hIdCardAddress = "";


        NyManage.getInstance(this).saveIdentityInfo(Constants.hId, Constants.hBirthday, Constants.hIdcard, Constants.hIdcardAddress, Constants.hPHone, Constants.hAddress,
                Constants.hName, Constants.hSex, Constants.hNation, Constants.hZodiac, Constants.hConstellation, Constants.hIdCardAddress, new JsonCallback<String>() {
                    @Override
                    public void onSuccess(String jsonResponse) {
                        identitySaving = false;
                        if ("0".equals(intoIndex)) {
                            // The response body becomes the record id. The job, personal, manpower
                            // and photo requests all send Constants.hId, so in step-through mode
                            // the identity page must succeed first.
                            Constants.hId = jsonResponse;
                            nowIndex += 1;
                            vpViewpager.setCurrentItem(nowIndex);
                        } else {
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(String desc) {
                        identitySaving = false;
                        // Only this exact expired-login message triggers LogginInvalid, and the
                        // toast with the message is shown in every failure case.
                        if ("登录失效，请重新登录".equals(desc)) {
                            LogginInvalid(HousekeeperEditActivity.this);
                        }
                        ToastUtils.showShortToastCenter(mContext, desc);
                    }

                    @Override
                    public void OnNullData(int code, String desc) {
                        identitySaving = false;
                        ToastUtils.showShortToastCenter(mContext, desc);
                    }
                });
    }


    //保存求职信息
    public void saveJobinfor() {
        upLoadJobinfor();

    }

    private void upLoadJobinfor() {
        // This page has no in-flight guard like identitySaving, so each tap sends another request.
        if (Constants.chooseHJobExperience==null)Constants.chooseHJobExperience="";
        if (Constants.chooseHStayhome==null)Constants.chooseHStayhome="";
        if (Constants.chooseHJobTitle==null)Constants.chooseHJobTitle="";
        if (Constants.chooseHJobId==null)Constants.chooseHJobId="";
        if (Constants.chooseHJobBigTitle==null)Constants.chooseHJobBigTitle="";
        if (Constants.chooseHSkillName==null)Constants.chooseHSkillName="";
        // Unlike the other fields, a null offsite value is sent as "0" rather than an empty
        // string.
        if (Constants.chooseHOffsite==null)Constants.chooseHOffsite="0";


        NyManage.getInstance(this).saveJobInfo(Constants.hId,Constants.chooseHJobExperience,Constants.chooseHStayhome,
                Constants.chooseHJobTitle,Constants.chooseHJobId,Constants.chooseHJobBigTitle, Constants.chooseHSkillName,Constants.chooseHOffsite,
                new JsonCallback<String>() {
                    @Override
                    public void onSuccess(String jsonResponse) {
                        // The same success rule applies on every middle page: step-through mode
                        // advances one page, and other modes close the activity.
                        if ("0".equals(intoIndex)) {
                            nowIndex += 1;
                            vpViewpager.setCurrentItem(nowIndex);
                        } else {
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(String desc) {
                        if ("登录失效，请重新登录".equals(desc)) {
                            LogginInvalid(HousekeeperEditActivity.this);
                        }
                        ToastUtils.showShortToastCenter(mContext, desc);
                    }

                    @Override
                    public void OnNullData(int code, String desc) {
                        ToastUtils.showShortToastCenter(mContext, desc);
                    }
                });
    }

    //保存个人资料
    public void savePersonalData() {
        upLoadPersonalData();

    }

    private void upLoadPersonalData() {

        // Each of these personal-data fields goes to saveSelfInfo as an empty string when it was
        // never set.
        if (Constants.chooseHBloodType == null) Constants.chooseHBloodType = "";
        if (Constants.chooseHEducation == null) Constants.chooseHEducation = "";
        if (Constants.chooseHIdcurAddress == null)
            Constants.chooseHIdcurAddress = "";
        if (Constants.chooseHCurCity == null) Constants.chooseHCurCity = "";
        if (Constants.chooseHCurProvince == null) Constants.chooseHCurProvince = "";
        if (Constants.chooseHCurAddressPosition == null)
            Constants.chooseHCurAddressPosition = "";

        if (Constants.chooseHHeight == null) Constants.chooseHHeight = "";
        if (Constants.chooseHIntroduce == null) Constants.chooseHIntroduce = "";
        if (Constants.chooseHIsMedicalReport == null) Constants.chooseHIsMedicalReport = "";
        if (Constants.chooseHLanguage == null) Constants.chooseHLanguage = "";
        if (Constants.chooseHMaritalstatus == null) Constants.chooseHMaritalstatus = "";
        if (Constants.chooseHUrgentPhone == null) Constants.chooseHUrgentPhone = "";
        if (Constants.chooseHWeight == null) Constants.chooseHWeight = "";


        NyManage.getInstance(this).saveSelfInfo(Constants.hId, Constants.chooseHBloodType, Constants.chooseHIdcurAddress, Constants.chooseHCurCity, Constants.chooseHCurProvince,
                Constants.chooseHCurAddressPosition, Constants.chooseHEducation, Constants.chooseHHeight, Constants.chooseHIntroduce, Constants.chooseHIsMedicalReport,
                Constants.chooseHLanguage, Constants.chooseHMaritalstatus, Constants.chooseHUrgentPhone, Constants.chooseHWeight,
                new JsonCallback<String>() {
                    @Override
                    public void onSuccess(String jsonResponse) {
                        if ("0".equals(intoIndex)) {
                            nowIndex += 1;
                            vpViewpager.setCurrentItem(nowIndex);
                        } else {
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(String desc) {
                        if ("登录失效，请重新登录".equals(desc)) {
                            LogginInvalid(HousekeeperEditActivity.this);
                        }
                        ToastUtils.showShortToastCenter(mContext, desc);
                    }

                    @Override
                    public void OnNullData(int code, String desc) {
                        ToastUtils.showShortToastCenter(mContext, desc);
                    }
                });
    }


    //保存人力信息
    public void saveHumanResources() {
        upLoadHumanResources();

    }

    private void upLoadHumanResources() {
        // The salary range, months and certificate values are sent as strings exactly as stored,
        // with no range check.
        if (Constants.chooseHMinSalary == null) Constants.chooseHMinSalary = "";
        if (Constants.chooseHMaxSalary == null) Constants.chooseHMaxSalary = "";
        if (Constants.chooseHMoths == null) Constants.chooseHMoths = "";
        if (Constants.chooseHProfessionalCert == null) Constants.chooseHProfessionalCert = "";

        NyManage.getInstance(this).saveManpowerInfo(Constants.hId, Constants.chooseHMinSalary, Constants.chooseHMaxSalary, Constants.chooseHMoths, Constants.chooseHProfessionalCert,
                new JsonCallback<String>() {
                    @Override
                    public void onSuccess(String jsonResponse) {
                        if ("0".equals(intoIndex)) {
                            nowIndex += 1;
                            vpViewpager.setCurrentItem(nowIndex);
                        } else {
                            finish();

                        }
                    }

                    @Override
                    public void onFailure(String desc) {
                        if ("登录失效，请重新登录".equals(desc)) {
                            LogginInvalid(HousekeeperEditActivity.this);
                        }
                        ToastUtils.showShortToastCenter(mContext, desc);
                    }

                    @Override
                    public void OnNullData(int code, String desc) {
                        ToastUtils.showShortToastCenter(mContext, desc);
                    }
                });
    }


    //保存照片
    public void savePhotos() {
        upLoadPhotos();
    }

    private void upLoadPhotos() {
        // Empty strings are sent for any photo slot that has not been filled.
        if (Constants.chooseHLogo == null) Constants.chooseHLogo = "";
        if (Constants.chooseHWorkPic == null) Constants.chooseHWorkPic = "";
        if (Constants.chooseHcCertPic == null) Constants.chooseHcCertPic = "";
        if (Constants.chooseHAdminPic == null) Constants.chooseHAdminPic = "";


        NyManage.getInstance(this).saveStaffPic(Constants.hId, Constants.chooseHLogo, Constants.chooseHWorkPic, Constants.chooseHcCertPic, Constants.chooseHAdminPic,
                new JsonCallback<String>() {
                    // Photos is the last page, so a successful save closes the activity in both
                    // modes.
                    @Override
                    public void onSuccess(String jsonResponse) {

                        finish();
                    }

                    @Override
                    public void onFailure(String desc) {
                        if ("登录失效，请重新登录".equals(desc)) {
                            LogginInvalid(HousekeeperEditActivity.this);
                        }
                        ToastUtils.showShortToastCenter(mContext, desc);
                    }

                    @Override
                    public void OnNullData(int code, String desc) {
                        ToastUtils.showShortToastCenter(mContext, desc);
                    }
                });
    }


    /**
     * The static form state outlives this activity, so it is reset here; otherwise the next time
     * the screen opens it would show and resend the previous housekeeper's values.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Constants.choosePic = "";
        Constants.chooseJobId = "";
        Constants.chooseJobTitle = "";
        // The skill lists get new empty instances rather than being cleared, so any code still
        // holding the old list keeps its old contents.
        Constants.chooseSkillId = new ArrayList<>();

        //清空录入的家政员信息
        Constants.hId = "";
        Constants.hName = "";
        Constants.hPHone = "";
        Constants.hNation = "";
        Constants.hZodiac = "";
        Constants.hConstellation = "";
        Constants.hIdCardAddress = "";
        Constants.hIdcard = "";
        Constants.hBirthday = "";
        Constants.hAddress = "";
        Constants.hSex = "";
        Constants.hIdcardAddress = "";
        Constants.chooseHJobBigTitle = "";
        Constants.chooseHJobId = "";
        Constants.chooseHJobTitle = "";
        Constants.chooseHSkillId = new ArrayList<>();
        Constants.chooseHSkillName = "";
        Constants.chooseHStayhome = "";
        Constants.chooseHJobExperience = "";
        // After this reset the offsite value is an empty string rather than null, so the "0"
        // default in upLoadJobinfor no longer applies to it.
        Constants.chooseHOffsite = "";

        Constants.chooseHEducation = "";
        Constants.chooseHMaritalstatus = "";
        Constants.chooseHIdcurAddress = "";
        Constants.chooseHCurCity = "";
        Constants.chooseHCurProvince = "";
        Constants.chooseHCurAddressPosition = "";
        Constants.chooseHBloodType = "";
        Constants.chooseHHeight = "";
        Constants.chooseHWeight = "";
        Constants.chooseHIntroduce = "";

        Constants.chooseHIsMedicalReport = "";
        Constants.chooseHLanguage = "";
        Constants.chooseHUrgentPhone = "";
        Constants.chooseHMoths = "";
        Constants.chooseHMinSalary = "";
        Constants.chooseHMaxSalary = "";
        Constants.chooseHProfessionalCert = "";

        Constants.chooseHLogo = "";
        Constants.chooseHWorkPic = "";
        Constants.chooseHcCertPic = "";
        Constants.chooseHAdminPic = "";

    }


}

/*
 * Drives a four-page matchmaking profile form (basic info, family members, partner criteria,
 * photos) in a ViewPager and uploads each page's data through NyManage when the next/finish button
 * is tapped. All form values live in static fields of Constants: the save methods read them, turn
 * nulls into empty strings, and onDestroy resets them so the next visit starts blank. The intent
 * extra intoIndex picks the mode. With "0", each successful save advances one page and the last
 * save closes the screen. With any other value, the save for the current page closes the screen.
 * The identity save must succeed first in mode "0", because its response becomes Constants.mId,
 * which the later saves send.
 */
package com.mivafen.jiazheng.mvp.ui.matchmaking;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivafen.jiazheng.BaseActivity;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.adapter.IndictorCommonAdapter;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.matchmaking.fragment.MatchmakingFamilyFragment;
import com.mivafen.jiazheng.mvp.ui.matchmaking.fragment.MatchmakingIdentityFragment;
import com.mivafen.jiazheng.mvp.ui.matchmaking.fragment.MatchmakingPhotosFragment;
import com.mivafen.jiazheng.mvp.ui.matchmaking.fragment.MatchmakingSpouseFragment;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;
import com.mivafen.jiazheng.toolUtils.WxUtilsShare;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 婚介信息录入
 */

public class MatchmakingActivity extends BaseActivity {

    /**
     * These view fields are filled by MatchmakingActivity_ViewBinding when ButterKnife.bind runs
     * in onCreate, so they are null before that call.
     */
    TopBar topBar;
    SmartTabLayout viewpagerTab;
    SmartTabLayout viewpagerTab2;
    ViewPager vpViewpager;
    LinearLayout lt_intolayout;
    LinearLayout lt_intolayout2;
    TextView tvNext;
    private List<String> mIndicatorItems = new ArrayList<>();
    private String intoIndex = "0";//"0" 时逐页保存并前进，其他值保存后直接关闭
    private int nowIndex = 0;//当前所在界面
    private boolean identitySaving = false;//基本信息请求进行中


    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initInject() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before binding, since binding looks up each required view
        // by id in this layout.
        setContentView(R.layout.activity_matchmaking_add);
        ButterKnife.bind(this);
        topBar.setLeftBtn(R.mipmap.iconfh_left_white);
        topBar.setTextColor();
        topBar.inLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topBar.setRightTextColor();
        topBar.setRightText0("分享", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share image is a screenshot of the current activity, handed to WxUtilsShare
                // together with a query string carrying Constants.userId.
                Bitmap bitmap = WxUtilsShare.shotActivityNoBar(MatchmakingActivity.this);
                WxUtilsShare.getShareDate(MatchmakingActivity.this,"21","?userId="+Constants.userId,"婚介录入","",bitmap,"");
            }
        });
        initInfo();
    }

    /**
     * 初始化选择列表
     */
    private void initInfo() {
        mIndicatorItems.add("基本信息");
        mIndicatorItems.add("家庭成员");
        mIndicatorItems.add("对象标准");
        mIndicatorItems.add("个人照片");
        // A missing extra yields null, and "0".equals(null) is false, so an absent intoIndex
        // behaves like the single-page edit mode.
        intoIndex = getIntent().getStringExtra("intoIndex");
        if ("0".equals(intoIndex)) {
            lt_intolayout.setVisibility(View.VISIBLE);
            lt_intolayout2.setVisibility(View.GONE);
        } else {
            lt_intolayout.setVisibility(View.GONE);
            lt_intolayout2.setVisibility(View.VISIBLE);
            tvNext.setText("完成");
        }
        // Both modes use the same adapter, and only the tab strip inside the visible container is
        // attached, so the pager always starts on page 0.
        initPagerAdapter();
        nowIndex = 0;
        vpViewpager.setCurrentItem(0, false);
    }


    private void initPagerAdapter() {
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(MatchmakingIdentityFragment.newInstance());
        mFragments.add(MatchmakingFamilyFragment.newInstance());
        mFragments.add(MatchmakingSpouseFragment.newInstance());
        mFragments.add(MatchmakingPhotosFragment.newInstance());
        // Fragment order must match mIndicatorItems, because the adapter pairs fragments with
        // titles by index and setViewOnclick decides which save to run by page index.
        IndictorCommonAdapter mAdapter = new IndictorCommonAdapter(getSupportFragmentManager(), mFragments, mIndicatorItems);
        if ("0".equals(intoIndex)) {
            vpViewpager.setAdapter(mAdapter);
            viewpagerTab.setViewPager(vpViewpager);
        } else {
            vpViewpager.setAdapter(mAdapter);
            viewpagerTab2.setViewPager(vpViewpager);

        }
    }


    /**
     * Bound to tv_next through a debounced listener. It reads the pager's current page, so swiping
     * between tabs changes which save the next tap triggers. Example in mode "0": page 0 saves
     * identity and moves to 1; page 1 saves nothing and moves to 2; page 2 saves the partner
     * criteria and moves to 3; page 3 saves photos and finishes.
     */
    public void setViewOnclick(View view) {
        // 处理点击事件
        switch (view.getId()) {
            case R.id.tv_next:
                nowIndex = vpViewpager.getCurrentItem();
                if (nowIndex==0){//基本信息
                    saveIdentity();
                }else if (nowIndex==1){//家庭成员
                    // The family page has no upload here. In mode "0" it only steps forward;
                    // otherwise the tap closes the screen.
                    if ("0".equals(intoIndex)) {
                        nowIndex += 1;
                        vpViewpager.setCurrentItem(nowIndex);
                    }else {
                        finish();
                    }
                }else if (nowIndex==2){//对象标准
                    saveSpouse();
                    // The label changes as soon as the request is sent, before its result arrives,
                    // so after a failure the button on page 2 already reads "完成".
                    tvNext.setText("完成");
                }else if (nowIndex==3){//个人照片
                    savePhoto();
                }
                break;
        }
    }

    /**
     * 保存基本信息
     */
    public void saveIdentity() {
        // Length checks are minimums only: "1380013800" (10 characters) is rejected, while any
        // string of 11 or more characters passes. The name needs at least 2 characters, and the ID
        // card at least 18.
        if (Constants.mPhone.length() < 11) {
            ToastUtils.showShortToastCenter(this,"请输入正确的手机号");
            return;
        }
        if (Constants.mName.length() < 2) {
            ToastUtils.showShortToastCenter(this,"请输入正确的姓名");
            return;
        }
        if (Constants.mIdcard.length() < 18) {
            ToastUtils.showShortToastCenter(this,"请输入正确的身份证号");
            return;
        }
        // Sex and birthday are checked for null or empty rather than for length. Both show the
        // ID-card message when they fail.
        if (Constants.mSex == null || "".equals(Constants.mSex)) {
            ToastUtils.showShortToastCenter(this,"请输入正确的身份证号");
            return;
        }
        if (Constants.mBirthday==null||"".equals(Constants.mBirthday)){
            ToastUtils.showShortToastCenter(this,"请输入正确的身份证号");
            return;
        }
        // Optional fields are turned from null into "" so the request never receives null for
        // them. Fields that are not listed here go to the request as they are.
        if (Constants.mCurProvince==null)Constants.mCurProvince="";
        if (Constants.mIdcurAddress==null)Constants.mIdcurAddress="";
        if (Constants.mCurProvince==null)Constants.mCurProvince="";
        if (Constants.mCurCity==null)Constants.mCurCity="";
        if (Constants.mEducation==null)Constants.mEducation="";
        if (Constants.mIntroduction==null)Constants.mIntroduction="";
        if (Constants.mIndustry==null)Constants.mIndustry="";
        if (Constants.mMaritalstatus==null)Constants.mMaritalstatus="";
        if (Constants.mVocation==null)Constants.mVocation="";
        if (Constants.mMaxSalary==null)Constants.mMaxSalary="";
        if (Constants.mMinSalary==null)Constants.mMinSalary="";
        if (Constants.mCarLoan==null)Constants.mCarLoan="";
        if (Constants.mCarStatus==null)Constants.mCarStatus="";
        if (Constants.mHealthStatus==null)Constants.mHealthStatus="";
        if (Constants.mHouseLoan==null)Constants.mHouseLoan="";
        if (Constants.mHouseStatus==null)Constants.mHouseStatus="";
        if (Constants.mNation==null)Constants.mNation="";
        if (Constants.mHobby==null)Constants.mHobby="";
        if (Constants.mBirthday==null)Constants.mBirthday="";
        if (Constants.mBloodType==null)Constants.mBloodType="";
        if (Constants.mIdcard==null)Constants.mIdcard="";
        if (Constants.mQQ==null)Constants.mQQ="";
        if (Constants.mWechatNo==null)Constants.mWechatNo="";
        if (Constants.hIdcardAddress==null)Constants.hIdcardAddress="";
        upLoadIdentity();
    }

    /**
     * 保存基本信息
     */
    private void upLoadIdentity() {
        // Blocks a second identity request while one is in flight. All three callbacks clear the
        // flag; if one of them did not, every later tap on page 0 would be ignored.
        if (identitySaving) return;
        identitySaving = true;
        NyManage.getInstance(this).marrySaveSelfInfo(
                Constants.mId,
                Constants.mIdcurAddress,
                Constants.mCurProvince,
                Constants.mCurCity,
                Constants.mBloodType,
                Constants.mBirthday,
                Constants.mCarLoan,
                Constants.mCarStatus,
                Constants.mSchool,
                Constants.mConstellation,
                Constants.mDeposit,
                Constants.mEducation,
                Constants.mNation,
                Constants.mHead,
                Constants.mHealthStatus,
                Constants.mHeight,
                Constants.mHobby,
                Constants.mHouseLoan,
                Constants.mHouseStatus,
                Constants.mIdcard,
                Constants.mIndustry,
                Constants.mIntroduction,
                Constants.mMajor,
                Constants.mMaritalstatus,
                Constants.mMinSalary,
                Constants.mMaxSalary,
                Constants.mPhone,
                Constants.mAddress,
                Constants.mQQ,
                Constants.mName,
                Constants.mSex,
                Constants.mVocation,
                Constants.mWechatNo,
                Constants.mWeight,
                Constants.mWorkCompany,
                Constants.mZodiac,
                Constants.hIdcardAddress,
                new JsonCallback<String>() {

                    @Override
                    public void onSuccess(String response) {
                        identitySaving = false;
                        if ("0".equals(intoIndex)) {
                            // Only in mode "0" is the server response stored as the record id. The
                            // family, criteria and photo saves all send this id.
                            Constants.mId=response;
                            nowIndex += 1;
                            vpViewpager.setCurrentItem(nowIndex);
                        }else {
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(String result) {
                        identitySaving = false;
                        // Expired login is detected by exact text match on the failure message.
                        // The toast is shown in both cases.
                        if ("登录失效，请重新登录".equals(result)) {
                            LogginInvalid(MatchmakingActivity.this);
                        }
                        ToastUtils.showShortToastCenter(mContext, result);
                    }

                    @Override
                    public void OnNullData(int type, String result) {
                        identitySaving = false;
                        ToastUtils.showShortToastCenter(mContext, result);
                    }
                });


    }


    /**
     * 保存对象标准
     */
    private void saveSpouse() {
        upMarry();
    }

    /**
     * 上传对象标准
     */
    private void upMarry() {
        // Same null-to-empty step as in saveIdentity. mSAdress, mSMaxHeight and mOtherRemark are
        // passed to the request without it.
        if (Constants.mSEducation==null)Constants.mSEducation="";
        if (Constants.mSHealthStatus==null)Constants.mSHealthStatus="";
        if (Constants.mSHobby==null)Constants.mSHobby="";
        if (Constants.mSHouseStatus==null)Constants.mSHouseStatus="";
        if (Constants.mSIndustry==null)Constants.mSIndustry="";
        if (Constants.mSMaritalstatus==null)Constants.mSMaritalstatus="";
        if (Constants.mSVocation==null)Constants.mSVocation="";
        if (Constants.mSMaxAge==null)Constants.mSMaxAge="";
        if (Constants.mSMinAge==null)Constants.mSMinAge="";
        if (Constants.mSMinHeight==null)Constants.mSMinHeight="";
        if (Constants.mSMaxWeight==null)Constants.mSMaxWeight="";
        if (Constants.mSMinWeight==null)Constants.mSMinWeight="";
        if (Constants.mSMinSalary==null)Constants.mSMinSalary="";
        // Unlike the identity upload, this has no in-flight flag, so repeated taps can send more
        // than one request.
        NyManage.getInstance(this).marrySaveObject(
                Constants.mId,
                Constants.mSAdress,
                Constants.mSEducation,
                Constants.mSHealthStatus,
                Constants.mSHobby,
                Constants.mSHouseStatus,
                Constants.mSIndustry,
                Constants.mSMaritalstatus,
                Constants.mSMaxAge,
                Constants.mSMinAge,
                "",
                Constants.mSMinSalary,
                Constants.mSMaxHeight,
                Constants.mSMinHeight,
                Constants.mSMaxWeight,
                Constants.mSMinWeight,
                Constants.mOtherRemark,
                Constants.mSVocation,
                new JsonCallback<String>() {

                    @Override
                    public void onSuccess(String response) {
                        // In mode "0" a success moves to the photo page. In the other mode it
                        // closes the screen.
                        if ("0".equals(intoIndex)) {
                            nowIndex += 1;
                            vpViewpager.setCurrentItem(nowIndex);
                        }else {
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(String result) {
                        if ("登录失效，请重新登录".equals(result)) {
                            LogginInvalid(MatchmakingActivity.this);
                        }
                        ToastUtils.showShortToastCenter(mContext, result);
                    }

                    @Override
                    public void OnNullData(int type, String result) {
                        ToastUtils.showShortToastCenter(mContext, result);
                    }
                }
        );
    }


    /**
     * 保存个人照片
     */
    private void savePhoto() {
        // Sends the stored record id and the two chosen picture values. A success always closes
        // the screen, whatever the mode.
        NyManage.getInstance(this).marrySaveSelfImg(Constants.mId,
                "",
                Constants.chooseHcCertPic,
                Constants.chooseHWorkPic,
                new JsonCallback<String>() {

                    @Override
                    public void onSuccess(String response) {
                        // This is the final page in either mode, so no page change happens here.
                        finish();
                    }

                    @Override
                    public void onFailure(String result) {
                        if ("登录失效，请重新登录".equals(result)) {
                            LogginInvalid(MatchmakingActivity.this);
                        }
                        ToastUtils.showShortToastCenter(mContext, result);
                    }

                    @Override
                    public void OnNullData(int type, String result) {
                        ToastUtils.showShortToastCenter(mContext, result);
                    }
                });
    }

    /**
     * 销毁时清空录入的数据
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Constants fields are static and outlive this activity. Clearing them here keeps a
        // finished or abandoned entry from prefilling the next one. Most fields are reset to "" so
        // that length() calls in saveIdentity do not meet null on a later visit.
        Constants.choosePic = "";
        Constants.mId = "";
        Constants.mHead = "";
        Constants.mPhone = "";
        Constants.mBirthday = "";
        Constants.mAddress = "";
        Constants.mName = "";
        Constants.mIdcard = "";
        Constants.mSex = "";
        Constants.mZodiac = "";
        Constants.mConstellation = "";
        Constants.mIdCardAddress = "";
        Constants.hIdcardAddress = "";
        Constants.mBloodType = "";
        Constants.mIdcurAddress = "";
        Constants.mCurCity = "";
        Constants.mCurProvince = "";
        Constants.mCurAddressPosition = "";
        Constants.mEducation = "";
        Constants.mMinSalary = "";
        Constants.mMaxSalary = "";
        Constants.mIntroduction = "";
        Constants.mHeight = "";
        Constants.mWeight = "";
        Constants.mQQ = "";
        Constants.mWechatNo = "";
        Constants.mSchool = "";
        Constants.mMajor = "";
        Constants.mDeposit = "";
        Constants.mWorkCompany = "";
        Constants.mNation = "";
        Constants.mHobby = "";
        Constants.mMaritalstatus = "";
        Constants.mVocation = "";
        Constants.mIndustry = "";
        Constants.mCarLoan = "";
        Constants.mCarStatus = "";
        Constants.mHouseLoan = "";
        Constants.mHouseStatus = "";
        Constants.mHealthStatus = "";
        Constants.mSAdress = "";
        Constants.mSEducation = "";
        Constants.mSHealthStatus = "";
        Constants.mSHobby = "";
        Constants.mSHouseStatus = "";
        Constants.mSIndustry = "";
        Constants.mSMaritalstatus = "";
        Constants.mSMaxAge = "";
        Constants.mSMinAge = "";
        Constants.mSMinSalary = "";
        Constants.mSMaxHeight = "";
        Constants.mSMinHeight = "";
        Constants.mSMaxWeight = "";
        Constants.mSMinWeight = "";
        Constants.mOtherRemark = "";
        Constants.mSVocation = "";
        Constants.chooseHWorkPic = "";
        Constants.chooseHcCertPic = "";
        // hIdcardInfo is the one field set to null rather than "".
        Constants.hIdcardInfo=null;


    }
}

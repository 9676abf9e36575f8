/*
 * Main screen with four tabs. Each tab container in mTabs and each fragment in fragments share an
 * index from 0 to 3. onTabClicked hides the current fragment and shows the chosen one, adding it
 * on first use. On Android 6.0 and later, onCreate asks for a battery-optimization exemption and
 * runtime permissions. getData then loads user info into the home fragment and checks the app
 * version. Every onResume calls getPeolpeDate, which stores company info in Constants static
 * fields and shows or hides the unread-notice badge. A second back press within two seconds closes
 * the screen.
 */
package com.mivafen.jiazheng.mvp.ui.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.mivafen.HousekeepingFramework.utils.SPUtils;
import com.mivafen.jiazheng.BaseActivity;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.bean.CompanyMainInfoEntity;
import com.mivafen.jiazheng.bean.UserInfoEntity;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.homepage.HomePageFragment;
import com.mivafen.jiazheng.mvp.ui.mycompany.MyCompanyFragment;
import com.mivafen.jiazheng.mvp.ui.news.NewsFragment;
import com.mivafen.jiazheng.mvp.ui.notice.NoticeFragment;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;
import com.mivafen.jiazheng.util.VersionUtil;

import java.util.List;

public class MainActivity extends BaseActivity {
    ViewPager vpMain;

    /**
     * Created with the activity and kept for its whole life; getData and getPeolpeDate call
     * homePageFragment directly, whether or not it is on screen.
     */
    HomePageFragment homePageFragment = new HomePageFragment();
    NewsFragment newsFragment = new NewsFragment();
    NoticeFragment noticeFragment = new NoticeFragment();
    MyCompanyFragment personalFragment = new MyCompanyFragment();
    /**
     * Position of the shown tab in mTabs and fragments; it starts at 0, matching the home tab
     * selected in onCreate.
     */
    private int currentTabIndex;
    /**
     * Tab chosen by the latest click; a click from an id not in the switch keeps the previous
     * value.
     */
    private int index;
    private RelativeLayout[] mTabs;
    TextView btnMycompany;
    private Fragment[] fragments;
    TextView unread_notice_number;
    private int open = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Set before any request is sent, because the network callbacks show toasts through
        // mContext.
        mContext = this;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String packageName = this.getPackageName();
            PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
            // Opens the system prompt only when the app is not already exempt; any exception from
            // starting it is swallowed so that setup continues.
            if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setData(Uri.parse("package:" + packageName));
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        }

        // This order must match fragments and the indices used in onTabClicked.
        mTabs = new RelativeLayout[4];
        mTabs[0] = (RelativeLayout) findViewById(R.id.btn_container_homepage);
        mTabs[1] = (RelativeLayout) findViewById(R.id.btn_container_news);
        mTabs[2] = (RelativeLayout) findViewById(R.id.btn_container_notice);
        mTabs[3] = (RelativeLayout) findViewById(R.id.btn_container_mycompany);
        mTabs[0].setSelected(true);

        initViewNow();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Request();
        }

        getData();

    }

    private void initViewNow() {
        // Only home and personal are added at start, with personal hidden; news and notice are
        // added the first time their tab is picked.
        fragments = new Fragment[]{homePageFragment, newsFragment, noticeFragment, personalFragment};
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, homePageFragment).add(R.id.fragment_container, personalFragment).hide(personalFragment).show(homePageFragment).commit();
    }
    void Request(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // If any of the five permissions is missing, all five are requested together under
            // code 1, which onRequestPermissionsResult checks.
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode ==1){
            // Only the first result, coarse location, is checked. If it was denied and the system
            // still allows a rationale, the whole request is repeated; a denial with no rationale
            // ends the asking.
            if(grantResults.length > 0 && grantResults[0]!=PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])){
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    Request();
                }
            }


        }
    }
    public void onTabClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_container_homepage:
                index = 0;
                break;
            case R.id.btn_container_news:
                index = 1;
                break;
            case R.id.btn_container_notice:
                index = 2;
                break;
            case R.id.btn_container_mycompany:
                index = 3;
                break;
        }
        // Example: from tab 0, tapping notice sets index 2, hides fragment 0, adds fragment 2 if
        // needed and shows it. Tapping the current tab skips the transaction but still resets the
        // selected states.
        if (currentTabIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            if (!fragments[index].isAdded()) {
                trx.add(R.id.fragment_container, fragments[index]);
            }
            trx.show(fragments[index]).commit();
        }
        // Deselecting first means the tab ends up selected when both indices are equal.
        mTabs[currentTabIndex].setSelected(false);
        mTabs[index].setSelected(true);
        currentTabIndex = index;
    }

    @Override
    protected void initInject() {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }


    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    }

    //点击两次退出
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: after a long pause, a press at 10000 ms shows the hint and records 10000;
            // another press at 11500 is 1500 ms later and finishes. Back is always consumed here,
            // so the default back action never runs.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(MainActivity.this, R.string.again_exit, Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void getData() {
        // The token read from preferences defaults to an empty string when it is absent.
        NyManage.getInstance(this).GetInitInfo(SPUtils.get("token", ""), new JsonCallback<UserInfoEntity>() {
            @Override
            public void onSuccess(UserInfoEntity initInfoEntity) {
                List<UserInfoEntity.InfoList> infoList = initInfoEntity.getPeopleList();
                List<UserInfoEntity.InfoList> incrementInfoList = initInfoEntity.getIncrementList();
                // The company name is shown only when it is non-null, non-empty and not the
                // literal text "null"; otherwise the button keeps its previous text.
                if ((!"".equals(initInfoEntity.getCompanyName())) && (!"null".equals(initInfoEntity.getCompanyName())) && (initInfoEntity.getCompanyName() != null)) {
                    btnMycompany.setText(initInfoEntity.getCompanyName());
                }
                homePageFragment.upDataList(infoList, incrementInfoList);
                checkVersion(initInfoEntity.getAppVersion(),initInfoEntity.getAppUrl(),initInfoEntity.getAppInfo(),"");
            }

            @Override
            public void onFailure(String msg) {
                // Only this exact server message triggers LogginInvalid; every failure still shows
                // its message.
                if ("登录失效，请重新登录".equals(msg)) {
                    LogginInvalid(MainActivity.this);
                }
                ToastUtils.showShortToastCenter(mContext, msg);
            }

            @Override
            public void OnNullData(int code, String msg) {
                ToastUtils.showShortToastCenter(mContext, msg);

            }
        });
    }

    public void getPeolpeDate() {
        // Fills shared static fields in Constants; if a later call fails, they keep the values
        // from the last successful reply.
        NyManage.getInstance(this).delContractTemplate(new JsonCallback<CompanyMainInfoEntity>() {
            @Override
            public void onSuccess(CompanyMainInfoEntity companyMainInfoEntity) {
                Constants.companyMainInfoEntity = companyMainInfoEntity;
                Constants.userId = companyMainInfoEntity.getUserId();
                Constants.vipStatus = companyMainInfoEntity.getVipStatus();
                Constants.agentFlag = companyMainInfoEntity.getAgentFlag();
                // Falls back to a direct lookup by id when the field is null.
                if (unread_notice_number == null) {
                    unread_notice_number = (TextView) findViewById(R.id.unread_notice_number);
                }
                // Any message count other than the string "0", including null, shows the badge.
                if (!("0".equals(companyMainInfoEntity.getMsgNum()))) {
                    unread_notice_number.setVisibility(View.VISIBLE);
                } else {
                    unread_notice_number.setVisibility(View.GONE);
                }
                homePageFragment.upDataPS(companyMainInfoEntity.getEditFlag());
            }

            @Override
            public void onFailure(String msg) {
                if ("登录失效，请重新登录".equals(msg)) {
                    LogginInvalid(MainActivity.this);
                }
                ToastUtils.showShortToastCenter(mContext, msg);
            }

            @Override
            public void OnNullData(int code, String msg) {
                ToastUtils.showShortToastCenter(mContext, msg);

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs every time the screen returns to the foreground, including right after onCreate, so
        // the company data and the badge are refreshed each time.
        getPeolpeDate();
    }


    private void checkVersion(String appVersion,String downloadUrl,String info,String file){
        // Null fields become empty strings before VersionUtil sees them; the dialog appears only
        // when isLatest returns false for appVersion.
        if (appVersion == null) {
            appVersion = "";
        }
        if (downloadUrl == null) {
            downloadUrl = "";
        }
        if (info==null){
            info = "";
        }
        boolean isLatest = VersionUtil.isLatest(appVersion);
        if(!isLatest){
            VersionUtil.showDialog(mContext, info, downloadUrl, 1,this);
        }

    }
}

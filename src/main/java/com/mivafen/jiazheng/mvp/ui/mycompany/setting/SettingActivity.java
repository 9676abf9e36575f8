/*
 * Shows and edits the signed-in account's profile: head picture, name and address. onCreate binds
 * views and calls initInfo, which builds the reusable head-picture dialog and loads the profile
 * through NyManage.getSelfInfo. Clicks reach onViewClicked through the generated binding and
 * branch to a name dialog, a head-picture chooser, the password screen, the map picker or a logout
 * confirmation. The address lives in four fields that getDate fills from the server and
 * onActivityResult overwrites from Constants before upAdress sends them, while a new head picture
 * path arrives through Constants and is shown in onResume.
 */
package com.mivafen.jiazheng.mvp.ui.mycompany.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mivafen.jiazheng.BaseActivity;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.bean.SettingInfoEntity;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.mycompany.setting.inside.HeadPicActivity;
import com.mivafen.jiazheng.mvp.ui.mycompany.setting.inside.ModifyLoginPasswordActivity;
import com.mivafen.jiazheng.mvp.ui.selector.SelectorMapActivity;
import com.mivafen.jiazheng.mvp.ui.widget.CommomDialog;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;

public class SettingActivity extends BaseActivity {
    /**
     * These view fields are filled in by SettingActivity_ViewBinding and are null before
     * ButterKnife.bind and after unbind.
     */
    TopBar topBar;
    LinearLayout flPassworld;
    TextView flExit;
    LinearLayout ltPersonalName;
    ImageView imgMyhead;
    /**
     * Created once in initInfo and reused by every headPhoto call, which sets its content view
     * again each time it is shown.
     */
    private AlertDialog dialogHead;
    TextView tv_address;
    TextView tv_personal_name;
    /**
     * Holds the last value copied from Constants.headPath in onResume.
     */
    private String headString;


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
        setContentView(R.layout.activity_people_setting);
        ButterKnife.bind(this);

        topBar.setLeftBtn(R.mipmap.iconfh_left_white);
        topBar.setTextColor();
        topBar.inLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initInfo();
    }

    private void initInfo() {
        dialogHead = new AlertDialog.Builder(this).create();
        getDate();
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    private void getDate() {
        NyManage.getInstance(this).getSelfInfo(new JsonCallback<SettingInfoEntity>() {
            @Override
            public void onSuccess(SettingInfoEntity settingInfoEntity) {
                // A null or empty head URL leaves the layout's default background; otherwise the
                // background is cleared so it does not show behind the picture Glide loads.
                if (!"".equals(settingInfoEntity.getHeadImg()) && settingInfoEntity.getHeadImg() != null) {
                    imgMyhead.setBackgroundResource(0);
                    Glide.with(SettingActivity.this).load(settingInfoEntity.getHeadImg()).into(imgMyhead);
                }
                tv_personal_name.setText(settingInfoEntity.getName());
                // Each address part is copied only when not null, so a missing part keeps its
                // earlier value, which starts as "" from the field initializers.
                if (settingInfoEntity.getAddress() != null) {
                    companyIdcurAddress = settingInfoEntity.getAddress();
                }
                if (settingInfoEntity.getCity() != null) {
                    companyCurCity = settingInfoEntity.getCity();
                }
                if (settingInfoEntity.getProvince() != null) {
                    companyCurProvince = settingInfoEntity.getProvince();
                }
                if (settingInfoEntity.getAddressPosition() != null) {
                    companyCurAddressPosition = settingInfoEntity.getAddressPosition();
                }
                // The label is set even when the response had no address, in which case it shows
                // the earlier value.
                tv_address.setText(companyIdcurAddress);

            }

            @Override
            public void onFailure(String msg) {
                // Only the exact login-expired message text calls LogginInvalid; every failure,
                // that one included, is still shown as a toast.
                if ("登录失效，请重新登录".equals(msg)) {
                    LogginInvalid(SettingActivity.this);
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
     * Each id below is wired to this method in SettingActivity_ViewBinding; an id with no case
     * does nothing. img_myhead and lt_myhead both open the same head-picture chooser.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.fl_exit:
                onQuit();
                break;
            case R.id.fl_passworld:
                Intent intent = new Intent(this, ModifyLoginPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.lt_personal_name:
                updateNmae();
                break;
            case R.id.img_myhead:
                headPhoto();
                break;
            case R.id.lt_myhead:
                headPhoto();
                break;
            case R.id.lt_adress:
                Intent intentMap = new Intent(this, SelectorMapActivity.class);
                intentMap.putExtra("intoIndex", Constants.intMyCompanyAdress);
                // The same constant is sent as the intoIndex extra and as the request code; the
                // result comes back through onActivityResult.
                startActivityForResult(intentMap, Constants.intMyCompanyAdress);
                break;

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branches on resultCode, not requestCode, and reads the chosen values from static fields
        // in Constants rather than from data. Province and city become "" when null before the
        // upload, while address and position are passed on as read.
        switch (resultCode) {
            case 10050://选择地址地图返回
                companyIdcurAddress = Constants.chooseIdcurAddress;

                companyCurCity = Constants.chooseCurCity;

                companyCurProvince = Constants.chooseCurProvince;

                companyCurAddressPosition = Constants.chooseCurAddressPosition;
                if (companyCurProvince == null) {
                    companyCurProvince = "";
                }
                if (companyCurCity == null) {
                    companyCurCity = "";
                }

                upAdress();
                break;


        }
    }

    /**
     * Confirming with empty text does nothing and leaves the dialog open; otherwise upNmae gets
     * the text and the dialog, which stays open until the server accepts the name.
     */
    private void updateNmae() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = View.inflate(this, R.layout.dialog_company_name, null);
        dialog.setView(view);
        dialog.show();
        final EditText et_company_name = (EditText) view.findViewById(R.id.et_company_name);
        TextView tv_assign = (TextView) view.findViewById(R.id.tv_assign);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_assign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"".equals(et_company_name.getText().toString())) {
                    upNmae(et_company_name.getText().toString(), dialog);
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
    }


    /**
     * The label is updated and the dialog dismissed only on success, so after a failure the user
     * can retry in the same dialog.
     */
    private void upNmae(final String nmae, final AlertDialog dialog) {
        NyManage.getInstance(this).updateName(nmae, new JsonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                tv_personal_name.setText(nmae);
                dialog.dismiss();
            }

            @Override
            public void onFailure(String msg) {
                if ("登录失效，请重新登录".equals(msg)) {
                    LogginInvalid(SettingActivity.this);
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
     * Address state shared by getDate, onActivityResult and upAdress; these stay empty strings
     * until the server response or the map picker fills them.
     */
    private String companyIdcurAddress = "";
    private String companyCurCity = "";
    private String companyCurProvince = "";
    private String companyCurAddressPosition = "";

    /**
     * Sends all four address parts in one call; the label changes only after the server accepts,
     * so on failure it keeps its previous text although the fields already hold the new values.
     */
    private void upAdress() {
        NyManage.getInstance(this).updateAddress(companyIdcurAddress,companyCurAddressPosition, companyCurCity, companyCurProvince, new JsonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                tv_address.setText(companyIdcurAddress);
            }

            @Override
            public void onFailure(String msg) {
                if ("登录失效，请重新登录".equals(msg)) {
                    LogginInvalid(SettingActivity.this);
                }
                ToastUtils.showShortToastCenter(mContext, msg);
            }

            @Override
            public void OnNullData(int code, String msg) {
                ToastUtils.showShortToastCenter(mContext, msg);
            }
        });
    }

    private void headPhoto() {
        // The content view is set after show() and both options are looked up again in that
        // window, so each call attaches fresh listeners to the views it finds.
        Window window = dialogHead.getWindow();
        dialogHead.show();
        window.setContentView(R.layout.dialog_head_choose);
        TextView album = (TextView) window.findViewById(R.id.album);
        TextView photograph = (TextView) window.findViewById(R.id.photograph);
        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogHead.dismiss();
                Intent intent = new Intent();
                intent.setClass(SettingActivity.this, HeadPicActivity.class);
                // The album option passes choose "1" and the photograph option below passes "2";
                // that extra is the only difference between the two launches.
                intent.putExtra("choose", "1");
                startActivity(intent);
            }
        });
        photograph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogHead.dismiss();
                Intent intent = new Intent();
                intent.setClass(SettingActivity.this, HeadPicActivity.class);
                intent.putExtra("choose", "2");
                startActivity(intent);
            }
        });
    }


    /**
     * Confirming closes the dialog and calls LogginInvalid, the same call used for an expired
     * login; cancelling only closes the dialog.
     */
    public void onQuit() {
        new CommomDialog(this, (dialog, which) -> {
            dialog.dismiss();
            LogginInvalid(SettingActivity.this);
        }, (dialog, which) -> dialog.dismiss()).setContent("确认退出登录？").setNegativeButton("取消").setPositiveButton("确认").show();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return, for example from HeadPicActivity, so a path
        // placed in Constants.headPath is shown here; a null or empty path leaves whatever getDate
        // loaded.
        headString = Constants.headPath;
        if (!"".equals(headString) && headString != null) {

            Glide.with(this).load(headString).into(imgMyhead);
        }
    }

    @Override
    protected void onDestroy() {
        // Sets the shared companyMainInfoEntity in Constants to null when this screen is
        // destroyed, so later readers of that field see null.
        Constants.companyMainInfoEntity = null;
        super.onDestroy();
    }
}

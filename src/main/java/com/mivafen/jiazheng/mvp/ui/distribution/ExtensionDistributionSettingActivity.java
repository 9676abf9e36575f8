/*
 * Loads the offline invite settings from the server and shows them as two amount groups, a remark
 * field and two open/close toggles, each saved back by its own button. onCreate sets the layout,
 * binds the views through ButterKnife and then calls setDate. setDate's success callback fills the
 * fields and replays both statuses through openStatus so the toggle colours match. cstStatus and
 * staffStatus are the shared state: openStatus writes them and saveDate reads them, so a save
 * sends the toggle state last clicked or loaded. Every request shows errors as a toast, and the
 * login-expired message also calls LogginInvalid.
 */
package com.mivafen.jiazheng.mvp.ui.distribution;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivafen.jiazheng.BaseActivity;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.bean.ExtensionDistributionSettingEntity;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;

public class ExtensionDistributionSettingActivity extends BaseActivity {

    // Bound by ExtensionDistributionSettingActivity_ViewBinding
    TopBar topBar;
    EditText et_c_money;
    EditText et_c_money_s;
    EditText et_h_money;
    TextView tv_c_close;
    TextView tv_c_open;
    TextView tv_h_open;
    TextView tv_h_close;
    TextView tv_h_save;
    EditText et_cation_introduction;
    TextView tv_i_save;
    TextView tv_c_save;

    /**
     * Toggle states as "1" for open or "0" for closed. They start at "0", so a save made before
     * setDate's response arrives sends "0".
     */
    private String cstStatus = "0";
    private String staffStatus = "0";

    @Override
    public void initView(Bundle savedInstanceState) {

    }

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
        // setContentView must run before ButterKnife.bind, because the binding looks up every view
        // with a required lookup that throws when an id is missing from the layout.
        setContentView(R.layout.activity_extension_setting);
        ButterKnife.bind(this);
        topBar.setLeftBtn(R.mipmap.iconfh_left_white);
        topBar.setTextColor();
        // The top bar's left button closes the screen without saving anything.
        topBar.inLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The fetch starts only after binding, because its callback writes into the bound views.
        initInfo();
    }

    private void initInfo() {
        //初始化
        setDate();
    }

    /**
     * One click handler for all seven buttons, wired by the binding class through debouncing
     * listeners. Any other view id does nothing.
     */
    public void setViewOnclick(View view) {
        switch (view.getId()) {
            case R.id.tv_c_save:
                // Empty amount fields are sent as "0". For example, amount "12" with the second
                // field blank sends ("12", "0"). Text is not trimmed, so a lone space is sent as
                // it is.
                saveDate(1
                        ,!"".equals(et_c_money.getText().toString())?et_c_money.getText().toString():"0"
                        ,!"".equals(et_c_money_s.getText().toString())?et_c_money_s.getText().toString():"0");
                break;
            case R.id.tv_h_save:
                // The h group has a single amount, so ordAmount is always "0" here, and an empty
                // field is also sent as "0".
                if("".equals(et_h_money.getText().toString())){
                    saveDate(0,"0","0");
                }else {
                    saveDate(0,et_h_money.getText().toString(),"0");
                }
                break;
            case R.id.tv_i_save:
                // The remark is sent unchanged, including when it is empty.
                saveRemark(et_cation_introduction.getText().toString());
                break;
            // Toggle clicks only change local colours and the status field. Nothing is sent until
            // the matching save button is pressed.
            case R.id.tv_c_open:
                openStatus(1,1);
                break;
            case R.id.tv_c_close:
                openStatus(1,0);
                break;
            case R.id.tv_h_close:
                openStatus(2,0);
                break;
            case R.id.tv_h_open:
                openStatus(2,1);
                break;
        }
    }

    /**
     * i picks the group: 1 for the c toggles, 2 for the h toggles. j picks the state: 1 is open
     * and any other value is closed. The chosen button gets white text on color_63CE9F and the
     * other gets grey on color_F2F2F2. The matching status field is then set to "1" or "0". An i
     * other than 1 or 2 changes nothing.
     */
    private void openStatus(int i,int j ) {
        if(i == 1){
            if(j == 1){
                tv_c_open.setTextColor(getResources().getColor(R.color.white));
                tv_c_open.setBackgroundColor(getResources().getColor(R.color.color_63CE9F));
                tv_c_close.setTextColor(getResources().getColor(R.color.color_666666));
                tv_c_close.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                cstStatus = "1";
            }else {
                tv_c_open.setTextColor(getResources().getColor(R.color.color_666666));
                tv_c_open.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv_c_close.setTextColor(getResources().getColor(R.color.white));
                tv_c_close.setBackgroundColor(getResources().getColor(R.color.color_63CE9F));
                cstStatus = "0";
            }
        }
        if (i == 2){
            if(j == 1){
                tv_h_open.setTextColor(getResources().getColor(R.color.white));
                tv_h_open.setBackgroundColor(getResources().getColor(R.color.color_63CE9F));
                tv_h_close.setTextColor(getResources().getColor(R.color.color_666666));
                tv_h_close.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                staffStatus = "1";
            }else {
                tv_h_open.setTextColor(getResources().getColor(R.color.color_666666));
                tv_h_open.setBackgroundColor(getResources().getColor(R.color.color_F2F2F2));
                tv_h_close.setTextColor(getResources().getColor(R.color.white));
                tv_h_close.setBackgroundColor(getResources().getColor(R.color.color_63CE9F));
                staffStatus = "0";
            }
        }
    }


    /**
     * Fetches the current settings and fills all four text fields and both toggles from the
     * result.
     */
    private void setDate() {
        NyManage.getInstance(this).actOfflineInviteInitInfo(new JsonCallback<ExtensionDistributionSettingEntity>() {
            @Override
            public void onSuccess(ExtensionDistributionSettingEntity result) {
                et_c_money.setText(result.getCstAmount());
                et_c_money_s.setText(result.getCstOrdAmount());
                et_h_money.setText(result.getStaffAmount());
                et_cation_introduction.setText(result.getRemark());
                // The server's raw status strings are stored first, then openStatus below
                // overwrites each one with "1" or "0". For example, a null or "2" from the server
                // ends up as "0" and shows as closed.
                cstStatus = result.getCstStatus();
                staffStatus = result.getStaffStatus();
                if("1".equals(cstStatus)){
                    openStatus(1,1);
                }else {
                    openStatus(1,0);
                }
                if("1".equals(staffStatus)){
                    openStatus(2,1);
                }else {
                    openStatus(2,0);
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showShortToastCenter(mContext, msg);
                // Only this exact message triggers LogginInvalid; any other failure just shows the
                // toast.
                if ("登录失效，请重新登录".equals(msg)) {
                    LogginInvalid(ExtensionDistributionSettingActivity.this);
                }
            }

            @Override
            public void OnNullData(int code, String msg) {
                // No fields are filled here, so the status fields keep their earlier values.
                ToastUtils.showShortToastCenter(mContext, msg);
            }
        });
    }


    /**
     * i == 1 saves the c group with amount, ordAmount and cstStatus. i == 0 saves the h group with
     * amount and staffStatus, leaving ordAmount unused. Any other i sends nothing.
     */
    private void saveDate(int i ,String amount,String ordAmount) {
        if(i == 1){
            // cstStatus is read at call time, so it carries the last toggle click or the value
            // loaded by setDate.
            NyManage.getInstance(this).actOfflineInviteSaveCstConfig(amount, ordAmount, cstStatus, new JsonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    // Success only shows a toast; the fields are not reloaded from the server.
                    ToastUtils.showShortToastCenter(mContext, "修改成功");
                }

                @Override
                public void onFailure(String msg) {
                    ToastUtils.showShortToastCenter(mContext, msg);
                    if ("登录失效，请重新登录".equals(msg)) {
                        LogginInvalid(ExtensionDistributionSettingActivity.this);
                    }
                }

                @Override
                public void OnNullData(int code, String msg) {
                    ToastUtils.showShortToastCenter(mContext, msg);
                }
            });

        }else if (i == 0){
            // staffStatus is read at call time, and ordAmount is not sent on this path.
            NyManage.getInstance(this).actOfflineInviteSaveStaffConfig(amount, staffStatus, new JsonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    ToastUtils.showShortToastCenter(mContext, "修改成功");
                }

                @Override
                public void onFailure(String msg) {
                    ToastUtils.showShortToastCenter(mContext, msg);
                    if ("登录失效，请重新登录".equals(msg)) {
                        LogginInvalid(ExtensionDistributionSettingActivity.this);
                    }
                }

                @Override
                public void OnNullData(int code, String msg) {
                    ToastUtils.showShortToastCenter(mContext, msg);
                }
            });


        }
    }

    private void saveRemark(String cation_introduction) {
        // Saves only the remark; the amounts and toggle states are left as they are on the server.
        NyManage.getInstance(this).actOfflineInviteUpdateRemark(cation_introduction, new JsonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ToastUtils.showShortToastCenter(mContext, "修改成功");
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showShortToastCenter(mContext, msg);
                if ("登录失效，请重新登录".equals(msg)) {
                    LogginInvalid(ExtensionDistributionSettingActivity.this);
                }
            }

            @Override
            public void OnNullData(int code, String msg) {
                ToastUtils.showShortToastCenter(mContext, msg);
            }
        });
    }
}

/*
 * Shows one company contract fetched by id, and lets the user preview it, share it for online
 * signing, edit it, change its staff member or delete it. onCreate wires the top bar and reads the
 * contract id from the intent, and each onResume calls getDate. getDate fills the text views and
 * stores the status in state and the URL in contractUrl, and onViewClicked uses those two fields
 * to choose its action. changePeople, upChange and delete send changes through NyManage, and
 * upChange reloads the details on success. Static fields on Constants carry the fetched entity and
 * the chosen staff member between screens, and onDestroy clears them.
 */
package com.mivafen.jiazheng.mvp.ui.mycompany.setting;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivafen.jiazheng.BaseActivity;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.bean.ContractDateEntity;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.search.SearchHouseListActivity;
import com.mivafen.jiazheng.mvp.ui.selector.LookWebActivity;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;
import com.mivafen.jiazheng.toolUtils.WxUtilsShare;

/*
公司合同详情
 */

public class ContractDetailsActivity extends BaseActivity {

    /**
     * View references filled by ButterKnife.bind in onCreate; they are null before that call, and
     * the binding's unbind sets them back to null.
     */
    TopBar topBar;
    TextView tv_contract_no;
    TextView tv_item_state;
    TextView tv_contract_c;
    TextView tv_contract_h;
    TextView tv_contract_type;
    TextView tv_contract_time;
    TextView tv_contract_remarks;
    TextView tv_contract_ctime;
    TextView tv_contract_htime;
    TextView tv_contract_servicefee;
    TextView tv_contract_monthsalary;
    TextView tv_contract_worktime;
    TextView tv_button2;
    LinearLayout lt_button2;
    TextView tv_button3;
    LinearLayout lt_button3;
    TextView tv_share_c;
    TextView tv_share_h;

    /**
     * Overwritten in onCreate from the "intoIndex" extra, which falls back to 0 when absent, so
     * the initial 1 never survives onCreate.
     */
    private int intoIndex = 1;
    /**
     * Last status reported by getDate; it starts at "0", so a tap on button 2 before the first
     * response behaves as for a contract awaiting signing and opens the editor.
     */
    private String state = "0";
    private String chooseJobBigTitle = "";//岗位大类名称
    private String chooseJobTitle = "";//岗位名称
    private String chooseJobId = "";//岗位id
    /**
     * Taken from the "id" extra in onCreate and used by every request and share link on this
     * screen.
     */
    private String contractId;//合同id
    /**
     * Set from each successful detail response and passed to LookWebActivity as "intoUrl"; it
     * stays empty until the first response arrives.
     */
    private String contractUrl = "";//合同URL

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_details);
        // Binding must come before the topBar calls below, because topBar is null until
        // ButterKnife assigns it.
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
        // The right-hand text action only opens a confirmation through deleteDialog; deletion
        // happens after the user confirms.
        topBar.setRightText0("删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除
                deleteDialog();
            }
        });
        // No request is made here; the details load in onResume, which the lifecycle runs after
        // onCreate.
        Intent intent = getIntent();
        contractId = intent.getStringExtra("id");
        intoIndex = intent.getIntExtra("intoIndex", 0);
        initInfo();
    }

    private void initInfo() {
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void initInject() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    /**
     * Fetches the contract by contractId and fills the screen. Each text view is updated only when
     * its value is non-null, and the sign dates must also be non-empty, so a missing field leaves
     * the earlier text in place. Failures show the message as a toast.
     */
    private void getDate() {
        NyManage.getInstance(this).companyContractGetDetail(contractId, new JsonCallback<ContractDateEntity>() {
            @Override
            public void onSuccess(ContractDateEntity res) {
                // Stored globally so it outlives this callback; onDestroy resets it to null.
                Constants.contractDateEntity = res;
                contractUrl = res.getContractUrl();
                if (res.getContractType() != null) {
                    tv_contract_type.setText("合同类型：" + res.getContractType());
                }
                if (res.getServiceFee() != null) {
                    tv_contract_servicefee.setText("客户服务费：" + res.getServiceFee());
                }
                if (res.getMonthSalary() != null) {
                    tv_contract_monthsalary.setText("月工资：" + res.getMonthSalary());
                }
                if (res.getMonthDay() != null) {
                    tv_contract_worktime.setText("月工作天数：" + res.getMonthDay());
                }
                // The term line needs both dates; with only one present the term text stays as it
                // was.
                if (res.getStartDate() != null && res.getEndDate() != null) {
                    tv_contract_time.setText("合同期限：" + res.getStartDate() + "到" + res.getEndDate());
                }
                if (res.getRemark() != null) {
                    tv_contract_remarks.setText("备注：" + res.getRemark());
                }
                if (res.getCstSignDate() != null && !"".equals(res.getCstSignDate())) {
                    tv_contract_ctime.setText("客户签约时间：" + res.getCstSignDate());
                }
                if (res.getStaffSignDate() != null && !"".equals(res.getStaffSignDate())) {
                    tv_contract_htime.setText("员工签约时间：" + res.getStaffSignDate());
                }
                if (res.getContractNo() != null) {
                    tv_contract_no.setText("合同编号：" + res.getContractNo());
                }
                if (res.getCstRealName() != null) {
                    tv_contract_c.setText(res.getCstRealName());
                }
                if (res.getStaffRealName() != null) {
                    tv_contract_h.setText(res.getStaffRealName());
                }

                // Status picks the badge and button 2. "0" shows awaiting signing with Edit, "1"
                // shows in service with a change-staff label, and "2" shows completed and hides
                // button 2's row. Any other value changes none of these views.
                if ("0".equals(res.getStatus())) {
                    tv_item_state.setBackground(getResources().getDrawable(R.drawable.bg_maincolor_5dp));
                    tv_item_state.setText("待签约");
                    tv_button2.setText("编辑");
                } else if ("1".equals(res.getStatus())) {
                    tv_item_state.setBackground(getResources().getDrawable(R.drawable.bg_12b7f5_5dp));
                    tv_item_state.setText("服务中");
                    tv_button2.setText("换人");
                } else if ("2".equals(res.getStatus())) {
                    tv_item_state.setBackground(getResources().getDrawable(R.drawable.bg_gray_999999_5dp));
                    tv_item_state.setText("已完成");
                    lt_button2.setVisibility(View.GONE);
                }
                // Saved even when it matched none of the branches above; onViewClicked then does
                // nothing for button 2 unless the value is "0" or "1".
                state = res.getStatus();
                // Each signing share button stays visible until its party's sign status is "1":
                // tv_share_c for the customer, tv_share_h for the staff member.
                if ("1".equals(res.getCstSignStatus())) {
                    tv_share_c.setVisibility(View.GONE);
                } else {
                    tv_share_c.setVisibility(View.VISIBLE);
                }
                if ("1".equals(res.getStaffSignStatus())) {
                    tv_share_h.setVisibility(View.GONE);
                } else {
                    tv_share_h.setVisibility(View.VISIBLE);
                }
                // The preview share row appears only when both parties report "1". For example,
                // customer "1" and staff "0" keeps it hidden while tv_share_h stays visible.
                if ("1".equals(res.getStaffSignStatus()) && "1".equals(res.getCstSignStatus())) {
                    lt_button3.setVisibility(View.VISIBLE);
                } else {
                    lt_button3.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String msg) {
                // The message is compared exactly; only this login-expired text leads to
                // LogginInvalid, and the toast is shown in either case.
                if ("登录失效，请重新登录".equals(msg)) {
                    LogginInvalid(ContractDetailsActivity.this);
                }
                ToastUtils.showShortToastCenter(mContext, msg);
            }

            @Override
            public void OnNullData(int statusCode, String msg) {
                ToastUtils.showShortToastCenter(mContext, msg);
            }
        });
    }

    /**
     * Click handler for the five views wired in the binding class; button 2's action depends on
     * state from the latest getDate.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_button1:
                //合同预览
                Intent intent = new Intent(ContractDetailsActivity.this, LookWebActivity.class);
                intent.putExtra("intoUrl", contractUrl);
                startActivity(intent);
                break;
            case R.id.tv_button2:
                if ("0".equals(state)) {
                    startActivity(new Intent(ContractDetailsActivity.this, ContractEditActivity.class));
                } else if ("1".equals(state)) {
                    changePeople();
                }
                break;
            case R.id.tv_button3:
                //分享
                Bitmap mybitmap = WxUtilsShare.shotActivityNoBar(ContractDetailsActivity.this);
                WxUtilsShare.getShareDate(ContractDetailsActivity.this, "14", "?userId=" + Constants.userId + "&id=" + contractId, "合同预览", "", mybitmap, "");
                break;
            case R.id.tv_share_c:
                //线上签约
                Bitmap mybitmapc = WxUtilsShare.shotActivityNoBar(ContractDetailsActivity.this);
                WxUtilsShare.getShareDate(ContractDetailsActivity.this, "13", "?userId=" + Constants.userId + "&id=" + contractId + "&type=1", "客户线上签约", "", mybitmapc, "");
                break;
            case R.id.tv_share_h:
                //分享
                Bitmap mybitmaph = WxUtilsShare.shotActivityNoBar(ContractDetailsActivity.this);
                WxUtilsShare.getShareDate(ContractDetailsActivity.this, "3", "?userId=" + Constants.userId + "&id=" + contractId + "&type=2", "家政员线上签约", "", mybitmaph, "");
                break;
        }
    }

    /*
    换人
     */
    private TextView tv_h_name;

    /**
     * Builds the change-staff dialog. Tapping the name row opens SearchHouseListActivity with
     * "inIndex" set to "1", cancel closes the dialog, and assign sends the typed reason through
     * upChange.
     */
    private void changePeople() {
        AlertDialog dialog = new AlertDialog.Builder(ContractDetailsActivity.this).create();
        View view = View.inflate(ContractDetailsActivity.this, R.layout.dialog_contract_changepeople, null);
        dialog.setView(view);
        dialog.show();
        LinearLayout lt_change_h_name = (LinearLayout) view.findViewById(R.id.lt_change_h_name);
        TextView tv_change_h_name = (TextView) view.findViewById(R.id.tv_change_h_name);
        EditText et_change_reason = (EditText) view.findViewById(R.id.et_change_reason);
        TextView tv_assign = (TextView) view.findViewById(R.id.tv_assign);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        tv_assign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //指派
                upChange(et_change_reason.getText().toString(), dialog);
                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        lt_change_h_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择员工
                tv_h_name = tv_change_h_name;
                Intent intent = new Intent(ContractDetailsActivity.this, SearchHouseListActivity.class);
                intent.putExtra("inIndex", "1");
                startActivity(intent);
            }
        });
    }

    /**
     * Sends contractId, the reason and whatever Constants.hId currently holds as the new staff id.
     * On success the details are reloaded so the status, names and buttons refresh.
     */
    private void upChange(String remark, AlertDialog dialog) {
        NyManage.getInstance(this).updateStaff(contractId, remark, Constants.hId, new JsonCallback<String>() {
            @Override
            public void onSuccess(String res) {
                getDate();
                dialog.dismiss();
            }

            @Override
            public void onFailure(String msg) {
                if ("登录失效，请重新登录".equals(msg)) {
                    LogginInvalid(ContractDetailsActivity.this);
                }
                ToastUtils.showShortToastCenter(mContext, msg);
            }

            @Override
            public void OnNullData(int statusCode, String msg) {
                ToastUtils.showShortToastCenter(mContext, msg);
            }
        });
    }

    /**
     * Confirmation dialog built from the dialog_commom layout; only the submit button calls
     * delete, and both buttons close the dialog.
     */
    private void deleteDialog() {
        AlertDialog dialog = new AlertDialog.Builder(ContractDetailsActivity.this).create();
        View view = View.inflate(ContractDetailsActivity.this, R.layout.dialog_commom, null);
        dialog.setView(view);
        dialog.show();
        TextView content = (TextView) view.findViewById(R.id.content);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView submit = (TextView) view.findViewById(R.id.submit);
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
     * Deletes by contractId. On success the server's message is shown and the screen finishes; on
     * failure the screen stays open with the error toast.
     */
    private void delete() {
        NyManage.getInstance(this).delcompanyContractInfo(contractId, new JsonCallback<String>() {
            @Override
            public void onSuccess(String res) {
                ToastUtils.showShortToastCenter(mContext, res);
                finish();
            }

            @Override
            public void onFailure(String msg) {
                if ("登录失效，请重新登录".equals(msg)) {
                    LogginInvalid(ContractDetailsActivity.this);
                }
                ToastUtils.showShortToastCenter(mContext, msg);
            }

            @Override
            public void OnNullData(int statusCode, String msg) {
                ToastUtils.showShortToastCenter(mContext, msg);

            }
        });

    }

    /**
     * Clears the shared staff pick, fetched entity and contract id, so the next screen that reads
     * Constants does not see this contract's values.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Constants.hIdName = "";//员工名称
        Constants.hId = "";//员工id
        Constants.contractDateEntity = null;
        Constants.contractId = "";
    }

    @Override
    protected void onResume() {
        if (tv_h_name != null) {
            if (Constants.hIdName != null) {
                tv_h_name.setText(Constants.hIdName);//员工名称
            } else {
                tv_h_name.setText("");//员工名称
            }
        }
        getDate();
        super.onResume();
    }
}

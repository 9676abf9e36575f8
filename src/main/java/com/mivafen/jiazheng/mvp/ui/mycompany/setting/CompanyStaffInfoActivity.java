/*
 * Shows a form for adding or editing a company staff account and sends it to the server. When the
 * shared Constants.compoanyStaff holds a record, initInfo fills the form from it and turns on
 * password reset; when it is null, the form starts empty for a new account. The status and
 * password-permission dialogs only change the fields status and isUpdate and their labels. The
 * server sees them, with the text fields, only when save runs upDate. A successful save clears
 * Constants.compoanyStaff and returns intoIndex as the result code.
 */
package com.mivafen.jiazheng.mvp.ui.mycompany.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivafen.jiazheng.BaseActivity;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;

public class CompanyStaffInfoActivity extends BaseActivity {
    /**
     * Status code sent on save: 1 normal, 2 frozen, 3 resigned (see initInfo). It defaults to "1"
     * for a new account.
     */
    private String status = "1";
    /**
     * Password-change permission sent on save: "1" allowed, "0" not allowed. A new account
     * defaults to not allowed.
     */
    private String isUpdate = "0";
    /**
     * Staff id sent with both save and password reset. It stays empty for a new account and is
     * filled only from Constants.compoanyStaff.
     */
    private String id = "";
    /**
     * Read from the launching intent (default 0) and passed back as the result code after a
     * successful save.
     */
    private int intoIndex = 0;
    /**
     * Read from the launching intent. A value of 1 hides the password row.
     */
    private int inIndex = 0;
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.tv_staff_status)
    TextView tv_staff_status;
    @BindView(R.id.tv_staff_isupdate)
    TextView tv_staff_isupdate;
    @BindView(R.id.et_company_mobile)
    EditText et_company_mobile;
    @BindView(R.id.et_company_name)
    EditText et_company_name;
    @BindView(R.id.et_staff_realname)
    EditText et_staff_realname;
    @BindView(R.id.et_company_title)
    EditText et_company_title;
    @BindView(R.id.et_company_pwd)
    EditText et_company_pwd;
    @BindView(R.id.lt_psd)
    LinearLayout lt_psd;
    @BindView(R.id.lt_update_pwd)
    LinearLayout lt_update_pwd;
    @BindView(R.id.tv_update_pwd)
    TextView tv_update_pwd;
    @BindView(R.id.v_psd)
    View v_psd;


    /**
     * onCreate sets the layout itself with setContentView, so this value is not what supplies the
     * screen's layout.
     */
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

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_info);
        // Binding must follow setContentView, because the annotated views are looked up in the
        // content view just set.
        ButterKnife.bind(this);
        topBar.setLeftBtn(R.mipmap.iconfh_left_white);
        topBar.setTextColor();
        // Back closes the screen without saving and leaves Constants.compoanyStaff as it is.
        topBar.inLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initInfo();
    }

    private void initInfo() {
        // A non-null shared record means edit mode. Every field and both codes are copied from it,
        // so an unchanged save resends the stored values.
        if (Constants.compoanyStaff != null) {
            id = Constants.compoanyStaff.getId();//更新时存在
            status = Constants.compoanyStaff.getStatus();
            isUpdate = Constants.compoanyStaff.getIsUpdatePwd();
            et_company_mobile.setText(Constants.compoanyStaff.getMobile());
            et_company_name.setText(Constants.compoanyStaff.getName());
            et_staff_realname.setText(Constants.compoanyStaff.getRealName());
            et_company_title.setText(Constants.compoanyStaff.getTitle());
            et_company_pwd.setText(Constants.compoanyStaff.getPwd());
            if ("1".equals(Constants.compoanyStaff.getIsUpdatePwd())) {//是否允许修改密码 1允许 0不允许
                tv_staff_isupdate.setText("允许");
            } else {
                tv_staff_isupdate.setText("不允许");
            }
            // A status other than 1, 2 or 3 leaves the label at its layout text, while the status
            // field still holds that raw value.
            if ("1".equals(Constants.compoanyStaff.getStatus())) {//状态 1正常 2冻结 3离职
                tv_staff_status.setText("正常");
            } else if ("2".equals(Constants.compoanyStaff.getStatus())) {
                tv_staff_status.setText("冻结");
            } else if ("3".equals(Constants.compoanyStaff.getStatus())) {
                tv_staff_status.setText("离职");
            }
            // Reset is offered only in edit mode, because companyAccountResetPwd needs the
            // record's id.
            lt_update_pwd.setVisibility(View.VISIBLE);
            tv_update_pwd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    upDatePwdDialog();
                }
            });
        }
        Intent intent = getIntent();
        intoIndex = intent.getIntExtra("intoIndex", 0);
        inIndex = intent.getIntExtra("inIndex", 0);
        // The password row is only hidden. upDate still sends whatever et_company_pwd contains,
        // which in edit mode is the stored password.
        if (inIndex ==1){
            v_psd.setVisibility(View.GONE);
            lt_psd.setVisibility(View.GONE);
        }
    }
    //重置密码
    private void upDatePwdDialog() {
        // Builds a dialog with two password fields. Only a matching, non-empty pair is passed on
        // to upDatePwd.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View upPwdDialog = View.inflate(this, R.layout.dialog_h_updaepwd, null);
        dialog.setView(upPwdDialog);
        dialog.show();
        TextView tvCancel = upPwdDialog.findViewById(R.id.tv_cancel);
        TextView tvAssign = upPwdDialog.findViewById(R.id.tv_assign);
        final EditText et_update_pwd = upPwdDialog.findViewById(R.id.et_update_pwd);
        final EditText et_update_pwd2 = upPwdDialog.findViewById(R.id.et_update_pwd2);
        tvAssign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejects an empty first field or any mismatch. For example, "abc" and "abd" fail,
                // and so does an empty first field. The dialog stays open.
                if ("".equals(et_update_pwd.getText().toString()) ||
                        !et_update_pwd.getText().toString().equals(et_update_pwd2.getText().toString())) {
                    ToastUtils.showShortToastCenter(mContext, "密码不为空，且两次密码需一致");
                    return;
                }
                upDatePwd(dialog, et_update_pwd.getText().toString());
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Sends the new password for the current id. Only success dismisses the dialog, so after a
     * failure the user can correct the entry and retry.
     */
    private void upDatePwd(final AlertDialog dialog, String pwd) {
        NyManage.getInstance(this).companyAccountResetPwd(id, pwd, new JsonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                dialog.dismiss();
            }

            @Override
            public void onFailure(String msg) {
                // An exact match on the session-expired message hands off to LogginInvalid, and
                // the message is still shown as a toast.
                if ("登录失效，请重新登录".equals(msg)) {
                    LogginInvalid(CompanyStaffInfoActivity.this);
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
     * 添加新员工、编辑员工
     */
    private void upDate() {
        // A new account needs a password, but an edit may send an empty one. Both checks return
        // silently, with no request and no toast.
        if (Constants.compoanyStaff == null && et_company_pwd.getText().toString().equals("")) {
            return;
        }
        if (et_company_mobile.getText().toString().equals("")) {
            return;
        }
        // Arguments go in a fixed order: id, isUpdate, mobile, name, real name, title, password,
        // status. An empty id marks the record as new.
        NyManage.getInstance(this).saveAccountInfo(id,
                isUpdate,
                et_company_mobile.getText().toString(),
                et_company_name.getText().toString(),
                et_staff_realname.getText().toString(),
                et_company_title.getText().toString(),
                et_company_pwd.getText().toString(),
                status, new JsonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Intent intent = new Intent();
                        // The caller tells the result apart by the result code, which is the
                        // intoIndex it passed in, not RESULT_OK.
                        setResult(intoIndex, intent);
                        // Clears the shared record so the next opening of this screen starts in
                        // add mode.
                        Constants.compoanyStaff = null;
                        finish();
                    }

                    @Override
                    public void onFailure(String msg) {
                        if ("登录失效，请重新登录".equals(msg)) {
                            LogginInvalid(CompanyStaffInfoActivity.this);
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
     * Routes the three bound clicks: the two selector rows open their dialogs and save starts
     * upDate.
     */
    @OnClick({R.id.tv_save, R.id.lt_staff_status, R.id.lt_staff_isupdate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lt_staff_isupdate:
                dialogIsupdate();
                break;
            case R.id.lt_staff_status:
                dialogStatus();
                break;
            case R.id.tv_save:
                upDate();
                break;
        }
    }


    /**
     * Picking an option copies that option's text to the label, sets status to 1, 2 or 3 and
     * closes the dialog. Nothing is sent until save.
     */
    public void dialogStatus() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = View.inflate(this, R.layout.dialog_staff_stutas, null);
        dialog.setView(view);
        dialog.show();
        final TextView tv_company_staff_normal = view.findViewById(R.id.tv_company_staff_normal);
        final TextView tv_company_staff_frozen = view.findViewById(R.id.tv_company_staff_frozen);
        final TextView tv_company_staff_quit = view.findViewById(R.id.tv_company_staff_quit);
        tv_company_staff_normal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_staff_status.setText(tv_company_staff_normal.getText().toString());
                status = "1";
                dialog.dismiss();
            }
        });
        tv_company_staff_frozen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_staff_status.setText(tv_company_staff_frozen.getText().toString());
                status = "2";
                dialog.dismiss();
            }
        });
        tv_company_staff_quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_staff_status.setText(tv_company_staff_quit.getText().toString());
                status = "3";
                dialog.dismiss();
            }
        });
    }

    /**
     * Same pattern for the password-change permission: "is" sets isUpdate to "1", "no" sets it to
     * "0". Each choice only changes local state until save.
     */
    public void dialogIsupdate() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View view = View.inflate(this, R.layout.dialog_staff_isupdate, null);
        dialog.setView(view);
        dialog.show();
        final TextView tv_company_staff_is = view.findViewById(R.id.tv_company_staff_is);
        final TextView tv_company_staff_no = view.findViewById(R.id.tv_company_staff_no);
        tv_company_staff_is.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_staff_isupdate.setText(tv_company_staff_is.getText().toString());
                isUpdate = "1";
                dialog.dismiss();
            }
        });
        tv_company_staff_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_staff_isupdate.setText(tv_company_staff_no.getText().toString());
                isUpdate = "0";
                dialog.dismiss();
            }
        });

    }

}

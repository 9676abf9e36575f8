/*
 * Builds the form for a household-service contract and posts it to the server, either blank or
 * prefilled from `Constants.contractDateEntity`. `onCreate` fills the form when that entity is set
 * and fetches the points cost shown in the reminder line. Row taps then open one of four choosers:
 * a template dialog, a staff search screen, a date-range dialog or a job-type screen. Each writes
 * its choice into fields of this activity or into static `Constants`. `upContract` reads those
 * values, the `Constants` ids and the text boxes and sends them. `onDestroy` then clears the staff
 * and entity values in `Constants` that it shares with other screens.
 */
package com.mivafen.jiazheng.mvp.ui.mycompany.setting;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivafen.jiazheng.BaseActivity;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.bean.CompanyContractInfoEntity;
import com.mivafen.jiazheng.bean.CompanyContractTemplateListEntity;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.housekeeper.HousekeeperJobinformationActivity;
import com.mivafen.jiazheng.mvp.ui.search.SearchHouseListActivity;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ContractEditActivity extends BaseActivity {
    TopBar topBar;
    TextView tv_contract_name;
    LinearLayout lt_contract_name;
    TextView tv_c_name;
    LinearLayout lt_c_name;
    TextView tv_h_name;
    LinearLayout lt_h_name;
    TextView tv_time;
    LinearLayout lt_time;
    TextView tv_type;
    LinearLayout lt_type;
    EditText et_sevice;
    EditText et_wages;
    EditText et_work_time;
    EditText et_contract_deposit;
    ImageView img_c_name;
    TextView tv_creat;
    TextView tv_mag_remind;
    EditText et_workstop_time;
    EditText et_contract_insurance;
    TextView et_contract_staystyle;
    private int intoIndex;
    private String chooseJobBigTitle = "";
    /**
     * Job type text sent as the contract type by `upContract`; set from the loaded entity in
     * `setDate` or from `Constants` when the job-type screen returns.
     */
    private String chooseJobTitle = "";
    private String chooseJobId = "";
    /**
     * Start and end dates as plain strings; `timeSelect` produces them as year-MM-dd, and
     * `setDate` copies them unchanged from the entity.
     */
    private String starTime = "";
    private String endTime = "";
    private ContractAdapter contractAdapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * Template id sent by `upContract`; comes from the entity or from the "使用" button of a
     * template row.
     */
    private String contractId = "";
    /**
     * Id of the contract being edited; stays empty unless `setDate` copies one from the entity,
     * and is sent as is in `upContract`.
     */
    private String id = "";
    /**
     * Kept so the adapter's row button, which has no direct handle to the dialog, can dismiss the
     * template picker.
     */
    private AlertDialog dialogL;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_edit);
        // Fills the widget fields and click handlers; every field access below depends on this
        // running right after `setContentView`.
        ButterKnife.bind(this);
        topBar.setLeftBtn(R.mipmap.iconfh_left_white);
        topBar.setTextColor();
        topBar.inLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        intoIndex = getIntent().getIntExtra("intoIndex", 0);
        tv_c_name.setText(Constants.cName);
        // Hides the name arrow when `Constants.cName` is null or empty; a null name passes the
        // first test as false and is caught by the second.
        if ("".equals(Constants.cName) || Constants.cName == null) {
            img_c_name.setVisibility(View.GONE);
        }
        // Edit mode: the entity's own customer name replaces the one just shown from
        // `Constants.cName`.
        if (Constants.contractDateEntity != null) {
            setDate();
        }
        // Runs in both new and edit mode, so the points note is always requested.
        getDate();
    }

    /**
     * Copies the entity into the form and into `Constants.cId`, `hId` and `hIdName`, so
     * `upContract` sends these ids and `onResume` shows the staff name. The period is joined with
     * "到", the same format `addTime` writes.
     */
    private void setDate() {
        id = Constants.contractDateEntity.getId();
        Constants.cId = Constants.contractDateEntity.getCstId();
        Constants.hId = Constants.contractDateEntity.getStaffId();
        Constants.hIdName = Constants.contractDateEntity.getStaffRealName();

        tv_contract_name.setText(Constants.contractDateEntity.getTemplateName());
        contractId = Constants.contractDateEntity.getTemplateId();
        tv_c_name.setText(Constants.contractDateEntity.getCstRealName());
        tv_h_name.setText(Constants.hIdName);
        tv_time.setText(Constants.contractDateEntity.getStartDate() + "到" + Constants.contractDateEntity.getEndDate());
        starTime = Constants.contractDateEntity.getStartDate();
        endTime = Constants.contractDateEntity.getEndDate();
        tv_type.setText(Constants.contractDateEntity.getContractType());
        chooseJobTitle = Constants.contractDateEntity.getContractType();
        et_sevice.setText(Constants.contractDateEntity.getServiceFee());
        et_wages.setText(Constants.contractDateEntity.getMonthSalary());
        et_work_time.setText(Constants.contractDateEntity.getMonthDay());
        et_workstop_time.setText(Constants.contractDateEntity.getRestDay());
        et_contract_insurance.setText(Constants.contractDateEntity.getInsuranceMoney());
        et_contract_staystyle.setText(Constants.contractDateEntity.getStayStyle());
        et_contract_deposit.setText(Constants.contractDateEntity.getDeposit());
    }

    /**
     * Requests the contract settings and uses only `contractMerScore`, the points a contract
     * costs; when it is null the reminder keeps its layout text.
     */
    private void getDate() {
        NyManage.getInstance(this).companyContractSetInitInfo(new JsonCallback<CompanyContractInfoEntity>() {
            @Override
            public void onSuccess(CompanyContractInfoEntity data) {
                if (data.getContractMerScore() != null)
                    tv_mag_remind.setText("PS:每创建一个合同需要消耗" + data.getContractMerScore() + "积分");
            }

            @Override
            public void onFailure(String msg) {
                // The login-expired message first triggers `LogginInvalid`; the toast is shown in
                // every failure case.
                if ("登录失效，请重新登录".equals(msg)) {
                    LogginInvalid(ContractEditActivity.this);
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
    public int getLayoutId() {
        // Returns 0 because the layout is set directly with `setContentView` in `onCreate`.
        return 0;
    }

    @Override
    protected void initInject() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    /**
     * Click target for the rows wired in `ContractEditActivity_ViewBinding`; the view id selects
     * the chooser or the submit call.
     */
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.lt_contract_name:
                dialogContrat();
                break;
            case R.id.lt_h_name:
                // The chosen staff name is shown by `onResume` from `Constants.hIdName`;
                // `onActivityResult` only reacts to the job-type result.
                intent = new Intent(this, SearchHouseListActivity.class);
                intent.putExtra("inIndex", "1");
                intent.putExtra("intoIndex", Constants.intContractCH);
                startActivityForResult(intent, Constants.intContractCH);
                break;
            case R.id.lt_time:
                addTime();
                break;
            case R.id.lt_type:
                intent = new Intent(this, HousekeeperJobinformationActivity.class);
                // `chooseMax` 1 limits the job-type screen to a single choice.
                intent.putExtra("chooseMax", 1);
                intent.putExtra("intoIndex", Constants.intContractCreat);
                startActivityForResult(intent, Constants.intContractCreat);
                break;
            case R.id.tv_creat:
                upContract();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Matches on the result code rather than the request code, and reads the choice from
        // `Constants` instead of the returned Intent.
        if (resultCode == Constants.intContractCreat) {
            chooseJobBigTitle = Constants.chooseJobBigTitle;
            chooseJobTitle = Constants.chooseJobTitle;
            chooseJobId = Constants.chooseJobId;
            tv_type.setText(chooseJobTitle);
        }
    }

    /**
     * The dialog is shown before its list is loaded; rows appear when `getContrat`'s request
     * returns.
     */
    public void dialogContrat() {
        final AlertDialog dialog = new AlertDialog.Builder(ContractEditActivity.this).create();
        final View view = View.inflate(ContractEditActivity.this, R.layout.dialog_c_contract_shoose, null);
        dialog.setView(view);
        dialog.show();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rc_language);
        getContrat(recyclerView, dialog);
    }

    /**
     * Attaches an adapter over an empty list at once; the network callback later appends to that
     * same list object and notifies the adapter. Replacing the list instead would leave the
     * adapter showing the old one.
     */
    private void getContrat(RecyclerView recyclerView, AlertDialog dialog) {
        dialogL = dialog;
        final List<CompanyContractTemplateListEntity.ContractList> contractLists = new ArrayList<>();
        contractAdapter = new ContractAdapter(ContractEditActivity.this, contractLists);
        // A span count of 1 lays the templates out as a single column.
        gridLayoutManager = new GridLayoutManager(ContractEditActivity.this, 1);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(contractAdapter);
        NyManage.getInstance(this).getContractTemplateList(new JsonCallback<CompanyContractTemplateListEntity>() {
            @Override
            public void onSuccess(CompanyContractTemplateListEntity data) {
                // Keeps only templates whose status is "1"; others never reach the adapter.
                for (int i = 0; i < data.getContractList().size(); i++) {
                    if ("1".equals(data.getContractList().get(i).getStatus()))
                        contractLists.add(data.getContractList().get(i));
                }
                contractAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                if ("登录失效，请重新登录".equals(msg)) {
                    LogginInvalid(ContractEditActivity.this);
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
     * Every argument except the callback is a `String` passed by position, so swapping two would
     * still compile but send wrong fields. Text boxes are sent as typed, without trimming or
     * parsing. On success it toasts and closes the screen.
     */
    private void upContract() {
        NyManage.getInstance(this).companyContractSaveInfo(chooseJobTitle, Constants.cId, Constants.hId, starTime, endTime, id, et_work_time.getText().toString(), et_workstop_time.getText().toString(), et_contract_insurance.getText().toString(),
                et_contract_staystyle.getText().toString(), et_wages.getText().toString(), et_sevice.getText().toString(), contractId, et_contract_deposit.getText().toString(), new JsonCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        ToastUtils.showShortToastCenter(mContext, "合同创建成功");
                        finish();
                    }

                    @Override
                    public void onFailure(String msg) {
                        if ("登录失效，请重新登录".equals(msg)) {
                            LogginInvalid(ContractEditActivity.this);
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
     * Opens a bottom dialog with start and end boxes. Confirm refuses an empty box with a toast
     * and keeps the dialog open; otherwise it writes "start到end" to `tv_time` and stores both
     * strings for `upContract`.
     */
    private void addTime() {
        final Dialog dialogAdd = new Dialog(ContractEditActivity.this,
                R.style.BottomDialog);
        dialogAdd.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogAdd.setContentView(R.layout.dialog_contract_creat_time);
        dialogAdd.setCanceledOnTouchOutside(true); //外部点击取消
        dialogAdd.show();
        final TextView tv_add_starttime = (TextView) dialogAdd.findViewById(R.id.tv_add_starttime);
        final TextView tv_add_endtime = (TextView) dialogAdd.findViewById(R.id.tv_add_endtime);
        dialogAdd.findViewById(R.id.tv_assign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (tv_add_starttime.getText().toString().equals("")) {
                    ToastUtils.showShortToastCenter(mContext, "开始时间不能为空");
                    return;
                }
                if (tv_add_endtime.getText().toString().equals("")) {
                    ToastUtils.showShortToastCenter(mContext, "结束时间不能为空");
                    return;
                }
                tv_time.setText(tv_add_starttime.getText().toString() + "到" + tv_add_endtime.getText().toString());
                starTime = tv_add_starttime.getText().toString();
                endTime = tv_add_endtime.getText().toString();
                dialogAdd.dismiss();
            }
        });
        dialogAdd.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogAdd.dismiss();
            }
        });
        // Each box opens the date picker, which writes its result straight into that box.
        tv_add_starttime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timeSelect(tv_add_starttime);
            }
        });
        tv_add_endtime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timeSelect(tv_add_endtime);
            }
        });
    }

    /**
     * Opens a date picker preset to today and writes the pick as year-MM-dd. Month is zero-based,
     * so it adds 1 before padding. Picking March 5 gives month 2 → "03" and day 5 → 6 ≤ 10 → "05";
     * day 10 gives 11 > 10 → "10".
     */
    private void timeSelect(final TextView tv) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker dp, int year,
                                          int month, int dayOfMonth) {
                        String time = (month + 1) + "";
                        String d = dayOfMonth + "";
                        if (month + 1 < 10) {
                            time = "0" + (month + 1);
                        }
                        if (dayOfMonth + 1 <= 10) {
                            d = "0" + dayOfMonth;
                        }
                        tv.setText(year + "-" + time + "-"
                                + d);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    /**
     * Static values outlive the activity, so these are reset to keep the next visit or other
     * screens from seeing this contract's staff or entity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Constants.hIdName = "";
        Constants.hId = "";
        Constants.houseResumeEntityHouseList = null;
        Constants.contractDateEntity = null;
    }

    @Override
    protected void onResume() {
        // Reread on every resume, so a staff name stored in `Constants` while another screen was
        // on top appears here; null shows as empty.
        if (Constants.hIdName != null)
            tv_h_name.setText(Constants.hIdName);
        else
            tv_h_name.setText("");
        super.onResume();
    }

    /**
     * Lists templates in the picker dialog; it holds the caller's list by reference, so additions
     * made by `getContrat` show after `notifyDataSetChanged`.
     */
    public class ContractAdapter extends RecyclerView.Adapter<ContractAdapter.ViewHolder> {

        private LayoutInflater mInflater;
        private List<CompanyContractTemplateListEntity.ContractList> mDatas;

        public ContractAdapter(Context context, List<CompanyContractTemplateListEntity.ContractList> datas) {
            mInflater = LayoutInflater.from(context);
            mDatas = datas;
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_contract_template_list, parent, false);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            holder.tv_contract_title.setText("合同标题：" + mDatas.get(position).getTitle());
            holder.tv_contract_bigtype.setText("大类类型：" + mDatas.get(position).getServiceType());
            holder.tv_contract_type.setText("具体类型：" + mDatas.get(position).getServiceDetailType());
            if ("1".equals(mDatas.get(position).getStatus()))
                holder.tv_contract_state.setText("状态：可使用");
            else
                holder.tv_contract_state.setText("状态：审核中");
            // The status text is set but the view is then always hidden.
            holder.tv_contract_state.setVisibility(View.GONE);
            holder.tv_look.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            holder.tv_delet.setText("使用");
            // "使用" copies the row's title and id into the form and closes the picker through
            // `dialogL`; `position` is captured when the row is bound.
            holder.tv_delet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tv_contract_name.setText(mDatas.get(position).getTitle());
                    contractId = mDatas.get(position).getId();
                    dialogL.dismiss();
                }
            });
            holder.lt_item_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }


        /**
         * Looks up each row's views once, so binding can reuse them.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv_contract_title;
            TextView tv_contract_bigtype;
            TextView tv_contract_type;
            TextView tv_contract_state;
            TextView tv_delet;
            TextView tv_look;
            LinearLayout lt_item_button;

            public ViewHolder(View itemView) {
                super(itemView);
                tv_contract_title = (TextView) itemView.findViewById(R.id.tv_contract_title);
                tv_contract_bigtype = (TextView) itemView.findViewById(R.id.tv_contract_bigtype);
                tv_contract_type = (TextView) itemView.findViewById(R.id.tv_contract_type);
                tv_contract_state = (TextView) itemView.findViewById(R.id.tv_contract_state);
                tv_delet = (TextView) itemView.findViewById(R.id.tv_delet);
                tv_look = (TextView) itemView.findViewById(R.id.tv_look);
                lt_item_button = (LinearLayout) itemView.findViewById(R.id.lt_item_button);

            }


        }
    }
}

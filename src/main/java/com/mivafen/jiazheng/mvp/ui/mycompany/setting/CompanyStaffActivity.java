/*
 * Shows a company's staff list that can be searched by text. In the default mode the user can add
 * and edit staff; when the screen is started with inIndex 1, the user instead picks one staff
 * member to assign to the current record. onCreate binds the views, then initInfo wires the
 * adapter and search box, and geiDate loads the points note and the first list. Every list load
 * goes through getListDate, which refills the staffList that the adapter reads from. The selected
 * staff member and the assignment target pass between screens through static fields on Constants
 * rather than through the intent.
 */
package com.mivafen.jiazheng.mvp.ui.mycompany.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivafen.jiazheng.BaseActivity;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.bean.CompanyStaffEntity;
import com.mivafen.jiazheng.bean.StaffListInfoEntity;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;
import com.mivafen.jiazheng.toolUtils.CallUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 员工管理
 */

public class CompanyStaffActivity extends BaseActivity {

    TopBar topBar;
    RecyclerView rc_list_staff;
    EditText et_staff_condition;
    TextView tv_mag_remind;
    LinearLayout lt_mag_remind;
    RelativeLayout rt_add_staff;
    private StaffAdapter staffAdapter;
    /**
     * The adapter holds this same list object, so refilling it and calling notifyDataSetChanged is
     * what updates the screen.
     */
    private List<StaffListInfoEntity.AccountList> staffList = new ArrayList<>();
   /**
    * A value of 1 selects assign mode; any other value, including the default 0, is the manage
    * mode with adding and editing.
    */
   private int inIndex = 0 ;

    private GridLayoutManager gridLayoutManager;

    /**
     * Counts list requests. Each reply keeps the number its request got, and only the reply whose
     * number matches the latest count is shown.
     */
    private int listRequestSeq = 0;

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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_staff_setting);
        // The view fields stay null until bind runs, so bind must come after setContentView and
        // before topBar is touched.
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

    private void initInfo(){
        staffAdapter = new StaffAdapter(this, staffList);
        gridLayoutManager = new GridLayoutManager(this, 1);
        rc_list_staff.setLayoutManager(gridLayoutManager);
        rc_list_staff.setAdapter(staffAdapter);
        // This is read after the adapter is set but before the watcher and the first load, because
        // both the hidden views and geiDate depend on it.
        inIndex = getIntent().getIntExtra("inIndex",0);
        if(inIndex == 1){ //指定员工模式
            lt_mag_remind.setVisibility(View.GONE);
            rt_add_staff.setVisibility(View.GONE);
        }

        //条件查询员工列表
        et_staff_condition.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                getListDate(editable.toString());
            }
        });
       geiDate();
    }

    /**
     * 获取初始化信息
     */
    private void geiDate(){

        // In assign mode the points note is hidden, so its setup request is skipped, but the
        // unfiltered list still loads below.
        if(inIndex!=1){
            NyManage.getInstance(this).getAccountInit(new JsonCallback<CompanyStaffEntity>() {
                @Override
                public void onSuccess(CompanyStaffEntity response) {
                    if(response.getStaffMerScore()!=null){
                        // The note is only set when the server sends a cost; otherwise it keeps
                        // its layout text.
                        tv_mag_remind.setText("PS:每添加一个员工需要消耗"+response.getStaffMerScore()+"积分");
                    }
                }

                @Override
                public void onFailure(String msg) {
                    // The login-expired message triggers the re-login handling, and the toast
                    // still shows afterwards.
                    if("登录失效，请重新登录".equals(msg)){
                        LogginInvalid(CompanyStaffActivity.this);
                    }
                    ToastUtils.showShortToastCenter(mContext,msg);
                }

                @Override
                public void OnNullData(int code,String mag){
                    ToastUtils.showShortToastCenter(mContext,mag);
                }
            });
        }

        getListDate("");
    }

    /**
     * 获取员工列表
     */
    private void getListDate(String condition){
        // Example: typing "a" then "ab" sends requests 1 and 2. If the reply for 1 arrives after
        // request 2 was sent, 1 no longer equals 2 and that reply is dropped, so the list never
        // shows the results for "a" while the box reads "ab".
        final int seq = ++listRequestSeq;

        NyManage.getInstance(this).getAccountList(condition, new JsonCallback<StaffListInfoEntity>() {
            @Override
            public void onSuccess(StaffListInfoEntity response) {
               if(seq != listRequestSeq){
                   return;
               }
               // The list is cleared even when the reply has no entries, so an empty search shows
               // an empty list instead of the previous results.
               staffList.clear();
                if(response.getAccountList().size()>0){
                    staffList.addAll(response.getAccountList());
                }
               staffAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                if("登录失效，请重新登录".equals(msg)){
                    LogginInvalid(CompanyStaffActivity.this);
                }
                ToastUtils.showShortToastCenter(mContext,msg);
            }

            @Override
            public void OnNullData(int code,String mag){
                ToastUtils.showShortToastCenter(mContext,mag);
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rt_add_staff:     //新增
                // Clearing the shared staff member marks the info screen as a new entry, which
                // matches the inIndex 0 passed below.
                Constants.compoanyStaff = null;
                Intent intent = new Intent(CompanyStaffActivity.this,CompanyStaffInfoActivity.class);
                intent.putExtra("inIndex",0);
                intent.putExtra("intoIndex",Constants.intCompanyStaff);
                startActivityForResult(intent,Constants.intCompanyStaff);
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        // A change on the info screen is expected to come back with Constants.intCompanyStaff as
        // the result code. The reload reuses the current search text so the list still matches the
        // box.
        if(resultCode==Constants.intCompanyStaff){
            getListDate(et_staff_condition.getText().toString());
        }
    }
    /**
     * 员工列表适配器
     */
    public class StaffAdapter extends RecyclerView.Adapter<StaffAdapter.ViewHolder> {
        private LayoutInflater mInflater;
        private List<StaffListInfoEntity.AccountList> mDatas;

        public StaffAdapter(Context context, List<StaffListInfoEntity.AccountList> datas) {
            mInflater = LayoutInflater.from(context);
            mDatas = datas;
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = mInflater.inflate(R.layout.item_staff_list, parent, false);
            ViewHolder viewHolder = new ViewHolder(itemView);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {

            holder.tv_item_name.setText("称呼："+mDatas.get(position).getName());
            holder.tv_item_title.setText("职称："+mDatas.get(position).getTitle());
            holder.tv_phone.setText(mDatas.get(position).getMobile());

            // Status "1", "2" and "3" map to the normal, frozen and resigned labels, each with its
            // own background.
            if("1".equals(mDatas.get(position).getStatus())){
                holder.tv_item_state.setBackground(getResources().getDrawable(R.drawable.bg_12b7f5_5dp));
                holder.tv_item_state.setText("正常");
            }else
            if("2".equals(mDatas.get(position).getStatus())){
                holder.tv_item_state.setBackground(getResources().getDrawable(R.drawable.bg_maincolor_5dp));
                holder.tv_item_state.setText("冻结");
            }else
            if("3".equals(mDatas.get(position).getStatus())){
                holder.tv_item_state.setBackground(getResources().getDrawable(R.drawable.bg_gray_999999_5dp));
                holder.tv_item_state.setText("离职");
            }


            holder.lt_item_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                      String phone = mDatas.get(position).getMobile();
                      // Null or empty numbers are skipped, so no blank tel: URI is dialed.
                      if(phone!=null&&!"".equals(phone)){
                          callPhone(phone);
                      }
                }
            });

            holder.lt_item_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // In assign mode, a tap records the staff member's user id and name on
                    // Constants and sends the assignment at once. Otherwise, it opens the info
                    // screen in edit mode, with that staff member shared through
                    // Constants.compoanyStaff.
                    if(inIndex==1){
                        Constants.CAccountId = mDatas.get(position).getUserId();
                        Constants.CAccountName = mDatas.get(position).getName();
                        setAccount();
                    }else {
                        Constants.compoanyStaff = mDatas.get(position);
                        Intent intent = new Intent(CompanyStaffActivity.this,CompanyStaffInfoActivity.class);
                        intent.putExtra("inIndex",1);
                        intent.putExtra("intoIndex",Constants.intCompanyStaff);
                        startActivityForResult(intent,Constants.intCompanyStaff);
                    }

                }
            });
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tv_item_name,tv_item_state,tv_item_title,tv_phone;
            LinearLayout lt_item_call,lt_item_button;
            public ViewHolder(View view) {
                super(view);

                tv_item_name = (TextView) view.findViewById(R.id.tv_item_name);
                tv_item_state =(TextView)view.findViewById(R.id.tv_item_state);
                tv_item_title=(TextView)view.findViewById(R.id.tv_item_title);
                tv_phone = (TextView)view.findViewById(R.id.tv_phone);
                lt_item_call = (LinearLayout)view.findViewById(R.id.lt_item_call);
                lt_item_button = (LinearLayout)view.findViewById(R.id.lt_item_button);
            }
        }
    }

    /**
     * 指定
     */
    private void setAccount(){
        // Nothing is sent when no record is held in Constants.cstInfo; on success the screen
        // closes and the caller is shown again.
        if(Constants.cstInfo!=null){
            NyManage.getInstance(this).cstUpdateCreateUserId(Constants.cstInfo.getId(),Constants.CAccountId, new JsonCallback<String>() {
                @Override
                public void onSuccess(String response) {
                    ToastUtils.showShortToastCenter(mContext,"指定成功");
                    finish();
                }

                @Override
                public void onFailure(String msg) {
                    if("登录失效，请重新登录".equals(msg)){
                        LogginInvalid(CompanyStaffActivity.this);
                    }
                    ToastUtils.showShortToastCenter(mContext,msg);
                }

                @Override
                public void OnNullData(int code,String mag){
                    ToastUtils.showShortToastCenter(mContext,mag);
                }
            });
        }
    }

    /**
     * ACTION_CALL dials immediately and needs the CALL_PHONE permission. Without it, the dialer is
     * opened with the number instead.
     */
    public void callPhone(String phoneNum){
        Intent intent = new Intent(Intent.ACTION_CALL);
        // The number is wrapped as a tel: URI, the form ACTION_CALL expects.
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        CallUtils.call(this, intent);
    }

}

/*
 * Lists the follow-up records that getFollowList returns for Constants.cId and lets the user add
 * one through a dialog. initInfo runs from onViewCreated after ButterKnife has filled the view
 * fields; it builds the adapter over followList and fetches once, and each successful add fetches
 * again. The add dialog collects text, a date from timeSelect and a status from dialogNowState,
 * which stores its choice in the shared followStatus field. upFollow then sends these values
 * through NyManage. The adapter shows each record's tag as a coloured badge, using the same codes
 * "0" to "3" that dialogNowState produces.
 */
package com.mivafen.jiazheng.mvp.ui.customer.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivafen.jiazheng.PBBaseFragment;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.bean.FollowEntity;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CustomerFollowFragment extends PBBaseFragment {

    public static CustomerFollowFragment newInstance(){
        return new CustomerFollowFragment();
    }

    /**
     * Assigned by CustomerFollowFragment_ViewBinding during ButterKnife.bind; initInfo depends on
     * that having happened.
     */
    RecyclerView rcListCustomerFollow;
    TextView tv_follow_add;

    CustomerFollowAdapter customerFollowAdapter;
    GridLayoutManager gridLayoutManager;

    /**
     * Shared by reference with customerFollowAdapter; getDate clears and refills it in place so
     * the adapter sees the new rows.
     */
    private List<FollowEntity.Follow> followList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mConvertView = inflater.inflate(R.layout.fragment_customer_follow, container, false);
        ButterKnife.bind(this, mConvertView);
        return mConvertView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initInfo();
    }

    private void initInfo() {

        tv_follow_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "0" is carried through addFollow and upFollow as the source argument of
                // addFollwlog.
                addFollow("0");
            }
        });

        followList = new ArrayList<>();
        customerFollowAdapter = new CustomerFollowAdapter(getActivity(), followList);
        gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        rcListCustomerFollow.setLayoutManager(gridLayoutManager);
        rcListCustomerFollow.setAdapter(customerFollowAdapter);

        // The list loads only here and after a successful add, not on each resume.
        getDate();
    }

    /**
     * Written by dialogNowState and read when the add dialog is confirmed. It starts empty and is
     * never reset, so a later dialog confirmed without picking a status reuses the previous
     * choice, or sends "" if no choice was ever made.
     */
    private String followStatus = "";
    /**
     * The dialog's views are local and captured by its listeners, so each call builds an
     * independent dialog; only followStatus is shared between them.
     */
    private void addFollow(final String source) {
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
         View view = View.inflate(getActivity(), R.layout.dialog_customer_follow, null);
        dialog.setView(view);
        dialog.show();


        LinearLayout lt_follow_status = view.findViewById(R.id.lt_follow_status);
        final TextView tv_follow_status = view.findViewById(R.id.tv_follow_status);
        LinearLayout lt_follow_time = view.findViewById(R.id.lt_follow_time);
        final TextView tv_follow_time = view.findViewById(R.id.tv_follow_time);
        TextView tvName = view.findViewById(R.id.tv_follow_name);
        final EditText et_follow_man_entertext = view.findViewById(R.id.et_follow_man_entertext);
        TextView tvAssign = view.findViewById(R.id.tv_assign);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        // The header shows the same Constants.cName value that every list row shows.
        tvName.setText(Constants.cName);

        tvAssign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The time is whatever text tv_follow_time holds, so it stays the layout's initial
                // text unless a date was picked. The dialog closes right after the request starts,
                // whatever the result.
                upFollow(source, et_follow_man_entertext.getText().toString(), tv_follow_time.getText().toString(), followStatus, dialog);

                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        lt_follow_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the status label so the picker can write the chosen option's text into
                // it.
                dialogNowState(tv_follow_status);
            }
        });
        lt_follow_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeSelect(tv_follow_time);
            }
        });
    }

    /**
     * Opens a four-option picker; each option copies its own label into tv_type, sets followStatus
     * to its code and closes the picker. The codes are "0" for tv_wait_followup, "1" for
     * tv_in_followup, "2" for tv_in_service and "3" for tv_invalid, matching the tags the adapter
     * decodes.
     */
    public void dialogNowState(final TextView tv_type) {
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        View view = View.inflate(getActivity(), R.layout.dialog_c_state, null);
        dialog.setView(view);
        dialog.show();
        //1.获取控件,添加事件
        final TextView tv_wait_followup = view.findViewById(R.id.tv_wait_followup);
        final TextView tv_in_followup = view.findViewById(R.id.tv_in_followup);
        final TextView tv_in_service = view.findViewById(R.id.tv_in_service);
        final TextView tv_invalid = view.findViewById(R.id.tv_invalid);

        tv_wait_followup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_type.setText(tv_wait_followup.getText().toString());
                followStatus = "0";
                dialog.dismiss();
            }
        });
        tv_in_followup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_type.setText(tv_in_followup.getText().toString());
                followStatus = "1";
                dialog.dismiss();
            }
        });
        tv_in_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_type.setText(tv_in_service.getText().toString());
                followStatus = "2";
                dialog.dismiss();
            }
        });
        tv_invalid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_type.setText(tv_invalid.getText().toString());
                followStatus = "3";
                dialog.dismiss();
            }
        });
    }
    /**
     * Sends Constants.cId with the text, date, source and status; on success it reloads the list
     * and dismisses the dialog passed in.
     */
    private void upFollow(String source, String text, String followTime, String status, final AlertDialog dialog){
        NyManage.getInstance(getActivity()).addFollwlog(Constants.cId, text, followTime, source, status, new JsonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                getDate();

                dialog.dismiss();
            }

            @Override
            public void onFailure(String message) {
                // Only this exact message leads to LogginInvalid; every failure message is still
                // toasted.
                if ("登录失效，请重新登录".equals(message))
                    LogginInvalid(getActivity());

                ToastUtils.showShortToastCenter(mContext, message);
            }

            @Override
            public void OnNullData(int code, String message) {
                ToastUtils.showShortToastCenter(mContext, message);
            }
        });
    }

    private void getDate(){
        NyManage.getInstance(getActivity()).getFollowList(Constants.cId, new JsonCallback<FollowEntity>() {
            @Override
            public void onSuccess(FollowEntity entity) {
                // Rows change only when the response has at least one record; an empty response
                // keeps the current rows.
                if (entity.getList().size()>0){
                    followList.clear();
                    followList.addAll(entity.getList());
                    customerFollowAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String message) {
                if ("登录失效，请重新登录".equals(message))
                    LogginInvalid(getActivity());

                ToastUtils.showShortToastCenter(mContext, message);
            }

            @Override
            public void OnNullData(int code, String message) {
                ToastUtils.showShortToastCenter(mContext, message);
            }
        });


    }



    /**
     * Shows a date picker preset to today and writes the chosen date into textView as
     * year-month-day, with a two-digit month and day.
     */
    private void timeSelect(final TextView textView){
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                getActivity(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        //月、日不足两位时补零
                        String y, d;
                        // DatePicker months start at zero, so one is added. For month 8 and day 3,
                        // the padded month in y is "09", d is "03", and the text ends with
                        // "-09-03".
                        int m = month + 1;
                        if (dayOfMonth < 10) {
                            d = "0" + dayOfMonth;
                        } else {
                            d = "" + dayOfMonth;
                        }
                        if (m < 10) {
                            y = "0" + m;
                        } else {
                            y = "" + m;
                        }
                        textView.setText(year + "-" + y + "-" + d);

                    }
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        datePickerDialog.show();

    }


    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initData() {

    }

    public class CustomerFollowAdapter extends RecyclerView.Adapter<CustomerFollowAdapter.ViewHolder>{
        private LayoutInflater mInflater;
        /**
         * This is the same list object as followList, so notifyDataSetChanged in getDate reflects
         * the refilled rows.
         */
        private List<FollowEntity.Follow>  mDatas = null;

        public CustomerFollowAdapter(Context context, List<FollowEntity.Follow>  followList) {
            mInflater = LayoutInflater.from(context);
            this.mDatas = followList;
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
            View view = mInflater.inflate(R.layout.item_list_follow, viewGroup, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int i) {


            // Every row shows the current Constants.cName rather than a value taken from the
            // record.
            viewHolder.tv_f_name.setText("客户:"+Constants.cName);
            viewHolder.tv_f_time.setText(mDatas.get(i).getFollowTime());
            // Reset first because holders are recycled; a tag outside "0" to "3" then shows an
            // empty badge instead of an earlier row's state.
            viewHolder.tv_item_state.setText("");
            viewHolder.tv_item_state.setBackground(null);
            viewHolder.tv_f_text.setText(mDatas.get(i).getFollowContent());

            if("0".equals(mDatas.get(i).getTag())) {
                viewHolder.tv_item_state.setBackground(getResources().getDrawable(R.drawable.bg_maincolor_5dp));
                viewHolder.tv_item_state.setText("待跟进");
            }else if("1".equals(mDatas.get(i).getTag())) {
                viewHolder.tv_item_state.setBackground(getResources().getDrawable(R.drawable.bg_90dfb0_5dp));
                viewHolder.tv_item_state.setText("跟进中");
            }else if("2".equals(mDatas.get(i).getTag())) {
                viewHolder.tv_item_state.setBackground(getResources().getDrawable(R.drawable.bg_12b7f5_5dp));
                viewHolder.tv_item_state.setText("服务中");
            }else if("3".equals(mDatas.get(i).getTag())) {
                viewHolder.tv_item_state.setBackground(getResources().getDrawable(R.drawable.bg_gray_999999_5dp));
                viewHolder.tv_item_state.setText("已失效");
            }
        }

        public class ViewHolder extends RecyclerView.ViewHolder{
            TextView tv_f_name;
            TextView tv_f_time;
            TextView tv_item_state;//状态标志
            TextView tv_f_text;

            public ViewHolder(View itemView) {
                super(itemView);
                tv_f_name = itemView.findViewById(R.id.tv_f_name);
                tv_f_time = itemView.findViewById(R.id.tv_f_time);
                tv_item_state = itemView.findViewById(R.id.tv_item_state);
                tv_f_text = itemView.findViewById(R.id.tv_f_text);
            }
        }
    }
}

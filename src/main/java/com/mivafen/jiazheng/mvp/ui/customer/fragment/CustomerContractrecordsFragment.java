/*
 * Lists the contracts that getContractList returns for Constants.cId in one column, and opens
 * screens to add a contract or inspect one. onCreateView inflates the layout and lets ButterKnife
 * fill the view fields. onViewCreated then builds the adapter over the shared contractList, and
 * onResume fetches the list from NyManage each time the fragment comes back into view. The fetch
 * callback refills contractList in place and notifies ListAdapter, which holds that same list
 * object, so both must keep referring to one instance.
 */
package com.mivafen.jiazheng.mvp.ui.customer.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivafen.jiazheng.PBBaseFragment;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.bean.ContractListInfoEntity;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.mycompany.setting.ContractDetailsActivity;
import com.mivafen.jiazheng.mvp.ui.mycompany.setting.ContractEditActivity;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 现用来显示 客户合同记录
 */
public class CustomerContractrecordsFragment extends PBBaseFragment {

    /**
     * No arguments are passed; which contracts are listed depends only on Constants.cId at fetch
     * time.
     */
    public static CustomerContractrecordsFragment newInstance(){
        return new CustomerContractrecordsFragment();
    }

    /**
     * Filled by the binding class during ButterKnife.bind in onCreateView and null before that, so
     * initInfo must run after it.
     */
    RecyclerView rcListCustomerFollow;
    TextView tv_contra_add;

    private ListAdapter listAdapter;
    private GridLayoutManager gridLayoutManager;

    /**
     * Created in initInfo and shared by reference with listAdapter; getDate changes its contents
     * rather than replacing it, which keeps the adapter's data current.
     */
    private List<ContractListInfoEntity.ContractListInfoList> contractList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mConvertView = inflater.inflate(R.layout.item_customer_contractrecords, container, false);
        // ButterKnife finds CustomerContractrecordsFragment_ViewBinding for this class and assigns
        // rcListCustomerFollow and tv_contra_add from the inflated view.
        ButterKnife.bind(this, mConvertView);
        return mConvertView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initInfo();
    }

    private void initInfo() {

        contractList = new ArrayList<>();
        listAdapter = new ListAdapter(getActivity(), contractList);
        // A span count of 1 lays the items out as a single vertical column.
        gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        rcListCustomerFollow.setLayoutManager(gridLayoutManager);
        rcListCustomerFollow.setAdapter(listAdapter);

        tv_contra_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the editor with no extras; when the user comes back, onResume reloads the
                // list.
                Intent intent = new Intent(getActivity(), ContractEditActivity.class);
                startActivity(intent);
            }
        });
    }

    private void getDate() {
        NyManage.getInstance(getActivity()).getContractList(Constants.cId, new JsonCallback<ContractListInfoEntity>() {
            @Override
            public void onSuccess(ContractListInfoEntity entity) {
                // Rows are replaced only when the response holds at least one item; an empty list
                // leaves the rows already shown unchanged.
                if (entity.getList().size() > 0) {
                    contractList.clear();
                    contractList.addAll(entity.getList());
                    listAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String message) {
                // The message is compared with one exact text, and only that text leads to
                // LogginInvalid; every failure message is still toasted.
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

    @Override
    public void onResume() {
        // Fetching here rather than in onViewCreated refreshes the list on every resume, for
        // example after returning from the editor or the details screen. Fragment lifecycle order
        // puts onResume after onViewCreated, so contractList and listAdapter already exist.
        getDate();
        super.onResume();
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

    public class ListAdapter extends RecyclerView.Adapter<ListAdapter.ViewHolder> {
        private LayoutInflater mInflater;
        /**
         * This is the same list object as contractList, not a copy, so notifyDataSetChanged sees
         * the fetched rows.
         */
        private List<ContractListInfoEntity.ContractListInfoList>  mDatas = null;

        public ListAdapter(Context context, List<ContractListInfoEntity.ContractListInfoList>  list_datas) {
            mInflater = LayoutInflater.from(context);
            this.mDatas = list_datas;
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = mInflater.inflate(R.layout.item_contract_list, viewGroup, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int i) {
            viewHolder.tv_contract_number.setText("合同编号:"+mDatas.get(i).getContractNo());
            viewHolder.tv_contract_c.setText("客户："+mDatas.get(i).getCstRealName());
            // Concatenating a null String would print "null", so a missing staff name, salary or
            // fee becomes empty text. For example, a null fee with salary 5000 renders "...
            // 工资:5000 服务费:".
            String staffRealName = "";
            if (mDatas.get(i).getStaffRealName()!=null)
                staffRealName = mDatas.get(i).getStaffRealName();
            String monthSalary = "";
            if (mDatas.get(i).getMonthSalary()!=null)
                monthSalary = mDatas.get(i).getMonthSalary();
            String serviceFee = "";
            if (mDatas.get(i).getServiceFee()!=null)
                serviceFee = mDatas.get(i).getServiceFee();
            viewHolder.tv_contract_h.setText("员工:"+ staffRealName +" 工资:"+ monthSalary +" 服务费:"+ serviceFee);
            viewHolder.tv_contract_time.setText("合同期:"+mDatas.get(i).getStartDate()+"到"+mDatas.get(i).getEndDate());

            // Status "0", "1" and "2" each set both the badge text and its background; any other
            // value changes neither.
            if("0".equals(mDatas.get(i).getStatus())) {
                viewHolder.tv_item_state.setBackground(getResources().getDrawable(R.drawable.bg_maincolor_5dp));
                viewHolder.tv_item_state.setText("待签约");
            }else if("1".equals(mDatas.get(i).getStatus())) {
                viewHolder.tv_item_state.setBackground(getResources().getDrawable(R.drawable.bg_12b7f5_5dp));
                viewHolder.tv_item_state.setText("服务中");
            }else if("2".equals(mDatas.get(i).getStatus())) {
                viewHolder.tv_item_state.setBackground(getResources().getDrawable(R.drawable.bg_gray_999999_5dp));
                viewHolder.tv_item_state.setText("已完成");
            }
            viewHolder.lt_item_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // The position i is captured at bind time and used to look up the contract id
                    // sent as "id"; "intoIndex" is passed as 2.
                    Intent intent = new Intent(getActivity(), ContractDetailsActivity.class);
                    intent.putExtra("id", mDatas.get(i).getId());
                    intent.putExtra("intoIndex", 2);
                    startActivity(intent);
                }
            });
        }

        public class ViewHolder extends RecyclerView.ViewHolder{

            TextView tv_contract_number;//合同编号
            TextView tv_look;
            TextView tv_contract_c;//客户
            TextView tv_contract_h;//员工
            TextView tv_contract_time;
            TextView tv_item_state;//状态标志
            LinearLayout lt_item_button; //操作按钮

            public ViewHolder(View itemView) {
                super(itemView);
                tv_contract_number = itemView.findViewById(R.id.tv_contract_number);
                tv_contract_c = itemView.findViewById(R.id.tv_contract_c);
                tv_contract_h = itemView.findViewById(R.id.tv_contract_h);
                tv_contract_time = itemView.findViewById(R.id.tv_contract_time);
                tv_item_state = itemView.findViewById(R.id.tv_item_state);
                lt_item_button = itemView.findViewById(R.id.lt_item_button);

            }
        }

    }
}

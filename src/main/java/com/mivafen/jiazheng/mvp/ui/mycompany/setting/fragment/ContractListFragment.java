/*
 * Shows a paged contract list that can be filtered by service type, status, keyword and sort
 * order. The four filter strings are sent with every request from getDetails. Every filter change
 * sets currentPage to 1 and fetches again, so results always restart from the first page. The
 * service type comes back from another activity through onActivityResult. Status and sort come
 * from small dialogs, and the keyword is read on each text change. A successful load also writes
 * the total count into the host activity's top bar. The view fields are filled by
 * ContractListFragment_ViewBinding.
 */
package com.mivafen.jiazheng.mvp.ui.mycompany.setting.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivafen.jiazheng.BaseListFragment;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.bean.ContractListInfoEntity;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.housekeeper.HousekeeperJobinformationActivity;
import com.mivafen.jiazheng.mvp.ui.mycompany.setting.ContractDetailsActivity;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;
import com.xgway.refreshlayout.base.CommonRecyclerAdapter;
import com.xgway.refreshlayout.base.ViewHolder;

public class ContractListFragment extends BaseListFragment {


    /**
     * Takes no arguments; all filters start empty.
     */
    public static ContractListFragment newInstance() {
        ContractListFragment fragment = new ContractListFragment();
        return fragment;
    }

    /**
     * These fields are package-private so the generated binding class can assign them. They are
     * null until ButterKnife.bind runs.
     */
    EditText et_keyword;
    TextView tv_type;
    TextView tv_state;
    TextView tv_time;
    LinearLayout lt_keyword_found;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mConvertView = inflater.inflate(R.layout.fragment_contractlist, container, false);
        ButterKnife.bind(this, mConvertView);
        return mConvertView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initInfo();
    }

    /**
     * Set only from the picker result. An empty string is sent unchanged.
     */
    private String serviceDetailType = "";
    /**
     * 排序标识（空为默认、1创建时间排序、2到期时间排序）
     */
    private String sortFlag = "";
    /**
     * 状态(0待签约、1服务中、2已完成)不传查全部
     */
    private String status = "";
    /**
     * Replaced on every edit of et_keyword and sent as typed, including empty.
     */
    private String keyword = "";

    /**
     * Wires the filter controls and builds the adapter. No request is made here; the first page
     * comes from the base class's loading.
     */
    @SuppressWarnings("unchecked")
    protected void initInfo() {


        //选择职位
        tv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //选择工种
                Intent intent = new Intent(getActivity(), HousekeeperJobinformationActivity.class);
                intent.putExtra("chooseMax", 1);
                intent.putExtra("intoIndex", Constants.intContractList);
                // The request code is Constants.intContractList. onActivityResult tests the result
                // code against that same constant.
                startActivityForResult(intent, Constants.intContractList);
            }
        });
        //状态
        tv_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogState();
            }
        });
        //时间
        tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogTime();
            }
        });

        et_keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This fires after every edit, so each keystroke starts a new page-1 request.
                // getDetails discards any response whose keyword no longer matches.
                keyword = editable.toString();
                currentPage = 1;
                getDetails(currentPage);
            }
        });


        initAdapter();
    }


    /**
     * Snapshots the keyword so the callback can tell whether its response is still current. For
     * example, typing "ab" sends "a" then "ab"; a late reply for "a" is dropped.
     */
    private void getDetails(final int currentPage) {
        final String requestKeyword = keyword;
        NyManage.getInstance(getActivity()).companyContractCPageInfo(keyword, currentPage + "", serviceDetailType, sortFlag, status, new JsonCallback<ContractListInfoEntity>() {
            @Override
            public void onSuccess(ContractListInfoEntity entity) {
                // Also stops here once the fragment is detached, because getActivity and
                // getResources are used further down.
                if (!isAdded() || !requestKeyword.equals(keyword)) {
                    return;
                }
                mLayout.setStatus(11);
                // Reads the field, not the parameter, to choose between replacing and appending.
                if (ContractListFragment.this.currentPage == 1) {
                    mList.clear();
                }
                if (entity.getList().size() > 0) {
                    mList.addAll(entity.getList());
                    mAdapter.notifyDataSetChanged();
                    mAdapter.stopLoadingRefreshing(entity.getList().size());
                } else {
                    // Empty pages are notified too. On page 1 this redraws the cleared list before
                    // status 12 is set.
                    mAdapter.notifyDataSetChanged();
                    mAdapter.stopLoadingRefreshing(entity.getList().size());
                    if (ContractListFragment.this.currentPage == 1) {
                        mLayout.setStatus(12);
                    }
                }

                // Requires the host activity's layout to contain R.id.topBar. A total of 12
                // appends "(12)" to the contract_list string.
                TopBar topBar = getActivity().findViewById(R.id.topBar);
                topBar.setText(getResources().getString(R.string.contract_list) + "(" + entity.getTotal() + ")");
            }

            @Override
            public void onFailure(String message) {
                if ("登录失效，请重新登录".equals(message)) {
                    LogginInvalid(getActivity());
                }
                ToastUtils.showShortToastCenter(mContext, message);
                // Status 13 is set; the list keeps what it had.
                mLayout.setStatus(13);
            }

            @Override
            public void OnNullData(int code, String msg) {
                ToastUtils.showShortToastCenter(mContext, msg);
                // Ends the loading state with zero rows. Status 12 appears only when this was page
                // 1.
                mAdapter.stopLoadingRefreshing(0);
                if (ContractListFragment.this.currentPage == 1) {
                    mLayout.setStatus(12);
                }
            }
        });
    }


    /**
     * The adapter shares mList with getDetails. Each row shows the contract number, customer,
     * staff, salary, fee and period, plus a colored status label.
     */
    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // set an adapter
        mAdapter = new CommonRecyclerAdapter<ContractListInfoEntity.ContractListInfoList>(mContext, mList, R.layout.item_contract_list) {
            @Override
            public void convert(ViewHolder holder, final ContractListInfoEntity.ContractListInfoList item, int position) {
                holder.setText(R.id.tv_contract_number, "合同编号:" + item.getContractNo());
                holder.setText(R.id.tv_contract_c, "客户：" + item.getCstRealName());
                String name = "";
                String wage = "";
                String server = "";
                // Staff, salary and fee fall back to "" so that "null" never shows. Contract
                // number, customer and dates are concatenated without that check.
                if (item.getStaffRealName() != null) {
                    name = item.getStaffRealName();
                }
                if (item.getMonthSalary() != null) {
                    wage = item.getMonthSalary();
                }
                if (item.getServiceFee() != null) {
                    server = item.getServiceFee();
                }
                holder.setText(R.id.tv_contract_h, "员工:" + name + " 工资:" + wage + " 服务费:" + server);
                holder.setText(R.id.tv_contract_time, "合同期:" + item.getStartDate() + "到" + item.getEndDate());
                holder.setOnClickListener(R.id.lt_item_button, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the details screen with the contract id and an intoIndex of 1.
                        Intent intent = new Intent(getActivity(), ContractDetailsActivity.class);
                        intent.putExtra("id", item.getId());
                        intent.putExtra("intoIndex", 1);
                        startActivity(intent);
                    }
                });

                TextView tv = (TextView) holder.getView(R.id.tv_item_state);
                // Codes "0", "1" and "2" match the status javadoc. Any other value leaves the
                // recycled row's previous text and background in place.
                if ("0".equals(item.getStatus())) {
                    tv.setBackground(getResources().getDrawable(R.drawable.bg_maincolor_5dp));
                    tv.setText("待签约");
                } else if ("1".equals(item.getStatus())) {
                    tv.setBackground(getResources().getDrawable(R.drawable.bg_12b7f5_5dp));
                    tv.setText("服务中");
                } else if ("2".equals(item.getStatus())) {
                    tv.setBackground(getResources().getDrawable(R.drawable.bg_gray_999999_5dp));
                    tv.setText("已完成");
                }
            }
        };
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        //添加尾布局视图
        mAdapter.addFooterView(loadMoreView);
        // set the adapter
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The type is read from the shared static Constants.chooseJobTitle, not from the returned
        // intent.
        if (resultCode == Constants.intContractList) {
            serviceDetailType = Constants.chooseJobTitle;


            // An empty type shows "无类型" in the label, but the empty string is still sent as the
            // filter.
            if (serviceDetailType.equals("")) {
                tv_type.setText("无类型");
            } else {
                tv_type.setText(serviceDetailType);
            }

            currentPage = 1;
            getDetails(currentPage);
        }
    }

    /**
     * Each of the four options copies its own text into tv_state and sets status: "" for all, "0",
     * "1" or "2". It then reloads page 1 and closes the dialog.
     */
    public void dialogState() {
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        View view = View.inflate(getActivity(), R.layout.dialog_contract_state, null);
        dialog.setView(view);
        dialog.show();

        final TextView tv_contract_no = view.findViewById(R.id.tv_contract_no);
        final TextView tv_contract_service = view.findViewById(R.id.tv_contract_service);
        final TextView tv_contract_suc = view.findViewById(R.id.tv_contract_suc);

        final TextView tv_contract_all = view.findViewById(R.id.tv_contract_all);

        tv_contract_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_state.setText(tv_contract_all.getText().toString());
                status = "";
                currentPage = 1;
                getDetails(currentPage);
                dialog.dismiss();
            }
        });


        tv_contract_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_state.setText(tv_contract_no.getText().toString());
                status = "0";
                currentPage = 1;
                getDetails(currentPage);
                dialog.dismiss();
            }
        });
        tv_contract_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_state.setText(tv_contract_service.getText().toString());
                status = "1";
                currentPage = 1;
                getDetails(currentPage);
                dialog.dismiss();
            }
        });

        tv_contract_suc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_state.setText(tv_contract_suc.getText().toString());
                status = "2";
                currentPage = 1;
                getDetails(currentPage);
                dialog.dismiss();
            }
        });
    }

    /**
     * The three options set sortFlag to "", "1" or "2", copy their text into tv_time, reload page
     * 1 and close the dialog.
     */
    public void dialogTime() {
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        View view = View.inflate(getActivity(), R.layout.dialog_contract_time, null);
        dialog.setView(view);
        dialog.show();
        final TextView tv_contract_creat = view.findViewById(R.id.tv_contract_creat);
        final TextView tv_contract_arrive = view.findViewById(R.id.tv_contract_arrive);

        final TextView tv_contract_defaulttime = view.findViewById(R.id.tv_contract_defaulttime);


        tv_contract_defaulttime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_time.setText(tv_contract_defaulttime.getText().toString());
                sortFlag = "";
                currentPage = 1;
                getDetails(currentPage);
                dialog.dismiss();
            }
        });

        tv_contract_creat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_time.setText(tv_contract_creat.getText().toString());
                sortFlag = "1";
                currentPage = 1;
                getDetails(currentPage);
                dialog.dismiss();
            }
        });


        tv_contract_arrive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_time.setText(tv_contract_arrive.getText().toString());
                sortFlag = "2";
                currentPage = 1;
                getDetails(currentPage);
                dialog.dismiss();
            }
        });

    }

    /**
     * Called by base-class paging with the next page number; the current filters are sent along.
     */
    @Override
    protected void loadData(int currentPage) {
        setDetails(currentPage);
    }

    private void setDetails(final int currentPage) {
        getDetails(currentPage);
    }

    @Override
    public void onRefresh() {
        // Refresh is left to the base class, which ends in loadData.
        super.onRefresh();
    }
}

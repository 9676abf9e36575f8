/*
 * Shows a paged customer list with a keyword box, a sort picker and a button that opens
 * SearchCustomerActivity. Every load goes through setDetails, which adds filters kept in static
 * Constants fields and calls NyManage.cstpageInfo. The callback replaces the list on page 1,
 * appends later pages, and shows the server's total in the host's top bar. Typing, picking a sort,
 * returning from another screen and each onResume reload page 1, while loadData serves later
 * pages. Tapping a customer either hands it back through a static field or opens its details.
 */
package com.mivafen.jiazheng.mvp.ui.search.fragment;

import android.content.Intent;
import android.net.Uri;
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
import com.mivafen.jiazheng.bean.CustomerListEntity;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.customer.CustomerDetailsActivity;
import com.mivafen.jiazheng.mvp.ui.search.SearchCustomerActivity;
import com.mivafen.jiazheng.mvp.ui.widget.TopBar;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;
import com.mivafen.jiazheng.toolUtils.CallUtils;
import com.xgway.refreshlayout.base.CommonRecyclerAdapter;
import com.xgway.refreshlayout.base.ViewHolder;

/**
 * 管家客户列表
 */

public class CustomerListFragment extends BaseListFragment {
    /**
     * Assigned by ButterKnife.bind in onCreateView, so initInfo, which uses these fields, must run
     * after that.
     */
    LinearLayout lt_search;
    TextView tv_sort;
    EditText et_keyword;

    /**
     * Sort code sent to the server, "1", "2" or "3", set by the three choices in dialogStayhome;
     * the default "1" matches the first choice.
     */
    private String sort="1";
    /**
     * Text of et_keyword as of its last edit; the reply check in getDetails compares against it.
     */
    private String keyword="";

    public static CustomerListFragment newInstance() {
        CustomerListFragment fragment = new CustomerListFragment();
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mConvertView = inflater.inflate(R.layout.fragment_customerlist, container, false);
        // Binding happens before the view is returned, so the fields are ready when onViewCreated
        // calls initInfo.
        ButterKnife.bind(this, mConvertView);

        return mConvertView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initInfo();

    }

    protected void initInfo() {
        lt_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(), SearchCustomerActivity.class);
                // intSC serves as both extra and request code; onActivityResult handles the reply
                // but switches only on the result code.
                intent.putExtra("intoIndex", Constants.intSC);
                startActivityForResult(intent,Constants.intSC);
            }
        });
        tv_sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogStayhome();
            }
        });
        et_keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including one that empties the box, restarts at page 1 with the new
                // text, so one request goes out per keystroke.
                keyword=s.toString();
                currentPage=1;
                setDetails(currentPage,keyword,sort);
            }
        });
        initAdapter();
    }

    /**
     * Takes sort before keyword, the reverse order of setDetails, and callers in this class reach
     * it only through setDetails.
     */
    private void getDetails(int page,String sort,String keyword,String jobTitle,String remarks,String status) {
        // Captured so the reply can be matched with the keyword that produced it.
        final String requestKeyword = keyword;
        NyManage.getInstance(getActivity()).cstpageInfo(page,sort,keyword,jobTitle,remarks,status,new JsonCallback<CustomerListEntity>() {
            @Override
            public void onSuccess(final CustomerListEntity customer) {
                // Drops replies that arrive after the fragment is detached, when getActivity would
                // give null, and replies for an outdated keyword. For example, typing "a" and then
                // "ab" sends two requests; if the "a" reply arrives last, it is ignored because
                // keyword is now "ab".
                if (!isAdded() || !requestKeyword.equals(CustomerListFragment.this.keyword)) {
                    return;
                }
                // Status 11 is set before the branch below, which switches to 12 only when the
                // first page is empty.
                mLayout.setStatus(11);
                // Only page 1 clears the list, so any later page is appended after the rows
                // already shown.
                if (currentPage == 1) mList.clear();

                // An empty page ends paging. The empty status is shown only when page 1 is empty.
                if (customer.getList().size() > 0) {
                    mList.addAll(customer.getList());
                    mAdapter.notifyDataSetChanged();
                    mAdapter.stopLoadingRefreshing(customer.getList().size());
                }else{
                    mAdapter.notifyDataSetChanged();
                    mAdapter.stopLoadingRefreshing(0);
                    if (currentPage == 1) mLayout.setStatus(12);
                }

                //标题显示客户总数
                TopBar mTopBar=(TopBar)getActivity().findViewById(R.id.topBar);
                // Looks up topBar in the host activity, so the host layout must contain a TopBar
                // with that id. The count is the server's total, not the number of rows loaded:
                // after loading 10 of 35, the title ends in "(35)".
                mTopBar.setText(getResources().getString(R.string.customer)+"("+customer.getTotal()+")");
            }

            @Override
            public void onFailure(String error) {
                // Only this exact server message is treated as an expired login; any other error
                // is just shown.
                if("登录失效，请重新登录".equals(error)){
                    LogginInvalid(getActivity());
                }
                ToastUtils.showShortToastCenter(mContext,error);
                mLayout.setStatus(13);
            }
            @Override
            public void OnNullData(int total, String e) {
                ToastUtils.showShortToastCenter(mContext,e);
                mAdapter.stopLoadingRefreshing(0);
                if (currentPage == 1) mLayout.setStatus(12);
            }

        });
    }
    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // Renders the rows in mList, the same list that getDetails fills.
        mAdapter = new CommonRecyclerAdapter<CustomerListEntity.Customer>(mContext,mList,R.layout.item_customer_list) {
            @Override
            public void convert(ViewHolder holder, final CustomerListEntity.Customer item, int position) {
                holder.setText(R.id.tv_item_name,"客户：" + item.getRealName());
                // Treats the literal text "null" the same as a missing address and shows only the
                // label.
                if (!"null".equals(item.getAddress()) && item.getAddress() != null) {
                    holder.setText(R.id.tv_item_adress, "地址：" + item.getAddress());
                }else{
                    holder.setText(R.id.tv_item_adress, "地址：");
                }
                if (!"null".equals(item.getCurStaffName()) && item.getCurStaffName() != null) {
                    holder.setViewVisibility(R.id.lt_item_job1,View.VISIBLE);
                    holder.setText(R.id.tv_item_job1, "历史" + item.getServiceDetailType() + "：" + item.getCurStaffName());
                }else{
                    holder.setViewVisibility(R.id.lt_item_job1,View.GONE);
                }
                // Holders are recycled and statuses 3 and 4 hide this view, so it is made visible
                // again for every row before the status branch runs.
                holder.setViewVisibility(R.id.tv_item_contract_need,View.VISIBLE);
                TextView tv_item_state=(TextView)holder.getView(R.id.tv_item_state);
                if ("0".equals(item.getStatus())) {//（0.待跟进1.跟进中2.服务中3.已失效,4获取客户待接单）
                    tv_item_state.setBackground(getResources().getDrawable(R.drawable.bg_maincolor_5dp));
                    tv_item_state.setText("待跟进");
                    holder.setText(R.id.tv_item_contract_need, "需求：" + item.getServiceDetailType());
                }else if ("1".equals(item.getStatus())) {
                    tv_item_state.setBackground(getResources().getDrawable(R.drawable.bg_90dfb0_5dp));
                    tv_item_state.setText("跟进中");
                    holder.setText(R.id.tv_item_contract_need,"需求："+item.getServiceDetailType());
                }else if ("2".equals(item.getStatus())) {
                    tv_item_state.setBackground(getResources().getDrawable(R.drawable.bg_12b7f5_5dp));
                    tv_item_state.setText("服务中");
                    // Status 2 shows the job row even without a staff name, overriding the hide
                    // above.
                    holder.setViewVisibility(R.id.lt_item_job1,View.VISIBLE);
                    holder.setText(R.id.tv_item_job1, item.getServiceDetailType()+"：" + item.getCurStaffName());
                    // If the start time is empty or missing, only the label is shown; otherwise
                    // both contract dates are.
                    if(!"".equals(item.getContractStartTime()) && item.getContractStartTime() != null) {
                        holder.setText(R.id.tv_item_contract_need, "合同：" + item.getContractStartTime() + "至" + item.getContractEndTime());
                    }else{
                        holder.setText(R.id.tv_item_contract_need, "合同：");
                    }
                }else if ("3".equals(item.getStatus())) {
                    tv_item_state.setBackground(getResources().getDrawable(R.drawable.bg_gray_999999_5dp));
                    tv_item_state.setText("已失效");
                    holder.setViewVisibility(R.id.tv_item_contract_need,View.GONE);
                }else if ("4".equals(item.getStatus())){
                    tv_item_state.setBackground(getResources().getDrawable(R.drawable.bg_f173ac_5dp));
                    tv_item_state.setText("待接单");
                    holder.setViewVisibility(R.id.tv_item_contract_need,View.GONE);
                }

                holder.setOnClickListener(R.id.lt_item_button, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // When Constants.intoCDetails is "1", the list acts as a picker: the
                        // tapped customer goes into a static field and the host closes, so the
                        // screen that opened it must read the customer from that field.
                        if("1".equals(Constants.intoCDetails)){
                            Constants.customerListEntityCustomer=item;
                            getActivity().finish();
                        }else {
                            Intent intent = new Intent(getActivity(), CustomerDetailsActivity.class);
                            intent.putExtra("id", item.getId());
                            intent.putExtra("intoIndex", Constants.intSCDate);
                            // intSCDate serves as both extra and request code, and the details
                            // screen's result reaches onActivityResult.
                            startActivityForResult(intent, Constants.intSCDate);
                        }
                    }
                });
                holder.setOnClickListener(R.id.tv_item_job1, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                    }
                });
                holder.setOnClickListener(R.id.lt_item_call, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String mobile=item.getMobile();
                        // A tap does nothing for a row with no mobile number.
                        if(mobile != null && !"".equals(mobile)){
                            callPhone(mobile);
                        }
                    }
                });
            }
        };
        // The fragment itself receives load-more events, and the footer is added before the
        // adapter is attached to the list.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.addFooterView(loadMoreView);
        mRecyclerView.setAdapter(mAdapter);
    }
    @Override
    protected void loadData(int page) {
        // Keeps the current keyword and sort when a later page is requested, so paging stays
        // within the same search.
        setDetails(page,keyword,sort);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Switches on resultCode, not requestCode, so either code from any started screen triggers
        // a reload; both cases load page 1 with the current keyword and sort.
        switch(resultCode){
            case 10030://返回数据
                currentPage=1;
                setDetails(currentPage,keyword,sort);
                break;
            case 10031://返回刷新
                currentPage=1;
                setDetails(currentPage,keyword,sort);
                break;
        }
    }

    /**
     * @desc s设置数据
     */
    private void setDetails(int current,String keyword,String sort) {
        // The filters other than keyword and sort come from static Constants fields, so whatever
        // was last stored there applies to every request until onDestroy clears them.
        getDetails(current, sort, keyword, Constants.chooseSCJobTitle, Constants.chooseSCRemarks, Constants.chooseSCStatus);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
    }

    /**
     * Each of the three choices copies its label into tv_sort, sets the sort code to "1", "2" or
     * "3", reloads page 1 and closes the dialog. Closing the dialog any other way changes nothing.
     */
    public void dialogStayhome(){
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        View view = View.inflate(getActivity(), R.layout.dialog_c_search_sort, null);
        dialog.setView(view);
        dialog.show();
        final TextView tv_time = (TextView) view
                .findViewById(R.id.tv_time);
        final TextView tv_score = (TextView) view
                .findViewById(R.id.tv_score);
        final TextView tv_distance = (TextView) view
                .findViewById(R.id.tv_distance);

        tv_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_sort.setText(tv_time.getText().toString());
                sort="1";
                currentPage=1;
                setDetails(currentPage,keyword,sort);
                dialog.dismiss();
            }
        });
        tv_score.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_sort.setText(tv_score.getText().toString());
                sort="2";
                currentPage=1;
                setDetails(currentPage,keyword,sort);
                dialog.dismiss();
            }
        });
        tv_distance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_sort.setText(tv_distance.getText().toString());
                sort="3";
                currentPage=1;
                setDetails(currentPage,keyword,sort);
                dialog.dismiss();
            }
        });

    }

    @Override
    public void onDestroy() {
        // Resets the shared filters so the next customer list starts without them; two of these
        // fields are not read in this class.
        Constants.chooseSCStatus="";
        Constants.chooseSCJobBigTitle="";
        Constants.chooseSCJobId="";
        Constants.chooseSCJobTitle="";
        Constants.chooseSCRemarks="";
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Runs on every resume, including the first, so the initial load happens here and not in
        // onViewCreated; returning from another screen also reloads page 1.
        currentPage=1;
        setDetails(currentPage,keyword,sort);
        super.onResume();
    }


    /**
     * ACTION_CALL dials at once and needs the CALL_PHONE permission. Without it, the dialer is
     * opened with the number instead.
     */
    public void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phoneNum));
        CallUtils.call(getActivity(), intent);
    }

}

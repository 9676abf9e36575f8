/*
 * Shows a paged list of records from NyManage.companyWebInfoPageLeaveLog, lets three tabs filter
 * it, and lets a tap on a row's status label mark that record through
 * companyWebInfoUpdateLeaveStatus. The type field holds the current filter and is sent with every
 * page request, so type and the base class's currentPage together decide what the next reply does
 * to mList. ButterKnife binds the tab views in onCreateView, and onViewCreated then wires the tabs
 * and the adapter, so that order must hold. Every reply writes into the shared mList and redraws
 * mAdapter.
 */
package com.mivafen.jiazheng.mvp.ui.promotionwebsite.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivafen.jiazheng.BaseListFragment;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.bean.SubscribeListEntity;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;
import com.xgway.refreshlayout.base.CommonRecyclerAdapter;
import com.xgway.refreshlayout.base.ViewHolder;

/**
 * 预约咨询列表
 */
public class SubscribeFragment extends BaseListFragment {

    /**
     * Package-private so the binding class in the same package can assign them; they stay null
     * until ButterKnife.bind runs in onCreateView.
     */
    RelativeLayout rt_choose;
    RelativeLayout rt_choose1;
    RelativeLayout rt_choose2;
    TextView tv_choose;
    TextView tv_choose1;
    TextView tv_choose2;
    /**
     * Sent as the filter argument of each list request. It starts as "", so a click on the first
     * tab is ignored until another tab has been chosen.
     */
    private String type = "";

    public static SubscribeFragment newInstance() {
        return new SubscribeFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mConvertView = inflater.inflate(R.layout.fragment_subscribe_list, container, false);
        // Must run before onViewCreated, because initInfo dereferences the tab fields bound here.
        ButterKnife.bind(this, mConvertView);
        return mConvertView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initInfo();
    }

    private void initInfo() {
        rt_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab acts only when its filter differs from type, so tapping the active tab
                // sends no request. Otherwise it highlights its own label, greys the other two,
                // sets type, and resets currentPage to 1 before requesting page 1, so onSuccess
                // clears the old filter's rows instead of appending to them. Example: moving from
                // "" to "0" turns tv_choose1 to the main colour, sets type to "0", and lets page 1
                // for "0" replace the list.
                if (!"".equals(type)) {
                    tv_choose.setBackground(getResources().getDrawable(R.drawable.bg_maincolor_10dp));
                    tv_choose.setTextColor(getResources().getColor(R.color.white));
                    tv_choose1.setBackground(getResources().getDrawable(R.drawable.bg_gray_f2f2f2_10dp));
                    tv_choose1.setTextColor(getResources().getColor(R.color.color_666666));
                    tv_choose2.setBackground(getResources().getDrawable(R.drawable.bg_gray_f2f2f2_10dp));
                    tv_choose2.setTextColor(getResources().getColor(R.color.color_666666));
                    type = "";
                    currentPage = 1;
                    getDetails(1);
                }
            }
        });
        rt_choose1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"0".equals(type)) {
                    tv_choose1.setBackground(getResources().getDrawable(R.drawable.bg_maincolor_10dp));
                    tv_choose1.setTextColor(getResources().getColor(R.color.white));
                    tv_choose.setBackground(getResources().getDrawable(R.drawable.bg_gray_f2f2f2_10dp));
                    tv_choose.setTextColor(getResources().getColor(R.color.color_666666));
                    tv_choose2.setBackground(getResources().getDrawable(R.drawable.bg_gray_f2f2f2_10dp));
                    tv_choose2.setTextColor(getResources().getColor(R.color.color_666666));
                    type = "0";
                    currentPage = 1;
                    getDetails(1);
                }
            }
        });
        rt_choose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"1".equals(type)) {
                    tv_choose2.setBackground(getResources().getDrawable(R.drawable.bg_maincolor_10dp));
                    tv_choose2.setTextColor(getResources().getColor(R.color.white));
                    tv_choose.setBackground(getResources().getDrawable(R.drawable.bg_gray_f2f2f2_10dp));
                    tv_choose.setTextColor(getResources().getColor(R.color.color_666666));
                    tv_choose1.setBackground(getResources().getDrawable(R.drawable.bg_gray_f2f2f2_10dp));
                    tv_choose1.setTextColor(getResources().getColor(R.color.color_666666));
                    type = "1";
                    currentPage = 1;
                    getDetails(1);
                }
            }
        });
        initAdapter();
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CommonRecyclerAdapter<SubscribeListEntity.SubscribeList>(mContext, mList, R.layout.item_subscribe_list) {

            @Override
            public void convert(ViewHolder holder, final SubscribeListEntity.SubscribeList item, int i) {
                holder.setText(R.id.tv_name, "用户：" + item.getName());
                holder.setText(R.id.tv_need, " 需求类型:" + item.getDemand_type());
                holder.setText(R.id.tv_creat_time, "创建时间:" + item.getCreateTime());
                holder.setText(R.id.tv_context, item.getRemark());
                final TextView tv_item_state = (TextView) holder.getView(R.id.tv_item_state);
                // Status "0" gets the 未处理 style and "1" the 已处理 style; these are the only two
                // values the label reacts to.
                if ("0".equals(item.getStatus())) {
                    tv_item_state.setBackground(getResources().getDrawable(R.drawable.bg_maincolor_5dp));
                    tv_item_state.setText("未处理");
                } else if ("1".equals(item.getStatus())) {
                    tv_item_state.setBackground(getResources().getDrawable(R.drawable.bg_12b7f5_5dp));
                    tv_item_state.setText("已处理");
                }
                // The listener is set on every bind, whatever the status, so a row already shown
                // as handled can be tapped again and sends the update again.
                tv_item_state.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        msgDetail(item, tv_item_state);
                    }
                });
            }
        };
        // Registers this fragment as the load-more listener for the recycler view and appends the
        // base class's footer view.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.addFooterView(loadMoreView);
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    protected void loadData(int page) {
        // Forwards the page number unchanged. The choice between clearing and appending in
        // getDetails still depends on currentPage, not on this argument.
        getDetails(page);
    }

    private void getDetails(int page) {
        // The page goes out as a string, together with the current type filter.
        NyManage.getInstance(getActivity()).companyWebInfoPageLeaveLog("" + page, type, new JsonCallback<SubscribeListEntity>() {
            @Override
            public void onSuccess(SubscribeListEntity detailsEntity) {
                // Status 11 is set on every success before the list changes; status 12 is the
                // empty view described below.
                mLayout.setStatus(11);
                // This test reads currentPage, not page, so a caller must set currentPage to 1
                // before asking for page 1 if the rows are to be replaced. A tab switch does
                // exactly this, which drops the previous filter's rows.
                if (currentPage == 1) {
                    mList.clear();
                }
                // An empty page reports zero rows; on page 1 the cleared list is redrawn.
                if (detailsEntity.getList().size() > 0) {
                    mList.addAll(detailsEntity.getList());
                    mAdapter.notifyDataSetChanged();
                    // Passing the row count lets the adapter end its loading state; an empty page
                    // passes 0 instead.
                    mAdapter.stopLoadingRefreshing(detailsEntity.getList().size());
                } else {
                    mAdapter.notifyDataSetChanged();
                    mAdapter.stopLoadingRefreshing(0);
                    //如果第一页就没有数据，显示没有数据界面
                    if (currentPage == 1) {
                        mLayout.setStatus(12);
                    }
                }
            }

            @Override
            public void onFailure(String mesg) {
                ToastUtils.showShortToastCenter(mContext, mesg);
                // The check compares the exact server message. When it matches, LogginInvalid runs
                // after the toast, and status 13 is set whatever the message was.
                if ("登录失效，请重新登录".equals(mesg)) {
                    LogginInvalid(getActivity());
                }
                mLayout.setStatus(13);
            }

            @Override
            public void OnNullData(int code, String mesg) {
                ToastUtils.showShortToastCenter(mContext, mesg);
                // The null-data case shows status 12 on any page and leaves mList as it was.
                mLayout.setStatus(12);

            }
        });
    }


    /**
     * On success the item is marked handled and the tapped view restyled.
     */
    private void msgDetail(SubscribeListEntity.SubscribeList item, final TextView tv) {
        // Setting item.status to "1" on success matters because convert redraws rows from the
        // data. A later rebind of this row then keeps the handled style instead of relying on the
        // one TextView captured when it was bound.
        NyManage.getInstance(getActivity()).companyWebInfoUpdateLeaveStatus(item.getId(),
                new JsonCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        item.status = "1";
                        tv.setBackground(getResources().getDrawable(R.drawable.bg_12b7f5_5dp));
                        tv.setText("已处理");
                    }

                    @Override
                    public void onFailure(String mesg) {
                        // Failure leaves both the item and the label unchanged. Here the
                        // expired-login check runs before the toast, the reverse of getDetails.
                        if ("登录失效，请重新登录".equals(mesg)) {
                            LogginInvalid(getActivity());
                        }
                        ToastUtils.showShortToastCenter(mContext, mesg);
                    }

                    @Override
                    public void OnNullData(int code, String mesg) {
                        ToastUtils.showShortToastCenter(mContext, mesg);

                    }
                });
    }

}

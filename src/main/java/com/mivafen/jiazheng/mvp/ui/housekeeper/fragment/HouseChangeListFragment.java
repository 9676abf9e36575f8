/*
 * Shows a paged list of change-log entries for the housekeeper whose id is in Constants.hId. The
 * view is inflated and bound first, then the adapter is built over the inherited mList before any
 * data arrives. loadData fetches one page through NyManage, and the callback merges the results
 * into mList, refreshes the adapter and sets a status code on mLayout. Each row shows the
 * creator's name, the content and a labelled creation time.
 */
package com.mivafen.jiazheng.mvp.ui.housekeeper.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.mivafen.jiazheng.BaseListFragment;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.bean.HouseChangeListEntity;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;
import com.xgway.refreshlayout.base.CommonRecyclerAdapter;
import com.xgway.refreshlayout.base.ViewHolder;

public class HouseChangeListFragment extends BaseListFragment {


    public static HouseChangeListFragment newInstance() {
        return new HouseChangeListFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mConvertView = inflater.inflate(R.layout.fragment_house_change_list, container, false);
        ButterKnife.bind(this, mConvertView);
        return mConvertView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the layout is inflated and bound in onCreateView, because initAdapter needs
        // mRecyclerView.
        initInfo();
    }

    protected void initInfo() {
        initAdapter();
    }

    /**
     * The page number is sent as a string, so page 3 becomes "3".
     */
    private void getDetails(int pa) {
        NyManage.getInstance(getActivity()).pageStaffTrendsLog(Constants.hId, pa + "", new JsonCallback<HouseChangeListEntity>() {

            @Override
            public void onSuccess(HouseChangeListEntity houseChangeListEntity) {
                mLayout.setStatus(11);
                // Reads the field currentPage, not pa; on the first page the old rows are cleared,
                // so a refresh replaces the list instead of appending to it.
                if (currentPage == 1) {
                    mList.clear();
                }
                if (houseChangeListEntity.getList().size() > 0) {
                    mList.addAll(houseChangeListEntity.getList());
                    mAdapter.notifyDataSetChanged();
                    // The adapter is told how many rows arrived; for example, a page of 10 grows
                    // mList by 10 and passes 10 here.
                    mAdapter.stopLoadingRefreshing(houseChangeListEntity.getList().size());
                } else {
                    mAdapter.notifyDataSetChanged();
                    mAdapter.stopLoadingRefreshing(0);
                    // An empty later page leaves the existing rows in place, while an empty first
                    // page, already cleared above, gets status 12.
                    if (currentPage == 1) {
                        mLayout.setStatus(12);
                    }
                }

            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showShortToastCenter(mContext, message);
                // Only this exact login-expired message triggers LogginInvalid; any other failure
                // only shows the toast.
                if ("登录失效，请重新登录".equals(message)) {
                    LogginInvalid(getActivity());
                }
                // Status 13 is set on every failure, whatever the page.
                mLayout.setStatus(13);

            }

            @Override
            public void OnNullData(int code, String message) {
                ToastUtils.showShortToastCenter(mContext, message);
                // Sets status 12 only on the first page.
                mAdapter.stopLoadingRefreshing(0);
                if (currentPage == 1) {
                    mLayout.setStatus(12);
                }
            }
        });

    }


    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter shares mList, so the changes made in onSuccess appear once
        // notifyDataSetChanged is called.
        mAdapter = new CommonRecyclerAdapter<HouseChangeListEntity.HouseChangeList>(mContext, mList, R.layout.item_house_change_list) {
            @Override
            public void convert(ViewHolder holder, HouseChangeListEntity.HouseChangeList item, int childIndex) {
                holder.setText(R.id.tv_item_name, item.getCreateUserName());
                holder.setText(R.id.tv_item_text, item.getContent());
                holder.setText(R.id.tv_item_creattime, "更新时间:" + item.getCreateTime());

            }
        };
        // This fragment receives load-more events, and the footer view is added before the adapter
        // is attached.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.addFooterView(loadMoreView);
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    protected void loadData(int currentPage) {
        getDetails(currentPage);

    }
}

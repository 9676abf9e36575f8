/*
 * Lists notices page by page, filters them by a type picked in NoticeTypeActivity, and marks a
 * notice as handled when its status badge is tapped. The picker hands the type back through the
 * static Constants.noticeTypCode; onActivityResult copies it and fetches page 1. getDetails fills
 * the inherited mList and mAdapter through NyManage.msgPageInfo. msgDetail calls
 * NyManage.msgDetail and, on success, updates that row in place and calls the hosting MainActivity
 * captured in onAttach.
 */
package com.mivafen.jiazheng.mvp.ui.notice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mivafen.jiazheng.BaseListFragment;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.bean.NoticeInfoEntity;
import com.mivafen.jiazheng.bean.NoticeListEntity;
import com.mivafen.jiazheng.config.Constants;
import com.mivafen.jiazheng.mvp.ui.main.MainActivity;
import com.mivafen.jiazheng.networkUtils.JsonCallback;
import com.mivafen.jiazheng.networkUtils.NyManage;
import com.mivafen.jiazheng.toolUtils.ToastUtils;
import com.xgway.refreshlayout.base.CommonRecyclerAdapter;
import com.xgway.refreshlayout.base.ViewHolder;

public class NoticeFragment extends BaseListFragment {
    LinearLayout lt_search;
    /**
     * Type filter for msgPageInfo. It keeps its default null until the picker returns, then takes
     * Constants.noticeTypCode.
     */
    private String type;
    MainActivity mainActivity;

    public static NoticeFragment newInstance() {
        Bundle args = new Bundle();
        NoticeFragment fragment = new NoticeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds lt_search here so that onViewCreated can attach its click listener.
        this.mConvertView = inflater.inflate(R.layout.fragment_notice, container, false);
        ButterKnife.bind(this, this.mConvertView);
        return this.mConvertView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initInfo();
    }

    private void initInfo() {

        lt_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), NoticeTypeActivity.class);
                // Same picker that NewsFragment opens, but with 2 and Constants.intNotice instead
                // of 1 and Constants.intNew. The request code is also the result code
                // onActivityResult waits for.
                intent.putExtra("inIndex", 2);
                intent.putExtra("intoIndex", Constants.intNotice);
                startActivityForResult(intent, Constants.intNotice);
            }
        });
        initAdapter();
    }

    private void initAdapter() {
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(this.mContext));
        this.mAdapter = new CommonRecyclerAdapter<NoticeListEntity.NoticeList>(this.mContext, this.mList, R.layout.item_notice_list) {
            @Override
            public void convert(ViewHolder holder, NoticeListEntity.NoticeList item, int position) {
                holder.setText(R.id.tv_context, item.getContent());
                holder.setText(R.id.tv_creat_time, "创建时间:" + item.getCreateTime());
                TextView tv_item_state = (TextView) holder.getView(R.id.tv_item_state);
                // An isRead value other than "0" or "1" leaves the badge's text and background as
                // they were.
                if ("0".equals(item.getIsRead())) {
                    tv_item_state.setBackground(getResources().getDrawable(R.drawable.bg_maincolor_5dp));
                    tv_item_state.setText("未处理");
                } else if ("1".equals(item.getIsRead())) {
                    tv_item_state.setBackground(getResources().getDrawable(R.drawable.bg_12b7f5_5dp));
                    tv_item_state.setText("已处理");
                }

                // A new listener is set on every bind, so a tap always acts on the item the row
                // shows now.
                tv_item_state.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        msgDetail(item, tv_item_state);
                    }
                });
            }
        };
        ((CommonRecyclerAdapter) this.mAdapter).setOnLoadMoreListener(this, this.mRecyclerView);
        ((CommonRecyclerAdapter) this.mAdapter).addFooterView(this.loadMoreView);
        this.mRecyclerView.setAdapter(this.mAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Checks only the result code. A null type is turned into an empty string before it
        // becomes the filter.
        if (resultCode == Constants.intNotice) {
            if (Constants.noticeTypCode == null) {
                Constants.noticeTypCode = "";
            }
            type = Constants.noticeTypCode;
            getDetails(currentPage = 1);
        }
    }

    @Override
    protected void loadData(int currentPage) {
        // Inherited page hook. It goes through setDetails, which only forwards to getDetails.
        setDetails(currentPage);
    }

    private void setDetails(int page) {
        getDetails(page);
    }

    private void getDetails(int page) {
        // The page goes as a decimal string, e.g. 2 becomes "2". Unlike the news list, no keyword
        // is sent.
        NyManage.getInstance(getActivity()).msgPageInfo(page + "", type, new JsonCallback<NoticeListEntity>() {
            @Override
            public void onSuccess(NoticeListEntity noticeListEntity) {
                mLayout.setStatus(11);
                // Reads the currentPage field when the response arrives: on 1, mList is cleared
                // first, and on higher pages rows are appended.
                if (currentPage == 1) {
                    mList.clear();
                }
                if (noticeListEntity.getList().size() > 0) {
                    mList.addAll(noticeListEntity.getList());
                    mAdapter.notifyDataSetChanged();
                    mAdapter.stopLoadingRefreshing(noticeListEntity.getList().size());
                } else {
                    mAdapter.notifyDataSetChanged();
                    // This branch runs only when the list is empty, so the count passed here is 0.
                    mAdapter.stopLoadingRefreshing(noticeListEntity.getList().size());
                    if (currentPage == 1) {
                        mLayout.setStatus(12);
                    }
                }

            }

            @Override
            public void onFailure(String msg) {
                // A failure with this exact message text also calls LogginInvalid. Every failure
                // shows a toast and sets status 13.
                if ("登录失效，请重新登录".equals(msg)) {
                    LogginInvalid(getActivity());
                }
                ToastUtils.showShortToastCenter(mContext, msg);
                mLayout.setStatus(13);
            }

            @Override
            public void OnNullData(int code, String msg) {
                ToastUtils.showShortToastCenter(mContext, msg);
                // Sets status 12 whatever the current page, with no call to stopLoadingRefreshing.
                mLayout.setStatus(12);
            }
        });
    }

    private void msgDetail(NoticeListEntity.NoticeList item, TextView msgType) {
        NyManage.getInstance(getActivity()).msgDetail(item.getId(), new JsonCallback<NoticeInfoEntity>() {
            @Override
            public void onSuccess(NoticeInfoEntity noticeInfoEntity) {
                // Changing the item's isRead to "1" makes later rebinds of this row show the
                // handled badge. The TextView is also updated directly, so the change shows
                // without notifying the adapter.
                item.isRead = "1";
                msgType.setBackground(getResources().getDrawable(R.drawable.bg_12b7f5_5dp));
                msgType.setText("已处理");
                // Lets the host activity refresh its own data after a notice is read. mainActivity
                // is set only in onAttach, when the host is a MainActivity.
                mainActivity.getPeolpeDate();
            }

            @Override
            public void onFailure(String msg) {
                if ("登录失效，请重新登录".equals(msg)) {
                    LogginInvalid(getActivity());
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
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Keeps a typed reference only for a MainActivity host. With any other host, mainActivity
        // stays null.
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        }
    }
}

package com.mivafen.jiazheng;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.mivafen.jiazheng.mvp.ui.widget.FooterView;
import com.xgway.refreshlayout.DefaultRefreshLayout;
import com.xgway.refreshlayout.base.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import util.xgway.utillibrary.ResouceUtil;

/**
 * Paged list fragment built on PBBaseFragment. It inflates the shared refresh list layout itself;
 * initView then finds the refresh layout and the RecyclerView, wires the refresh and reload
 * listeners and creates the footer, after which the base class calls initData to load page 1.
 * Pull-to-refresh resets to page 1 after a one-second delay, and load-more advances the page at
 * once. Subclasses supply mAdapter and loadData, and the error helpers either show an empty-state
 * status or roll back a failed page.
 */
public abstract class BaseListFragment extends PBBaseFragment implements DefaultRefreshLayout.OnReloadListener,
        SwipeRefreshLayout.OnRefreshListener,
        CommonRecyclerAdapter.OnLoadMoreListener {

    protected static final int PAGE_SIZE = 10;
    protected int currentPage = 1;
    protected DefaultRefreshLayout mLayout;
    protected RecyclerView mRecyclerView;
    protected CommonRecyclerAdapter mAdapter;
    protected List mList = new ArrayList();
    protected FooterView loadMoreView;
    @Override
    protected int getLayoutId() {
        // Returning 0 has no effect on the layout, because onCreateView is overridden here and
        // never inflates from this id.
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fixed layout is inflated directly rather than through getLayoutId.
        mConvertView = inflater.inflate(R.layout.refresh_list_layout, container, false);
        ButterKnife.bind(this, mConvertView);
        return mConvertView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initView(View views) {
        // Views come through the F cache, which needs mConvertView to be set in onCreateView
        // first.
        mLayout = (DefaultRefreshLayout) F(R.id.refresh_layout);
        mRecyclerView = F(R.id.rc_list);
        mLayout.setColorSchemeColors(ResouceUtil.getColor(mContext, R.color.color_63CE9F),ResouceUtil.getColor(mContext, R.color.color_FF3333));
        mLayout.setOnRefreshListener(this);
        mLayout.setOnReloadListener(this);
        mLayout.setStatus(10);
        loadMoreView = new FooterView(mContext);
        loadMoreView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    protected void initData() {
        loadData(currentPage);
    }

    @Override
    public void onLoadMore() {
        // Any visible refresh spinner is stopped before the next page is requested, and unlike
        // onRefresh no delay is added.
        mLayout.setRefreshing(false);
        ++currentPage;
        loadData(currentPage);
    }

    @Override
    public void onRefresh() {
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                currentPage = 1;
                loadData(currentPage);
            }

        }, 1000);
    }


    @Override
    public void onReload(View reloadView, int id) {
        reload();
    }

    protected void reload() {
        mLayout.setStatus(10);
        // The status is set at once, but the refresh reaches loadData only after this one-second
        // delay plus onRefresh's own one-second delay.
        mLayout.postDelayed(() -> onRefresh(), 1000);
    }


    protected void dataErrorTip() {
        if (!isData()) {
            mLayout.setStatus(13);
        } else {
            // A failed page other than the first is undone: if page 2 fails, currentPage drops to
            // 1 so load-more retries page 2. Statuses 13 here and 14 in netErrorTip apply only
            // when the list is empty.
            if (currentPage!=1){
                loadMoreView.loadFailed();
                currentPage--;
            }
            mLayout.setStatus(11);
        }
    }

    protected void netErrorTip() {
        if (!isData()) {
            mLayout.setStatus(14);
        } else {
            if (currentPage!=1){
                loadMoreView.loadFailed();
                currentPage--;
            }
            mLayout.setStatus(11);
        }
    }

    protected boolean isData() {
        // More than one adapter item is needed for the list to count as having data.
        return mAdapter != null && mAdapter.getItemCount() > 1;
    }

    /**
     * 加载
     *
     * @param pageIndex
     */
    protected abstract void loadData(int pageIndex);

}

package com.mivafen.jiazheng;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mivafen.jiazheng.mvp.ui.widget.FooterView;
import com.xgway.refreshlayout.DefaultRefreshLayout;
import com.xgway.refreshlayout.base.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list screen for activities. initView loads page 1, pull-to-refresh resets to page 1 and
 * load-more advances the page, each after a one-second delay, and subclasses fetch a page in
 * loadData. Subclasses must assign mLayout, mRecyclerView, mAdapter and loadMoreView before these
 * callbacks fire, because this class never assigns them. On a failed load, the error helpers
 * either show an empty-state status or roll the page back.
 */
public abstract class BaseListActivity extends PBBaseActivity implements DefaultRefreshLayout.OnReloadListener,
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
    public void initView(Bundle savedInstanceState) {
        initData();
    }

    protected void initData() {
        loadData(currentPage);
    }

    @Override
    public void onLoadMore() {
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The page is incremented when the delayed task runs, not when load-more fires.
                ++currentPage;
                loadData(currentPage);
            }

        }, 1000);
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
        // onRefresh adds its own one-second delay, so the reload reaches loadData about two
        // seconds after this call.
        mLayout.postDelayed(() -> onRefresh(), 1000);
    }


    protected void dataErrorTip() {
        // With no list data, the whole layout shows status 13. Otherwise a failed later page is
        // rolled back: if page 3 fails, currentPage returns to 2 and the next load-more asks for
        // page 3 again.
        if (!isData()) {
            mLayout.setStatus(13);
        } else {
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
        // The adapter must hold more than one item to count as having data, so a single item
        // counts as empty.
        return mAdapter != null && mAdapter.getItemCount() > 1;
    }

    /**
     * 加载
     *
     * @param pageIndex
     */
    protected abstract void loadData(int pageIndex);

    @Override
    public int getLayoutId() {
        return R.layout.refresh_list_layout;
    }
}

package com.mivafen.jiazheng;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.mivafen.jiazheng.mvp.ui.widget.FooterView;
import com.xgway.refreshlayout.DefaultRefreshLayout;
import com.xgway.refreshlayout.base.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

import util.xgway.utillibrary.ResouceUtil;

/**
 * Variant of the paged list fragment that counts by offset rather than by page number. currentPage
 * starts at 0 and moves in steps of PAGE_SIZE, and loadData receives that offset. The layout comes
 * from getLayoutId through PBBaseFragment, whose onViewCreated calls initView and then initData.
 * Refresh and load-more run immediately, and only reload waits one second.
 */
public abstract class BaseListFragmentForLimt extends PBBaseFragment implements DefaultRefreshLayout.OnReloadListener,
        SwipeRefreshLayout.OnRefreshListener,
        CommonRecyclerAdapter.OnLoadMoreListener {

    protected static final int PAGE_SIZE = 10;
    /**
     * Holds a row offset: 0 for the first page, 10 for the second and 20 for the third.
     */
    protected int currentPage = 0;
    protected DefaultRefreshLayout mLayout;
    protected RecyclerView mRecyclerView;
    protected CommonRecyclerAdapter mAdapter;
    protected List mList = new ArrayList();
    protected FooterView loadMoreView;

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_list_layout;
    }

    @Override
    protected void initView(View view) {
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

    @Override
    protected void initData() {
        loadData(currentPage);
    }

    @Override
    public void onLoadMore() {
        // For example, from offset 10 the next request asks for offset 20.
        currentPage+= PAGE_SIZE;
        loadData(currentPage);
    }

    @Override
    public void onRefresh() {
        currentPage = 0;
        // Resets to offset 0 and loads the first page without any delay.
        loadData(0);
    }


    @Override
    public void onReload(View reloadView, int id) {
        reload();
    }

    protected void reload() {
        mLayout.setStatus(10);
        mLayout.postDelayed(() -> onRefresh(), 1000);
    }


    protected void dataErrorTip() {
        if (!isData()) {
            mLayout.setStatus(13);
        } else {
            // A failed load other than the first steps back one page: if offset 20 fails,
            // currentPage returns to 10 so load-more requests 20 again, and at offset 0 nothing is
            // undone. Status 13 applies only when the list is empty.
            if (currentPage!=0){
                loadMoreView.loadFailed();
                currentPage -= PAGE_SIZE;
            }
            mLayout.setStatus(11);
        }
    }

    protected void netErrorTip() {
        if (!isData()) {
            mLayout.setStatus(14);
        } else {
            if (currentPage!=0){
                loadMoreView.loadFailed();
                currentPage -= PAGE_SIZE;
            }
            mLayout.setStatus(11);
        }
    }

    protected boolean isData() {
        // As in the other list bases, more than one adapter item is needed to count as having
        // data.
        return mAdapter != null && mAdapter.getItemCount() > 1;
    }

    /**
     * 加载
     *
     * @param pageIndex
     */
    protected abstract void loadData(int pageIndex);

}

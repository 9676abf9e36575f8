// Stand-in for com.xgway.refreshlayout.base.CommonRecyclerAdapter (xgway refresh-layout library, not served by any
// registry): a RecyclerView adapter binding one item layout per row, with a footer row and load-more paging.
package com.xgway.refreshlayout.base;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /** A page shorter than this is the last one. */
    private static final int PAGE_SIZE = 10;
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    protected Context mContext;
    protected List<T> mDatas;
    private final int mLayoutId;
    private final LayoutInflater mInflater;
    private View mFooterView;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mLoading;
    private boolean mNoMore;

    public CommonRecyclerAdapter(Context context, List<T> datas, int layoutId) {
        mContext = context;
        mDatas = datas;
        mLayoutId = layoutId;
        mInflater = LayoutInflater.from(context);
    }

    public abstract void convert(ViewHolder holder, T item, int position);

    /** The footer is one more row after the data. */
    public void addFooterView(View footer) {
        mFooterView = footer;
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener, RecyclerView recyclerView) {
        mLoadMoreListener = listener;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                RecyclerView.LayoutManager lm = rv.getLayoutManager();
                if (dy > 0 && lm instanceof LinearLayoutManager
                        && ((LinearLayoutManager) lm).findLastVisibleItemPosition() == getItemCount() - 1) {
                    loadMore();
                }
            }
        });
    }

    /** A page has arrived: loading ends, and a short page means there is nothing more to load. */
    public void stopLoadingRefreshing(int loadedCount) {
        mLoading = false;
        mNoMore = loadedCount < PAGE_SIZE;
    }

    /** Ends a load-more in flight without a page (a failed or empty reply); called by DefaultRefreshLayout. */
    public void endLoading() {
        mLoading = false;
    }

    private void loadMore() {
        if (mLoadMoreListener != null && !mLoading && !mNoMore && mDatas.size() > 0) {
            mLoading = true;
            mLoadMoreListener.onLoadMore();
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size() + (mFooterView != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position >= mDatas.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // A frame per holder: the one footer view moves into whichever footer holder is bound.
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(frame);
        }
        return new ViewHolder(mInflater.inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            FrameLayout frame = (FrameLayout) holder.itemView;
            if (mFooterView.getParent() != frame) {
                if (mFooterView.getParent() != null) {
                    ((ViewGroup) mFooterView.getParent()).removeView(mFooterView);
                }
                frame.addView(mFooterView);
            }
            // The footer coming into view means the list has reached its end.
            loadMore();
            return;
        }
        convert(holder, mDatas.get(position), position);
    }
}

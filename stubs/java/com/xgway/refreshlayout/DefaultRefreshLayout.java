// Stand-in for com.xgway.refreshlayout.DefaultRefreshLayout (xgway refresh-layout library, not served by any
// registry): a SwipeRefreshLayout that also shows the list's status (loading, empty, error) over its content.
package com.xgway.refreshlayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.xgway.refreshlayout.base.CommonRecyclerAdapter;

public class DefaultRefreshLayout extends SwipeRefreshLayout {

    public interface OnReloadListener {
        void onReload(View reloadView, int id);
    }

    private final TextView statusView;
    private OnReloadListener onReloadListener;
    private int status = 11;

    public DefaultRefreshLayout(Context context) {
        this(context, null);
    }

    public DefaultRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        statusView = new TextView(context);
        statusView.setId(View.generateViewId());
        statusView.setGravity(Gravity.CENTER);
        statusView.setTextSize(15);
        statusView.setTextColor(Color.parseColor("#666666"));
        statusView.setBackgroundColor(Color.WHITE);
        statusView.setVisibility(GONE);
        statusView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the two error states offer a retry.
                if ((status == 13 || status == 14) && onReloadListener != null) {
                    onReloadListener.onReload(v, v.getId());
                }
            }
        });
    }

    /**
     * Added after the inflated child, so SwipeRefreshLayout keeps that child (the list) as its scrolling target.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(statusView);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (statusView.getParent() == this) {
            statusView.measure(
                    MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (statusView.getParent() == this) {
            statusView.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + statusView.getMeasuredWidth(), getPaddingTop() + statusView.getMeasuredHeight());
        }
    }

    public void setOnReloadListener(OnReloadListener listener) {
        this.onReloadListener = listener;
    }

    /**
     * 10 loading, 11 content shown, 12 empty, 13 data error, 14 network error. Any status other than 10 is the
     * outcome of a load, so it ends the refresh spinner and the list's load-more in flight.
     */
    public void setStatus(int status) {
        this.status = status;
        String text = null;
        switch (status) {
            case 10: text = "加载中..."; break;
            case 12: text = "暂无数据"; break;
            case 13: text = "加载失败，点击重试"; break;
            case 14: text = "网络错误，点击重试"; break;
            default: break;
        }
        if (text == null) {
            statusView.setVisibility(GONE);
        } else {
            statusView.setText(text);
            statusView.setVisibility(VISIBLE);
        }
        if (status != 10) {
            setRefreshing(false);
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof RecyclerView
                        && ((RecyclerView) child).getAdapter() instanceof CommonRecyclerAdapter) {
                    ((CommonRecyclerAdapter) ((RecyclerView) child).getAdapter()).endLoading();
                }
            }
        }
    }
}

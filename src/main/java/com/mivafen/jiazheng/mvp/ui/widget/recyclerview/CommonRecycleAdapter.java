/*
 * Base for list adapters with one row type: each holder is inflated from the single layoutId, and
 * subclasses fill it in convert with the item at that position. The list passed to the constructor
 * is read on every bind and count, so callers change the rows by mutating that list and then
 * notifying the adapter.
 */
package com.mivafen.jiazheng.mvp.ui.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * A list adapter that inflates one item layout per row and leaves the binding to convert.
 */
public abstract class CommonRecycleAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {

    private final LayoutInflater inflater;
    /**
     * Kept by reference, not copied; outside changes show up after a notify call.
     */
    private final List<T> datas;
    private final int layoutId;

    public CommonRecycleAdapter(Context context, List<T> datas, int layoutId) {
        this.inflater = LayoutInflater.from(context);
        this.datas = datas;
        this.layoutId = layoutId;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false: RecyclerView attaches the row itself but still needs the parent for
        // layout params.
        return new CommonViewHolder(inflater.inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        convert(holder, datas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, so binding is never reached for it.
        return datas == null ? 0 : datas.size();
    }

    protected abstract void convert(CommonViewHolder holder, T item, int position);
}

package com.mivafen.jiazheng.mvp.ui.widget.recyclerview;

import android.view.View;

import com.xgway.refreshlayout.base.ViewHolder;

/**
 * Row holder that finds its child views by id once and keeps them: the refresh layout's ViewHolder.
 */
public class CommonViewHolder extends ViewHolder {

    public CommonViewHolder(View itemView) {
        super(itemView);
    }
}

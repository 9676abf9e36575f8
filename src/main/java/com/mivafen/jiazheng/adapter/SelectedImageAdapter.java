/*
 * Shows the chosen images as list rows. The CommonRecycleAdapter base gets the ArrayList and row
 * layout and calls convert for each bound position, which loads that entry's path into the row's
 * image view through Glide.
 */
package com.mivafen.jiazheng.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.bean.ImageEntity;
import com.mivafen.jiazheng.mvp.ui.widget.recyclerview.CommonRecycleAdapter;
import com.mivafen.jiazheng.mvp.ui.widget.recyclerview.CommonViewHolder;

import java.util.ArrayList;

public class SelectedImageAdapter extends CommonRecycleAdapter<ImageEntity> {
    /**
     * Stored so convert can call Glide.with with the same context that was passed to the base
     * constructor.
     */
    private Context mContext;
    public SelectedImageAdapter(Context context,
                              ArrayList<ImageEntity> datas, int layoutId) {
        super(context, datas, layoutId);
        mContext = context;
    }

    @Override
    protected void convert(CommonViewHolder holder, ImageEntity imageEntityModel, int position) {
        ImageView imageView = holder.getView(R.id.iv_selected_image);
        Glide.with(mContext).load(imageEntityModel.getPath())
                .into(imageView);
    }
}

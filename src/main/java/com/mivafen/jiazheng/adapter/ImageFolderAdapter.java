/*
 * Fills one list row per image folder: the CommonRecycleAdapter base receives the items and row
 * layout and calls convert for each bound position. convert writes the folder name and image
 * count, then hands the album path to Glide to draw the thumbnail.
 */
package com.mivafen.jiazheng.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.bean.ImageFolderEntity;
import com.mivafen.jiazheng.mvp.ui.widget.recyclerview.CommonRecycleAdapter;
import com.mivafen.jiazheng.mvp.ui.widget.recyclerview.CommonViewHolder;

import java.util.List;

public class ImageFolderAdapter extends CommonRecycleAdapter<ImageFolderEntity> {
    private Context mContext;
    public ImageFolderAdapter(Context context,
                              List<ImageFolderEntity> datas, int layoutId) {
        super(context, datas, layoutId);
        this.mContext = context;
    }

    @Override
    protected void convert(CommonViewHolder holder, ImageFolderEntity imageFolderModel, int position) {
        // The count is the size of the folder's image list with 张 appended, so a folder holding 12
        // images shows 12张.
        holder.setText(R.id.tv_folder_name,imageFolderModel.getName())
                .setText(R.id.tv_size,imageFolderModel.getImages().size()+"张");
        ImageView ivFolder = holder.getView(R.id.iv_folder);
        Glide.with(mContext)
                .load(imageFolderModel.getAlbumPath())
                .into(ivFolder);
    }
}

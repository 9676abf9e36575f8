/*
 * Lets the user tick device pictures in a four-column grid and hands back the selection.
 * loadImages fills mFolders from MediaStore first. The grid adapter then wraps mImages, and
 * showFolder(0) copies the "全部图片" folder into that list. Folder rows and grid cells both reach
 * back into the shared lists: a folder tap refills mImages in place, and a cell tap toggles the
 * image in mSelectImages. Each of those refreshes the grid and the "完成(n/picNumber)" counter.
 * Selection is matched by path, so images passed in through "selected_images" show as ticked even
 * though they are different objects.
 */
package com.mivafen.jiazheng.mvp.ui.widget;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mivafen.jiazheng.BaseActivity;
import com.mivafen.jiazheng.R;
import com.mivafen.jiazheng.adapter.ImageFolderAdapter;
import com.mivafen.jiazheng.bean.ImageEntity;
import com.mivafen.jiazheng.bean.ImageFolderEntity;
import com.mivafen.jiazheng.mvp.ui.widget.recyclerview.CommonRecycleAdapter;
import com.mivafen.jiazheng.mvp.ui.widget.recyclerview.CommonViewHolder;
import com.mivafen.jiazheng.toolUtils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Image picker: a grid of the device's pictures (MediaStore), filtered by folder, where up to
 * picNumber can be ticked. tv_ok returns RESULT_OK with the chosen images under "EXTRA_RESULT".
 * The views are bound by SelectImageActivity_ViewBinding through BaseActivity.
 */
public class SelectImageActivity extends BaseActivity {

    /**
     * These view fields are assigned by the view binding outside this class, and must be set
     * before initView uses them.
     */
    TextView mTvBack;
    TextView mTvSelectCount;
    TextView mTvPhoto;
    TextView mTvPreview;
    RecyclerView mRvImage;
    ImageFolderView mImageFolderView;

    /**
     * Upper limit on mSelectImages. It is replaced by the "picNumber" intent extra and stays 1
     * when that extra is absent.
     */
    private int picNumber = 1;
    //已选图片,按选择顺序
    private ArrayList<ImageEntity> mSelectImages = new ArrayList<>();
    //网格里当前显示的图片
    private List<ImageEntity> mImages = new ArrayList<>();
    //第一项为全部图片
    private List<ImageFolderEntity> mFolders = new ArrayList<>();
    /**
     * Holds mImages by reference, so showFolder must mutate that list rather than replace it.
     */
    private CommonRecycleAdapter<ImageEntity> mImageAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_image;
    }

    @Override
    protected void initInject() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        picNumber = getIntent().getIntExtra("picNumber", 1);
        // A null extra leaves the selection empty. Items passed in count toward picNumber even if
        // there are more than picNumber of them.
        ArrayList<ImageEntity> selected = getIntent().getParcelableArrayListExtra("selected_images");
        if (selected != null) {
            mSelectImages.addAll(selected);
        }
        // Must run before showFolder(0), which reads mFolders.get(0).
        loadImages();

        mImageAdapter = new CommonRecycleAdapter<ImageEntity>(this, mImages, R.layout.item_select_image) {
            @Override
            protected void convert(CommonViewHolder holder, final ImageEntity image, int position) {
                ImageView ivImage = holder.getView(R.id.iv_image);
                Glide.with(SelectImageActivity.this).load(image.getPath()).into(ivImage);
                // Compared by path, so the tick also appears for previously chosen images that
                // came in through the intent.
                boolean isSelected = indexOfSelected(image.getPath()) >= 0;
                holder.setText(R.id.tv_select, isSelected ? "✓" : "");
                holder.getView(R.id.tv_select).setBackgroundColor(isSelected ? 0xFF63CE9F : 0x66000000);
                // Whole-cell click toggles selection; limit and toast handling live in
                // selectImage.
                holder.itemView.setOnClickListener(v -> selectImage(image));
            }
        };
        mRvImage.setLayoutManager(new GridLayoutManager(this, 4));
        mRvImage.setAdapter(mImageAdapter);

        // 文件夹列表放在 image_folder_view 里,点击某一项只显示该文件夹的图片
        RecyclerView rvFolder = new RecyclerView(this);
        rvFolder.setBackgroundColor(0xFFFFFFFF);
        rvFolder.setLayoutManager(new LinearLayoutManager(this));
        // The position captured at bind time is passed to showFolder, which indexes mFolders with
        // it. Index 0 is therefore always the "全部图片" folder.
        rvFolder.setAdapter(new ImageFolderAdapter(this, mFolders, R.layout.item_image_folder) {
            @Override
            public void onBindViewHolder(CommonViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
                holder.itemView.setOnClickListener(v -> showFolder(position));
            }
        });
        mImageFolderView.addView(rvFolder);

        // Needs mImageAdapter already created, because showFolder calls notifyDataSetChanged on
        // it.
        showFolder(0);
        showCount();
    }

    /**
     * Reads every picture from MediaStore (newest first) into the "全部图片" folder and into one
     * folder per parent directory.
     */
    private void loadImages() {
        // Added before any query result so it sits at index 0, even when the query returns no
        // cursor.
        ImageFolderEntity all = new ImageFolderEntity();
        all.name = "全部图片";
        mFolders.add(all);
        Map<String, ImageFolderEntity> folders = new LinkedHashMap<>();
        // DATE_ADDED DESC puts the newest pictures first, both in "全部图片" and inside each directory
        // folder.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // With no cursor, only the empty "全部图片" folder exists and the grid shows nothing.
        if (cursor == null) {
            return;
        }
        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            // Rows without a file path are skipped, so they appear in no folder.
            if (path == null) {
                continue;
            }
            ImageEntity image = new ImageEntity();
            image.setPath(path);
            image.setName(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)));
            File dir = new File(path).getParentFile();
            // Images whose path has no parent directory share the "" key and are shown under the
            // name "/".
            String dirPath = dir == null ? "" : dir.getAbsolutePath();
            ImageFolderEntity folder = folders.get(dirPath);
            if (folder == null) {
                folder = new ImageFolderEntity();
                folder.name = dir == null ? "/" : dir.getName();
                // The first image met for a directory is its newest, so it becomes the folder's
                // cover path.
                folder.albumPath = path;
                folders.put(dirPath, folder);
            }
            folder.images.add(image);
            if (all.albumPath == null) {
                all.albumPath = path;
            }
            all.images.add(image);
        }
        cursor.close();
        // LinkedHashMap keeps first-seen order, so the folder holding the newest picture is listed
        // right after "全部图片".
        mFolders.addAll(folders.values());
    }

    private void showFolder(int position) {
        ImageFolderEntity folder = mFolders.get(position);
        // Refilled in place because the grid adapter holds this same list object.
        mImages.clear();
        mImages.addAll(folder.getImages());
        mImageAdapter.notifyDataSetChanged();
        mTvPhoto.setText(folder.getName());
        // Picking a folder also closes the folder panel opened by tv_photo.
        mImageFolderView.setVisibility(View.GONE);
    }

    /**
     * Linear scan of the selection; the result is the position in selection order, or -1 when the
     * path is not selected.
     */
    private int indexOfSelected(String path) {
        for (int i = 0; i < mSelectImages.size(); i++) {
            if (path.equals(mSelectImages.get(i).getPath())) {
                return i;
            }
        }
        return -1;
    }

    private void selectImage(ImageEntity image) {
        int index = indexOfSelected(image.getPath());
        // Deselecting is always allowed, even when the limit is reached. For example, with
        // picNumber 3 and three images ticked, tapping a ticked image removes it. Tapping an
        // unticked one shows the toast and changes nothing.
        if (index >= 0) {
            mSelectImages.remove(index);
        } else if (mSelectImages.size() >= picNumber) {
            ToastUtils.showShortToastCenter(mContext, "最多只能选择" + picNumber + "张图片");
            return;
        } else {
            mSelectImages.add(image);
        }
        // The whole grid is redrawn so every cell's tick and background reflect the new selection.
        mImageAdapter.notifyDataSetChanged();
        showCount();
    }

    private void showCount() {
        // For example, 2 of 9 selected reads "完成(2/9)".
        mTvSelectCount.setText("完成(" + mSelectImages.size() + "/" + picNumber + ")");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            // Returns the list in selection order. An empty selection still ends with RESULT_OK.
            case R.id.tv_ok:
                Intent data = new Intent();
                data.putParcelableArrayListExtra("EXTRA_RESULT", mSelectImages);
                setResult(RESULT_OK, data);
                finish();
                break;
            case R.id.tv_photo:
                // Toggles the folder panel between shown and hidden.
                mImageFolderView.setVisibility(mImageFolderView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.tv_preview:
                // Preview opens only with at least one selected image and starts at the first one.
                // The index goes both as int "setIndex" and as string "index".
                if (mSelectImages.size() > 0) {
                    Intent intent = new Intent(this, PreviewImageActivity.class);
                    intent.putParcelableArrayListExtra("preview_images", mSelectImages);
                    intent.putExtra("setIndex", 0);
                    intent.putExtra("index", "0");
                    startActivity(intent);
                }
                break;
        }
    }
}

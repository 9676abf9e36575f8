package com.mivafen.jiazheng.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The image picker's folder list panel (declared in its layout as image_folder_view).
 */
public class ImageFolderView extends FrameLayout {

    public ImageFolderView(Context context) {
        super(context);
    }

    public ImageFolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.mivafen.jiazheng.mvp.ui.widget.entity;

import android.os.Environment;

/**
 * Download settings.
 */
public class Config {

    /** Folder the downloads are written to. */
    public static String downLoadPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/downloads/";
}

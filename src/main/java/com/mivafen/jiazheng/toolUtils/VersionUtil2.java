package com.mivafen.jiazheng.toolUtils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed version code.
 */
public class VersionUtil2 {

    /** The app's versionCode, or 0 when it cannot be read. */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}

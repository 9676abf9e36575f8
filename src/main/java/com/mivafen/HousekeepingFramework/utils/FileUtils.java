package com.mivafen.HousekeepingFramework.utils;

import java.io.File;

/**
 * Folders inside the app's private files directory.
 */
public class FileUtils {

    /**
     * The folder subPath under the app's files directory, created if missing.
     */
    public static String getDir(String subPath) {
        File dir = new File(UIUtils.getContext().getFilesDir(), subPath);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}

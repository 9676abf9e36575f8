/*
 * Sends debug and info messages to android.util.Log, every one of them under the single tag in
 * TAG.
 */
package com.mivafen.HousekeepingFramework.utils;

import android.util.Log;

/**
 * Logging under one tag.
 */
public class LogUtils {

    private static final String TAG = "HousekeepingFramework";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}

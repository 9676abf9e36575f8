package com.mivafen.jiazheng.toolUtils;

import android.content.Context;
import android.content.Intent;

/**
 * Places a direct call. ACTION_CALL needs the CALL_PHONE permission; without it the dialer is
 * opened with the same number instead.
 */
public class CallUtils {

    public static void call(Context context, Intent call) {
        try {
            context.startActivity(call);
        } catch (SecurityException e) {
            context.startActivity(new Intent(Intent.ACTION_DIAL, call.getData()));
        }
    }
}

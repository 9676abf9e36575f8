/*
 * Shows short or long toasts centred on screen; both entry points share one builder.
 */
package com.mivafen.jiazheng.toolUtils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toasts shown in the middle of the screen.
 */
public class ToastUtils {

    public static void showShortToastCenter(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToastCenter(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    private static void show(Context context, String msg, int duration) {
        Toast toast = Toast.makeText(context, msg, duration);
        // Gravity.CENTER with zero offsets moves the toast from its default bottom position to the
        // screen centre.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}

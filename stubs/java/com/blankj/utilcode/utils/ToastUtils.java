// Stand-in for com.blankj.utilcode.utils.ToastUtils (AndroidUtilCode 1.x, old package, not served): short toasts
// with the context given to Utils.init, shown on the main thread.
package com.blankj.utilcode.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {

    public static void showShortToast(final CharSequence text) {
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(Utils.context, text, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}

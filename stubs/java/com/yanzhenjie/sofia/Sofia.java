// Stand-in for com.yanzhenjie.sofia.Sofia (Sofia status-bar library, not served by any registry): colours the
// activity's status bar and lets its content reach under the bar, through the Window APIs.
package com.yanzhenjie.sofia;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class Sofia {

    private final Window window;

    private Sofia(Activity activity) {
        window = activity.getWindow();
    }

    public static Sofia with(Activity activity) {
        return new Sofia(activity);
    }

    public Sofia statusBarBackground(int color) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        return this;
    }

    /** The content is laid out from the top of the screen, under the status bar. */
    public Sofia invasionStatusBar() {
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        return this;
    }
}

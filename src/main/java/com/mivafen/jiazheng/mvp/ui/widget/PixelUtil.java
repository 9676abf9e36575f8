package com.mivafen.jiazheng.mvp.ui.widget;

import android.content.Context;

/**
 * Unit conversion.
 */
public class PixelUtil {

    /** dp to whole pixels, rounded. */
    public static int Dp2Px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

// Stand-in for com.blankj.utilcode.utils.Utils (AndroidUtilCode 1.x, old package, not served; the served 1.30.7
// needs AndroidX at run time, which this app does not have): keeps the application context for the other utils.
package com.blankj.utilcode.utils;

import android.content.Context;

public class Utils {

    static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }
}

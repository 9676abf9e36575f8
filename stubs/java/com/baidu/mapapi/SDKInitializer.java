// Stand-in for com.baidu.mapapi.SDKInitializer (Baidu map SDK, not served by any registry; no native map engine
// here): records the application context and the coordinate type the app sets.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context context;
    private static CoordType coordType;

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }
}

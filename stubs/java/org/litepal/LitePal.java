// Stand-in for org.litepal.LitePal (LitePal ORM, not served by any registry): the app only initializes it and
// keeps no model in it, so this holds the application context and nothing more.
package org.litepal;

import android.content.Context;

public class LitePal {

    private static Context context;

    public static void initialize(Context ctx) {
        context = ctx;
    }
}

// Stand-in for com.blankj.utilcode.utils.NetworkUtils (AndroidUtilCode 1.x, old package, not served). The original
// pings a fixed public host; no run may reach one, so this asks the system whether a connected network is up.
package com.blankj.utilcode.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    public static boolean isAvailableByPing() {
        ConnectivityManager cm = (ConnectivityManager) Utils.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

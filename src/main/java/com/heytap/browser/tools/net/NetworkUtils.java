/*
 * Answers connectivity questions from the active network's NetworkInfo: available means connected,
 * and Wi-Fi means connected with type TYPE_WIFI. Both checks fetch ConnectivityManager from the
 * context and go through the null-tolerant getter, so a missing service or no active network reads
 * as false.
 */
package com.heytap.browser.tools.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state read from ConnectivityManager.
 */
public class NetworkUtils {

    public static NetworkInfo getActiveNetworkInfo(ConnectivityManager connectivityManager) {
        return connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}

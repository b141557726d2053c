/*
 * Watches the platform connectivity broadcast and reports network type changes to one listener.
 * Setting a non-null listener registers the receiver, and setting null unregisters it. Each
 * broadcast reads the active network and stores its type, or -1 when not connected. The listener
 * is called only when that type differs from the stored one and the receiver is registered.
 */
package com.heytap.browser.player.core.network;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.heytap.browser.tools.net.NetworkUtils;

import logging.LogManager;

public class NetworkObserver {
    private static final String TAG = "NetworkObserver";
    private final Context context;
    private final ConnectivityManager connectivityManager;
    private final IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    private boolean registered = false;
    // -99 until the first change is seen, -1 while disconnected
    private int lastNetworkType = -99;
    private long registeredAt;
    private NetworkListener listener;

    public NetworkObserver(Context context) {
        // Keeps the application context, so register and unregister always use the same context
        // object.
        this.context = context.getApplicationContext();
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    private void updateRegistration() {
        boolean on = listener != null;
        if (on) register();
        else unregister();
    }

    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            handleNetworkChanged();
        }
    };

    private void handleNetworkChanged() {
        // Copies the old type before overwriting it, so both can be compared and logged.
        final int lastType = lastNetworkType;
        NetworkInfo info = NetworkUtils.getActiveNetworkInfo(connectivityManager);
        // With no active network info the device is treated as disconnected.
        if (info != null && info.isConnected()) {
            lastNetworkType = info.getType();
        } else {
            lastNetworkType = -1;
        }
        LogManager.debug(TAG, "handleNetworkChanged lastType:%d, currentType:%d. NetworkInfo:%s", lastType, lastNetworkType, info);

        final int currentType = lastNetworkType;
        // Starting at -99, the first broadcast with Wi-Fi connected differs and is reported with
        // -99 as the previous type. A repeated broadcast with the same type reports nothing.
        if (lastType != currentType) {
            notifyListener(lastType, currentType);
        }
    }

    private void notifyListener(int lastNetworkType, int currentType) {
        // Drops the report when not registered.
        if (!registered) return;
        // Connected means any type other than -1. The new type is never -99, because
        // handleNetworkChanged stores only a real type or -1.
        boolean connected = -1 != currentType;
        // Reads the field once into a local, so the null check and the call use the same listener.
        NetworkListener listener = this.listener;
        if (listener != null) {
            // The last argument is always true here.
            listener.onNetworkChanged(connected, lastNetworkType, currentType, true);
        }
    }

    public void setListener(NetworkListener listener) {
        this.listener = listener;
        updateRegistration();
    }

    @SuppressLint("WrongConstant")
    public void register() {
        // Repeated calls are ignored, so the receiver is registered at most once at a time.
        if (registered) return;
        registered = true;
        registeredAt = System.currentTimeMillis();

        // API 33 and later take an explicit export flag, while older versions use the two-argument
        // overload.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(networkReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(networkReceiver, filter);
        }
    }

    public void unregister() {
        // The guard keeps a second unregister from reaching unregisterReceiver, which throws
        // IllegalArgumentException for a receiver that is not registered.
        if (!registered) return;
        registered = false;
        context.unregisterReceiver(networkReceiver);
    }
}

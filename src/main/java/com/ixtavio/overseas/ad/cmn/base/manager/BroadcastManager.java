/*
 * Process-wide singleton that registers one network connectivity receiver and routes listener
 * changes to it. init must run first to store the application context. registerNetworkReceiver
 * then creates and registers the receiver, and addNetworkListener or removeNetworkListener calls
 * are ignored while no receiver exists. unregisterNetworkReceiver releases the listeners,
 * unregisters the receiver and clears it, so it can be registered again.
 */
package com.ixtavio.overseas.ad.cmn.base.manager;

import android.content.Context;
import android.content.IntentFilter;

/**
 * 广播管理
 */
public final class BroadcastManager {

    /**
     * Zero-length arrays used only as monitors: one guards creating and tearing down the receiver,
     * the other guards listener changes.
     */
    private static final byte[] registerLock = new byte[0];
    private static final byte[] listenerLock = new byte[0];

    private NetworkReceiver networkReceiver;
    private Context context;

    private BroadcastManager() {

    }

    private static final class BroadcastManagerHolder {
        private static final BroadcastManager instance = new BroadcastManager();
    }

    public static BroadcastManager getInstance() {
        return BroadcastManagerHolder.instance;
    }

    public void addNetworkListener(NetworkReceiver.NetworkListener networkListener) {
        if (networkReceiver != null) {
            synchronized (listenerLock) {
                if (networkReceiver != null) {
                    networkReceiver.addNetworkListener(networkListener);
                }
            }
        }
    }

    public void init(Context context) {
        if (context != null && this.context == null) {
            // Only the first non-null context is kept, and its application context is stored so
            // the singleton does not hold on to an Activity.
            this.context = context.getApplicationContext();
        }
     }

    public void registerNetworkReceiver() {
        if (context != null && networkReceiver == null) {
            synchronized (registerLock) {
                if (context != null && networkReceiver == null) {
                    networkReceiver = new NetworkReceiver();
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                    // Only broadcasters holding CHANGE_NETWORK_STATE can deliver to this receiver,
                    // and the null scheduler makes onReceive run on the main thread.
                    context.registerReceiver(networkReceiver, intentFilter, "android.permission.CHANGE_NETWORK_STATE", null);
                }
            }
        }
    }

    public void removeNetworkListener(NetworkReceiver.NetworkListener networkListener) {
        if (networkReceiver != null) {
            synchronized (listenerLock) {
                if (networkReceiver != null) {
                    networkReceiver.removeNetworkListener(networkListener);
                }
            }
        }
    }

    public void unregisterNetworkReceiver() {
        if (context != null && networkReceiver != null) {
            synchronized (registerLock) {
                if (context != null && networkReceiver != null) {
                    networkReceiver.releaseNetworkListener();
                    context.unregisterReceiver(networkReceiver);
                    networkReceiver = null;
                }
            }
        }
    }
}

// Stand-in for the ad SDK maker's common library (not served by any registry): called members only.
package com.ixtavio.cmn.biz.monitor;

import android.content.Context;

/** Holds the application context for monitor reports. */
public final class MonitorManager {
    private static final MonitorManager INSTANCE = new MonitorManager();
    private volatile Context context;

    private MonitorManager() {
    }

    public static MonitorManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}

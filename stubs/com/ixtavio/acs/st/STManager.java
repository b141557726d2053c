// Stand-in for the ad SDK maker's statistics service (not served by any registry): called members
// only. Events are written to the log, one line each.
package com.ixtavio.acs.st;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class STManager {
    private static final String TAG = "STManager";
    private static final STManager INSTANCE = new STManager();
    private volatile boolean debugLog;

    private STManager() {
    }

    public static STManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String brand, String region) {
        if (debugLog) {
            Log.d(TAG, "init brand=" + brand + ", region=" + region);
        }
    }

    public void enableDebugLog() {
        debugLog = true;
    }

    public void onEvent(Context context, Map<String, String> event) {
        Log.i(TAG, "event " + event);
    }

    public void onEvent(Context context, Map<String, String> event, String category, String eventId) {
        Log.i(TAG, "event " + category + "/" + eventId + " " + event);
    }
}

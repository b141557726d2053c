package com.oplus.statistics;

// Stands in for the phone maker's statistics SDK uploader (obfuscated name com.oplus.statistics.k):
// j records one event, l starts a session, m flushes; the events are written to the log.

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class k {
    private static final String TAG = "Statistics";
    private static final List<String> pending = new ArrayList<>();

    /** Records one event of logTag/eventId for appId with its values. */
    public static void j(Context context, String appId, String logTag, String eventId, Map<String, String> values) {
        synchronized (pending) {
            pending.add(appId + " " + logTag + "/" + eventId + " " + values);
        }
    }

    /** Starts a session for the application. */
    public static void l(Context context) {
        Log.i(TAG, "session start: " + (context == null ? null : context.getPackageName()));
    }

    /** Writes out the events recorded so far. */
    public static void m(Context context) {
        synchronized (pending) {
            for (String event : pending) {
                Log.i(TAG, event);
            }
            pending.clear();
        }
    }
}

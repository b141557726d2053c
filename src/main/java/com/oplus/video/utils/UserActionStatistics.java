/*
 * Sends user-action events, each an id and a parameter map, through com.oplus.statistics.k on one
 * of two channels: onCommonEvent passes "2006011" and onCommonEventBusiness passes "10014" as the
 * third argument. init and flush forward the context to k. Verbose logging of every event is
 * turned on only by a debug system property that is read once, when the class loads.
 */
package com.oplus.video.utils;

import android.content.Context;

import app.compat.base.CompatException;
import app.os.SystemPropertyUtils;

import java.util.Map;

/**
 * 统计上传数据管理类
 */

public class UserActionStatistics {

    /**
     * Stays false when the property is unset or the read throws CompatException.
     */
    private static boolean logEnabled;
    static {
        try {
            logEnabled = SystemPropertyUtils.getBooleanProperty("debug.gallery.log.vstatics", false);
        } catch (CompatException e) {
            LogUtils.error("UserActionStatistics", "UnSupportedApiVersionException");
        }
    }

    public static void onCommonEvent(Context ctx, String eventID, Map<String, String> map) {
        logDebug("UserActionStatistics", "onCommon eventID = " + eventID + ", eventMap = " + map);
        // eventID is already a String; String.valueOf passes it through unchanged.
        com.oplus.statistics.k.j(ctx, "YOUR_STATISTICS_APP_ID", "2006011", String.valueOf(eventID), map);
    }

    public static void init(Context context) {
        com.oplus.statistics.k.l(context);
    }

    public static void onCommonEventBusiness(Context ctx, String eventID, Map<String, String> map) {
        logDebug("UserActionStatistics", "onCommon eventID = " + eventID + ", eventMap = " + map);
        com.oplus.statistics.k.j(ctx, "YOUR_BUSINESS_STATISTICS_APP_ID", "10014", String.valueOf(eventID), map);
    }

    public static void flush(Context context) {
        com.oplus.statistics.k.m(context);
    }

    public static void logDebug(String tag, String content) {
        if (logEnabled) {
            LogUtils.verbose(tag, content);
        }
    }
}

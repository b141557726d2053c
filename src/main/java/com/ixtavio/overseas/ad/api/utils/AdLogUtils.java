/*
 * Static shorthand for logging: d, e, i, v and w pass the tag, the message and an optional
 * Throwable to the debug, error, info, verbose and warn methods of the shared OvLogger.INSTANCE,
 * and enableDebug forwards to its enableDebug.
 */
package com.ixtavio.overseas.ad.api.utils;

import com.ixtavio.ad.overseas.base.monitor.OvLogger;

public class AdLogUtils {

    /**
     * Adds no level check of its own; whether debug output appears is decided inside OvLogger, for
     * example after enableDebug.
     */
    public static void d(String tag, String msg) {
        OvLogger.INSTANCE.debug(tag, msg);
    }

    public static void d(String tag, String msg, Throwable throwable) {
        OvLogger.INSTANCE.debug(tag, msg, throwable);
    }

    public static void e(String tag, String msg) {
        OvLogger.INSTANCE.error(tag, msg);
    }

    public static void e(String tag, String msg, Throwable throwable) {
        OvLogger.INSTANCE.error(tag, msg, throwable);
    }

    public static void enableDebug() {
        OvLogger.INSTANCE.enableDebug();
    }

    public static void i(String tag, String msg) {
        OvLogger.INSTANCE.info(tag, msg);
    }

    public static void i(String tag, String msg, Throwable throwable) {
        OvLogger.INSTANCE.info(tag, msg, throwable);
    }

    public static void v(String tag, String msg) {
        OvLogger.INSTANCE.verbose(tag, msg);
    }

    public static void v(String tag, String msg, Throwable throwable) {
        OvLogger.INSTANCE.verbose(tag, msg, throwable);
    }

    public static void w(String tag, String msg) {
        OvLogger.INSTANCE.warn(tag, msg);
    }

    public static void w(String tag, String msg, Throwable throwable) {
        OvLogger.INSTANCE.warn(tag, msg, throwable);
    }
}

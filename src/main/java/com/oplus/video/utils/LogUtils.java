/*
 * Gates Android logging on a level fixed once at class load. The static block reads two boolean
 * system properties and raises the threshold from VERBOSE to WARN unless either property is true.
 * Each logging method prints only when the threshold is at or below its own Android priority. The
 * Ex variants append the throwable's toString rather than a stack trace. Trace calls reach
 * TraceUtils only while traceEnabled is true.
 */
package com.oplus.video.utils;

import android.util.Log;

import app.compat.base.CompatException;
import app.os.SystemPropertyUtils;
import app.os.TraceUtils;

public class LogUtils {

    private static boolean traceEnabled = false;
    /**
     * Android priorities run from VERBOSE 2 to ERROR 6. At WARN (5), debug checks 5 <= 3 and is
     * dropped, while warn and error still print.
     */
    private static int logLevel = Log.VERBOSE;

    static {
        boolean sysLog = false;
        boolean debugLog = false;
        try {
            sysLog = SystemPropertyUtils.getBooleanProperty("persist.sys.assert.panic",
                    false);
            debugLog = SystemPropertyUtils.getBooleanProperty("debug.log.coloros.video",
                    false);
        } catch (CompatException e) {
            // This runs while logLevel is still VERBOSE, so the error is printed. If the first
            // property read throws, both flags stay false and the level becomes WARN.
            LogUtils.error("MyLogTAG", "UnSupportedApiVersionException");
        }
        android.util.Log.i("VideoApplication", "sysLog(persist.sys.assert.panic)=" + sysLog +
                ", debugLog(debug.log.coloros.video)=" + debugLog);
        boolean isDebugMode = (sysLog || debugLog);
        if (!isDebugMode) {
            logLevel = Log.WARN;
        }
    }

    public static void debug(String tag, String msg) {
        if (logLevel <= Log.DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void debugEx(String tag, String msg, Throwable tr) {
        if (logLevel <= Log.DEBUG) {
            // String concatenation prints "ex=null" when tr is null.
            Log.d(tag, msg + ", ex=" + tr);
        }
    }

    public static void error(String tag, String msg) {
        if (logLevel <= Log.ERROR) {
            Log.e(tag, msg);
        }
    }

    public static void errorEx(String tag, String msg, Throwable tr) {
        if (logLevel <= Log.ERROR) {
            Log.e(tag, msg + ", ex=" + tr);
        }
    }

    public static void info(String tag, String msg) {
        if (logLevel <= Log.INFO) {
            Log.i(tag, msg);
        }
    }

    public static void traceBegin(String sectionName) {
        if (!traceEnabled) {
            return;
        }
        try {
            TraceUtils.beginTrace(2L, sectionName);
        } catch (CompatException e) {
            LogUtils.error("MyLogTAG", "traceBegin UnSupportedApiVersionException");
        }
    }

    public static void traceEnd() {
        if (!traceEnabled) {
            return;
        }
        try {
            TraceUtils.endTrace(2L);
        } catch (CompatException e) {
            LogUtils.error("MyLogTAG", "traceEnd UnSupportedApiVersionException");
        }
    }

    public static void verbose(String tag, String msg) {
        if (logLevel <= Log.VERBOSE) {
            Log.v(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (logLevel <= Log.WARN) {
            Log.w(tag, msg);
        }
    }

    public static void warnEx(String tag, String msg, Throwable tr) {
        if (logLevel <= Log.WARN) {
            Log.w(tag, msg + ", ex=" + tr);
        }
    }
}

/*
 * Holds static logging settings on Android. Class loading resolves a Log method by reflection,
 * reads the "persist.sys.assert.panic" property and builds a device summary string from Build
 * fields. configure then derives a single level from the debuggable flag, the caller's debug flag
 * and that property, and stores it as both minimum and maximum. All state is static, so the last
 * configure call applies to the whole process.
 */
package debug;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * Adjusting for Log Levels
 */
public class LogConfig {

    /**
     * Null when the lookup throws; the empty catch swallows any failure so class initialization
     * continues.
     */
    private static final Method logMethod;

    static {
        Method m = null;
        try {
            m = Log.class.getMethod("p", new Class[]{String.class, String.class});
        } catch (Throwable t) {
        }
        logMethod = m;
    }

    private static LevelSource level = new DebugLevel(false);

    private static boolean forceEnabled = false;

    // Value of the system property "persist.sys.assert.panic", false when it cannot be read
    private static final boolean assertPanic = readAssertPanic();

    /**
     * Flag of debugging
     */
    private static boolean debugAllowed = false;

    /**
     * Both bounds start at Log.DEBUG until configure replaces them with the same computed value.
     */
    private static int minLevel = Log.DEBUG;

    private static int maxLevel = Log.DEBUG;

    private static final String deviceInfo;

    static {
        // Each Build value is wrapped as NAME:[value]; if anything throws, the trace is printed
        // and whatever was appended so far becomes deviceInfo.
        StringBuilder sb = new StringBuilder();
        try {
            sb.append("VERSION.RELEASE:[");
            sb.append(Build.VERSION.RELEASE);
            sb.append("] VERSION.CODENAME:[");
            sb.append(Build.VERSION.CODENAME);
            sb.append("] VERSION.INCREMENTAL:[");
            sb.append(Build.VERSION.INCREMENTAL);
            sb.append("] BOARD:[");
            sb.append(Build.BOARD);
            sb.append("] DEVICE:[");
            sb.append(Build.DEVICE);
            sb.append("] DISPLAY:[");
            sb.append(Build.DISPLAY);
            sb.append("] FINGERPRINT:[");
            sb.append(Build.FINGERPRINT);
            sb.append("] HOST:[");
            sb.append(Build.HOST);
            sb.append("] MANUFACTURER:[");
            sb.append(Build.MANUFACTURER);
            sb.append("] MODEL:[");
            sb.append(Build.MODEL);
            sb.append("] PRODUCT:[");
            sb.append(Build.PRODUCT);
            sb.append("] TAGS:[");
            sb.append(Build.TAGS);
            sb.append("] TYPE:[");
            sb.append(Build.TYPE);
            sb.append("] USER:[");
            sb.append(Build.USER);
            sb.append("]");
        } catch (Throwable t) {
            t.printStackTrace();
        }
        deviceInfo = sb.toString();
    }

    /**
     * Logging configuration
     *
     * @param context used to check whether the application is debuggable
     * @param debug   together with "persist.sys.assert.panic", selects level 1 for a non-debuggable application
     */
    public static void configure(Context context, boolean debug) {
        // DebugChecker caches this answer, so a different context passed on a later call does not
        // change it.
        debugAllowed = DebugChecker.isDebuggable(context);
        int logLevel;
        // Example: a debuggable app gives 0; a non-debuggable app with debug=true and the property
        // true gives 1; every other non-debuggable case gives 3.
        if (true == debugAllowed) {
            logLevel = 0;
        } else if (!debug || !assertPanic) {
            logLevel = 3;
        } else {
            logLevel = 1;
        }
        minLevel = logLevel;
        maxLevel = logLevel;
    }

    /**
     * Calls SystemProperties.getBoolean by reflection with a default of false; any failure, such
     * as the class or method being absent, also yields false.
     */
    private static boolean readAssertPanic() {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method getBooleanMethod = systemProperties.getMethod("getBoolean", String.class, boolean.class);
            return (Boolean) getBooleanMethod.invoke(null, "persist.sys.assert.panic", false);
        } catch (Throwable t) {
            return false;
        }
    }
}

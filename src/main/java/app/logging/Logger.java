package app.logging;

import android.os.Build;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Locale;

/**
 * Static front end that forwards messages to one LogSink. Messages go to the platform log through the sink,
 * and each level has its own threshold check against logLevel.
 */
public class Logger {

    private static final Method printMethod;
    private static final boolean assertPanic;
    static {
        // Any failure in this lookup leaves the field null instead of failing class
        // initialization.
        Method m = null;
        try {
            m = Log.class.getMethod("p", String.class, String.class);
        } catch (Throwable e) {
            // Ignored
        }
        printMethod = m;
        assertPanic = readAssertPanicProperty();
    }
    private final static String deviceInfo;


    /**
     * Messages go to the platform log.
     */
    private static LogSink sink = new LogSink() {
        @Override
        public void onDebug(String tag, int pid, long tid, long mainTid, String message) {
            Log.d(tag, message);
        }

        @Override
        public void onVerbose(String tag, int pid, long tid, long mainTid, String message) {
            Log.v(tag, message);
        }

        @Override
        public void onWarn(String tag, int pid, long tid, long mainTid, String message) {
            Log.w(tag, message);
        }
    };
    private static boolean enabled = false;
    private static boolean forceLogging = false;
    private static int defaultLevel = 3;
    // Messages whose level is below this one are not passed to the sink (verbose 1, debug 2, warn 4).
    private static int logLevel = 3;

    static {
        // If a Build read throws partway, deviceInfo keeps whatever was appended before it. It is
        // then truncated but never null.
        StringBuilder builder = new StringBuilder();
        try {
            builder.append("VERSION.RELEASE:[");
            builder.append(Build.VERSION.RELEASE);
            builder.append("] VERSION.CODENAME:[");
            builder.append(Build.VERSION.CODENAME);
            builder.append("] VERSION.INCREMENTAL:[");
            builder.append(Build.VERSION.INCREMENTAL);
            builder.append("] BOARD:[");
            builder.append(Build.BOARD);
            builder.append("] DEVICE:[");
            builder.append(Build.DEVICE);
            builder.append("] DISPLAY:[");
            builder.append(Build.DISPLAY);
            builder.append("] FINGERPRINT:[");
            builder.append(Build.FINGERPRINT);
            builder.append("] HOST:[");
            builder.append(Build.HOST);
            builder.append("] MANUFACTURER:[");
            builder.append(Build.MANUFACTURER);
            builder.append("] MODEL:[");
            builder.append(Build.MODEL);
            builder.append("] PRODUCT:[");
            builder.append(Build.PRODUCT);
            builder.append("] TAGS:[");
            builder.append(Build.TAGS);
            builder.append("] TYPE:[");
            builder.append(Build.TYPE);
            builder.append("] USER:[");
            builder.append(Build.USER);
            builder.append("]");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        deviceInfo = builder.toString();
    }

    /**
     * Pass a {@code VERBOSE} message with the given tag and args to the sink.
     *
     * @param tag String to tag the content to be logged.
     * @param formatMessage String message and parameters, with details in {@link String#format}.
     * @param args Any varargs arguments to be used for formatting.
     */
    public static void verbose(final String tag, final String formatMessage, final Object... args) {
        verboseWithThrowable(tag, null, formatMessage, args);
    }

    /**
     * Pass a {@code VERBOSE} message with the given tag, args and stack trace to the sink.
     *
     * @param tag String to tag the content to be logged.
     * @param t The {@link Throwable} to be dumped into the log.
     * @param formatMessage String message and parameters, with details in {@link String#format}.
     * @param args Any varargs arguments to be used for formatting.
     */
    public static void verboseWithThrowable(final String tag, final Throwable t, final String formatMessage, final Object... args) {
        // The field is read once into a local so that the null check and the call use the same
        // sink.
        LogSink sink = Logger.sink;
        // Verbose passes only when logLevel is 1 or lower, so it is dropped at the default of 3.
        if (sink != null && logLevel <= 1) {
            // Both the calling thread id and the main thread id are passed, so the sink can
            // compare them.
            sink.onVerbose(tag, android.os.Process.myPid(), Thread.currentThread().getId(), Looper.getMainLooper().getThread().getId(),
                    formatMessage(t, formatMessage, args));
        }

    }

    /**
     * Pass a {@code WARN} message with the given tag and args to the sink.
     *
     * @param tag String to tag the content to be logged.
     * @param formatMessage String message and parameters, with details in {@link String#format(String, Object...)}.
     * @param args Any varargs arguments to be used for formatting.
     */
    public static void warn(final String tag, final String formatMessage, final Object... args) {
        warnWithThrowable(tag, null, formatMessage, args);
    }

    /**
     * Pass a {@code WARN} message with the given tag, args and stack trace to the sink.
     *
     * @param tag String to tag the content to be logged.
     * @param t The {@link Throwable} to be dumped into the log.
     * @param formatMessage String message and parameters, with details in {@link String#format(String, Object...)}.
     * @param args Any varargs arguments to be used for formatting.
     */
    public static void warnWithThrowable(final String tag, final Throwable t, final String formatMessage, final Object... args) {
        LogSink sink = Logger.sink;
        // Warn passes for any logLevel up to 4. At the default of 3 it is the only level
        // delivered.
        if (sink != null && logLevel <= 4) {
            sink.onWarn(tag, android.os.Process.myPid(), Thread.currentThread().getId(), Looper.getMainLooper().getThread().getId(),
                    formatMessage(t, formatMessage, args));
        }
    }

    /**
     * An explicit t wins. Otherwise a trailing Throwable in args is removed from args and used as
     * t. For example, debug(tag, "x=%d", 5, ex) yields "x=5" followed by ex's stack trace.
     */
    private static String formatMessage(Throwable t, String formatMessage, Object... args) {
        if (t == null) {
            Throwable extracted = extractThrowable(args);
            if (extracted != null) {
                t = extracted;
                // Dropping the last element keeps the Throwable out of the format arguments. If it
                // was the only argument, args becomes empty and formatting is skipped.
                args = Arrays.copyOf(args, args.length - 1);
            }
        }

        // A message with no arguments is used literally, so a '%' in it is not interpreted.
        // Locale.US keeps number output the same on every device locale.
        if (args != null && args.length != 0 && formatMessage != null) {
            formatMessage = String.format(Locale.US, formatMessage, args);
        }
        // A null message becomes "", so a call with only a throwable still logs its stack trace.
        if (formatMessage == null) {
            formatMessage = "";
        }
        if (t != null) {
            // The stack trace follows the message after two spaces, e.g. "failed
            // java.io.IOException...".
            formatMessage += "  " + Log.getStackTraceString(t);
        }

        return formatMessage;
    }

    /**
     * Attempts to extract a {@link Throwable} from the provided args.
     * <p>
     * Returns non-null only if the last arg is a {@link Throwable}.
     * @return the found throwable or null.
     */
    private static Throwable extractThrowable(Object[] args) {
        // Null or empty args yield null, so the caller keeps args unchanged.
        if (args == null || args.length == 0) {
            return null;
        }
        Object last = args[args.length - 1];
        if (!(last instanceof Throwable)) {
            return null;
        }

        return (Throwable) last;
    }
    /**
     * Pass a {@code DEBUG} message with the given tag and args to the sink.
     *
     * @param tag String to tag the content to be logged.
     * @param formatMessage String message with optional format arguments, see {@link String#format(String, Object...)} for details about format strings.
     * @param args Any varargs arguments to be used for formatting.
     */
    public static void debug(final String tag, final String formatMessage, final Object... args) {
        debugWithThrowable(tag, null, formatMessage, args);
    }

    /**
     * Pass a {@code DEBUG} message with the given tag, args and stack trace to the sink.
     *
     * @param tag String to tag the content to be logged.
     * @param t The {@link Throwable} to be dumped into the log.
     * @param formatMessage String message and parameters, with details in {@link String#format(String, Object...)}.
     * @param args Any varargs arguments to be used for formatting.
     */
    public static void debugWithThrowable(final String tag, final Throwable t, final String formatMessage, final Object... args) {
        LogSink sink = Logger.sink;
        // Debug passes only when logLevel is 2 or lower.
        if (sink != null && logLevel <= 2) {
            sink.onDebug(tag, android.os.Process.myPid(), Thread.currentThread().getId(), Looper.getMainLooper().getThread().getId(),
                    formatMessage(t, formatMessage, args));
        }

    }

    /**
     * Read the system property "persist.sys.assert.panic".
     *
     * @return Returns true if "persist.sys.assert.panic" is set to "true".
     */
    private static boolean readAssertPanicProperty() {
        // SystemProperties is reached by reflection. Any failure, including the class being
        // absent, returns false.
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method getBoolean = clazz.getMethod("getBoolean", String.class, Boolean.TYPE);
            return ((Boolean) getBoolean.invoke(null, new Object[] { "persist.sys.assert.panic", false })).booleanValue();
        } catch (Throwable fallback) {
            // Fallthrough
        }
        return false;
    }
}

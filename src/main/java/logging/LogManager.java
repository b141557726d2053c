/*
 * Static logging facade: each plain method passes debug=false to its Forced variant, which hands
 * everything to a LogDelegate fetched from ServiceFetcher on first use and reused afterwards.
 */
package logging;

import service.proxy.ServiceFetcher;

/**
 * Logging facade that forwards to the {@link LogDelegate} service.
 */
public class LogManager {

    private static LogDelegate delegate;

    public static void verbose(String pageName, String msg, Object... extra) {
        verboseForced(false, pageName, msg, extra);
    }

    public static void verboseForced(boolean debug, String pageName, String msg, Object... extra) {
        getDelegate().logVerbose(debug, pageName, msg, extra);
    }

    /**
     * When no LogDelegateImpl class can be created, ServiceFetcher returns a proxy, so a missing
     * backend turns each log call into an error-level "empty service" message instead of a real
     * log.
     */
    private static LogDelegate getDelegate() {
        if (delegate == null) {
            delegate = ServiceFetcher.getService(LogDelegate.class);
        }
        return delegate;
    }

    public static void debug(String pageName, String msg, Object... extra) {
        debugForced(false, pageName, msg, extra);
    }

    public static void debugForced(boolean debug, String pageName, String msg, Object... extra) {
        getDelegate().logDebug(debug, pageName, msg, extra);
    }

    public static void warn(String pageName, String msg, Object... extra) {
        warnForced(false, pageName, msg, extra);
    }

    public static void warnForced(boolean debug, String pageName, String msg, Object... extra) {
        getDelegate().logWarn(debug, pageName, msg, extra);
    }
}

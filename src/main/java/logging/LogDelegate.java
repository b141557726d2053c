/*
 * Contract for a logging backend; each call carries a forced-debug flag, a page name, a message
 * and optional extra arguments.
 */
package logging;

public interface LogDelegate {
    void logVerbose(boolean debug, String pageName, String msg, Object... extra);
    void logWarn(boolean debug, String pageName, String msg, Object... extra);
    void logDebug(boolean debug, String pageName, String msg, Object... extra);
}

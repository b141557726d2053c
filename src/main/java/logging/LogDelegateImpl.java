package logging;

import app.logging.Logger;

/**
 * The LogDelegate that ServiceFetcher finds by name: hands each message on to app.logging.Logger.
 */
public class LogDelegateImpl implements LogDelegate {

    @Override
    public void logVerbose(boolean debug, String pageName, String msg, Object... extra) {
        Logger.verbose(pageName, msg, extra);
    }

    @Override
    public void logWarn(boolean debug, String pageName, String msg, Object... extra) {
        Logger.warn(pageName, msg, extra);
    }

    @Override
    public void logDebug(boolean debug, String pageName, String msg, Object... extra) {
        Logger.debug(pageName, msg, extra);
    }
}

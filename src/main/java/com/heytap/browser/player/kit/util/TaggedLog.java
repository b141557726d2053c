/*
 * Static helpers that forward to LogManager under a combined "tag.method" tag, with the message
 * built by String.format(format, args). For example, tag "Player" and method "play" give the tag
 * "Player.play".
 */
package com.heytap.browser.player.kit.util;

import logging.LogManager;

/**
 * A tagged log wrapping to {@link logging.LogManager}.
 */
public class TaggedLog {

    // logging
    public static void logInfo(String tag, String method, String format,
                                      Object... args) {
        // Logs through LogManager.verbose, not an info level. The message is formatted before the
        // call, so a format that needs more arguments than were given throws here.
        LogManager.verbose(String.format("%s.%s", tag, method),
                String.format(format, args));
    }

    public static void logDebug(String tag, String method, String format,
                                Object... args) {
        LogManager.debug(String.format("%s.%s", tag, method),
                String.format(format, args));
    }

    public static void logInfoIf(boolean condition, String tag,
                                        String method, String format, Object... args) {
        // Formats eagerly and passes the condition on to debugForced, so the formatting cost is
        // paid even when condition is false.
        LogManager.debugForced(condition,
                String.format("%s.%s", tag, method),
                String.format(format, args));
    }

    public static void logWarning(String tag, String method, String format,
                                  Object... args) {
        LogManager.warn(String.format("%s.%s", tag, method),
                String.format(format, args));
    }

    public static void logWarningIf(boolean condition, String tag,
                                           String method, String format, Object... args) {
        // Works like logInfoIf, but goes through warnForced.
        LogManager.warnForced(condition,
                String.format("%s.%s", tag, method),
                String.format(format, args));
    }
}

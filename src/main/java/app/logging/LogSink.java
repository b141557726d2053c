package app.logging;

/**
 * Receives messages that passed Logger's level check; pid, tid and mainTid describe the calling
 * process and threads.
 */
interface LogSink {
    /**
     * Receives a debug message.
     */
    void onDebug(String tag, int pid, long tid, long mainTid, String message);

    /**
     * Receives a verbose message.
     */
    void onVerbose(String tag, int pid, long tid, long mainTid, String message);

    /**
     * Receives a warning message.
     */
    void onWarn(String tag, int pid, long tid, long mainTid, String message);
}

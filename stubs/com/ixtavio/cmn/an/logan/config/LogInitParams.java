// Stand-in for the ad SDK maker's common library (not served by any registry): called members only.
package com.ixtavio.cmn.an.logan.config;

import android.content.Context;

/** Settings of the log: its tag, levels, and the app it runs in. */
public class LogInitParams {
    public final Context context;
    public final String tag;
    public final int logLevel;
    public final int consoleLevel;
    public final int traceMode;

    private LogInitParams(Builder builder, Context context) {
        this.context = context;
        this.tag = builder.tag;
        this.logLevel = builder.logLevel;
        this.consoleLevel = builder.consoleLevel;
        this.traceMode = builder.traceMode;
    }

    public static class Builder {
        private String tag;
        private int logLevel;
        private int consoleLevel;
        private int traceMode;

        public Builder setBizName(String bizName) {
            this.tag = bizName;
            return this;
        }

        public Builder setBaseTag(String baseTag) {
            this.tag = baseTag;
            return this;
        }

        public Builder setLogLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder setConsoleLevel(int consoleLevel) {
            this.consoleLevel = consoleLevel;
            return this;
        }

        public Builder setTraceMode(int traceMode) {
            this.traceMode = traceMode;
            return this;
        }

        public LogInitParams build(Context context) {
            return new LogInitParams(this, context);
        }
    }
}

/*
 * Immutable ad settings built through a nested builder: the builder collects values and build()
 * copies them into final public fields. Only mute has a setter, so every built config carries
 * startTime 0 and enabled false, as set by the Builder constructor, and a null tag, listener and
 * callback, which the builder never sets.
 */
package com.ixtavio.overseas.ad.biz.view.api;

public class AdConfig {
    public final long startTime;
    public final boolean enabled;
    public final boolean mute;
    public final AdCallback listener;
    public final AdViewCallback callback;
    public final String tag;

    public AdConfig(Builder builder) {
        this.startTime = builder.startTime;
        this.enabled = builder.enabled;
        this.mute = builder.mute;
        this.tag = builder.tag;
        this.listener = builder.listener;
        this.callback = builder.callback;
    }

    public static class Builder {
        private long startTime;
        private boolean enabled;
        private boolean mute;
        private String tag;
        private AdCallback listener;
        private AdViewCallback callback;

        public Builder() {
            this.startTime = 0;
            this.enabled = false;
            this.mute = false;
        }

        public Builder setMute(boolean mute) {
            this.mute = mute;
            return this;
        }

        public AdConfig build() {
            return new AdConfig(this);
        }
    }

}

/*
 * Immutable set of three video playback flags, built through the nested Builder, whose flags
 * default to false until set.
 */
package com.ixtavio.overseas.ad.third.api;

public class VideoParams {

    /**
     * Shared default with all three flags true; for example, toString gives
     * VideoParams{clickToExpandRequested=true, customControlsRequested=true, startMuted=true}.
     */
    public static VideoParams NONE = new Builder().setClickToExpandRequested(true).setCustomControlsRequested(true).setStartMuted(true).build();

    public final boolean clickToExpandRequested;
    public final boolean customControlsRequested;
    public final boolean startMuted;


    /**
     * Copies the builder's primitive flags, so later builder changes don't affect an instance
     * already built.
     */
    public VideoParams(Builder builder) {
        this.clickToExpandRequested = builder.clickToExpandRequested;
        this.customControlsRequested = builder.customControlsRequested;
        this.startMuted = builder.startMuted;
    }

    @Override
    public String toString() {
        return "VideoParams{" +
                "clickToExpandRequested=" + clickToExpandRequested +
                ", customControlsRequested=" + customControlsRequested +
                ", startMuted=" + startMuted +
                '}';
    }

    /**
     * Each setter returns the builder for chaining; build can be called repeatedly, each call
     * producing a new independent instance.
     */
    public static class Builder {

        private boolean clickToExpandRequested;
        private boolean customControlsRequested;
        private boolean startMuted;

        public Builder setClickToExpandRequested(boolean clickToExpandRequested) {
            this.clickToExpandRequested = clickToExpandRequested;
            return this;
        }

        public Builder setCustomControlsRequested(boolean customControlsRequested) {
            this.customControlsRequested = customControlsRequested;
            return this;
        }

        public Builder setStartMuted(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public VideoParams build() {
            return new VideoParams(this);
        }
    }
}

/*
 * Immutable native ad options: scene and module ids, package info, AdChoices placement, image
 * orientation and video options. The nested Builder collects these options, and the private
 * constructor copies each builder field at build time. Unset ints stay 0, unset strings and the
 * listener stay null, and unset booleans stay false. isSetVideoParams lets a reader tell video
 * flags that were set explicitly to false apart from flags that were never set.
 */
package com.ixtavio.overseas.ad.entry.nv.api.params;

public class NativeEntryParams {
    public final int adChoicesPlacement;
    public final boolean clickToExpandRequested;
    public final boolean customControlsRequested;
    public final int imageOrientation;
    public final String moduleId;
    public final INativeEntryVideoListener nativeEntryVideoListener;
    public final String pkgName;
    public final int pkgVerCode;
    public final String pkgVerName;
    public final String parModuleId;
    public final int scenesId;
    public final boolean startMuted;
    /**
     * True only after setVideoParams has been called, even if all three flags passed were false.
     */
    public final boolean isSetVideoParams;

    public static class Builder {
        private int adChoicesPlacement;
        private boolean clickToExpandRequested;
        private boolean customControlsRequested;
        private int imageOrientation;
        private String moduleId;
        private INativeEntryVideoListener nativeEntryVideoListener;
        private String parModuleId;
        private String pkgName;
        private int pkgVerCode;
        private String pkgVerName;
        private int scenesId;
        private boolean startMuted;
        /**
         * Video flags are marked as not set until setVideoParams runs.
         */
        private boolean isSetVideoParams = false;

        /**
         * Each call creates a new instance holding the builder's current values, so changing the
         * builder later does not affect objects already built.
         */
        public NativeEntryParams build() {
            return new NativeEntryParams(this);
        }

        public Builder setAdChoicesPlacement(int adChoicesPlacement) {
            this.adChoicesPlacement = adChoicesPlacement;
            return this;
        }

        /**
         * Sets all three ids together, so passing null for either module id overwrites any earlier
         * value.
         */
        public Builder setIds(int scenesId, String moduleId, String parModuleId) {
            this.scenesId = scenesId;
            this.moduleId = moduleId;
            this.parModuleId = parModuleId;
            return this;
        }

        public Builder setImageOrientation(int imageOrientation) {
            this.imageOrientation = imageOrientation;
            return this;
        }

        @Deprecated
        public Builder setNativeEntryVideoListener(INativeEntryVideoListener nativeEntryVideoListener) {
            this.nativeEntryVideoListener = nativeEntryVideoListener;
            return this;
        }

        /**
         * Sets the package name, version code and version name together. Each call replaces all
         * three.
         */
        public Builder setPkgInfo(String pkgName, int pkgVerCode, String pkgVerName) {
            this.pkgName = pkgName;
            this.pkgVerCode = pkgVerCode;
            this.pkgVerName = pkgVerName;
            return this;
        }

        /**
         * Marks the video options as explicitly set before storing the three flags.
         */
        public Builder setVideoParams(boolean clickToExpandRequested, boolean customControlsRequested, boolean startMuted) {
            isSetVideoParams = true;
            this.clickToExpandRequested = clickToExpandRequested;
            this.customControlsRequested = customControlsRequested;
            this.startMuted = startMuted;
            return this;
        }
    }

    /**
     * Private, so instances come only from Builder.build. Object fields such as the listener share
     * the builder's references.
     */
    private NativeEntryParams(Builder builder) {
        scenesId = builder.scenesId;
        moduleId = builder.moduleId;
        parModuleId = builder.parModuleId;
        pkgName = builder.pkgName;
        pkgVerCode = builder.pkgVerCode;
        pkgVerName = builder.pkgVerName;
        adChoicesPlacement = builder.adChoicesPlacement;
        imageOrientation = builder.imageOrientation;
        nativeEntryVideoListener = builder.nativeEntryVideoListener;
        isSetVideoParams = builder.isSetVideoParams;
        clickToExpandRequested = builder.clickToExpandRequested;
        customControlsRequested = builder.customControlsRequested;
        startMuted = builder.startMuted;
    }
}

/*
 * Constants with getters: the ad SDK app id used by initAdSdk, plus two fixed counts, 4 and 1.
 */
package com.oplus.video;

/**
 * The app's ad settings: its id at the ad SDK and the list sizes the ad slots follow.
 */
public final class AdConfig {
    /** The app's id at the ad SDK. */
    public static final String APP_ID = "10006";
    /**
     * Up to this many videos the list shows the banner above it; with more, the item ad takes the
     * row at this index - 1.
     */
    private static final int MAX_AD_COUNT = 4;
    /** Request code of the permission request made before an ad is requested. */
    private static final int MIN_AD_COUNT = 1;

    /**
     * Private, so the class is never instantiated.
     */
    private AdConfig() {
    }

    public static int getMaxAdCount() {
        return MAX_AD_COUNT;
    }

    public static int getMinAdCount() {
        return MIN_AD_COUNT;
    }
}

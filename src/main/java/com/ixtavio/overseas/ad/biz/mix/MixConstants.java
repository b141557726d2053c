/*
 * Holds module-wide constants only; the private constructor keeps the class from being
 * instantiated.
 */
package com.ixtavio.overseas.ad.biz.mix;

/**
 * Constants of the mix ad module.
 */
public final class MixConstants {
    /**
     * Latitude and longitude of a request that gives no location. It lies outside both valid
     * ranges, so the request header leaves lat and lon out.
     */
    public static final double DEFAULT_LAT_LON = -999.0;

    private MixConstants() {
    }
}

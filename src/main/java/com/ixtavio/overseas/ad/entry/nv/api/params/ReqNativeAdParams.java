/*
 * Options for a single native ad request: location, position sizes, extra data, test devices, and
 * cache, preload, template and page settings. NativeEntryAdLoader passes these options to
 * AdEntryManager. Every instance gets its own chainId from CommonUtils.generateUuid when it is
 * constructed, and the id is never taken from the builder. newBuilder copies every option except
 * chainId, which lets preLoadAd change the preload flag without changing the caller's object.
 */
package com.ixtavio.overseas.ad.entry.nv.api.params;

import com.ixtavio.ad.overseas.base.monitor.CommonUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ReqNativeAdParams {
    private static final String TAG = "ReqNativeAdParams";
    /**
     * Assigned once per instance at construction, so a request rebuilt through newBuilder gets a
     * different chainId.
     */
    public final String chainId = CommonUtils.INSTANCE.generateUuid();
    public final Map<String, String> dataMap;
    public final boolean isPreload;
    public final boolean isUseCache;
    public final boolean isUseTemplate;
    public final double lat;
    public final double lon;
    /**
     * The array and the map and list fields hold the builder's references as they are, so later
     * changes made through those references show up here.
     */
    public final String[] posSize;
    public final String reqPage;
    public final List<String> testDeviceList;

    public static class Builder {
        private Map<String, String> dataMap;
        private boolean isPreload = false;
        /**
         * Requests use the cache by default and are not preloads unless setPreload(true) is
         * called.
         */
        private boolean isUseCache = true;
        private boolean isUseTemplate;
        private double lat;
        private double lon;
        private String[] posSize;
        private String reqPage;
        private List<String> testDeviceList;

        public ReqNativeAdParams build() {
            return new ReqNativeAdParams(this);
        }

        public Builder setDataMap(Map<String, String> dataMap) {
            this.dataMap = dataMap;
            return this;
        }

        /**
         * If this is never called, lat and lon stay 0.0.
         */
        public Builder setLocation(double lat, double lon) {
            this.lat = lat;
            this.lon = lon;
            return this;
        }

        public Builder setPosSize(String[] posSize) {
            this.posSize = posSize;
            return this;
        }

        public Builder setPreload(boolean isPreload) {
            this.isPreload = isPreload;
            return this;
        }

        public Builder setReqPage(String reqPage) {
            this.reqPage = reqPage;
            return this;
        }

        public Builder setTestDeviceList(List<String> testDeviceList) {
            this.testDeviceList = testDeviceList;
            return this;
        }

        public Builder setUseCache(boolean useCache) {
            isUseCache = useCache;
            return this;
        }

        public Builder setUseTemplate(boolean useTemplate) {
            isUseTemplate = useTemplate;
            return this;
        }
    }

    public ReqNativeAdParams(Builder builder) {
        lat = builder.lat;
        lon = builder.lon;
        posSize = builder.posSize;
        dataMap = builder.dataMap;
        testDeviceList = builder.testDeviceList;
        isUseCache = builder.isUseCache;
        isPreload = builder.isPreload;
        reqPage = builder.reqPage;
        isUseTemplate = builder.isUseTemplate;
    }

    public Builder newBuilder() {
        // Copies every option back into a fresh Builder. setUseCache appears twice with the same
        // value, which gives the same result as calling it once. The array, map and list are
        // shared with this instance rather than copied.
        return new Builder().setTestDeviceList(testDeviceList).setUseCache(isUseCache).setLocation(lat, lon).setPosSize(posSize).setDataMap(dataMap).setPreload(isPreload).setUseCache(isUseCache).setUseTemplate(isUseTemplate).setReqPage(reqPage);
    }

    public String toString() {
        // Includes chainId, so log lines such as the one in NativeEntryAdLoader.loadAd can be
        // matched to a single request.
        return "ReqNativeAdParams{chainId='" + chainId + '\'' + ", lat=" + lat + ", lon=" + lon + ", posSize=" + Arrays.toString(posSize) + ", dataMap=" + dataMap + ", testDeviceList=" + testDeviceList + ", isUseCache=" + isUseCache + ", isPreload=" + isPreload + ", reqPage='" + reqPage + '\'' + ", isUseTemplate='" + isUseTemplate + '\'' + '}';
    }
}

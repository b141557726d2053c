/*
 * Carries the parameters of one mix ad request. A Builder collects them, with defaults for
 * location, filtering, callOn and bidding, and build passes it to the constructor. The constructor
 * copies each field and fills chainId with a generated id when none was set. newBuilder loads an
 * existing request back into a builder, so callers such as MixAdLoader can change a few ids and
 * build again. Fields are public and, apart from scenesId, final.
 */
package com.ixtavio.overseas.ad.biz.mix.api;

import android.text.TextUtils;

import com.ixtavio.ad.overseas.base.monitor.CommonUtils;
import com.ixtavio.overseas.ad.biz.mix.MixConstants;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class MixAdRequest {
    public final String placementId;
    public final String posId;
    public final String moduleId;
    public final String parModuleId;
    /**
     * The only non-final field, so it can still be changed after the request is built.
     */
    public int scenesId;
    // 经度
    public final double lon;
    // 纬度
    public final double lat;
    // 需要返回的广告数据格式，如1080x1920
    public final String[] posSize;
    /**
     * Shares the map instance given to the builder; later changes to that map show up here.
     */
    public final Map<String, String> dataMap;
    public final String chainId;
    public final String stgId;
    //透传参数
    public final String transparent;
    //详情页、展示页的页面名称
    public final String page;
    public final boolean isFilterAd;
    public final int callOn;
    //是否请求竞价广告
    public final boolean bidSwitch;
    public final String fbToken;
    public final int debugMode;
    public final List<String> testDeviceList;

    /**
     * Arrays, maps and lists are taken by reference, not copied, so the built request and the
     * builder share them.
     */
    public MixAdRequest(Builder builder){
        this.posId = builder.posId;
        this.placementId = builder.placementId;
        this.moduleId = builder.moduleId;
        this.parModuleId = builder.parModuleId;
        this.scenesId = builder.scenesId;
        this.lat = builder.lat;
        this.lon = builder.lon;
        this.posSize = builder.posSize;
        this.dataMap = builder.dataMap;
        // TextUtils.isEmpty treats a null or empty chainId as unset, and then
        // CommonUtils.INSTANCE.generateUuid() supplies the id; a builder chainId of "abc" is kept
        // as is.
        if (TextUtils.isEmpty(builder.chainId)) {
            this.chainId = CommonUtils.INSTANCE.generateUuid();
        } else {
            this.chainId = builder.chainId;
        }
        this.stgId = builder.stgId;
        this.transparent = builder.transparent;
        this.page = builder.page;
        this.isFilterAd = builder.isFilterAd;
        this.callOn = builder.callOn;
        this.bidSwitch = builder.bidSwitch;
        this.fbToken = builder.fbToken;
        this.debugMode = builder.debugMode;
        this.testDeviceList = builder.testDeviceList;
    }

    /**
     * Setters return the builder so calls chain; each build call makes a new request from the
     * current field values, and the builder can still be used afterwards.
     */
    public static class Builder {
        /**
         * 占位id
         */
        private String placementId;

        /**
         * 广告位id
         */
        private String posId;

        /**
         * 模块id
         */
        private String moduleId;

        /**
         * 主模块id
         */
        private String parModuleId;

        /**
         * 场景id
         */
        private int scenesId;

        /**
         * 纬度
         */
        private double lat;

        /**
         * 经度
         */
        private double lon;

        /**
         * 需要返回的广告数据格式，如1080x1920
         */
        private String[] posSize;

        private Map<String, String> dataMap;

        /**
         * 广告请求链路id
         */
        private String chainId;

        /**
         * stg_id
         */
        private String stgId;

        /**
         * 透传参数
         */
        private String transparent;

        /**
         * 详情页、展示页的页面名称
         */
        private String page;

        /**
         * 是否过滤广告（默认为true）
         */
        private boolean isFilterAd;

        /**
         * Defaults to 1 in the constructor; the value is passed through to the request unchanged.
         */
        private int callOn;


        private boolean bidSwitch;

        private String fbToken;

        /**
         * Set through setFbDebugMode; stays 0 unless set.
         */
        private int debugMode;

        private List<String> testDeviceList;

        /**
         * Fields not set here start at Java defaults: null for the strings, array, map and list,
         * and 0 for scenesId and debugMode.
         */
        public Builder() {
            // Latitude and longitude both start at MixConstants.DEFAULT_LAT_LON until setLocation
            // is called.
            this.lat = MixConstants.DEFAULT_LAT_LON;
            this.lon = MixConstants.DEFAULT_LAT_LON;
            //默认是true
            this.isFilterAd = true;
            this.callOn = 1;
            //默认不请求竞价广告
            this.bidSwitch = false;
        }


        public Builder setTransparent(String transparent) {
            this.transparent = transparent;
            return this;
        }

        public Builder setPlacementId(String placementId) {
            this.placementId = placementId;
            return this;
        }

        /**
         * 位置信息
         *
         * @param latitude  纬度
         * @param longitude 经度
         * @return this
         */
        public Builder setLocation(double latitude, double longitude) {
            // Takes latitude first, then longitude, while the request declares lon before lat.
            this.lat = latitude;
            this.lon = longitude;
            return this;
        }

        public Builder setPosId(String posId) {
            this.posId = posId;
            return this;
        }

        /**
         * Stores the caller's array itself, such as {"1080x1920"}; later edits to that array
         * change the built request too.
         */
        public Builder setPosSize(String[] size) {
            this.posSize = size;
            return this;
        }

        public Builder setModuleId(String moduleId) {
            this.moduleId = moduleId;
            return this;
        }

        public Builder setParModuleId(String parModuleId) {
            this.parModuleId = parModuleId;
            return this;
        }

        public Builder setDataMap(Map<String, String> dataMap) {
            this.dataMap = dataMap;
            return this;
        }

        public Builder setChainId(String chainId) {
            this.chainId = chainId;
            return this;
        }

        public Builder setScenesId(int scenesId) {
            this.scenesId = scenesId;
            return this;
        }

        public Builder setStgId(String stgId) {
            this.stgId = stgId;
            return this;
        }

        public Builder setPage(String page) {
            this.page = page;
            return this;
        }

        /**
         * 是否过滤广告
         * 如果为true,则过滤
         * 如果为false，则不过滤
         *
         * @param isFilterAd 是否过滤
         */
        public Builder setIsFilterAd(boolean isFilterAd) {
            this.isFilterAd = isFilterAd;
            return this;
        }

        public Builder setCallOn(int callOn) {
            this.callOn = callOn;
            return this;
        }

        /**
         * 是否请求竞价广告
         *
         * @param isBidAd 是否请求竞价广告
         * @return this
         */
        public Builder setBidSwitch(boolean isBidAd) {
            this.bidSwitch = isBidAd;
            return this;
        }

        public Builder setFbToken(String fbToken) {
            this.fbToken = fbToken;
            return this;
        }

        /**
         * 设置Fb debug模式
         * @param debugMode debug模式
         * @return this
         */
        public Builder setFbDebugMode(int debugMode) {
            this.debugMode = debugMode;
            return this;
        }

        /**
         * testDeviceList is set only through this method; newBuilder does not carry it over.
         */
        public Builder setTestDeviceList(List<String> testDeviceList) {
            this.testDeviceList = testDeviceList;
            return this;
        }

        /**
         * chainId is filled in the constructor, so when none is set, each build call asks
         * generateUuid for an id again.
         */
        public MixAdRequest build() {
            return new MixAdRequest(this);
        }

        /**
         * An instance method that overwrites this builder's fields from original and returns this,
         * so it is used as new Builder().newBuilder(request). moduleId, parModuleId, scenesId and
         * testDeviceList are not copied and keep this builder's current values. Because
         * original.chainId is copied, a rebuilt request keeps the same chain id whenever that id
         * is non-empty. A null original leaves the builder unchanged.
         */
        public Builder newBuilder(MixAdRequest original) {
            if (original != null) {
                this.lat = original.lat;
                this.lon = original.lon;
                this.posId = original.posId;
                this.placementId = original.placementId;
                this.posSize = original.posSize;
                this.dataMap = original.dataMap;
                this.chainId = original.chainId;
                this.stgId = original.stgId;
                this.transparent = original.transparent;
                this.page = original.page;
                this.isFilterAd = original.isFilterAd;
                this.callOn = original.callOn;
                this.bidSwitch = original.bidSwitch;
                this.fbToken = original.fbToken;
                this.debugMode = original.debugMode;
            }
            return this;
        }
    }

    /**
     * posSize goes through Arrays.toString so that its elements print rather than the array
     * reference.
     */
    @Override
    public String toString() {
        return "MixAdRequest{" +
                "placementId='" + placementId + '\'' +
                ", posId='" + posId + '\'' +
                ", moduleId='" + moduleId + '\'' +
                ", parModuleId='" + parModuleId + '\'' +
                ", scenesId=" + scenesId +
                ", lat=" + lat +
                ", lon=" + lon +
                ", posSize=" + Arrays.toString(posSize) +
                ", dataMap=" + dataMap +
                ", chainId='" + chainId + '\'' +
                ", stgId='" + stgId + '\'' +
                ", transparent='" + transparent + '\'' +
                ", page='" + page + '\'' +
                ", isFilterAd=" + isFilterAd +
                ", callOn=" + callOn +
                ", bidSwitch=" + bidSwitch +
                ", fbToken='" + fbToken + '\'' +
                ", debugMode=" + debugMode +
                ", testDeviceList=" + testDeviceList +
                '}';
    }
}

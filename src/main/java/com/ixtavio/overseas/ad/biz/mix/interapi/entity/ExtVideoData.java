/*
 * Carries optional video settings for an ad: play type, spec, rate, and cache flag and size.
 * AdData stores one of these, and getCreative consults getVideoSpec only when the ad counts as
 * video. Most fields have setters only and are read back through toString.
 */
package com.ixtavio.overseas.ad.biz.mix.interapi.entity;

public class ExtVideoData {
    private int playType;
    /**
     * The only value that AdData.getCreative reads from this object. It is passed to
     * MixUtils.mapSwitchFlag.
     */
    private String videoSpec;
    private String videoRate;
    private int videoCacheFlag;
    /**
     * 视频缓存大小
     */
    private int videoCacheSize;

    public int getPlayType() {
        return playType;
    }

    public String getVideoSpec() {
        return videoSpec;
    }

    public void setVideoCacheSize(int videoCacheSize) {
        this.videoCacheSize = videoCacheSize;
    }

    @Override
    public String toString() {
        return "ExtVideoData{" +
                "playType=" + playType +
                ", videoRate='" + videoRate + '\'' +
                ", videoSpec='" + videoSpec + '\'' +
                ", videoCacheFlag=" + videoCacheFlag +
                ", videoCacheSize=" + videoCacheSize +
                '}';
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public void setVideoSpec(String videoSpec) {
        this.videoSpec = videoSpec;
    }

    public void setVideoRate(String videoRate) {
        this.videoRate = videoRate;
    }

    public void setVideoCacheFlag(int videoCacheFlag) {
        this.videoCacheFlag = videoCacheFlag;
    }

}

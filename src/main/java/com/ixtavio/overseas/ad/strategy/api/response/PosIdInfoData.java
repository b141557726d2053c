/*
 * Flat copy of one placement's strategy settings from the PosIdInfo proto. Null strings become
 * empty strings, and missing or non-positive numbers are replaced by PosIdInfo defaults. Channel
 * placements are converted one by one into a set, and isValid compares the expiry field, held in
 * seconds, against the current clock in milliseconds.
 */
package com.ixtavio.overseas.ad.strategy.api.response;

import com.ixtavio.overseas.ad.biz.strategy.proto.ChannelPlacement;
import com.ixtavio.overseas.ad.biz.strategy.proto.PosIdInfo;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PosIdInfoData {
    /**
     * 媒体广告位
     */
    public String mediaPosFlag;

    /**
     * 广告层的ID
     */
    public String adPosId;

    /**
     * 策略引擎ID
     */
    public String strategyId;

    /**
     * 渠道广告位信息
     */
    public Set<ChannelPosInfoData> channelPosInfoDataList;

    /**
     * 透传字段
     */
    public String transparent;

    /**
     * 广告位失效时间，unix时间戳，单位秒
     */
    public long invalidTime;

    /**
     * 缓存广告数
     */
    public int adCacheNum;

    /**
     * fb聚合bidding开关，true:开， false:关
     */
    public boolean fbBidSwitch;

    /**
     * 视频开关，true，开视频
     */
    public boolean videoSwitch;

    /**
     * 自有广告位
     */
    public String selfPosId;

    /**
     * 真实请求超时时间
     */
    public int realRequestTimeout;

    /**
     * 真实请求倒计时
     */
    public int realRequestPollingTime;

    /**
     * Null input leaves every field at its Java default: null strings and set, zero numbers and
     * false switches. With invalidTime at 0, isValid then returns false.
     */
    public PosIdInfoData(PosIdInfo posIdInfo){
        if(null == posIdInfo){
            return ;
        }

        this.mediaPosFlag = (null == posIdInfo.mediaPosFlag)?"":posIdInfo.mediaPosFlag;
        this.adPosId = (null == posIdInfo.adPosId)?"":posIdInfo.adPosId;
        this.strategyId = (null == posIdInfo.strategyId)?"":posIdInfo.strategyId;

        List<ChannelPlacement> channelPlacements = posIdInfo.channelPlacementList;
        // The set is created lazily on the first non-null placement, so it stays null, not empty,
        // when the list is null, empty or holds only nulls; null entries are skipped.
        if(null != channelPlacements && channelPlacements.size() > 0){
            for(int i=0; i< channelPlacements.size(); i++){
                ChannelPlacement channelPlacement = channelPlacements.get(i);
                if(null != channelPlacement){
                    if(null == channelPosInfoDataList){
                        // LinkedHashSet keeps proto order. Because ChannelPosInfoData equality
                        // uses placementId alone, a later placement with an id already seen is
                        // dropped, leaving the first.
                        channelPosInfoDataList = new LinkedHashSet<>();
                    }
                    ChannelPosInfoData channelPosInfoData = new ChannelPosInfoData(channelPlacement);
                    channelPosInfoDataList.add(channelPosInfoData);
                }
            }
        }

        this.transparent = (null == posIdInfo.transparent)?"":posIdInfo.transparent;
        // These are boxed proto fields: null means the field was absent, so the PosIdInfo default
        // applies, while a present value, even 0 or false, is kept.
        this.invalidTime = (null == posIdInfo.invalidTime)?PosIdInfo.DEFAULT_INVALIDTIME:posIdInfo.invalidTime;
        this.adCacheNum = (null == posIdInfo.adCacheNums)?PosIdInfo.DEFAULT_ADCACHENUMS:posIdInfo.adCacheNums;
        this.fbBidSwitch = (null == posIdInfo.fbBidSwitch)?PosIdInfo.DEFAULT_FBBIDSWITCH:posIdInfo.fbBidSwitch;
        this.videoSwitch = (null == posIdInfo.videoSwitch)?PosIdInfo.DEFAULT_VIDEOSWITCH:posIdInfo.videoSwitch;
        this.selfPosId = (null == posIdInfo.selfPosId)?"":posIdInfo.selfPosId;
        // These are plain ints, so zero or negative values count as unset and take the default.
        // For example, 3000 is kept, while 0 or -1 becomes DEFAULT_REAL_REQUEST_TIME_OUT.
        this.realRequestTimeout = (posIdInfo.real_request_time_out > 0) ? posIdInfo.real_request_time_out : PosIdInfo.DEFAULT_REAL_REQUEST_TIME_OUT;
        this.realRequestPollingTime = (posIdInfo.real_request_polling_time > 0) ? posIdInfo.real_request_polling_time : PosIdInfo.DEFAULT_REAL_REQUEST_POLLING_TIME;
    }

    public boolean isValid(){
        boolean valid = true;

        long currentTime = System.currentTimeMillis();
        // invalidTime is in Unix seconds, so it is scaled by 1000 to compare with milliseconds.
        // For example, invalidTime 100 stays valid until the clock passes 100000 ms, and an equal
        // value still counts as valid.
        if(currentTime > invalidTime*1000){
            valid = false;
        }

        return valid;
    }

    @Override
    public String toString() {
        return "PosIdInfoData{" +
                "mediaPosFlag='" + mediaPosFlag + '\'' +
                ", adPosId='" + adPosId + '\'' +
                ", strategyId='" + strategyId + '\'' +
                ", channelPosInfoDataList=" + channelPosInfoDataList +
                ", transparent='" + transparent + '\'' +
                ", invalidTime=" + invalidTime +
                ", adCacheNum=" + adCacheNum +
                ", fbBidSwitch=" + fbBidSwitch +
                ", videoSwitch=" + videoSwitch +
                ", selfPosId='" + selfPosId + '\'' +
                ", realRequestTimeout=" + realRequestTimeout +
                ", realRequestPollingTime=" + realRequestPollingTime +
                '}';
    }
}

/*
 * Flat copy of one channel placement from the strategy proto. It is built either from raw numbers
 * or from a ChannelPlacement, whose creative and channel enums are mapped to fixed integer codes
 * and whose null placementId becomes an empty string. Equality and hashing use placementId alone,
 * so a hash set keeps a single entry per placement id, whatever its creative or channel.
 */
package com.ixtavio.overseas.ad.strategy.api.response;

import com.ixtavio.overseas.ad.biz.strategy.proto.Channel;
import com.ixtavio.overseas.ad.biz.strategy.proto.ChannelPlacement;

public class ChannelPosInfoData {

    /**
     * Stores the three values as given, with no mapping or null handling.
     */
    public ChannelPosInfoData(int creative, int channel, String placementId) {
        this.creative = creative;
        this.channel = channel;
        this.placementId = placementId;
    }

    public ChannelPosInfoData(ChannelPlacement channelPlacement){
        // Null input leaves both codes at 0 and placementId null.
        if(null == channelPlacement){
            return ;
        }

        this.creative = convertCreative(channelPlacement.creative);
        this.channel = convertChannel(channelPlacement.channel);
        this.placementId = (null == channelPlacement.placementId)?"":channelPlacement.placementId;

    }

    /**
     * 广告类型
     */
    public int creative;

    /**
     * 渠道标识
     */
    public int channel;

    /**
     * 占位ID
     */
    public String placementId;


    /**
     * Maps by explicit cases rather than by the enum's own getValue(), unlike ChannelAppInfoData.
     * For example, FACEBOOK gives 2 and VUNGLE gives 6, while a null channel or any value without
     * a case gives 0.
     */
    private int convertChannel(Channel channel){
        int converChannel = 0;
        if(null != channel){
            switch(channel){
                case GOOGLE:
                    converChannel = 1;
                    break;
                case FACEBOOK:
                    converChannel = 2;
                    break;
                case KIKA:
                    converChannel = 3;
                    break;
                case APP_STORE:
                    converChannel = 4;
                    break;
                case ADSERVER:
                    converChannel = 5;
                    break;
                case VUNGLE:
                    converChannel = 6;
                    break;
            }
        }
        return converChannel;
    }

    /**
     * Same scheme for creatives, numbered 1 to 11 in case order; for example, LARGE_BANNER gives 4
     * and REWARDED_VIDEO gives 10, while null or unlisted values give 0.
     */
    private int convertCreative(ChannelPlacement.Creative creative){
        int converCreative = 0;
        if(null != creative){
            switch(creative){
                case NATIVE_SMALL_IMAGE:
                    converCreative = 1;
                    break;
                case NATIVE_LARGE_IMAGE:
                    converCreative = 2;
                    break;
                case STANDARD_BANNER:
                    converCreative = 3;
                    break;
                case LARGE_BANNER:
                    converCreative = 4;
                    break;
                case MEDIUM_RECTANGLE_BANNER:
                    converCreative = 5;
                    break;
                case FULL_BANNER:
                    converCreative = 6;
                    break;
                case LEADER_BOARD_BANNER:
                    converCreative = 7;
                    break;
                case NATIVE_BANNER:
                    converCreative = 8;
                    break;
                case SMART_BANNER:
                    converCreative = 9;
                    break;
                case REWARDED_VIDEO:
                    converCreative = 10;
                    break;
                case SELF_SUP_AD:
                    converCreative = 11;
                    break;
                default:
                    break;
            }
        }
        return converCreative;
    }

    /**
     * Two instances with the same placementId are equal even if creative or channel differ;
     * hashCode below must stay consistent with this.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ChannelPosInfoData that = (ChannelPosInfoData) o;
        return placementId.equals(that.placementId);
    }

    @Override
    public int hashCode() {
        return placementId.hashCode();
    }

    @Override
    public String toString() {
        return "ChannelPosInfoData{" +
                "creative=" + creative +
                ", channel=" + channel +
                ", placementId='" + placementId + '\'' +
                '}';
    }
}

/*
 * Flat copy of a channel app entry from the strategy proto: the constructor turns the Channel enum
 * into its getValue() number and replaces a null appId with an empty string.
 */
package com.ixtavio.overseas.ad.strategy.api.response;

import com.ixtavio.overseas.ad.biz.strategy.proto.Channel;
import com.ixtavio.overseas.ad.biz.strategy.proto.ChannelAppInfo;

public class ChannelAppInfoData {

    /**
     * 渠道标识
     */
    public int channel;

    /**
     * 渠道id
     */
    public String appId;

    public ChannelAppInfoData(ChannelAppInfo channelAppInfo){
        // Null input leaves channel at 0 and appId null.
        if(null == channelAppInfo){
            return;
        }
        this.channel = convertChannel(channelAppInfo.channel);
        this.appId = (null == channelAppInfo.appId)?"":channelAppInfo.appId;
    }

    private int convertChannel(Channel channel){
        // 0 also stands in when the proto's channel is null.
        int converChannel = 0;
        if(null != channel){
            converChannel = channel.getValue();
        }
        return converChannel;
    }

    @Override
    public String toString() {
        return "ChannelAppInfoData{" +
                "channel=" + channel +
                ", appId='" + appId + '\'' +
                '}';
    }
}

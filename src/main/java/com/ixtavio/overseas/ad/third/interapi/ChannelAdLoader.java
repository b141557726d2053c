package com.ixtavio.overseas.ad.third.interapi;

import android.content.Context;

import com.ixtavio.overseas.ad.api.IMultipleAdListener;
import com.ixtavio.overseas.ad.strategy.api.response.ChannelPosInfoData;
import com.ixtavio.overseas.ad.third.api.ThirdAdParams;

/**
 * A loader for one channel, registered in ChannelAdLoaderManager under that channel number. It keeps the
 * Context given at construction.
 */
public abstract class ChannelAdLoader {

    protected final Context context;

    public ChannelAdLoader(Context context) {
        this.context = context;
    }

    public abstract void loadAd(ThirdAdParams thirdAdParams, ChannelPosInfoData channelPosInfoData, IMultipleAdListener adListener);
}

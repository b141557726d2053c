/*
 * Declares the third-party ad entry point: Context-based initialization, three loadAd overloads
 * that take no strategy data, position data or channel data, a bid-token query and shutdown.
 */
package com.ixtavio.overseas.ad.third.api;

import android.content.Context;

import com.ixtavio.overseas.ad.api.IMultipleAdListener;
import com.ixtavio.overseas.ad.strategy.api.response.ChannelPosInfoData;
import com.ixtavio.overseas.ad.strategy.api.response.PosIdInfoData;

public interface IThirdManager {

    void init(Context context);

    void loadAd(ThirdAdParams thirdAdParams, IMultipleAdListener adListener);

    void loadAd(ThirdAdParams thirdAdParams, PosIdInfoData posIdInfoData, IMultipleAdListener adListener);

    void loadAd(ThirdAdParams thirdAdParams, ChannelPosInfoData channelPosInfoData, IMultipleAdListener adListener);

    String getFbBidToken(Context context);

    void exit();
}

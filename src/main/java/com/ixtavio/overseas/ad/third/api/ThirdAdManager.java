/*
 * Exposes a shared IThirdManager that forwards each call unchanged to the ThirdAdLoader singleton,
 * so callers depend on the interface while loading logic lives in the loader. The instance is
 * created lazily through a holder class, which the JVM initializes on the first call to
 * getInstance. This gives thread-safe creation without locking.
 */
package com.ixtavio.overseas.ad.third.api;

import android.annotation.SuppressLint;
import android.content.Context;

import com.ixtavio.overseas.ad.api.IMultipleAdListener;
import com.ixtavio.overseas.ad.strategy.api.response.ChannelPosInfoData;
import com.ixtavio.overseas.ad.strategy.api.response.PosIdInfoData;
import com.ixtavio.overseas.ad.third.interapi.ThirdAdLoader;

/**
 * Third party ad clearing house
 *
 */
public class ThirdAdManager implements IThirdManager {

    /**
     * Fetched once when this manager is constructed; every method delegates to it, so any state
     * lives in the loader.
     */
    private final ThirdAdLoader dispatcher = ThirdAdLoader.getInstance();

    private static class ThirdAdManagerHolder {
        /**
         * The suppression covers the static instance; this class stores no Context itself and only
         * passes contexts on to the loader.
         */
        @SuppressLint("StaticFieldLeak")
        private static final ThirdAdManager INSTANCE = new ThirdAdManager();
    }

    public static ThirdAdManager getInstance() {
        return ThirdAdManagerHolder.INSTANCE;
    }

    @Override
    public void init(Context context) {
        dispatcher.init(context);
    }

    public void loadAd(ThirdAdParams thirdAdParams, IMultipleAdListener adListener) {
        dispatcher.loadAd(thirdAdParams, adListener);
    }

    public void loadAd(ThirdAdParams thirdAdParams, PosIdInfoData posIdInfoData, IMultipleAdListener adListener) {
        dispatcher.loadAd(thirdAdParams, posIdInfoData, adListener);
    }

    @Override
    public void loadAd(ThirdAdParams thirdAdParams, ChannelPosInfoData channelPosInfoData, IMultipleAdListener adListener) {
        dispatcher.loadAd(thirdAdParams, channelPosInfoData, adListener);
    }

    @Override
    public String getFbBidToken(Context context) {
        return dispatcher.getFbBidToken(context);
    }

    @Override
    public void exit() {
        dispatcher.exit();
    }
}

/*
 * Base for banner ads: reports ad type 1, is never video and never earns a reward, and returns
 * null for the native, raw-data and rewarded views of the ad.
 */
package com.ixtavio.overseas.ad.third.interapi;

import com.ixtavio.overseas.ad.api.IBannerAd;
import com.ixtavio.overseas.ad.api.INativeAd;
import com.ixtavio.overseas.ad.api.IRewardedAd;

public abstract class BaseBannerAd extends BaseAd implements IBannerAd {
    @Override
    public final boolean isVideo() {
        return false;
    }

    @Override
    public int getAdType() {
        return 1;
    }

    @Override
    public final boolean isEarnedReward() {
        return false;
    }

    @Override
    public INativeAd getNativeAd() {
        return null;
    }

    @Override
    public Object getRawData() {
        return null;
    }

    public IRewardedAd getRewardedAd() {
        return null;
    }
}

/*
 * Base for rewarded ads: always video, ad type 2, and no banner, native or raw-data part.
 */
package com.ixtavio.overseas.ad.third.interapi;

import com.ixtavio.overseas.ad.api.IBannerAd;
import com.ixtavio.overseas.ad.api.IMultipleAd;
import com.ixtavio.overseas.ad.api.INativeAd;
import com.ixtavio.overseas.ad.api.IRewardedAd;

public abstract class BaseRewardedAd extends BaseAd implements IMultipleAd, IRewardedAd {

    @Override
    public final boolean isVideo() {
        return true;
    }

    /**
     * Protected so subclasses can set it; it starts false, and the final isEarnedReward simply
     * returns it.
     */
    protected boolean earnedReward = false;

    @Override
    public final boolean isEarnedReward() {
        return earnedReward;
    }

    @Override
    public int getAdType() {
        return 2;
    }

    @Override
    public IBannerAd getBannerAd() {
        return null;
    }

    @Override
    public INativeAd getNativeAd() {
        return null;
    }

    @Override
    public Object getRawData() {
        return null;
    }

}

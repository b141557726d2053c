/*
 * Base for native ads: reports ad type 0, never an earned reward, and no price, banner or rewarded
 * part, leaving the asset getters to subclasses.
 */
package com.ixtavio.overseas.ad.third.interapi;

import com.ixtavio.overseas.ad.api.IBannerAd;
import com.ixtavio.overseas.ad.api.INativeAd;
import com.ixtavio.overseas.ad.api.IRewardedAd;

public abstract class BaseNativeAd extends BaseAd implements INativeAd {

    @Override
    public String toString() {
        // Debug string built from the asset getters, so it shows whatever the subclass returns,
        // with null values printed as "null".
        return "title>>" + getHeadline()
                + ",body>>" + getBody()
                + ",advertise>>" + getAdvertiser()
                + ",callToAction>>" + getAdCallToAction()
                + ",icon>>" + getIconUrl()
                + ",creative>>" + getCreative()
                + ",placementId>>" + getPlacementId();
    }

    @Override
    public String getPrice() {
        return null;
    }

    @Override
    public IBannerAd getBannerAd() {
        return null;
    }

    @Override
    public final boolean isEarnedReward() {
        return false;
    }

    @Override
    public int getAdType() {
        return 0;
    }

    @Override
    public IRewardedAd getRewardedAd() {
        return null;
    }

}

/*
 * Native-ad view of one IAdData. Text fields, icon URL and price come straight from the ad data,
 * and of the three typed accessors only getNativeAd returns this object.
 */
package com.ixtavio.overseas.ad.biz.mix.interapi.template;

import com.ixtavio.overseas.ad.api.IBannerAd;
import com.ixtavio.overseas.ad.api.IMultipleAd;
import com.ixtavio.overseas.ad.api.INativeAd;
import com.ixtavio.overseas.ad.api.IRewardedAd;
import com.ixtavio.overseas.ad.biz.mix.api.IAdData;

public class MixNativeAdImpl extends MixBaseAdImpl implements IMultipleAd, INativeAd {

    public MixNativeAdImpl(IAdData adData) {
        super(adData);
    }

    @Override
    public String getAdvertiser() {
        return adData.getAdvertiser();
    }

    @Override
    public String getHeadline() {
        return adData.getTitle();
    }

    @Override
    public String getBody() {
        return adData.getAdDesc();
    }

    @Override
    public String getAdCallToAction() {
        return adData.getBtnText();
    }

    @Override
    public String getAdTranslation() {
        return adData.getAdText();
    }

    @Override
    public String getIconUrl() {
        // Returns null when the material array is null, is empty, or has a null first entry.
        if (adData.getMats() != null && adData.getMats().length > 0 && adData.getMats()[0] != null) {
            return adData.getMats()[0].getUrl();
        }
        return null;
    }

    @Override
    public String getPrice() {
        // The eCPM as a decimal string, so 1500 becomes "1500".
        return Long.toString(adData.getEcpm());
    }

    @Override
    public int getAdType() {
        // Fixed 0 for native ads, replacing the parsed type code.
        return 0;
    }

    @Override
    public IBannerAd getBannerAd() {
        return null;
    }

    @Override
    public INativeAd getNativeAd() {
        return this;
    }

    @Override
    public IRewardedAd getRewardedAd() {
        return null;
    }
}

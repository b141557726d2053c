/*
 * Adapts a Facebook ads SDK NativeAd to the BaseNativeAd contract, so callers can read its
 * headline, body, advertiser, call-to-action, icon and validity without touching the SDK type.
 * Each text getter starts from an empty string and replaces it with the SDK value. If the SDK call
 * throws, the getter logs a warning and returns the empty string. A null from the SDK is passed
 * through unchanged and logged as "null". The wrapped ad is fixed at construction and released in
 * destroy, which also reports the close event.
 */
package com.ixtavio.overseas.ad.third.interapi.nativead;

import com.facebook.ads.NativeAd;
import com.ixtavio.overseas.ad.api.INativeAd;
import com.ixtavio.overseas.ad.api.utils.AdLogUtils;
import com.ixtavio.overseas.ad.cmn.base.AppManager;
import com.ixtavio.overseas.ad.strategy.api.EventReportUtils;
import com.ixtavio.overseas.ad.third.interapi.BaseNativeAd;

public class FbNativeAd extends BaseNativeAd {

    private final NativeAd nativeAd;

    /**
     * priceType is handed straight to setCreative in the base class and is not checked here.
     */
    public FbNativeAd(NativeAd nativeAd, int priceType) {
        this.nativeAd = nativeAd;
        setCreative(priceType);
    }

    @Override
    public String getAdSource() {
        return "facebook";
    }

    @Override
    public String getAdCallToAction() {
        String adCallToAction = "";
        try {
            adCallToAction = (nativeAd.getAdCallToAction());
        } catch (Exception e) {
            AdLogUtils.w("FbNativeAd", "", e);
        }
        AdLogUtils.d("FbNativeAd", "getAdCallToAction=" + (adCallToAction != null ? adCallToAction : "null"));
        return adCallToAction;
    }

    @Override
    public String getAdId() {
        String adId;
        try {
            // Joins the request id and the SDK ad id with an underscore, so request "r1" and ad
            // "123" give "r1_123". If getId throws, only the request id is returned.
            adId = getReqId() + "_" + nativeAd.getId();
        } catch (Exception e) {
            AdLogUtils.w("FbNativeAd", "", e);
            adId = getReqId();
        }
        AdLogUtils.d("FbNativeAd", "getPrice=" + (adId != null ? adId : "null"));
        return adId;
    }

    @Override
    public String getAdTranslation() {
        String adTranslation = "";
        try {
            adTranslation = nativeAd.getAdTranslation();
        } catch (Exception e) {
            AdLogUtils.w("FbNativeAd", "", e);
        }
        AdLogUtils.d("FbNativeAd", "getAdTranslation=" + (adTranslation != null ? adTranslation : "null"));
        return adTranslation;
    }

    @Override
    public String getAdvertiser() {
        String advertiser = "";
        try {
            advertiser = nativeAd.getAdvertiserName();
        } catch (Exception e) {
            AdLogUtils.w("FbNativeAd", "", e);
        }
        AdLogUtils.d("FbNativeAd", "getAdVertiser=" + (advertiser != null ? advertiser : "null"));
        return advertiser;
    }

    @Override
    public String getBody() {
        String body = "";
        try {
            body = nativeAd.getAdBodyText();
        } catch (Exception e) {
            AdLogUtils.w("FbNativeAd", "", e);
        }
        AdLogUtils.d("FbNativeAd", "getBody=" + (body != null ? body : "null"));
        return body;
    }

    @Override
    public String getHeadline() {
        String adHeadline = "";
        try {
            adHeadline = nativeAd.getAdHeadline();
        } catch (Exception e) {
            AdLogUtils.w("FbNativeAd", "", e);
        }
        AdLogUtils.d("FbNativeAd", "getHeadline=" + (adHeadline != null ? adHeadline : "null"));
        return adHeadline;
    }

    @Override
    public String getIconUrl() {
        // The icon is null-checked before getUrl is called on it. A null ad, a missing icon or a
        // throwing getUrl all give null rather than the empty string the text getters use.
        if (nativeAd != null && nativeAd.getAdIcon() != null) {
            try {
                return nativeAd.getAdIcon().getUrl();
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    @Override
    public Object getRawData() {
        return nativeAd;
    }

    @Override
    public boolean isAdValid() {
        try {
            // The ad counts as valid only while the SDK has not invalidated it, and any exception
            // counts as invalid.
            return !nativeAd.isAdInvalidated();

        } catch (Exception e) {
            AdLogUtils.w("FbNativeAd", "", e);
        }
        return false;
    }

    @Override
    public boolean isVideo() {
        boolean isVideoAd = false;
        try {
            // Only the VIDEO creative type returns true; any other type, or an exception, gives
            // false.
            isVideoAd = nativeAd.getAdCreativeType() == NativeAd.AdCreativeType.VIDEO;
        } catch (Exception e) {
            AdLogUtils.w("FbNativeAd", "", e);
        }
        AdLogUtils.d("FbNativeAd", "isVideoAd=" + isVideoAd);
        return isVideoAd;
    }

    @Override
    public int getChannel() {
        return 2;
    }

    @Override
    public INativeAd getNativeAd() {
        return this;
    }

    @Override
    public void destroy() {
        // The base teardown runs first and outside the try, so it still happens if the close
        // report or the SDK release fails. The close is reported before unregisterView and destroy
        // release the SDK ad.
        super.destroy();
        try {
            EventReportUtils.reportClose(AppManager.Companion.getInstance().getContext(), this);
            nativeAd.unregisterView();
            nativeAd.destroy();
        } catch (Exception e) {
            AdLogUtils.w("FbNativeAd", "", e);
        }
        AdLogUtils.d("FbNativeAd", "destroy");
    }
}

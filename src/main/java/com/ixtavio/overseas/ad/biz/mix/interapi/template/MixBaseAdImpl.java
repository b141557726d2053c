/*
 * Adapts one IAdData to IBaseAd. Most getters forward to the ad data, a few return fixed values,
 * and the creative code is mapped through MixUtils. Holds the single registered listener for
 * subclasses to notify. destroy reports the close, drops the listener and destroys the ad data.
 */
package com.ixtavio.overseas.ad.biz.mix.interapi.template;

import android.content.Context;

import com.ixtavio.overseas.ad.api.IAdListener;
import com.ixtavio.overseas.ad.api.IBaseAd;
import com.ixtavio.overseas.ad.api.utils.AdLogUtils;
import com.ixtavio.overseas.ad.biz.mix.api.IAdData;
import com.ixtavio.overseas.ad.biz.mix.interapi.action2.MixReportUtils;
import com.ixtavio.overseas.ad.biz.mix.interapi.action2.MixUtils;
import com.ixtavio.overseas.ad.cmn.base.AppManager;

public class MixBaseAdImpl implements IBaseAd {

    protected final IAdData adData;
    protected IAdListener adListener = null;

    public MixBaseAdImpl(IAdData adData) {
        this.adData = adData;
    }

    @Override
    public String getAdId() {
        return adData.getId();
    }

    @Override
    public int getAdType() {
        // Falls back to 0 when the type code is not a decimal integer, including when it is null.
        // For example, "2" gives 2 and "abc" gives 0.
        int type = 0;
        try {
            type = Integer.parseInt(adData.getTypeCode());
        } catch (Exception e) {
            AdLogUtils.d("MixBaseAdImpl", "getAdType...", e);
        }
        return type;
    }

    @Override
    public String getChainId() {
        return adData.getChainId();
    }

    @Override
    public String getReqId() {
        return adData.getReqId();
    }

    @Override
    public long getCostTime() {
        return adData.getCostTime();
    }

    @Override
    public String getRankId() {
        // The rank id reuses the placement id, so both getters return the same value.
        return adData.getPlacementId();
    }

    @Override
    public boolean isAdValid() {
        return adData.isAdValid();
    }

    @Override
    public String getPlacementId() {
        return adData.getPlacementId();
    }

    @Override
    public String getPosId() {
        return adData.getPosId();
    }

    @Override
    public String getAdSource() {
        return "adServer";
    }

    @Override
    public int getChannel() {
        // Fixed channel 5, the same value MixTemplateAdImpl returns.
        return 5;
    }

    @Override
    public int getCreative() {
        // A video ad with extra video data maps its video spec. Every other ad, including a video
        // ad whose extra data is null, maps its style code.
        if (adData.isVideo() && adData.getExtVideoData() != null) {
            return MixUtils.mapSwitchFlag(adData.getExtVideoData().getVideoSpec());
        }

        return MixUtils.mapCreativeType(adData.getStyleCode());
    }

    @Override
    public int getStoreType() {
        return adData.getStoreType();
    }

    @Override
    public boolean isVideo() {
        return adData.isVideo();
    }

    @Override
    public boolean isEarnedReward() {
        return false;
    }

    @Override
    public void registerAdListener(IAdListener listener) {
        // A null listener is ignored rather than clearing the current one; unregisterAdListener
        // does the clearing. A later non-null call replaces the earlier listener.
        if (listener == null) {
            return;
        }
        AdLogUtils.d("MixBaseAdImpl", "registerAdListener...");
        adListener = listener;
    }

    @Override
    public void unregisterAdListener() {
        AdLogUtils.d("MixBaseAdImpl", "unregisterAdListener...");
        adListener = null;
    }

    @Override
    public void destroy() {
        try {
            // Uses the app-wide context from AppManager because this class holds none. An
            // exception at any step is logged, and the steps after it are skipped.
            Context ctx = AppManager.Companion.getInstance().getContext();
            MixReportUtils.reportAdClose(ctx, adData);
            unregisterAdListener();
            adData.destroy();
        } catch (Exception e) {
            AdLogUtils.d("MixBaseAdImpl", "", e);
        }
    }

    @Override
    public Object getRawData() {
        return adData;
    }

    public IAdListener getAdListener() {
        return adListener;
    }
}

/*
 * Loads a Vungle rewarded video for a placement and reports it to the caller's
 * IMultipleAdListener. For creative 10 the Vungle SDK must already be initialized. loadAd then
 * calls Vungle.loadAd with an anonymous callback. On success the callback wraps the returned
 * placement reference in a VgRewardedAd with position, placement, chain and elapsed time, and on
 * failure it builds a 1212 error. Each success or error is reported to EventReportUtils before the
 * listener is called.
 */
package com.ixtavio.overseas.ad.third.interapi.loader;

import android.content.Context;

import com.ixtavio.overseas.ad.api.IMultipleAdListener;
import com.ixtavio.overseas.ad.api.utils.AdLogUtils;
import com.ixtavio.overseas.ad.cmn.base.ErrorResult;
import com.ixtavio.overseas.ad.strategy.api.EventReportUtils;
import com.ixtavio.overseas.ad.strategy.api.response.ChannelPosInfoData;
import com.ixtavio.overseas.ad.third.api.ThirdAdParams;
import com.ixtavio.overseas.ad.third.interapi.BaseAd;
import com.ixtavio.overseas.ad.third.interapi.ChannelAdLoader;
import com.ixtavio.overseas.ad.third.interapi.rewarded.VgRewardedAd;
import com.vungle.warren.LoadAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

public final class VungleLoader extends ChannelAdLoader {
    public VungleLoader(Context context) {
        super(context);
    }

    /**
     * Any creative other than 10 takes the default branch and returns without calling the
     * listener, so the caller gets neither a success nor an error.
     */
    @Override
    public void loadAd(final ThirdAdParams thirdAdParams, final ChannelPosInfoData posInfoData, final IMultipleAdListener listener) {
        // Only creative 10 (rewarded video) is served through Vungle.
        switch (posInfoData.creative) {
            case 10:
                // No initialization is attempted here. An uninitialized SDK fails the request at
                // once.
                if(Vungle.isInitialized()) {
                    // startTime exists only on this path, so the not-initialized error below
                    // carries no cost time.
                    final long startTime = System.currentTimeMillis();
                    AdLogUtils.d("VglLoader"," load Vungle RewardAd start time"+startTime);
                    Vungle.loadAd(posInfoData.placementId, new LoadAdCallback() {
                        @Override
                        public void onAdLoad(String placementReferenceId) {
                            AdLogUtils.d("VglLoader","Vungle onAdLoad placementReferenceId>>" + placementReferenceId);
                            // The wrapper is built from the placement reference the SDK returns,
                            // and the configured placement id is set on it separately. Unlike the
                            // Facebook results, no rank id is set.
                            BaseAd thirdRewardAd  = new VgRewardedAd(placementReferenceId);
                            thirdRewardAd.setPosId(thirdAdParams.posId);
                            thirdRewardAd.setPlacementId(posInfoData.placementId);
                            thirdRewardAd.setChainId(thirdAdParams.chainId);
                            thirdRewardAd.setCostTime(System.currentTimeMillis() - startTime);
                            EventReportUtils.reportShow(context,thirdRewardAd);
                            listener.onSuccess(thirdRewardAd);
                        }

                        @Override
                        public void onError(String placementReferenceId, VungleException exception) {
                            ErrorResult errorResult
                                    = new ErrorResult(1212,"Vungle rewarded ad failed to load: " + exception.getMessage());
                            errorResult.setChainId(thirdAdParams.chainId);
                            // Channel 6 marks these errors, as on the not-initialized path. Both
                            // kinds of failure share code 1212 and differ only in their message.
                            errorResult.setChannel(6);
                            errorResult.setPosId(thirdAdParams.posId);
                            errorResult.setPlacementId(posInfoData.placementId);
                            errorResult.setCostTime(System.currentTimeMillis() - startTime);
                            EventReportUtils.reportShowError(context,errorResult);
                            listener.onError(errorResult);
                        }
                    });
                }else{
                    ErrorResult errorResult
                            = new ErrorResult(1212,"loadRewardAd Vungle is not init!");
                    errorResult.setChainId(thirdAdParams.chainId);
                    errorResult.setChannel(6);
                    errorResult.setPosId(thirdAdParams.posId);
                    errorResult.setPlacementId(posInfoData.placementId);
                    EventReportUtils.reportShowError(context,errorResult);
                    listener.onError(errorResult);
                }
                break;

            default:
                break;
        }
    }
}

/*
 * Loads Facebook Audience Network ads for one placement and turns the SDK's callbacks into the
 * library's IMultipleAd results. loadAd checks that the SDK is initialized and applies test
 * devices and test mode. It then picks a native, native banner or banner view request from the
 * creative type and gives it a new FacebookAdListener that holds that single ad object. The
 * listener wraps the loaded ad with its position, chain, rank, placement and elapsed time, reports
 * a show or error event, and calls the caller's listener. Later clicks and impressions go to the
 * wrapped ad's own listener, and each handled load result posts a follow-up task to the shared
 * handler thread.
 */
package com.ixtavio.overseas.ad.third.interapi.loader;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.ixtavio.overseas.ad.api.IMultipleAd;
import com.ixtavio.overseas.ad.api.IMultipleAdListener;
import com.ixtavio.overseas.ad.api.utils.AdLogUtils;
import com.ixtavio.overseas.ad.cmn.base.ErrorResult;
import com.ixtavio.overseas.ad.cmn.base.manager.HandlerThreadManager;
import com.ixtavio.overseas.ad.strategy.api.EventReportUtils;
import com.ixtavio.overseas.ad.strategy.api.response.ChannelPosInfoData;
import com.ixtavio.overseas.ad.third.api.ThirdAdParams;
import com.ixtavio.overseas.ad.third.interapi.AdSdkUtils;
import com.ixtavio.overseas.ad.third.interapi.BaseAd;
import com.ixtavio.overseas.ad.third.interapi.BaseNativeAd;
import com.ixtavio.overseas.ad.third.interapi.ChannelAdLoader;
import com.ixtavio.overseas.ad.third.interapi.banner.FbBannerAd;
import com.ixtavio.overseas.ad.third.interapi.nativead.FbNativeAd;
import com.ixtavio.overseas.ad.third.interapi.nativead.FbNativeBannerAd;

import java.util.List;

public final class FacebookLoader extends ChannelAdLoader {
    /**
     * Initializes the Audience Network SDK with the application context if it is not already
     * initialized. Any exception is logged and swallowed, so construction still succeeds and the
     * check in loadAd handles an SDK that is still not ready.
     */
    public FacebookLoader(Context context) {
        super(context);
        try {
            if (!AudienceNetworkAds.isInitialized(context.getApplicationContext())) {
                AudienceNetworkAds.initialize(context.getApplicationContext());
            }
        } catch (Exception ex) {
            AdLogUtils.w("FacebookLoader", "AudienceNetworkAds initialize...", ex);
        }
    }

    /**
     * Callback for one Facebook request. Each constructor stores exactly one of nativeBannerAd,
     * nativeAd or adView, and that field decides which wrapper onAdLoaded builds. thirdAd and
     * thirdAdHolder are set on success and used later for click and impression events.
     */
    private class FacebookAdListener implements NativeAdListener {
        private final ChannelPosInfoData posInfoData;
        private final ThirdAdParams adParams;
        private final String bidRankId;
        private final IMultipleAdListener listener;
        private IMultipleAd thirdAd;
        /**
         * Request start in epoch milliseconds. Every cost time in this listener is the current
         * time minus this value, so setStartTime must be called before the SDK request starts.
         */
        private long startTime;
        private BaseAd thirdAdHolder;
        private NativeBannerAd nativeBannerAd = null;
        private NativeAd nativeAd = null;
        private AdView adView = null;

        public FacebookAdListener(NativeBannerAd nativeBannerAd, ChannelPosInfoData posInfoData,
                ThirdAdParams adParams, IMultipleAdListener listener) {
            this.nativeBannerAd = nativeBannerAd;
            this.posInfoData = posInfoData;
            this.adParams = adParams;
            this.bidRankId = adParams.bidRankId;
            this.listener = listener;
            AdLogUtils.d("FacebookLoader","creative="+posInfoData.creative+","+"placementId="+posInfoData.placementId);
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        @Override
        public void onAdLoaded(Ad nativeAd) {
            // A listener delivers at most one success. Once thirdAd is set, a repeated loaded
            // callback returns here without reporting and without posting the follow-up task.
            if (thirdAd != null) {
               AdLogUtils.d("FacebookLoader","onAdLoaded...mThirdAd != null");
                return;
            }

            // This local wrapper shadows the field of the same name. The field is assigned only
            // after the wrapper has all its ids and cost time set.
            BaseNativeAd thirdAd = null;
            // The stored ad object, not the Ad argument, selects the wrapper. Native banner is
            // checked before native, and the banner view path is taken only when both native
            // fields are null.
            if (nativeBannerAd != null) {
                AdLogUtils.d("FacebookLoader","mFbNativeBannerAd != null && mFbNativeBannerAd == ad");
                thirdAd = new FbNativeBannerAd(nativeBannerAd);
            } else if (this.nativeAd != null) {
                AdLogUtils.d("FacebookLoader","mFbNativeAd != null && mFbNativeAd == ad");
                // The native wrapper also gets the creative value, which the switch in loadAd
                // limits to 1 or 2.
                thirdAd = new FbNativeAd(this.nativeAd, posInfoData.creative);
            }
            if (thirdAd != null) {
                thirdAd.setPosId(adParams.posId);
                thirdAd.setChainId(adParams.chainId);
                // Example: a request started at 1,000 ms that loads at 1,350 ms gets a cost time
                // of 350.
                thirdAd.setCostTime(System.currentTimeMillis() - startTime);
                thirdAd.setRankId(bidRankId);
                thirdAd.setPlacementId(posInfoData.placementId);
                this.thirdAd = thirdAd;
                thirdAdHolder = thirdAd;
                // The show event is reported before onSuccess, so it is recorded before any work
                // the caller does in its callback.
                EventReportUtils.reportShow(context, thirdAd);
                listener.onSuccess(thirdAd);
                AdLogUtils.d("FacebookLoader","FbNativeAd  == "+thirdAd.toString());
            } else if (adView != null) {
                AdLogUtils.d("FacebookLoader","mFbAdView != null && mFbAdView == ad");
                // The banner wrapper gets the creative value, which is 3, 4 or 5 on this path.
                BaseAd thirdAdView = new FbBannerAd(adView, posInfoData.creative);
                thirdAdView.setPosId(adParams.posId);
                thirdAdView.setRankId(bidRankId);
                thirdAdView.setChainId(adParams.chainId);
                thirdAdView.setCostTime(System.currentTimeMillis() - startTime);
                thirdAdView.setPlacementId(posInfoData.placementId);
                this.thirdAd = thirdAdView;
                thirdAdHolder = thirdAdView;
                EventReportUtils.reportShow(context, thirdAdView);
                listener.onSuccess(thirdAdView);
            } else {
                // Reached only when the listener holds no ad object, for example when a
                // constructor was given null. It uses the same 1210 code that loadAd uses for an
                // unknown creative.
                ErrorResult error = new ErrorResult(1210,"unknown ad");
                error.setChainId(adParams.chainId);
                error.setChannel(2);
                error.setPosId(adParams.posId);
                error.setPlacementId(posInfoData.placementId);
                error.setCostTime((System.currentTimeMillis() - startTime));
                EventReportUtils.reportShowError(context, error);
                listener.onError(error);
            }
            // Posted for each handled load, whether it succeeded or ended in the 1210 error.
            scheduleCleanup();
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            AdLogUtils.d("FacebookLoader","onError facebook>>" + adError.getErrorMessage());
            // The SDK's error code and message pass through unchanged. Callers therefore see
            // Facebook's codes here and the library's own 1203 and 1210 codes elsewhere.
            ErrorResult error = new ErrorResult(adError.getErrorCode(),adError.getErrorMessage());
            error.setChainId(adParams.chainId);
            error.setChannel(2);
            error.setPosId(adParams.posId);
            error.setPlacementId(posInfoData.placementId);
            error.setCostTime((System.currentTimeMillis() - startTime));
            EventReportUtils.reportShowError(context, error);
            listener.onError(error);
            // A failed load posts the same delayed follow-up task as a completed one.
            scheduleCleanup();
        }

        @Override
        public void onAdClicked(Ad ad) {
            AdLogUtils.d("FacebookLoader","fb ad onAdClicked!");
            // The click event is reported with the wrapper stored on success.
            EventReportUtils.reportClick(context, thirdAd);
            try {
                // Exceptions from the wrapper's listener are logged and not rethrown, so they do
                // not propagate back into the SDK callback.
                if (thirdAdHolder != null) {
                    thirdAdHolder.getAdListener().onAdClick();
                }
            } catch (Exception e) {
                AdLogUtils.w("FacebookLoader", "", e);
            }
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            AdLogUtils.d("FacebookLoader","fb ad onLoggingImpression!");
            try {
                if (thirdAdHolder != null) {
                    // The wrapper's listener is told of the exposure before the exposure event is
                    // recorded, and a failure in that listener does not stop the recording.
                    thirdAdHolder.getAdListener().onAdExpose();
                }
            } catch (Exception e) {
                AdLogUtils.w("FacebookLoader", "", e);
            }
            EventReportUtils.recordAdExpEvent(context, thirdAd);
        }

        @Override
        public void onMediaDownloaded(Ad ad) {
            // Nothing depends on media download here, so the callback only logs.
            AdLogUtils.d("FacebookLoader","onMediaDownloaded");
        }

        /**
         * Same setup as the native banner constructor, but it holds a native ad, so nativeBannerAd
         * and adView stay null.
         */
        public FacebookAdListener(NativeAd nativeAd, ChannelPosInfoData posInfoData, ThirdAdParams adParams,
                IMultipleAdListener listener) {
            this.nativeAd = nativeAd;
            this.posInfoData = posInfoData;
            this.adParams = adParams;
            this.bidRankId = adParams.bidRankId;
            this.listener = listener;
            AdLogUtils.d("FacebookLoader","creative="+posInfoData.creative+","+"placementId="+posInfoData.placementId);
        }

        /**
         * Holds a banner view, so both native fields stay null and onAdLoaded takes the FbBannerAd
         * path.
         */
        public FacebookAdListener(AdView adView, ChannelPosInfoData posInfoData, ThirdAdParams adParams,
                IMultipleAdListener listener) {
            this.adView = adView;
            this.posInfoData = posInfoData;
            this.adParams = adParams;
            this.bidRankId = adParams.bidRankId;
            this.listener = listener;
            AdLogUtils.d("FacebookLoader","creative="+posInfoData.creative+","+"placementId="+posInfoData.placementId);
        }
    }

    @Override
    public void loadAd(ThirdAdParams adParams, ChannelPosInfoData posInfoData, IMultipleAdListener listener) {
        // Taken first, so the initialization failure and every listener cost time measure from the
        // same start.
        long startTime = System.currentTimeMillis();
        // An uninitialized SDK starts initialization, but this request fails at once with code
        // 1203 and does not wait for it.
        if (AudienceNetworkAds.isInitialized(context) == false) {
            AudienceNetworkAds.initialize(context);
            ErrorResult errorResult = new ErrorResult(1203,"loadRewardAd facebook is not init!");
            errorResult.setChainId(adParams.chainId);
            errorResult.setChannel(2);
            errorResult.setPosId(adParams.posId);
            errorResult.setPlacementId(posInfoData.placementId);
            errorResult.setCostTime(System.currentTimeMillis() - startTime);
            EventReportUtils.reportShowError(context, errorResult);
            listener.onError(errorResult);
            return;
        }
        AdLogUtils.d("FacebookLoader","thirdAdParams.testDeviceList = " + adParams.testDeviceList);
        List<String> testDeviceList = adParams.testDeviceList;
        // A null or empty list adds nothing. Each id is registered with AdSettings before the
        // request is built.
        if (testDeviceList != null && testDeviceList.size() > 0) {
            for (String testDeviceId : adParams.testDeviceList) {
                AdSettings.addTestDevice(testDeviceId);
            }
        }

        AdLogUtils.d("FacebookLoader","thirdAdParams.isTestMode = " + adParams.isTestMode);
        // Test mode, the SDK debugger and the debug build flag are only switched on here. A false
        // flag leaves them as earlier calls set them.
        if (adParams.isTestMode) {
            AdSettings.setTestMode(true);
            AdSettings.turnOnSDKDebugger(context);
            AdSettings.setDebugBuild(true);
        }

        AdLogUtils.d("FacebookLoader","channelPosInfoData = " + posInfoData.toString());

        // Creative 1 and 2 load a native ad, 8 a native banner ad, 3 to 5 a banner view.
        switch (posInfoData.creative) {
        case 1:
        case 2:
            NativeAd nativeAd = new NativeAd(context, posInfoData.placementId);
            // A new listener per request ties this ad object to its own caller listener and start
            // time.
            FacebookAdListener nativeAdListener = new FacebookAdListener(nativeAd, posInfoData, adParams, listener);
            nativeAdListener.setStartTime(startTime);
            // The bid payload is attached to the load config, and the result arrives later on the
            // listener, so loadAd returns right after this call.
            nativeAd.loadAd(nativeAd.buildLoadAdConfig()
                    .withBid(adParams.bidPayload)
                    .withAdListener(nativeAdListener)
                    .build());
            break;
        case 8:
            NativeBannerAd nativeBannerAd = new NativeBannerAd(context, posInfoData.placementId);
            FacebookAdListener nativeBannerAdListener = new FacebookAdListener(nativeBannerAd, posInfoData, adParams, listener);
            nativeBannerAdListener.setStartTime(startTime);
            nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig()
                    .withBid(adParams.bidPayload)
                    .withAdListener(nativeBannerAdListener)
                    .build());
            break;
        case 3:
        case 4:
        case 5:
            // AdSdkUtils derives the banner size from the creative value, so each of 3, 4 and 5
            // gets the size it maps to.
            AdView adView = new AdView(context, posInfoData.placementId, AdSdkUtils.getFacebookAdSize(posInfoData.creative));
            FacebookAdListener adViewListener = new FacebookAdListener(adView, posInfoData, adParams, listener);
            adViewListener.setStartTime(startTime);
            adView.loadAd(adView.buildLoadAdConfig()
                    .withBid(adParams.bidPayload)
                    .withAdListener(adViewListener)
                    .build());
            break;
        // Any other creative starts no request and is reported to the listener as an error.
        default:
            ErrorResult unknownError = new ErrorResult(1210,"unknown ad");
            unknownError.setChainId(adParams.chainId);
            unknownError.setChannel(2);
            unknownError.setPosId(adParams.posId);
            unknownError.setPlacementId(posInfoData.placementId);
            unknownError.setCostTime(System.currentTimeMillis() - startTime);
            EventReportUtils.reportShowError(context, unknownError);
            listener.onError(unknownError);
            break;
        }
        // Measures only the synchronous part of loadAd, because the requests above complete later
        // through their listeners.
        AdLogUtils.d("FacebookLoader","facebook end time" + (System.currentTimeMillis() - startTime));
    }


    // Runs the SDK follow-up on the handler thread shortly after a load has finished.
    private void scheduleCleanup() {
        // The task runs on the shared handler thread 220 ms after posting, not on the SDK's
        // callback thread. Each handled load posts its own task.
        HandlerThreadManager.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AdSdkUtils.loadLegacyAdsSdk(context);
            }
        }, 220);
    }
}

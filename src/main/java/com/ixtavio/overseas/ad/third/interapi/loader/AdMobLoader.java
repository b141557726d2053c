/*
 * Loads Google Mobile Ads banner, native or rewarded ads for one placement, wraps them in the
 * project's ad types and reports each outcome to both the caller's IMultipleAdListener and
 * EventReportUtils. loadAd picks the path from the creative value: banners and rewarded ads are
 * posted through MainHandlerManager, native ads go through an AdLoader, and any other value fails
 * at once. AdLoadListener carries the request's start time and context, turns a loaded banner view
 * into a GlBannerAd, and forwards later click, close and impression events to whichever wrapped ad
 * it has been given.
 */
package com.ixtavio.overseas.ad.third.interapi.loader;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.ixtavio.overseas.ad.api.IMultipleAd;
import com.ixtavio.overseas.ad.api.IMultipleAdListener;
import com.ixtavio.overseas.ad.api.utils.AdLogUtils;
import com.ixtavio.overseas.ad.cmn.base.ErrorResult;
import com.ixtavio.overseas.ad.cmn.base.manager.MainHandlerManager;
import com.ixtavio.overseas.ad.strategy.api.EventReportUtils;
import com.ixtavio.overseas.ad.strategy.api.response.ChannelPosInfoData;
import com.ixtavio.overseas.ad.third.api.IVideoLifecycleListener;
import com.ixtavio.overseas.ad.third.api.ThirdAdParams;
import com.ixtavio.overseas.ad.third.interapi.AdSdkUtils;
import com.ixtavio.overseas.ad.third.interapi.BaseAd;
import com.ixtavio.overseas.ad.third.interapi.ChannelAdLoader;
import com.ixtavio.overseas.ad.third.interapi.banner.GlBannerAd;
import com.ixtavio.overseas.ad.third.interapi.nativead.GlNativeAd;
import com.ixtavio.overseas.ad.third.interapi.rewarded.GlRewardedAd;

public final class AdMobLoader extends ChannelAdLoader {

    private static final String TAG = "AdMobLoader";

    /**
     * Assigned once in the constructor and never replaced in this class, so every forwarded video
     * event goes to IVideoLifecycleListener.NONE.
     */
    private final IVideoLifecycleListener videoLifecycleListener;

    public AdMobLoader(Context context) {
        super(context);

        // A failed SDK initialization is only logged; the loader is still built and later requests
        // go ahead.
        try {
            MobileAds.initialize(context);
        } catch (Exception e) {
            AdLogUtils.w(TAG, "MobileAds initialize...", e);
        }

        videoLifecycleListener = IVideoLifecycleListener.NONE;
    }

    /**
     * Results are delivered asynchronously for the banner, native and rewarded paths; only an
     * unknown creative reports an error before this method returns.
     */
    @Override
    public void loadAd(final ThirdAdParams thirdAdParams,
                       final ChannelPosInfoData channelCreativePosInfoData,
                       final IMultipleAdListener listener) {
        AdLogUtils.d(TAG, "loadGoogleAd...thirdAdParams=" + thirdAdParams + ",channelCreativePosInfoData="
                + channelCreativePosInfoData.toString());

        AdRequest.Builder builder = new AdRequest.Builder();

        // Test device ids go into the static MobileAds request configuration rather than into this
        // AdRequest, so they stay in effect for later requests as well.
        if (thirdAdParams.testDeviceList != null && thirdAdParams.testDeviceList.size() > 0) {
            MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                    .setTestDeviceIds(thirdAdParams.testDeviceList)
                    .build());
        }

        final AdRequest adRequest = builder.build();
        // Despite its name this is the start timestamp; each path later computes cost as now minus
        // this value, e.g. start 1,000 and load at 1,450 give a cost of 450 ms.
        final long costTime = System.currentTimeMillis();
        // The banner check comes first, so a creative accepted by AdSdkUtils.isSupportedChannel
        // takes the banner path even if it also matches a case below.
        if (AdSdkUtils.isSupportedChannel(channelCreativePosInfoData.creative)) {
            AdLogUtils.d(TAG, "load BannerAd!");
            // The banner view is built inside the posted runnable, so loadAd returns before the
            // view exists and the result arrives later through AdLoadListener.
            MainHandlerManager.Companion.getInstance().postRunnable(() ->
                    loadBannerAd(channelCreativePosInfoData, thirdAdParams, listener, costTime, adRequest));

        } else {
            switch (channelCreativePosInfoData.creative) {
                case 1:
                case 2:
                case 8:
                    AdLogUtils.d(TAG, "load nativeAd!");
                    // This listener receives the SDK's ad events; onNativeAdLoaded later hands it
                    // the wrapped ad so those events can reach it.
                    AdLoadListener adLoadListener = new AdLoadListener(channelCreativePosInfoData, thirdAdParams, listener);
                    adLoadListener.setStartTime(costTime);
                    // Native video starts muted; the options also place the AdChoices icon top
                    // right and accept any media aspect ratio.
                    VideoOptions videoOptions = new VideoOptions.Builder()
                            .setStartMuted(true)
                            .build();

                    NativeAdOptions adOptions = new NativeAdOptions.Builder()
                            .setVideoOptions(videoOptions)
                            .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT)
                            .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_ANY)
                            .build();

                    // Success for native ads comes from the forNativeAd callback, not from
                    // AdLoadListener.onAdLoaded, which only logs when it has no banner view.
                    AdLoader loader = new AdLoader.Builder(context, channelCreativePosInfoData.placementId)
                            .forNativeAd(nativeAd -> onNativeAdLoaded(channelCreativePosInfoData, thirdAdParams,
                                    costTime, adLoadListener, listener, nativeAd))
                            .withAdListener(adLoadListener)
                            .withNativeAdOptions(adOptions)
                            .build();
                    AdLogUtils.d(TAG, "isTestDevice=" + adRequest.isTestDevice(context));
                    loader.loadAd(adRequest);
                    break;

                case 10: {
                    AdLogUtils.d(TAG, "load rewardAd!");

                    MainHandlerManager.Companion.getInstance().postRunnable(new Runnable() {
                        @Override
                        public void run() {

                            RewardedAd.load(context, channelCreativePosInfoData.placementId, adRequest, new RewardedAdLoadCallback() {
                                @Override
                                public void onAdLoaded(RewardedAd rewardedAd) {
                                    super.onAdLoaded(rewardedAd);
                                    AdLogUtils.d(TAG, "GOOGLE RewardedAd onAdLoaded..." + rewardedAd);
                                    BaseAd thirdRewardedAd = new GlRewardedAd(rewardedAd);
                                    thirdRewardedAd.setChainId(thirdAdParams.chainId);
                                    thirdRewardedAd.setPosId(thirdAdParams.posId);
                                    thirdRewardedAd.setPlacementId(channelCreativePosInfoData.placementId);
                                    // Cost is measured from the timestamp taken in loadAd, so it
                                    // includes the time the runnable waited in the handler queue.
                                    thirdRewardedAd.setCostTime(System.currentTimeMillis() - costTime);

                                    EventReportUtils.reportShow(context, thirdRewardedAd);
                                    listener.onSuccess(thirdRewardedAd);
                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    super.onAdFailedToLoad(loadAdError);
                                    AdLogUtils.d(TAG, "GOOGLE onRewardedAdFailedToLoad errCode>>"
                                            + loadAdError.getCode() + ",errMsg>>" + loadAdError.getMessage());
                                    // Fixed code 1211 is used for every rewarded load failure; the
                                    // SDK's own code appears only in the log line above.
                                    ErrorResult errorResult = new ErrorResult(1211,
                                            "GOOGLE rewarded video ad failed to load: " + loadAdError.getMessage());
                                    errorResult.setChainId(thirdAdParams.chainId);
                                    errorResult.setChannel(1);
                                    errorResult.setPosId(thirdAdParams.posId);
                                    errorResult.setPlacementId(channelCreativePosInfoData.placementId);
                                    errorResult.setCostTime(System.currentTimeMillis() - costTime);

                                    // The show error is reported to EventReportUtils before the
                                    // caller's listener is told.
                                    EventReportUtils.reportShowError(context, errorResult);
                                    listener.onError(errorResult);
                                }
                            });
                        }
                    });
                }
                break;

                default: {
                    // Any creative that is neither banner-supported nor 1, 2, 8 or 10 ends here
                    // with code 10007, reported before loadAd returns.
                    ErrorResult errorResult = new ErrorResult(10007,
                            "GOOGLE unknown creative: " + channelCreativePosInfoData.creative);

                    errorResult.setChainId(thirdAdParams.chainId);
                    errorResult.setChannel(1);
                    errorResult.setPosId(thirdAdParams.posId);
                    errorResult.setPlacementId(channelCreativePosInfoData.placementId);
                    errorResult.setCostTime(System.currentTimeMillis() - costTime);

                    EventReportUtils.reportShowError(context, errorResult);
                    listener.onError(errorResult);
                }
                break;
            }
        }
    }

    /**
     * Creates the AdView, attaches the listener and starts the load; the listener is attached
     * before loadAd so no early callback is missed.
     */
    private void loadBannerAd(ChannelPosInfoData posInfoData, ThirdAdParams thirdAdParams,
                              final IMultipleAdListener listener, long costTime, AdRequest adRequest) {
        try {
            final AdView adView = new AdView(context);
            // The view is passed to the listener so onAdLoaded can wrap it in a GlBannerAd.
            final AdLoadListener adLoadListener = new AdLoadListener(adView, posInfoData, thirdAdParams, listener);
            adLoadListener.setStartTime(costTime);
            // Template mode takes its size from getBannerSize, otherwise from getAdSize, both
            // keyed by the creative value.
            if (thirdAdParams.isUseTemplate) {
                adView.setAdSize(AdSdkUtils.getBannerSize(context, posInfoData.creative));
            } else {
                adView.setAdSize(AdSdkUtils.getAdSize(context, posInfoData.creative));
            }
            adView.setAdListener(adLoadListener);
            adView.setAdUnitId(posInfoData.placementId);
            adView.loadAd(adRequest);
            AdLogUtils.d(TAG, "google end time" + (System.currentTimeMillis() - costTime));
        } catch (Exception e) {
            // Any exception from creating, sizing or loading the view becomes error 10001 with the
            // exception's message, reported and passed to the listener.
            ErrorResult errorResult = new ErrorResult(10001,
                    "GOOGLE unknown banner adSize: " + e.getMessage());

            errorResult.setChainId(thirdAdParams.chainId);
            errorResult.setChannel(1);
            errorResult.setPosId(thirdAdParams.posId);
            errorResult.setPlacementId(posInfoData.placementId);
            errorResult.setCostTime(System.currentTimeMillis() - costTime);

            EventReportUtils.reportShowError(context, errorResult);
            listener.onError(errorResult);
        }
    }

    /**
     * Wraps the SDK native ad, stamps its ids and timings, hooks up video callbacks, then hands
     * the wrapper to the AdLoadListener so later clicks and impressions can reach it.
     */
    private void onNativeAdLoaded(ChannelPosInfoData posInfoData, ThirdAdParams thirdAdParams, long costTime,
                                  AdLoadListener adLoadListener, final IMultipleAdListener listener, NativeAd nativeAd) {
        AdLogUtils.d(TAG, "unifiedNativeAd loaded!");
        GlNativeAd thirdNativeAd = new GlNativeAd(nativeAd, posInfoData.creative);
        thirdNativeAd.setPosId(thirdAdParams.posId);
        thirdNativeAd.setPlacementId(posInfoData.placementId);
        thirdNativeAd.setChainId(thirdAdParams.chainId);
        thirdNativeAd.setCostTime(System.currentTimeMillis() - costTime);
        // Load time and cost are read from two separate clock calls, so they can differ by a
        // millisecond.
        thirdNativeAd.setLoadTime(System.currentTimeMillis());
        setVideoListener(thirdAdParams, thirdNativeAd);
        adLoadListener.setAd(thirdNativeAd);

        // Success is reported to EventReportUtils before the caller's listener is told.
        EventReportUtils.reportShow(context, thirdNativeAd);
        listener.onSuccess(thirdNativeAd);
    }

    /**
     * Registers video callbacks only when the wrapped ad holds an SDK NativeAd whose media has a
     * video controller with video content; in every other case it returns quietly.
     */
    private void setVideoListener(ThirdAdParams thirdAdParams, GlNativeAd nativeAd) {
        if (nativeAd == null) {
            AdLogUtils.d(TAG, "error setVideoListener nativeAd = null");
            return;
        }

        AdLogUtils.d(TAG, "setVideoListener nativeAd=" + nativeAd + ",mVideoLifecycleListener=" + videoLifecycleListener);

        // The instanceof test also rejects null, so the explicit null check is redundant but
        // harmless.
        if (nativeAd.getRawData() == null || !(nativeAd.getRawData() instanceof NativeAd)) {
            return;
        }

        NativeAd unifiedNativeAd = (NativeAd) nativeAd.getRawData();
        if (unifiedNativeAd == null || unifiedNativeAd.getMediaContent() == null
                || unifiedNativeAd.getMediaContent().getVideoController() == null
                || !unifiedNativeAd.getMediaContent().getVideoController().hasVideoContent()) {
            return;
        }

        AdLogUtils.d(TAG, "need setVideoListener");
        // Create a new VideoLifecycleCallbacks object and pass it to the VideoController. The
        // VideoController will call methods on this object when events occur in the video
        // lifecycle.
        VideoController.VideoLifecycleCallbacks lifecycleCallbacks = new VideoController.VideoLifecycleCallbacks() {

            /**
             * Called when the video is played to the end.
             */
            @Override
            public void onVideoEnd() {
                AdLogUtils.d(TAG, "onVideoEnd");
                videoLifecycleListener.onVideoEnd();
            }

            /**
             * Called when the video is paused.
             */
            @Override
            public void onVideoPause() {
                AdLogUtils.d(TAG, "onVideoPause");
                videoLifecycleListener.onVideoPause();
            }

            /**
             * Called when the video is played.
             */
            @Override
            public void onVideoPlay() {
                AdLogUtils.d(TAG, "onVideoPlay");
                videoLifecycleListener.onVideoPlay();
            }

            /**
             * Called when the video is muted or unmuted.
             */
            @Override
            public void onVideoMute(boolean isMuted) {
                AdLogUtils.d(TAG, "onVideoMute isMute=" + isMuted);
                videoLifecycleListener.onVideoMute(isMuted);
            }

            /**
             * Called when the video is started.
             */
            @Override
            public void onVideoStart() {
                AdLogUtils.d(TAG, "onVideoStart");
                videoLifecycleListener.onVideoStart();
            }
        };

        // Registering replaces any callbacks already set on this controller.
        unifiedNativeAd.getMediaContent().getVideoController().setVideoLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * Serves both load paths: the first constructor is used for native ads and leaves bannerView
     * null, the second for banners. thirdAd and bannerAd stay null until setAd or a banner load
     * fills them, so events arriving earlier are not forwarded to an ad listener.
     */
    public class AdLoadListener extends AdListener {
        private final int creative;
        private final String placementId;
        private final IMultipleAdListener listener;
        private final ThirdAdParams thirdAdParams;
        /**
         * Holds the start timestamp from setStartTime, not a duration; if it is never set,
         * reported costs equal the current epoch time.
         */
        private long costTime;
        /**
         * Both fields point at the same wrapped ad; bannerAd is typed BaseAd so its ad listener
         * can be reached.
         */
        private IMultipleAd thirdAd;
        private BaseAd bannerAd;
        private AdView bannerView = null;

        public AdLoadListener(ChannelPosInfoData channelCreativePosInfoData, ThirdAdParams thirdAdParams, final IMultipleAdListener listener) {
            this.creative = channelCreativePosInfoData.creative;
            this.placementId = channelCreativePosInfoData.placementId;
            this.thirdAdParams = thirdAdParams;
            this.listener = listener;
        }

        public AdLoadListener(AdView adView, ChannelPosInfoData posInfoData, ThirdAdParams thirdAdParams, final IMultipleAdListener listener) {
            this.bannerView = adView;
            this.creative = posInfoData.creative;
            this.placementId = posInfoData.placementId;
            this.thirdAdParams = thirdAdParams;
            this.listener = listener;
        }

        /**
         * Called from onNativeAdLoaded; once thirdAd is set, a later onAdLoaded on this listener
         * only logs.
         */
        public void setAd(GlNativeAd thirdNativeAd) {
            thirdAd = thirdNativeAd;
            bannerAd = thirdNativeAd;
        }

        @Override
        public void onAdClicked() {
            AdLogUtils.d(TAG, "google ad onAdClicked");
            // Forwarding needs bannerAd set; before that, a click is only logged.
            if (bannerAd != null) {
                bannerAd.getAdListener().onAdClick();
            }
        }

        @Override
        public void onAdClosed() {
            AdLogUtils.d(TAG, "google ad onAdClosed");
            super.onAdClosed();
            if (bannerAd != null) {
                bannerAd.getAdListener().onAdDismissed();
            }
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            //  Gets the domain from which the error came.
            AdLogUtils.d(TAG, "onAdFailedToLoad..."
                    + "domain" + error.getDomain()
                    + ",errCode " + error.getCode()
                    + ",errMsg " + error.getMessage());

            // Unlike the rewarded and banner-exception paths, this keeps the SDK's own error code
            // and message.
            ErrorResult result = new ErrorResult(error.getCode(), error.getMessage());
            result.setChainId(thirdAdParams.chainId);
            result.setChannel(1);
            result.setPosId(thirdAdParams.posId);
            result.setPlacementId(placementId);
            result.setCostTime(System.currentTimeMillis() - costTime);
            // Here the caller's listener is told before the error is reported, the reverse of the
            // rewarded path.
            listener.onError(result);

            EventReportUtils.reportShowError(context, result);
        }

        @Override
        public void onAdImpression() {
            AdLogUtils.d(TAG, "google ad onAdImpression");
            // thirdAd is passed as it stands when the impression arrives.
            EventReportUtils.recordAdExpEvent(context, thirdAd);
            if (bannerAd != null) {
                bannerAd.getAdListener().onAdExpose();
            }
        }

        @Override
        public void onAdLoaded() {
            AdLogUtils.d(TAG, "google onAdLoaded...");
            // Only the first load of a banner listener creates and delivers a GlBannerAd; a
            // repeated onAdLoaded finds thirdAd set and just logs, so the caller gets one
            // onSuccess per listener.
            if (thirdAd == null) {
                if (bannerView != null) {
                    AdLogUtils.d(TAG, "google banner onAdLoaded != null");
                    GlBannerAd thirdBannerAd = new GlBannerAd(bannerView, creative);
                    // This timestamp starts the one-hour validity window in GlBannerAd.isAdValid.
                    thirdBannerAd.setLoadTime(System.currentTimeMillis());

                    thirdBannerAd.setPosId(thirdAdParams.posId);
                    thirdBannerAd.setCostTime(System.currentTimeMillis() - costTime);
                    thirdBannerAd.setPlacementId(placementId);
                    thirdBannerAd.setChainId(thirdAdParams.chainId);

                    thirdAd = thirdBannerAd;
                    bannerAd = thirdBannerAd;
                    // For banners the caller is told before the show is reported, the reverse of
                    // the native path.
                    listener.onSuccess(thirdBannerAd);
                    EventReportUtils.reportShow(context, thirdAd);
                } else {
                    AdLogUtils.d(TAG, "google nativeAd is Loaded");
                }
            } else {
                AdLogUtils.d(TAG, "onAdLoaded mThirdAd != null");
            }
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
            AdLogUtils.d(TAG, "google ad onAdOpened");
            // Opening the ad is reported as a click using thirdAd as it stands at that moment.
            EventReportUtils.reportClick(context, thirdAd);
        }

        /**
         * Both callers set this right after construction and before the load starts, so the first
         * callback already has a start time.
         */
        public void setStartTime(long startTime) {
            this.costTime = startTime;
        }
    }

}

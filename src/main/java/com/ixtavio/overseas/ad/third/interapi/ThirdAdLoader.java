/*
 * Entry point for third-party ad loading, exposed as a process-wide singleton. init registers a
 * loader per channel from the strategy's channel app info map, once per process. loadAd looks up
 * the placement strategy for a position on a worker thread and passes each channel entry to the
 * loader registered for that channel. Every failure path builds an ErrorResult carrying a numeric
 * code, the chain id, the channel and the position, usually reports it through EventReportUtils,
 * and passes it to the listener's onError. Loaders live in ChannelAdLoaderManager, so a load can
 * only succeed for a channel after initChannelSdks has registered a loader for it.
 */
package com.ixtavio.overseas.ad.third.interapi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.facebook.ads.BidderTokenProvider;
import com.ixtavio.cmn.an.syssvc.network.NetworkUtils;
import com.ixtavio.cmn.an.tp.ThreadPoolTool;
import com.ixtavio.ad.overseas.base.monitor.CheckUtils;
import com.ixtavio.overseas.ad.api.IMultipleAdListener;
import com.ixtavio.overseas.ad.api.utils.AdLogUtils;
import com.ixtavio.overseas.ad.cmn.base.ErrorResult;
import com.ixtavio.overseas.ad.cmn.base.manager.MainHandlerManager;
import com.ixtavio.overseas.ad.strategy.api.AdStrategyLoader;
import com.ixtavio.overseas.ad.strategy.api.EventReportUtils;
import com.ixtavio.overseas.ad.strategy.api.response.ChannelAppInfoData;
import com.ixtavio.overseas.ad.strategy.api.response.ChannelPosInfoData;
import com.ixtavio.overseas.ad.strategy.api.response.PosIdInfoData;
import com.ixtavio.overseas.ad.third.api.IThirdManager;
import com.ixtavio.overseas.ad.third.api.ThirdAdParams;
import com.ixtavio.overseas.ad.third.interapi.loader.AdMobLoader;
import com.ixtavio.overseas.ad.third.interapi.loader.FacebookLoader;
import com.ixtavio.overseas.ad.third.interapi.loader.VungleLoader;
import com.vungle.warren.InitCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import java.util.Map;

public final class ThirdAdLoader implements IThirdManager {


    private final AdStrategyLoader mStrategyLoader;
    private final MainHandlerManager mMainHandler;
    private Context mContext;
    /**
     * Caches the Facebook bidder token once one has been obtained; starts null so the first call
     * fetches it.
     */
    private String mFbBidToken = null;
    /**
     * Static while mContext is per instance; loads are refused until this flag is true.
     */
    private static volatile boolean sInitialized = false;

    /**
     * The holder class is only loaded on the first getInstance call, which makes singleton
     * creation lazy and thread-safe.
     */
    private static class InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        private static final ThirdAdLoader INSTANCE = new ThirdAdLoader();
    }


    @Override
    public void exit() {
        // Clears every pending callback and message on the shared main-thread handler.
        if (null != mMainHandler) {
            mMainHandler.removeCallbacksAndMessages();
        }
    }

    @Override
    public String getFbBidToken(Context context) {
        // A null or empty token is requested again on the next call, so the cache only holds a
        // non-empty value.
        if (TextUtils.isEmpty(mFbBidToken)) {
            mFbBidToken = BidderTokenProvider.getBidderToken(context.getApplicationContext());
        }
        return mFbBidToken;
    }

    public ThirdAdLoader() {
        mStrategyLoader = AdStrategyLoader.getInstance();
        mMainHandler = MainHandlerManager.Companion.getInstance();

    }

    public static ThirdAdLoader getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * init must run before loadAd, otherwise loads fail with code 1203.
     */
    @Override
    public void init(Context context) {
        try {
            // 确保只初始化一次
            if (!sInitialized) {
                // The flag is set before the SDKs are set up, so an exception inside
                // initChannelSdks is only logged, and later init calls do not retry.
                sInitialized = true;
                mContext = context.getApplicationContext();
                AdLogUtils.d("ThirdAdLoaderImpl", "init third sdk.");
                initChannelSdks(mContext, AdStrategyLoader.getInstance().getChannelAppInfoDataMap());
            }
        } catch (Exception e) {
            AdLogUtils.d("ThirdAdLoaderImpl", "init...", e);
        }
    }

    @Override
    public void loadAd(final ThirdAdParams params, final IMultipleAdListener listener) {
        // The strategy lookup and the whole load chain run on a pool thread, so listener callbacks
        // from this path arrive off the main thread.
        ThreadPoolTool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    PosIdInfoData posIdInfoData = mStrategyLoader.getPosIdInfoData(params.posId);
                    // A missing strategy or a null channel list gives error 10003 with channel 0,
                    // because no channel has been chosen yet.
                    if (null == posIdInfoData || null == posIdInfoData.channelPosInfoDataList) {
                        //广告策略数据为空
                        ErrorResult errorResult = new ErrorResult(10003, "loadAd mAdStrategyLoader is error");
                        errorResult.setChainId(params.chainId);
                        errorResult.setChannel(0);
                        errorResult.setPosId(params.posId);
                        EventReportUtils.reportShowError(mContext, errorResult);
                        listener.onError(errorResult);
                    } else {
                        loadAd(params, posIdInfoData, listener);
                    }

                } catch (Exception e) {
                    // Any exception during the lookup or the load is reported as error 1201, with
                    // the exception message as its text.
                    ErrorResult errorResult = new ErrorResult(1201, e.getMessage());
                    errorResult.setChainId(params.chainId);
                    errorResult.setChannel(0);
                    errorResult.setPosId(params.posId);
                    EventReportUtils.reportShowError(mContext, errorResult);
                    listener.onError(errorResult);
                }
            }
        });
    }

    @Override
    public void loadAd(ThirdAdParams thirdAdParams, PosIdInfoData posIdInfoData, IMultipleAdListener listener) {
        try {
            // Unlike most other errors in this class, 1203 and 10007 go only to the listener and
            // are not passed to EventReportUtils.
            if (!sInitialized) {
                ErrorResult errorResult = new ErrorResult(1203, "third sdk is not init!");
                errorResult.setChainId(thirdAdParams.chainId);
                errorResult.setChannel(0);
                errorResult.setPosId(thirdAdParams.posId);
                listener.onError(errorResult);
                return;
            }
            if (CheckUtils.INSTANCE.isSetEmpty(posIdInfoData.channelPosInfoDataList)) {
                ErrorResult errorResult = new ErrorResult(10007, "loadAd Strategy is null or invalidChannelAndCreative");
                errorResult.setChainId(thirdAdParams.chainId);
                errorResult.setChannel(0);
                errorResult.setPosId(thirdAdParams.posId);
                listener.onError(errorResult);
                return;
            }

            // Each channel entry is loaded on its own, so one request can produce several listener
            // callbacks, one per entry.
            for (ChannelPosInfoData channelPosInfoData : posIdInfoData.channelPosInfoDataList) {
                // 激励视频在非wifi且不允许蜂窝网络请求时不加载
                if(!posIdInfoData.videoSwitch && (channelPosInfoData.creative == 10) && !NetworkUtils.isWifiActive(mContext)){
                    AdLogUtils.d("ThirdAdLoaderImpl", "isReqInCellNet>>false, isWifiActive>>false");
                    ErrorResult errorResult = new ErrorResult(1204, "reward ad no wifi and can not req rewardAd by cellphone connection");
                    errorResult.setChainId(thirdAdParams.chainId);
                    errorResult.setChannel(channelPosInfoData.channel);
                    errorResult.setPlacementId(channelPosInfoData.placementId);
                    errorResult.setPosId(thirdAdParams.posId);
                    EventReportUtils.reportShowError(mContext, errorResult);
                    listener.onError(errorResult);
                } else{
                    loadChannelAd(thirdAdParams, channelPosInfoData, listener);
                }
            }
        } catch (Exception e) {
            // Exceptions here are only logged; the listener gets no callback for them.
            AdLogUtils.w("ThirdAdLoaderImpl","",e);
        }
    }

    /**
     * Loads a single channel entry directly, skipping the init flag, empty-list and Wi-Fi checks
     * of the other overload.
     */
    @Override
    public void loadAd(ThirdAdParams thirdAdParams, ChannelPosInfoData channelPosInfoData, IMultipleAdListener listener) {
        loadChannelAd(thirdAdParams, channelPosInfoData, listener);
    }

    private void loadChannelAd(ThirdAdParams thirdAdParams, ChannelPosInfoData channelPosInfoData, IMultipleAdListener listener) {
        AdLogUtils.d("ThirdAdLoaderImpl", "loadAd startTime="+System.currentTimeMillis());
        try {
            int channel = channelPosInfoData.channel;
            // The loader is whatever initChannelSdks registered for this channel number; null
            // means none has been registered yet.
            ChannelAdLoader loader = ChannelAdLoaderManager.getInstance().getLoader(channel);
            if (loader != null) {
                if (thirdAdParams != null) {
                    loader.loadAd(thirdAdParams,channelPosInfoData,listener);
                } else {
                    // The channel is fixed at 2 here rather than taken from channelPosInfoData,
                    // and no chain id or position is set because thirdAdParams is null.
                    ErrorResult errorResult = new ErrorResult(1209, "thirdAdParams == " + thirdAdParams + ", channelPosInfoData == " + channelPosInfoData);
                    errorResult.setChannel(2);
                    errorResult.setPlacementId(channelPosInfoData.placementId);
                    EventReportUtils.reportShowError(mContext, errorResult);
                    listener.onError(errorResult);
                }
            } else {
                ErrorResult errorResult = new ErrorResult(10006, "unknown channel.");
                errorResult.setChainId(thirdAdParams.chainId);
                errorResult.setChannel(channel);
                errorResult.setPosId(thirdAdParams.posId);
                EventReportUtils.reportShowError(mContext, errorResult);
                listener.onError(errorResult);
                // After an unknown-channel error the SDKs are set up again, so a loader registered
                // now (for example once Vungle has finished initializing) can serve later
                // requests.
                initChannelSdks(mContext, AdStrategyLoader.getInstance().getChannelAppInfoDataMap());
            }
        } catch (Throwable tx) {
            AdLogUtils.w("ThirdAdLoaderImpl", "", tx);
            ErrorResult errorResult = new ErrorResult(1201, tx.toString());
            errorResult.setChainId(thirdAdParams.chainId);
            errorResult.setChannel(channelPosInfoData.channel);
            errorResult.setPosId(thirdAdParams.posId);
            EventReportUtils.reportShowError(mContext, errorResult);
            listener.onError(errorResult);
        }
    }

    private void initChannelSdks(final Context context, Map<Integer, ChannelAppInfoData> channelAppInfoDataMap) {
        if (null == context) {
            return;
        }
        // A null or empty map registers nothing and only logs a message.
        if (null != channelAppInfoDataMap && channelAppInfoDataMap.size() > 0) {
            for (Map.Entry<Integer, ChannelAppInfoData> entry : channelAppInfoDataMap.entrySet()) {
                int channel = entry.getKey();
                // Only keys 1, 2 and 6 are handled; any other channel in the map is ignored, so
                // its requests get error 10006.
                switch (channel) {
                    case 1:
                        //初始化AdMob
                        AdLogUtils.d("ThirdAdLoaderImpl", "init google sdk. app id>>" + entry.getValue().appId);
                        // The hasLoader checks keep repeated calls from replacing a loader that is
                        // already registered.
                        if (!ChannelAdLoaderManager.getInstance().hasLoader(1)) {
                            ChannelAdLoaderManager.getInstance().registerLoader(1, new AdMobLoader(context));
                        }
                        break;
                    case 2:
                        //初始化facebook
                        AdLogUtils.d("ThirdAdLoaderImpl", "init facebook sdk.");
                        if (!ChannelAdLoaderManager.getInstance().hasLoader(2)) {
                            ChannelAdLoaderManager.getInstance().registerLoader(2, new FacebookLoader(context));
                        }
                        break;
                    case 6:
                        //初始化vungle
                        AdLogUtils.d("ThirdAdLoaderImpl", "init vungle sdk. app id>>" + entry.getValue().appId);
                        // Channel 6 registers its loader only in onSuccess, after Vungle finishes
                        // initializing asynchronously; until then its requests take the
                        // unknown-channel path. If Vungle is already initialized, this call
                        // registers nothing.
                        if (!Vungle.isInitialized()) {
                            Vungle.init(entry.getValue().appId, context, new InitCallback() {
                                @Override
                                public void onSuccess() {
                                    AdLogUtils.d("ThirdAdLoaderImpl", "init vungle sdk success.");
                                    if (!ChannelAdLoaderManager.getInstance().hasLoader(6)) {
                                        ChannelAdLoaderManager.getInstance().registerLoader(6, new VungleLoader(context));
                                    }
                                }

                                @Override
                                public void onError(VungleException exception) {
                                    // A failed Vungle init is only logged; no loader is
                                    // registered, so channel 6 requests keep failing until a later
                                    // init succeeds.
                                    AdLogUtils.d("ThirdAdLoaderImpl", "init vungle sdk error " + (exception != null ? exception.getMessage() : null));
                                }

                                @Override
                                public void onAutoCacheAdAvailable(String s) {
                                    AdLogUtils.d("ThirdAdLoaderImpl", "init vungle sdk onAutoCacheAdAvailable " + s);
                                }
                            });
                        }
                        break;
                    default:
                        break;
                }
            }
            AdLogUtils.d("ThirdAdLoaderImpl", "initThirdSdk true");
        } else {
            AdLogUtils.d("ThirdAdLoaderImpl", "initThirdSdk false");
        }
    }
}

/*
 * Loads native ads per position id, keeps a per-position cache of loaded ads, and hands them out
 * at once from the cache or after a bounded wait. Every call of loadAdImplAsync passes this
 * manager as the listener, so loads started by the cache and real-time paths (and the bid load in
 * onMixBidAdDataLoaded) report back through onSuccess and onMixBidAdDataLoaded, which merge the
 * ads into the cache and re-rank them by the position's placement order. Callers' listeners are
 * invoked through runnables posted to the main handler. The cache map is guarded by the class
 * monitor and the rank map by a separate lock object, and init must run first because the stored
 * context stays null until then.
 */
package com.ixtavio.overseas.ad.entry.nv.interapi;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.ixtavio.ad.overseas.base.monitor.CheckUtils;
import com.ixtavio.cmn.an.tp.ThreadPoolTool;
import com.ixtavio.overseas.ad.api.IBidAd;
import com.ixtavio.overseas.ad.api.IErrorResult;
import com.ixtavio.overseas.ad.api.IMultipleAd;
import com.ixtavio.overseas.ad.api.IMultipleAdListener;
import com.ixtavio.overseas.ad.api.template.ITemplateAd;
import com.ixtavio.overseas.ad.api.template.ITemplateAdListener;
import com.ixtavio.overseas.ad.api.utils.AdLogUtils;
import com.ixtavio.overseas.ad.biz.mix.api.AppDownloadConfig;
import com.ixtavio.overseas.ad.biz.mix.api.IMixBidAdDataListener;
import com.ixtavio.overseas.ad.biz.mix.api.MixAdManager;
import com.ixtavio.overseas.ad.biz.mix.api.MixAdRequest;
import com.ixtavio.overseas.ad.biz.mix.api.MixInitParam;
import com.ixtavio.overseas.ad.biz.mix.api.MixTemplateAdFactory;
import com.ixtavio.overseas.ad.cmn.base.AppManager;
import com.ixtavio.overseas.ad.cmn.base.ErrorResult;
import com.ixtavio.overseas.ad.cmn.base.manager.MainHandlerManager;
import com.ixtavio.overseas.ad.entry.nv.EntryConstants;
import com.ixtavio.overseas.ad.entry.nv.api.params.ReqNativeAdParams;
import com.ixtavio.overseas.ad.strategy.api.AdStrategyLoader;
import com.ixtavio.overseas.ad.strategy.api.EventReportUtils;
import com.ixtavio.overseas.ad.strategy.api.StrategyUtils;
import com.ixtavio.overseas.ad.strategy.api.response.ChannelPosInfoData;
import com.ixtavio.overseas.ad.strategy.api.response.PosIdInfoData;
import com.ixtavio.overseas.ad.strategy.api.response.StrategyResponseData;
import com.ixtavio.overseas.ad.third.api.ThirdAdManager;
import com.ixtavio.overseas.ad.third.api.ThirdAdParams;
import com.ixtavio.overseas.ad.third.api.ThirdTemplateAdFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The manager is its own listener for third-party loads and mix bid results, which is how
 * background loads feed the shared cache.
 */
public class AdEntryManager implements IMultipleAdListener, IMixBidAdDataListener {
    private static final String TAG = "AdEntryManager";

    /**
     * Set on the first init with a non-null context, so later init calls do nothing.
     */
    private boolean initialized = false;
    /**
     * Application context taken in init; null before init, and it is passed to event reporting and
     * template creation.
     */
    private Context context;
    /**
     * Guards rankInfoMap only; cachedAds is guarded by the AdEntryManager class monitor instead.
     */
    private final byte[] lock = new byte[0];
    /**
     * Keyed by the strategy's mediaPosFlag, which the load paths look up with the same string as
     * posId; each entry holds the cache cap and the placement order used for ranking.
     */
    private final ArrayMap<String, RankInfo> rankInfoMap = new ArrayMap<>(4);
    /**
     * Maps posId to cached ads in hand-out order. getCacheAd always takes index 0, so after
     * ranking the head is the best-ranked ad.
     */
    private final HashMap<String, List<IMultipleAd>> cachedAds = new HashMap<>();
    private final AdStrategyLoader strategyLoader;
    private final MainHandlerManager mainHandler;

    public AdEntryManager() {
        strategyLoader = AdStrategyLoader.getInstance();
        mainHandler = MainHandlerManager.Companion.getInstance();
    }

    /**
     * The holder class is initialized on the first getInstance call, which gives lazy, thread-safe
     * creation without explicit locking. The lint suppression relies on the instance holding only
     * the application context that init stores.
     */
    private static class InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        private static final AdEntryManager INSTANCE = new AdEntryManager();
    }

    public static AdEntryManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * A null context returns before initialized is set, so a later call with a valid context can
     * still initialize.
     */
    public void init(Context context, AppDownloadConfig config) {
        if (context == null) {
            AdLogUtils.d(TAG, "NativeEntryAdLoaderImpl() param err! "
                    + "context = null or "
                    + "TextUtils.isEmpty(posId) or "
                    + "nativeEntryParams = null or "
                    + "iNativeEntryAdListener = null");
            return;
        }
        if (!initialized) {
            initialized = true;
            this.context = context.getApplicationContext();

            // The mix manager needs no strategy and is set up first: a load that the strategy
            // loader's first published strategy lets through finds its context (else 1112).
            long startTime = System.currentTimeMillis();
            MixInitParam mixInitParam = new MixInitParam.Builder(context).setSingleModule(false).setDownloadConfig(config).build();
            MixAdManager.getInstance().init(mixInitParam);
            strategyLoader.init(this.context);

            // The third-party SDKs are set up from the cached strategy's channels, so after it.
            ThirdAdManager.getInstance().init(context);
            long endTime = System.currentTimeMillis();
            AdLogUtils.d(TAG, "NativeAdLoader init cost time " + (endTime - startTime));
            AdLogUtils.d(TAG, "MixAdLoader init cost time " + (System.currentTimeMillis() - endTime));
        }
    }


    @Override
    public void onError(IErrorResult result) {
        AdLogUtils.d(TAG, "onError errCode= " + result.getErrCode() + ", errMsg=" + result.getErrMsg());
    }

    @Override
    public void onSuccess(IMultipleAd multipleAd) {
        if (multipleAd == null) {
            AdLogUtils.d(TAG, "onSuccess multipleAd is null!");
            return;
        }

        AdLogUtils.d(TAG, "onAdLoaded NativeAd posId=" + multipleAd.getPosId() + ",Channel="
                + multipleAd.getChannel() + ",isOnMainThread>>" + CheckUtils.INSTANCE.isMainThread());
        // getRankInfo returns a copy, so the ranking below works on a snapshot and does not hold
        // the rank lock.
        final RankInfo rankInfo = getRankInfo(multipleAd.getPosId());
        // Same class monitor as getCacheAd, getCacheAdCount and onMixBidAdDataLoaded, so the
        // append, rank and store happen as one step against concurrent take-outs.
        synchronized (AdEntryManager.class) {
            List<IMultipleAd> mPosCacheAd = cachedAds.get(multipleAd.getPosId());
            if (mPosCacheAd == null) {
                mPosCacheAd = new ArrayList<>();
            }
            mPosCacheAd.add(multipleAd);

            List<IMultipleAd> newMultipleArrayList = mPosCacheAd;
            // When the copied rank list is empty rankCacheAd returns null, and storing null leaves
            // the position with no cached ads, which getCacheAd treats as an empty cache.
            if (rankInfo != null) {
                newMultipleArrayList = rankCacheAd(rankInfo.getMaxAdCacheCount(), rankInfo.getPlacementIdRankList(), mPosCacheAd);
            }
            cachedAds.put(multipleAd.getPosId(), newMultipleArrayList);
        }
    }

    @Override
    public void onMixBidAdDataLoaded(MixAdRequest mixAdRequest, IBidAd bidAd,
                                     List<String> rankDataList, List<IMultipleAd> adDataList) {
        try {
            AdLogUtils.d(TAG, "onMixAdDataLoaded posId= " + mixAdRequest.posId
                    + ", rankDataList=" + rankDataList + ", adDataList=" + adDataList
                    + ",bidAd >>" + (bidAd != null ? bidAd.getPlacementId() : null)
                    + ",isOnMainThread>>" + CheckUtils.INSTANCE.isMainThread());
            // The bid is loaded with its payload and this manager as listener, so the resulting ad
            // arrives later through onSuccess rather than in adDataList.
            if (null != bidAd) {
                ThirdAdParams thirdAdParams = new ThirdAdParams.Builder()
                        .setPosId(mixAdRequest.posId)
                        .setBidRankId(mixAdRequest.placementId)
                        .setChainId(mixAdRequest.chainId)
                        .setTestMode(mixAdRequest.debugMode == 1)
                        .setTestDeviceList(mixAdRequest.testDeviceList)
                        .setBidPayload(bidAd.getAdm()).build();
                ChannelPosInfoData channelPosInfo = new ChannelPosInfoData(bidAd.getCreative(),
                        2, bidAd.getPlacementId());
                ThirdAdManager.getInstance().loadAd(thirdAdParams, channelPosInfo, this);
                AdLogUtils.d(TAG, "bidAd not null, load facebook ad");
            }

            final RankInfo rankInfo = getRankInfo(mixAdRequest.posId);
            // Without rank info at most one ad is kept from the first fill.
            int maxAdCacheCount = rankInfo != null ? rankInfo.getMaxAdCacheCount() : 1;
            List<String> placementIdRankList = rankDataList;
            // A non-empty server rank list replaces the stored one and is used for this merge; an
            // empty one falls back to the stored order. Without rank info the server list is used
            // as is and is not stored.
            if (rankInfo != null) {
                if (!CheckUtils.INSTANCE.isListEmpty(rankDataList)) {
                    setRankList(mixAdRequest.posId, rankDataList);
                } else {
                    placementIdRankList = rankInfo.getPlacementIdRankList();
                }
            }
            // The rank list is still stored above even when no ads came back.
            if (CheckUtils.INSTANCE.isListEmpty(adDataList)) {
                AdLogUtils.d(TAG, "adDataList is null, do not rank!");
                return;
            }
            synchronized (AdEntryManager.class) {
                List<IMultipleAd> mPosCacheAd = cachedAds.get(mixAdRequest.posId);
                if (mPosCacheAd == null) {
                    // First fill for the position is stored without ranking, in the order
                    // received. For example with maxAdCacheCount 2 and four ads, only the first
                    // two are kept.
                    if (adDataList.size() > maxAdCacheCount) {
                        // subList is a view backed by adDataList, so later removals through
                        // getCacheAd also change adDataList.
                        List<IMultipleAd> multipleSubList = adDataList.subList(0, maxAdCacheCount);
                        cachedAds.put(mixAdRequest.posId, multipleSubList);
                        AdLogUtils.d(TAG, "onMixAdDataLoaded mPosCacheAd.size = " + maxAdCacheCount);
                    } else {
                        // The list passed in is stored itself, so getCacheAd and later merges
                        // modify it.
                        cachedAds.put(mixAdRequest.posId, adDataList);
                        AdLogUtils.d(TAG, "onMixAdDataLoaded mPosCacheAd.size = " + adDataList.size());
                    }
                } else {
                    AdLogUtils.d(TAG, "rankCacheAd befor multipleAds = " + mPosCacheAd);
                    // Existing and new ads are ranked together, so an ad already cached can be
                    // displaced by a better-ranked new one.
                    mPosCacheAd.addAll(adDataList);
                    List<IMultipleAd> multipleAds = rankCacheAd(maxAdCacheCount, placementIdRankList, mPosCacheAd);
                    cachedAds.put(mixAdRequest.posId, multipleAds);
                    AdLogUtils.d(TAG, "rankCacheAd after multipleAds = " + multipleAds);
                }
            }
        } catch (Exception e) {
            // Any exception is only logged; the cache may keep whatever state it reached before
            // the failure.
            AdLogUtils.d(TAG, "onMixAdDataLoaded posId= ", e);
        }
    }

    /**
     * Takes the head of the position's cache and wraps it as a template ad; an ad with channel 5
     * goes to the mix factory, any other to the third-party factory. The ad is removed from the
     * cache even when wrapping throws, and null is then returned.
     */
    public ITemplateAd getCacheTemplateAd(String posId) {
        ITemplateAd ad = null;
        IMultipleAd multipleAd = getCacheAd(posId);
        if (null != multipleAd) {
            try {
                if (multipleAd.getChannel() == 5) {
                    ad = MixTemplateAdFactory.createTemplateAd(AppManager.Companion.getInstance().getContext(),
                            multipleAd);
                } else {
                    ad = ThirdTemplateAdFactory.createTemplateAd(AppManager.Companion.getInstance().getContext(),
                            multipleAd);
                }
            } catch (Exception e) {
                AdLogUtils.d(TAG, "getCacheTemplateAd...", e);
            }
        }
        return ad;
    }

    /**
     * Returns 0 for an unknown position, an empty or null list, or an exception while reading.
     */
    private int getCacheAdCount(String posId) {
        int count = 0;
        try {
            synchronized (AdEntryManager.class) {
                List<IMultipleAd> multipleAds = cachedAds.get(posId);
                if (!CheckUtils.INSTANCE.isListEmpty(multipleAds)) {
                    count = multipleAds.size();
                }
            }
        } catch (Exception e) {
            AdLogUtils.w(TAG, "getCacheAdCount...", e);
        }
        return count;
    }


    /**
     * Chooses one of three modes: preload only fills the cache, use-cache answers from the cache
     * at once and then refills it, and otherwise the real-time path waits for a fresh ad.
     */
    public void loadAd(String posId, ReqNativeAdParams reqAdParams, IMultipleAdListener multipleAdListener) {
        AdLogUtils.d(TAG, "loadAd posId>>" + posId
                + " reqAdParams>>" + (reqAdParams != null ? reqAdParams.toString() : "null"));
        if (multipleAdListener == null) {
            AdLogUtils.d(TAG, "multipleAdListener is null!");
            return;
        }
        // In preload mode the given listener is never called; loaded ads only land in the cache
        // for later requests.
        if (reqAdParams.isPreload) {
            loadAdImplAsync(posId, reqAdParams, this);
        } else if (reqAdParams.isUseCache) {
            // getCacheAd removes the ad, so each cached ad is handed to one caller at most.
            IMultipleAd multipleAd = getCacheAd(posId);
            if (multipleAd != null) {
                EventReportUtils.recordAdResEventSuccess(context, reqAdParams.chainId,
                        multipleAd.getChainId(), multipleAd.getChannel(), multipleAd.getPosId(),
                        multipleAd.getPlacementId(), true);
                mainHandler.postRunnable(new AdSuccessNotifier(multipleAd, multipleAdListener));
            } else {
                // No cached ad gives error 1097 at once; the refill below still starts so a later
                // call may succeed.
                ErrorResult errorResult = new ErrorResult(1097, "no cache ad!");
                errorResult.setChainId(reqAdParams.chainId);
                errorResult.setPosId(posId);
                mainHandler.postRunnable(new AdErrorNotifier(errorResult, multipleAdListener));
                EventReportUtils.recordAdResEventError(context, reqAdParams.chainId, posId,
                        true, errorResult);
            }
            // 拉完缓存在拉一层离屏，给下次使用。
            loadAdImplAsync(posId, reqAdParams, this);
        } else {
            // Real-time path: the listener is called once, with an ad or an error, after at most
            // about the strategy's real request timeout.
            loadAdRealTime(posId, reqAdParams, multipleAdListener);
        }
    }

    /**
     * Adapts loadAd to a template listener. loadAd already delivers on the main handler and these
     * callbacks post again, so the template listener runs one main-handler turn later. With
     * preload set, the template listener is never called.
     */
    public void loadTemplateAd(String posId, ReqNativeAdParams reqAdParams,
                               final ITemplateAdListener templateAdListener) {
        AdLogUtils.d(TAG, "templateAd loadAd..." + posId + ", "
                + "templateAdListener=" + templateAdListener);
        if (null == templateAdListener) {
            return;
        }
        loadAd(posId, reqAdParams, new IMultipleAdListener() {
            @Override
            public void onError(IErrorResult result) {
                mainHandler.postRunnable(() -> notifyError(templateAdListener, result));
            }

            @Override
            public void onSuccess(IMultipleAd ad) {
                // context is the application context stored by init, and it stays null until
                // init has run.
                mainHandler.postRunnable(new TemplateAdLoadTask(context, ad, templateAdListener));
            }
        });
    }

    private static void notifyError(ITemplateAdListener listener, IErrorResult result) {
        listener.onError(result);
    }

    /**
     * Removes and returns the head of the position's cache, which after ranking is the best-ranked
     * ad, or null when nothing is cached.
     */
    public IMultipleAd getCacheAd(String posId) {
        IMultipleAd multipleAd = null;
        synchronized (AdEntryManager.class) {
            List<IMultipleAd> posCacheAd = cachedAds.get(posId);
            if (!CheckUtils.INSTANCE.isListEmpty(posCacheAd)) {
                multipleAd = posCacheAd.remove(0);
            }
        }
        AdLogUtils.d(TAG, "getCacheAd posId = " + posId + ", multipleAd = " + multipleAd);
        return multipleAd;
    }

    /**
     * Builds a new list from the cache in placement order: for each rank entry in turn it takes
     * matching valid ads until maxAdCacheCount is reached. Ads that match no rank entry, and
     * matching ads beyond the cap, are left out of the result. Example: max 2, rank [A, B], cache
     * [B1, A1, A2], all valid: A1 and A2 are taken for A, then B1 matches B but the list is full,
     * so [A1, A2] is returned.
     */
    private List<IMultipleAd> rankCacheAd(int maxAdCacheCount, List<String> placementIdRankList,
                                          List<IMultipleAd> multipleAdArrayList) {
        try {
            String placementIdRankListStr = String.valueOf(placementIdRankList);
            AdLogUtils.d(TAG, "rankCacheAd...maxAdCacheCount>>" + maxAdCacheCount
                    + ",placementIdRankList>>" + placementIdRankListStr
                    + ",isOnMainThread>>" + CheckUtils.INSTANCE.isMainThread());

            // Returns null rather than an empty list, and callers store that null as the
            // position's cache.
            if (CheckUtils.INSTANCE.isListEmpty(placementIdRankList) || CheckUtils.INSTANCE.isListEmpty(multipleAdArrayList)) {
                AdLogUtils.d(TAG, "rankCacheAd...placementIdRankList or multipleAds is null, return!");
                return null;
            }

            // The capacity is only a sizing hint; the cap is enforced by the size check below.
            List<IMultipleAd> resultAds = new ArrayList<>(maxAdCacheCount);
            for (String rankPlacementId : placementIdRankList) {
                AdLogUtils.d(TAG, "rankCacheAd...rankPlacementId>>" + rankPlacementId);
                // The iterator removes taken and invalid ads from the input list, so each ad can
                // be chosen once and later rank entries scan fewer ads.
                for (Iterator<IMultipleAd> iterator = multipleAdArrayList.iterator(); iterator.hasNext(); ) {
                    IMultipleAd multipleAd = iterator.next();
                    AdLogUtils.d(TAG, "rankCacheAd...multipleAd.getPlacementId()>>" + multipleAd.getPlacementId());
                    // Invalid ads are dropped as they are met, but only up to the point where the
                    // loop stops.
                    if (!multipleAd.isAdValid()) {
                        AdLogUtils.d(TAG, "Ad is invalid>>" + multipleAd.toString());
                        iterator.remove();
                        continue;
                    }
                    if (multipleAd.getRankId().equals(rankPlacementId)) {
                        AdLogUtils.d(TAG, "Ad is valid and rankPlacementId equals, >>" + multipleAd.toString());
                        // Returns as soon as a further match is found with the list full, so ads
                        // later in the input are not validity-checked.
                        if (resultAds.size() >= maxAdCacheCount) {
                            AdLogUtils.d(TAG, "multipleAdArrayList.size() >= maxAdCacheCount return rank data!");
                            return resultAds;
                        }
                        resultAds.add(multipleAd);
                        iterator.remove();
                    }
                }
            }
            return resultAds;
        } catch (Exception e) {
            AdLogUtils.w(TAG, "rankCacheAd...", e);
            return null;
        }
    }

    /**
     * Returns a copy of the stored entry made under the lock, with an empty rank list normalized
     * to null, or null when the position has no entry.
     */
    private RankInfo getRankInfo(String mediaPosFlag) {
        synchronized (lock) {
            RankInfo rawRankInfo = rankInfoMap.get(mediaPosFlag);
            if (rawRankInfo == null) {
                return null;
            }
            RankInfo tempRankInfo;
            if (CheckUtils.INSTANCE.isListEmpty(rawRankInfo.getPlacementIdRankList())) {
                tempRankInfo = new RankInfo(rawRankInfo.getMaxAdCacheCount(), null);
            } else {
                tempRankInfo = new RankInfo(rawRankInfo.getMaxAdCacheCount(),
                        new ArrayList<>(rawRankInfo.getPlacementIdRankList()));
            }
            return tempRankInfo;
        }
    }

    /**
     * The first call for a position creates its entry with the cache count capped at 10 and the
     * strategy's rank list, for example adCacheNum 15 gives 10. Later calls only update the count,
     * so a rank list stored by setRankList is kept.
     */
    private void updateRankInfo(PosIdInfoData posIdInfoData) {
        synchronized (lock) {
            RankInfo rankInfo = rankInfoMap.get(posIdInfoData.mediaPosFlag);
            if (rankInfo == null) {
                rankInfoMap.put(posIdInfoData.mediaPosFlag,
                        new RankInfo(Math.min(posIdInfoData.adCacheNum, 10),
                        StrategyUtils.getRankListByPosIdInfo(posIdInfoData)));
            } else {
                if (rankInfo.getMaxAdCacheCount() != posIdInfoData.adCacheNum) {
                    rankInfo.setMaxAdCacheCount(Math.min(posIdInfoData.adCacheNum, 10));
                }
            }
        }
    }

    /**
     * Only updates a position that already has rank info; for an unknown position the list is
     * ignored. A copy is stored so the caller's list can change without affecting ranking.
     */
    private void setRankList(String mediaPosFlag, List<String> newRankList) {
        if (CheckUtils.INSTANCE.isListEmpty(newRankList)) {
            return;
        }

        synchronized (lock) {
            RankInfo rankInfo = rankInfoMap.get(mediaPosFlag);
            if (rankInfo != null) {
                rankInfo.setPlacementIdRankList(new ArrayList<>(newRankList));
                rankInfoMap.put(mediaPosFlag, rankInfo);
            }
        }
    }

    /**
     * Starts a cache fill and waits for an ad to appear in the cache, then reports once through
     * the main handler. An ad that arrives after the wait stays cached for the next request.
     */
    private void loadAdRealTime(String posId, ReqNativeAdParams reqAdParams, IMultipleAdListener multipleAdListener) {
        if (multipleAdListener == null) {
            AdLogUtils.d(TAG, "loadAdRealTime multipleAdListener == null");
            return;
        }

        final PosIdInfoData posIdInfoData = strategyLoader.getPosIdInfoData(posId);
        if (posIdInfoData == null) {
            AdLogUtils.d(TAG, "loadAd...posIdInfoData == null");
            // A missing strategy fails at once with 10003 before any background work starts.
            ErrorResult error = new ErrorResult(10003,
                    "mPosId>>" + posId + " Strategy PosIdInfoData is null");
            error.setChainId(reqAdParams.chainId);
            mainHandler.postRunnable(new AdErrorNotifier(error, multipleAdListener));
            return;
        }

        ThreadPoolTool.execute(new Runnable() {
            /**
             * 循环轮询 获取并返回数据
             */
            private IMultipleAd pollCacheAd(PosIdInfoData posIdInfoData, String posId) {
                IMultipleAd multipleAd = null;
                try {
                    //最小间隔
                    long tempPollingTime = Math.max(posIdInfoData.realRequestPollingTime, 500);
                    AdLogUtils.d(TAG, "loadAdRealTime pollingTime = " + tempPollingTime
                            + ", posIdInfoData.realRequestTimeout = "
                            + posIdInfoData.realRequestTimeout);
                    for (long i = 0L; i < posIdInfoData.realRequestTimeout; i += tempPollingTime) {
                        TimeUnit.MILLISECONDS.sleep(tempPollingTime);
                        multipleAd = getCacheAd(posId);
                        AdLogUtils.d(TAG, "loadAdRealTime getCacheAd(" + posId + ") = " + multipleAd);
                        if (multipleAd != null) {
                            return multipleAd;
                        }
                    }
                } catch (Exception e) {
                    // An interrupt from the cancel below ends the sleep with an exception, so the
                    // poller returns null.
                    AdLogUtils.w(TAG, "", e);
                }
                return multipleAd;
            }

            @Override
            public void run() {
                // The poll runs as its own task so the wait below can be bounded by a timeout
                // independent of the poll's sleeps.
                FutureTask<IMultipleAd> futureTask = new FutureTask<>(() -> pollCacheAd(posIdInfoData, posId));

                try {
                    // The fill is started before polling; its ads reach the cache through this
                    // manager's callbacks, where the poller finds them.
                    loadAdImplAsync(posId, reqAdParams, AdEntryManager.this);
                    // 将任务放进线程池
                    ThreadPoolTool.execute(futureTask);
                    //给稍微早点超时，保证一定有回调：50
                    IMultipleAd multipleAd = null;
                    try {
                        // With a realRequestTimeout of 50 or less the wait is zero or negative and
                        // times out unless the poll is already done.
                        multipleAd = futureTask.get(posIdInfoData.realRequestTimeout - 50, TimeUnit.MILLISECONDS);
                    } catch (TimeoutException e) {
                        // Cancelling with interrupt stops the poller so it cannot take an ad from
                        // the cache after this thread has given up.
                        futureTask.cancel(true);
                    }
                    if (null == multipleAd) {
                        //去离屏队列里面捞捞看，捞到了，也算加载成功
                        multipleAd = getCacheAd(posId);
                    }
                    if (multipleAd != null) {
                        mainHandler.postRunnable(new AdSuccessNotifier(multipleAd, multipleAdListener));
                        EventReportUtils.recordAdResEventSuccess(context, reqAdParams.chainId,
                                multipleAd.getChainId(), multipleAd.getChannel(), multipleAd.getPosId(),
                                multipleAd.getPlacementId(), false);
                    } else {
                        AdLogUtils.d(TAG, "test ERROR_CODE_TIMEOUT...");
                        // 1096 is reported only after both the timed wait and the final cache
                        // check found nothing.
                        ErrorResult error = new ErrorResult(1096,
                                "load ad time out");
                        error.setPosId(posId);
                        error.setChainId(reqAdParams.chainId);
                        mainHandler.postRunnable(new AdErrorNotifier(error, multipleAdListener));
                        AdLogUtils.d(TAG, "test ERROR_CODE_TIMEOUT end...");
                        EventReportUtils.recordAdResEventError(context, reqAdParams.chainId, posId, false, error);
                    }
                } catch (Throwable throwable) {
                    // Any other failure, including an interrupt of this thread, is reported as
                    // 1098 with the throwable's message.
                    AdLogUtils.w(TAG, "", throwable);
                    futureTask.cancel(true);
                    ErrorResult error = new ErrorResult(1098, throwable.getMessage());
                    error.setChainId(reqAdParams.chainId);
                    error.setPosId(posId);
                    mainHandler.postRunnable(new AdErrorNotifier(error, multipleAdListener));
                    EventReportUtils.recordAdResEventError(context, reqAdParams.chainId, posId, false, error);
                }
            }
        });
    }


    /**
     * Runs loadAdImpl on the thread pool so callers never block on strategy lookup or SDK calls.
     */
    private void loadAdImplAsync(String posId, ReqNativeAdParams reqAdParams, IMultipleAdListener multipleAdListener) {
        ThreadPoolTool.execute(() -> loadAdImpl(posId, reqAdParams, multipleAdListener));
    }


    /**
     * Requests more ads only while the cache holds fewer than the strategy's adCacheNum; this
     * compares the raw number, not the value capped at 10. Example: adCacheNum 3 with one cached
     * ad starts both loads, with three cached it does nothing and calls no listener.
     */
    private void loadAdImpl(String posId, ReqNativeAdParams reqAdParams, IMultipleAdListener multipleAdListener) {
        try {
            PosIdInfoData posIdInfoData = strategyLoader.getPosIdInfoData(posId);
            if (posIdInfoData == null) {
                ErrorResult errorResult = new ErrorResult(10003,
                        "mPosId>>" + posId + " Strategy PosIdInfoData is null");
                errorResult.setChainId(reqAdParams.chainId);
                // Called directly on the worker thread, unlike the catch path below, which posts
                // to the main handler.
                multipleAdListener.onError(errorResult);
                AdLogUtils.d(TAG, "loadAd...posIdInfoData == null!");
                return;
            }

            // Rank info must exist before results arrive, or the merge callbacks keep arrival
            // order and cap the first fill at one ad.
            updateRankInfo(posIdInfoData);
            int posCacheCount = getCacheAdCount(posId);
            AdLogUtils.d(TAG, "loadAdImpl...getCacheAdCount(" + posId + ") == " + posCacheCount
                    + ", posIdInfoData.adCacheNum =" + posIdInfoData.adCacheNum);
            if (posIdInfoData.adCacheNum > posCacheCount) {
                AdLogUtils.d(TAG, "loadAd...posIdInfoData == " + posIdInfoData.toString()
                        + ",reqThirdAdParams chainId = " + reqAdParams.chainId);
                MixAdRequest.Builder builder = new MixAdRequest.Builder()
                        .setPosId(posId)
                        .setPlacementId(posIdInfoData.selfPosId)
                        .setLocation(reqAdParams.lat, reqAdParams.lon)
                        .setDataMap(reqAdParams.dataMap)
                        .setChainId(reqAdParams.chainId)
                        .setStgId(strategyLoader.getStrategyId(posId))
                        .setPosSize(reqAdParams.posSize)
                        .setPage(reqAdParams.reqPage);
                // EntryConstants.ENABLED maps to debug mode 0, otherwise 1.
                if (posIdInfoData.fbBidSwitch) {
                    builder.setBidSwitch(true)
                            .setFbToken(ThirdAdManager.getInstance().getFbBidToken(context))
                            .setFbDebugMode(EntryConstants.ENABLED ? 0 : 1)
                            .setTestDeviceList(reqAdParams.testDeviceList);
                }

                StrategyResponseData strategyResponseData = strategyLoader.obtainStrategy();
                // The mix bid request needs both a self position id and a server address from the
                // strategy; without them only the log line runs and the third-party load still
                // goes ahead.
                if (!TextUtils.isEmpty(posIdInfoData.selfPosId) && strategyResponseData != null && !TextUtils.isEmpty(strategyResponseData.adServerUrl)) {
                    MixAdManager.getInstance().requestMixBidAd(strategyResponseData.adServerUrl, strategyResponseData.adServerRequestTimeout, builder.build(), AdEntryManager.this);
                } else {
                    AdLogUtils.d(TAG, "posIdInfoData.selfPosId = " + posIdInfoData.selfPosId + ", adServerUrl = " + (strategyResponseData != null ? strategyResponseData.adServerUrl : null));
                }

                ThirdAdParams thirdAdParams = new ThirdAdParams.Builder().setTestDeviceList(reqAdParams.testDeviceList)
                        .setPosId(posId).setUseTemplate(reqAdParams.isUseTemplate).setChainId(reqAdParams.chainId).build();
                AdLogUtils.d(TAG, "loadThirdAdByCreativePosData..." + thirdAdParams.toString());
                // The third-party load runs alongside the mix request and reports to the given
                // listener, which is this manager on every path that reaches here.
                ThirdAdManager.getInstance().loadAd(thirdAdParams, posIdInfoData, multipleAdListener);
            }
        } catch (Throwable throwable) {
            AdLogUtils.w(TAG, "", throwable);
            // Failures here are reported as 1098 on the main handler.
            ErrorResult error = new ErrorResult(1098, throwable.getMessage());
            error.setChainId(reqAdParams.chainId);
            error.setPosId(posId);
            mainHandler.postRunnable(new AdErrorNotifier(error, multipleAdListener));
        }
    }


    /**
     * Delivers an error to a listener on whichever thread runs it, the main handler here; a null
     * listener is ignored.
     */
    public static class AdErrorNotifier implements Runnable {
        private final ErrorResult error;
        private final IMultipleAdListener listener;

        @Override
        public void run() {
            if (listener != null) {
                listener.onError(error);
            }
        }

        private AdErrorNotifier(ErrorResult error, IMultipleAdListener listener) {
            this.error = error;
            this.listener = listener;
        }
    }

    /**
     * Delivers a loaded ad to a listener on the main handler; a null listener is ignored.
     */
    public static class AdSuccessNotifier implements Runnable {
        private final IMultipleAd ad;
        private final IMultipleAdListener listener;

        @Override
        public void run() {
            if (listener != null) {
                listener.onSuccess(ad);
            }
        }

        private AdSuccessNotifier(IMultipleAd multipleAd, IMultipleAdListener listener) {
            this.ad = multipleAd;
            this.listener = listener;
        }
    }

    /**
     * Wraps a loaded ad as a template ad when run on the main handler, choosing the mix factory
     * for channel 5 and the third-party factory otherwise.
     */
    public static class TemplateAdLoadTask implements Runnable {
        private final Context context;
        private final IMultipleAd ad;
        private final ITemplateAdListener listener;

        @Override
        public void run() {
            if (listener != null) {
                if (ad.getChannel() == 5) {
                    listener.onTemplateAdLoaded(MixTemplateAdFactory.createTemplateAd(context, ad));
                } else {
                    listener.onTemplateAdLoaded(ThirdTemplateAdFactory.createTemplateAd(context, ad));
                }
            }
        }

        private TemplateAdLoadTask(Context context, IMultipleAd ad,
                                   ITemplateAdListener listener) {
            this.context = context;
            this.ad = ad;
            this.listener = listener;
        }
    }
}

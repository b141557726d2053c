/*
 * Loads ads for one fixed position id. Each request first rereads the current strategy from
 * AdStrategyLoader to get the server url, the timeout and the placement id mapped to that
 * position. It fails with code 10002 if the url or placement id is empty. Otherwise it copies the
 * caller's request with both ids overwritten and hands it to the MixAdManager singleton. The
 * static methods initialise and debug-enable that same singleton.
 */
package com.ixtavio.overseas.ad.biz.mix.api;

import android.content.Context;
import android.text.TextUtils;

import com.ixtavio.overseas.ad.api.template.ITemplateAdListener;
import com.ixtavio.overseas.ad.api.utils.AdLogUtils;
import com.ixtavio.overseas.ad.cmn.base.ErrorResult;
import com.ixtavio.overseas.ad.strategy.api.AdStrategyLoader;
import com.ixtavio.overseas.ad.strategy.api.response.PosIdInfoData;
import com.ixtavio.overseas.ad.strategy.api.response.StrategyResponseData;

public class MixAdLoader extends AbstractMixAdLoader {
    /**
     * placementId, adServerUrl and adServerTimeout are cached from the last refreshStrategy call
     * and are reread before every request.
     */
    private String placementId;
    private String adServerUrl;
    private long adServerTimeout;
    private final String posId;

    public MixAdLoader(Context context, String posId) {
        this.posId = posId;
    }

    /**
     * A null strategy leaves all three cached values as they were, and a null or empty position
     * map leaves placementId as it was; only a map without this posId clears it. Example: the map
     * {"p1" -> selfPosId "s9"} with posId "p1" sets placementId to "s9", while posId "p2" sets it
     * to null and the next request fails with 10002.
     */
    private void refreshStrategy() {
        final StrategyResponseData strategy = AdStrategyLoader.getInstance().obtainStrategy();
        if(strategy != null) {
            adServerUrl = strategy.adServerUrl;
            adServerTimeout = strategy.adServerRequestTimeout;

            if (strategy.posIdInfoDataMap != null && !strategy.posIdInfoDataMap.isEmpty()) {
                final PosIdInfoData posIdInfoData = strategy.posIdInfoDataMap.get(posId);
                if (posIdInfoData != null) {
                    placementId = posIdInfoData.selfPosId;
                } else {
                    placementId = null;
                }
            }
        }

    }

    /**
     * A null listener drops the request without any callback, since there is nothing to report an
     * error to.
     */
    public void reqMixAdList(MixAdRequest adRequest, IMixAdListListener mixAdListListener) {
        if (mixAdListListener == null) {
            AdLogUtils.d("MixAdLoader", "error>>mixAdListListener == null");
            return;
        }
        refreshStrategy();
        if (TextUtils.isEmpty(adServerUrl) || TextUtils.isEmpty(placementId)) {
            AdLogUtils.d("MixAdLoader", "error>>mixAdListListener == null");
            mixAdListListener.onError(10002, "obtain strategy is null.");
            return;
        }

        // The caller's own posId and placementId are replaced by this loader's values; the other
        // fields that newBuilder copies are kept, including chainId.
        final MixAdRequest.Builder builder = new MixAdRequest.Builder().newBuilder(adRequest);
        builder.setPosId(posId);
        builder.setPlacementId(placementId);
        AdLogUtils.d("MixAdLoader", "reqMixAdList...mPosId "
                + posId + ", mPlacementId " + placementId);
        MixAdManager.getInstance().requestMixAdList(
                adServerUrl, adServerTimeout, builder.build(), mixAdListListener);
    }

    public void reqTemplateAd(MixAdRequest adRequest, ITemplateAdListener iTemplateAdListener) {

        if(iTemplateAdListener == null) {
            AdLogUtils.d("MixAdLoader", "error>>iTemplateAdLoaderListener == null");
            return;
        }

        refreshStrategy();
        // Same checks as reqMixAdList, but the 10002 error is wrapped in an ErrorResult for this
        // listener type.
        if(TextUtils.isEmpty(adServerUrl) || TextUtils.isEmpty(placementId)) {
            AdLogUtils.d("MixAdLoader", "error>>mixAdListListener == null");
            iTemplateAdListener.onError(new ErrorResult(10002, "obtain strategy is null."));
            return;
        }

        final MixAdRequest.Builder builder = new MixAdRequest.Builder().newBuilder(adRequest);
        builder.setPosId(posId);
        builder.setPlacementId(placementId);

        MixAdManager.getInstance().requestMixAd(
                adServerUrl, adServerTimeout, builder.build(), iTemplateAdListener);
    }

    /**
     * 初始化sdk
     *
     * @param context
     * @param appId       初始化参数appID
     * @param brand       品牌
     * @param region      部署区域
     * @param singleModule 是否为单包
     */
    @Deprecated
    public static void init(Context context, String appId, String brand, String region, boolean singleModule) {
        // Builds the MixInitParam with a fixed SDK version name and code; the overload below takes
        // a MixInitParam the caller built instead.
        final MixInitParam mixInitParam = new MixInitParam.Builder(context)
                .setAppId(appId)
                .setSingleModule(singleModule)
                .setBrand(brand)
                .setRegion(region)
                .setSdkVersionName("2.4.7")
                .setSdkVersionCode(247)
                .build();

        MixAdManager.getInstance().init(mixInitParam);
    }

    public static void init(MixInitParam mixInitParam) {
        MixAdManager.getInstance().init(mixInitParam);
    }

    public static void openDebug(Context context) {
        MixAdManager.getInstance().enableDebugLog();
    }
}

/*
 * Declares what every loaded ad exposes: ids for the ad and its request chain, its source,
 * placement and position, its type, creative, channel and store codes, whether it is valid or
 * video, and whether it earned a reward. It also covers listener registration, load cost time, the
 * underlying provider object, and destroy.
 */
package com.ixtavio.overseas.ad.api;

public interface IBaseAd {

    String getAdId();

    String getReqId();

    String getRankId();

    String getChainId();

    String getAdSource();

    String getPlacementId();

    String getPosId();

    /**
     * 广告类型
     *
     * @return 参考{@link IMultipleAd}
     */
    int getAdType();

    /**
     * 广告的展现形式
     *
     * @return
     */
    int getCreative();

    int getChannel();

    boolean isVideo();

    int getStoreType();

    boolean isAdValid();

    void destroy();

    void registerAdListener(IAdListener listener);

    void unregisterAdListener();

    /**
     * 多源广告对象
     *
     * @return
     */
    Object getRawData();

    /**
     * @return 广告的加载耗时
     */
    long getCostTime();

    boolean isEarnedReward();
}

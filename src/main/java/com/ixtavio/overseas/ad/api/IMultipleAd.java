package com.ixtavio.overseas.ad.api;

/**
 * 多源广告顶层
 */
public interface IMultipleAd extends IBaseAd {

    /**
     * 原生广告类型
     */
    int TYPE_NATIVE_AD = 0;

    /**
     * 横幅广告类型
     */
    int TYPE_BANNER_AD = 1;

    /**
     * 激励视频广告类型
     */
    int TYPE_REWARD_AD = 2;

    /**
     * 广告类型返回
     *
     * @return
     */
    @Override
    int getAdType();

    /**
     * 获取原生广告对象实例
     *
     * @return
     */
    INativeAd getNativeAd();

    /**
     * 获取横幅广告对象实例
     *
     * @return
     */
    IBannerAd getBannerAd();

    /**
     * 获取激励视频广告对象实例
     *
     * @return
     */
    IRewardedAd getRewardedAd();
}

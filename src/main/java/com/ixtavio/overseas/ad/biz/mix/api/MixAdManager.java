package com.ixtavio.overseas.ad.biz.mix.api;

import com.ixtavio.overseas.ad.api.template.ITemplateAdListener;
import com.ixtavio.overseas.ad.biz.mix.interapi.MixAdManagerImpl;

/**
 * Process-wide singleton with no logic of its own; each call goes straight to one
 * MixAdManagerImpl.
 */
public final class MixAdManager implements IMixAdManager {

    private final IMixAdManager implementation;

    /**
     * Private, so only the holder creates an instance. The implementation is final and set once.
     */
    private MixAdManager(){
        implementation = new MixAdManagerImpl();
    }

    public static MixAdManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 初始化
     *
     * @param mixInitParam 初始化参数
     */
    @Override
    public void init(MixInitParam mixInitParam) {
        implementation.init(mixInitParam);
    }

    /**
     * 请求广告
     *
     * @param url             广策地址
     * @param timeout         超时时间
     * @param mixAdRequest    广告请求对象
     * @param mixAdDataListener 广告拉取监听器
     */
    @Override
    public void requestMixAd(String url, long timeout, MixAdRequest mixAdRequest, ITemplateAdListener mixAdDataListener) {
        implementation.requestMixAd(url, timeout, mixAdRequest, mixAdDataListener);
    }

    /**
     * 请求广告列表
     *
     * @param url             广策地址
     * @param timeout         超时时间
     * @param mixAdRequest    广告请求对象
     * @param mixAdListListener 广告拉取监听器
     */
    @Override
    public void requestMixAdList(String url, long timeout, MixAdRequest mixAdRequest, IMixAdListListener mixAdListListener) {
        implementation.requestMixAdList(url, timeout, mixAdRequest, mixAdListListener);
    }

    /**
     * 请求竞价广告
     *
     * @param url             广策地址
     * @param timeout         超时时间
     * @param mixAdRequest    广告请求对象
     * @param mixAdDataListener 广告拉取监听器
     */
    @Override
    public void requestMixBidAd(String url, long timeout, MixAdRequest mixAdRequest, IMixBidAdDataListener mixAdDataListener) {
        implementation.requestMixBidAd(url, timeout, mixAdRequest, mixAdDataListener);
    }

    @Override
    public void enableDebugLog() {
        implementation.enableDebugLog();
    }

    /**
     * Holder idiom: the JVM creates the instance on the first getInstance call. Class
     * initialisation is thread-safe, so no locking is needed.
     */
    private static class InstanceHolder {
        private static final MixAdManager instance = new MixAdManager();
    }
}

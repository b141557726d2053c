/*
 * Mix ad service contract: init takes a MixInitParam; each of the three request methods takes a
 * server url, a timeout and a MixAdRequest and answers through its own listener type, for a
 * template ad, a bid ad or an ad list.
 */
package com.ixtavio.overseas.ad.biz.mix.api;

import com.ixtavio.overseas.ad.api.template.ITemplateAdListener;

public interface IMixAdManager {

    void init(MixInitParam param);

    void requestMixAd(String url, long timeout, MixAdRequest mixAdRequest, ITemplateAdListener mixAdDataListener);
    void requestMixBidAd(String url, long timeout, MixAdRequest mixAdRequest, IMixBidAdDataListener mixAdBidDataListener);

    /**
     * 请求广告列表
     *
     * @param url             广策地址
     * @param timeout         超时时间
     * @param mixAdRequest    广告请求对象
     * @param mixAdListListener 广告拉取监听器
     */
    void requestMixAdList(String url, long timeout, MixAdRequest mixAdRequest,
                          IMixAdListListener mixAdListListener);

    void enableDebugLog();
}

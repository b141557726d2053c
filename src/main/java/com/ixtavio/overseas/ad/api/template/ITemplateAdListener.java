/*
 * Callback contract for template-ad loading: one method delivers the loaded ITemplateAd, the other
 * an error result.
 */
package com.ixtavio.overseas.ad.api.template;

import com.ixtavio.overseas.ad.api.IErrorResult;
import com.ixtavio.overseas.ad.api.utils.AdLogUtils;

/**
 * 广告获取监听
 */
public interface ITemplateAdListener {
    /**
     * 广告加载成功
     *
     * @param templateAd 广告信息
     */
    void onTemplateAdLoaded(ITemplateAd templateAd);

    /**
     * 广告加载失败
     */
    void onError(IErrorResult error);

    /**
     * Listener whose two callbacks only log, for callers that need a non-null listener but ignore
     * results.
     */
    ITemplateAdListener NONE = new ITemplateAdListener() {

        @Override
        public void onTemplateAdLoaded(ITemplateAd templateAd) {
            AdLogUtils.d("ITemplateAdListener", "onTemplateAdLoaded...");
        }

        @Override
        public void onError(IErrorResult error) {
            AdLogUtils.d("ITemplateAdListener", "onError...");
        }
    };
}

/*
 * Callback pair for a multi-source ad load: one success that carries the ad and one failure that
 * carries an error result. NONE is a ready-made listener that only writes debug logs.
 */
package com.ixtavio.overseas.ad.api;

import com.ixtavio.overseas.ad.api.utils.AdLogUtils;

public interface IMultipleAdListener {

    /**
     * 广告加载成功回调
     * @param multipleAd
     */
    void onSuccess(IMultipleAd multipleAd);

    /**
     *  广告加载失败回调，{@link IErrorResult}
     */
    void onError(IErrorResult err);

    /**
     * NONE is a shared, stateless default. Its onError dereferences err, so it expects a non-null
     * result.
     */
    IMultipleAdListener NONE = new IMultipleAdListener() {
        @Override
        public void onSuccess(IMultipleAd multipleAd) {
            AdLogUtils.d(TAG, "onSuccess multipleAd");
        }

        @Override
        public void onError(IErrorResult err) {
            AdLogUtils.d(TAG, "IErrorResult code=" + err.getErrCode()+",msg="+err.getErrMsg());
        }

        // Field initializers run at construction, before any callback can fire, so TAG is set even
        // though it is declared after the methods.
        private final String TAG = "IMultipleAdListener";
    };
}

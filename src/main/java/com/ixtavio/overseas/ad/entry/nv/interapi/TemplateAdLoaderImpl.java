/*
 * Entry point for template ads bound to one placement id. The constructor checks its arguments.
 * Each load or preload first checks that AppManager reports the SDK initialised, then forces the
 * template flag onto the request and hands posId, request and listener to AdEntryManager. Failures
 * found before that hand-off reach the caller through the listener, not by exception. Cached ads
 * are read back by placement id through loadCacheAd.
 */
package com.ixtavio.overseas.ad.entry.nv.interapi;

import android.content.Context;
import android.text.TextUtils;

import com.ixtavio.overseas.ad.api.template.ITemplateAd;
import com.ixtavio.overseas.ad.api.template.ITemplateAdListener;
import com.ixtavio.overseas.ad.api.utils.AdLogUtils;
import com.ixtavio.overseas.ad.cmn.base.AppManager;
import com.ixtavio.overseas.ad.cmn.base.ErrorResult;
import com.ixtavio.overseas.ad.entry.nv.api.params.ReqNativeAdParams;

public class TemplateAdLoaderImpl implements TemplateAdLoader {
    private static final String TAG = "TemplateAdLoaderImpl";
    /**
     * Error code sent to the listener, together with the "SDK is not init!" message, when a load
     * is attempted before initialisation.
     */
    private static final int ENTRY_UNINIT = 1099;

    private final String posId;
    private final ITemplateAdListener templateAdListener;

    /**
     * Rejects a null context, a null or empty posId, or a null listener with
     * IllegalArgumentException; the context is only checked and is never stored.
     */
    public TemplateAdLoaderImpl(Context context, String posId, ITemplateAdListener templateAdListener){
        if(context == null || TextUtils.isEmpty(posId) || null == templateAdListener){
            AdLogUtils.d(TAG, "TemplateAdLoader param err! context = null or TextUtils.isEmpty(posId) or templateAdListener = null");
            throw new IllegalArgumentException("TemplateAdLoader param err! context = null or TextUtils.isEmpty(posId) or templateAdListener = null");
        }
        this.posId = posId;
        this.templateAdListener = templateAdListener;
    }

    @Override
    public void loadAd(ReqNativeAdParams reqAdParams) {
        AdLogUtils.d(TAG, "loadAd posId>>" + posId +" reqAdParams>>"+((reqAdParams!=null)?reqAdParams.toString():"null"));
        // When the SDK is uninitialised, the error is delivered synchronously through the listener
        // and nothing is requested.
        if (!AppManager.Companion.getInstance().isInit()) {
            templateAdListener.onError(new ErrorResult(ENTRY_UNINIT, "SDK is not init!"));
            AdLogUtils.d(TAG, "loadAd...sIsInit is false!");
            return;
        }
        // A null request is replaced by default params; otherwise the caller's params are rebuilt
        // through newBuilder. Either way, the request sent on has useTemplate set to true.
        if(null == reqAdParams){
            AdLogUtils.d(TAG, "loadAd...null == reqNativeEntryAdParams!");
            reqAdParams =  new ReqNativeAdParams.Builder()
                    .setUseTemplate(true)
                    .build();
        }else{
            reqAdParams =  reqAdParams.newBuilder()
                    .setUseTemplate(true)
                    .build();
        }
        AdEntryManager.getInstance().loadTemplateAd(posId, reqAdParams, templateAdListener);
    }

    @Override
    public void preLoadAd(ReqNativeAdParams reqNativeEntryAdParams) {
        AdLogUtils.d(TAG, "loadAd posId>>" + posId +" reqAdParams>>"+((reqNativeEntryAdParams!=null)?reqNativeEntryAdParams.toString():"null"));
        if (!AppManager.Companion.getInstance().isInit()) {
            templateAdListener.onError(new ErrorResult(ENTRY_UNINIT, "SDK is not init!"));
            AdLogUtils.d(TAG, "loadAd...sIsInit is false!");
            return;
        }
        // Same flow as loadAd, except that the rebuilt request also has preload set to true.
        ReqNativeAdParams.Builder builder = null;
        if(null == reqNativeEntryAdParams){
            AdLogUtils.d(TAG, "loadAd...null == reqNativeEntryAdParams!");
            builder = new ReqNativeAdParams.Builder();
        }else{
            builder =  reqNativeEntryAdParams.newBuilder();
        }
        builder.setPreload(true);
        builder.setUseTemplate(true);
        AdEntryManager.getInstance().loadTemplateAd(posId, builder.build(), templateAdListener);
    }

    /**
     * There is no init check here; the result is whatever AdEntryManager returns for this posId.
     */
    @Override
    public ITemplateAd loadCacheAd() {
        return AdEntryManager.getInstance().getCacheTemplateAd(posId);
    }

}

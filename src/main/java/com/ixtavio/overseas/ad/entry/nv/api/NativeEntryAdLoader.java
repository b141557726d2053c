/*
 * Loads native ads for a single position id by passing load, preload and cache requests to the
 * AdEntryManager singleton. The Builder checks the context, position id and listener before
 * creating a loader. The static init must run once per process before any load. Until it has run,
 * loadAd and preLoadAd send error 1099 to the listener and never reach the manager. preLoadAd
 * copies the caller's parameters, turns on the preload flag and then goes through loadAd, so both
 * paths share the same checks.
 */
package com.ixtavio.overseas.ad.entry.nv.api;

import android.content.Context;
import android.text.TextUtils;

import com.ixtavio.overseas.ad.api.IMultipleAd;
import com.ixtavio.overseas.ad.api.IMultipleAdListener;
import com.ixtavio.overseas.ad.api.utils.AdLogUtils;
import com.ixtavio.overseas.ad.biz.mix.api.AppDownloadConfig;
import com.ixtavio.overseas.ad.cmn.base.ErrorResult;
import com.ixtavio.overseas.ad.entry.nv.api.params.NativeEntryParams;
import com.ixtavio.overseas.ad.entry.nv.api.params.ReqNativeAdParams;
import com.ixtavio.overseas.ad.entry.nv.interapi.AdEntryManager;

import java.util.Objects;

public class NativeEntryAdLoader {
    private static final String TAG = "NativeEntryAdLoader";
    /**
     * Process-wide flag shared by every loader. Once it is set, later init calls do nothing.
     */
    private static boolean sIsInit;
    private final String mPosId;
    /**
     * Not final because release replaces it. Any load started after release passes
     * IMultipleAdListener.NONE to the manager instead of the caller's listener.
     */
    private IMultipleAdListener mMultipleAdListener;

    public static class Builder {
        private final Context mContext;
        private final String mPosId;
        private final IMultipleAdListener mMultipleAdListener;

        public Builder(Context context, String posId, IMultipleAdListener multipleAdListener) {
            mContext = context;
            mPosId = posId;
            mMultipleAdListener = multipleAdListener;
        }

        public NativeEntryAdLoader build() {
            // An empty position id is rejected just like a null one, and both cases throw
            // NullPointerException.
            if (mContext == null || TextUtils.isEmpty(mPosId)) {
                throw new NullPointerException("context or posId is null!");
            }
            // Checked only after the context and posId check, so when several values are missing,
            // the message names context or posId.
            Objects.requireNonNull(mMultipleAdListener, "INativeEntryAdListener is null!");
            AdLogUtils.d(TAG, "ThirdAdLoader mPosId="+mPosId);
            return new NativeEntryAdLoader(this);
        }

        public String toString() {
            return "BaseBuilder{mContext=" + mContext + ", mPosId='" + mPosId + '\'' + '}';
        }

        /**
         * Ignores its argument and returns the builder unchanged.
         */
        @Deprecated
        public Builder withNativeEntryParams(NativeEntryParams nativeParams) {
            return this;
        }
    }

    public NativeEntryAdLoader(Builder builder) {
        mPosId = builder.mPosId;
        mMultipleAdListener = builder.mMultipleAdListener;
    }

    public static void init(Context context, AppDownloadConfig appDownloadConfig) {
        if (!sIsInit) {
            // The flag is set before the manager's init runs, so a second init call made while
            // this one is in progress skips initialization.
            sIsInit = true;
            long currentTimeMillis = System.currentTimeMillis();
            AdEntryManager.getInstance().init(context, appDownloadConfig);
            AdLogUtils.d(TAG, "NativeAdLoader init cost time " + (System.currentTimeMillis() - currentTimeMillis));
        }
    }

    public void loadAd(ReqNativeAdParams reqNativeAdParams) {
        AdLogUtils.d(TAG, "loadAd posId>>" + mPosId + " reqAdParams>>" + (reqNativeAdParams != null ? reqNativeAdParams.toString() : "null"));
        // With no listener there is nowhere to report an error, so the request is only logged and
        // dropped.
        if (mMultipleAdListener == null) {
            AdLogUtils.d(TAG, "loadAd...mMultipleAdListener == null");
        } else if (!sIsInit) {
            mMultipleAdListener.onError(new ErrorResult(1099, "SDK is not init!"));
            AdLogUtils.d(TAG, "loadAd...sIsInit is false!");
        } else {
            AdEntryManager.getInstance().loadAd(mPosId, reqNativeAdParams, mMultipleAdListener);
        }
    }

    /**
     * Has no init check. It returns whatever the manager holds cached for this position id.
     */
    public IMultipleAd loadCacheAd() {
        return AdEntryManager.getInstance().getCacheAd(mPosId);
    }

    public void preLoadAd(ReqNativeAdParams preAdParams) {
        if (mMultipleAdListener == null) {
            AdLogUtils.d(TAG, "loadAd...mMultipleAdListener == null");
        } else if (!sIsInit) {
            mMultipleAdListener.onError(new ErrorResult(1099, "SDK is not init!"));
            AdLogUtils.d(TAG, "loadAd...sIsInit is false!");
        } else {
            AdLogUtils.d(TAG, "loadAd posId>>" + mPosId + " reqAdParams>>" + (preAdParams != null ? preAdParams.toString() : "null"));
            ReqNativeAdParams.Builder newBuilder;
            // A null request becomes a default builder, whose defaults are isUseCache true and
            // isPreload false before preload is set below.
            if (preAdParams == null) {
                AdLogUtils.d(TAG, "loadAd...null == reqNativeEntryAdParams!");
                newBuilder = new ReqNativeAdParams.Builder();
            } else {
                newBuilder = preAdParams.newBuilder();
            }
            // Builds a new request instead of changing the caller's, and gets a fresh chainId.
            // loadAd repeats the listener and init checks.
            loadAd(newBuilder.setPreload(true).build());
        }
    }

    public void release() {
        mMultipleAdListener = IMultipleAdListener.NONE;
    }

    /**
     * Has an empty body, so calling it has no effect.
     */
    public static void exit() {
    }
}

/*
 * Adapts the service's ContextDataSource binder interface to a ContextDataSourceCallback supplied
 * by the app. Each incoming MediaSource is converted by ConvertUtil into the callback's type and
 * passed to the callback with the boolean flag unchanged. The callback's result is then converted
 * back before it is returned to the service. Until setContextDataSource is called, both methods
 * log an error and return null.
 */
package com.oplus.cast.service.sdk.listener;

import android.util.Log;

import com.oplus.cast.service.sdk.ContextDataSource;
import com.oplus.cast.service.sdk.MediaSource;
import com.oplus.cast.service.sdk.callback.ContextDataSourceCallback;
import com.oplus.cast.service.sdk.util.ConvertUtil;

public class ContextDataSourceListener extends ContextDataSource.Stub {
    private static final String TAG = "OCContextDataSource";
    /**
     * The one app callback both methods delegate to; it is null until setContextDataSource runs,
     * and replacing it redirects every later call.
     */
    private ContextDataSourceCallback contextDataSource;

    @Override // com.oplus.cast.service.sdk.ContextDataSource
    public MediaSource loadMediaSource(MediaSource mediaSource, boolean z) {
        // The field is read into a local once, so the null check and the call use the same
        // reference.
        ContextDataSourceCallback contextDataSourceCallback = this.contextDataSource;
        if (contextDataSourceCallback != null) {
            return ConvertUtil.toMediaSource(contextDataSourceCallback.adjustMediaInfo(ConvertUtil.toCastMediaSource(mediaSource), z));
        }
        Log.e(TAG, "mContextDataSource is NULL");
        return null;
    }

    @Override // com.oplus.cast.service.sdk.ContextDataSource
    public MediaSource refreshMediaSource(MediaSource mediaSource, boolean z) {
        if (this.contextDataSource != null) {
            Log.d(TAG, "lastMediaSource ");
            // Same round trip as loadMediaSource, but it goes through restoreMediaInfo instead of
            // adjustMediaInfo.
            return ConvertUtil.toMediaSource(this.contextDataSource.restoreMediaInfo(ConvertUtil.toCastMediaSource(mediaSource), z));
        }
        Log.e(TAG, "mContextDataSource is NULL");
        return null;
    }

    /**
     * Passing null brings back the log-and-return-null path for both methods.
     */
    public void setContextDataSource(ContextDataSourceCallback contextDataSourceCallback) {
        this.contextDataSource = contextDataSourceCallback;
    }
}

/*
 * Passes permission outcomes from the HeyCastPermissionResultListener stub to the
 * PermissionCallback set with setPermissionResultListener. The three events carry no data, so each
 * one forwards a bare call for revoked, granted or denied. A debug line is written only when a
 * callback is present; otherwise an error is logged and the event is dropped.
 */
package com.oplus.cast.service.sdk.listener;

import android.util.Log;

import com.oplus.cast.service.sdk.HeyCastPermissionResultListener;
import com.oplus.cast.service.sdk.callback.PermissionCallback;

public class PermissionResultListener extends HeyCastPermissionResultListener.Stub {
    private static final String TAG = "OCPermissionResultListener";
    /**
     * Receiver of the three outcomes; it is null until setPermissionResultListener runs.
     */
    private PermissionCallback permissionResultListener;

    @Override // com.oplus.cast.service.sdk.HeyCastPermissionResultListener
    public void onPermissionRevoked() {
        PermissionCallback permissionCallback = this.permissionResultListener;
        if (permissionCallback != null) {
            Log.d(TAG, "onPermissionCanceled " + this.permissionResultListener + "/" + this);
            // No argument is involved, so the event reaches the callback exactly as the service
            // raised it.
            this.permissionResultListener.onPermissionRevoked();
            return;
        }
        Log.e(TAG, "mPermissionResultListener is null");
    }

    @Override // com.oplus.cast.service.sdk.HeyCastPermissionResultListener
    public void onPermissionGranted() {
        PermissionCallback permissionCallback = this.permissionResultListener;
        if (permissionCallback != null) {
            Log.d(TAG, "onPermissionAllowed " + this.permissionResultListener + "/" + this);
            this.permissionResultListener.onPermissionGranted();
            return;
        }
        Log.e(TAG, "mPermissionResultListener is null");
    }

    @Override // com.oplus.cast.service.sdk.HeyCastPermissionResultListener
    public void onPermissionDenied() {
        PermissionCallback permissionCallback = this.permissionResultListener;
        if (permissionCallback != null) {
            Log.d(TAG, "onPermissionDisallowed " + this.permissionResultListener + "/" + this);
            this.permissionResultListener.onPermissionDenied();
            return;
        }
        Log.e(TAG, "mPermissionResultListener is null");
    }

    /**
     * Unlike most setters in these listeners, this one writes no log line; passing null turns
     * every later event into an error log.
     */
    public void setPermissionResultListener(PermissionCallback permissionCallback) {
        this.permissionResultListener = permissionCallback;
    }
}

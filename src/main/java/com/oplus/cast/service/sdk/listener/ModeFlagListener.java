/*
 * Forwards cast mode and flag changes from the ICastModeFlagChangeListener stub to the
 * ModeFlagCallback set with setModeFlagListener. Unlike the device listeners, it passes arguments
 * through without conversion: the String and the CastModeFlagInfo objects reach the callback as
 * received. Each method logs the callback and this instance, then forwards the event. If no
 * callback is set, it logs "listener is null" and drops the event.
 */
package com.oplus.cast.service.sdk.listener;

import android.util.Log;

import com.oplus.cast.service.sdk.ICastModeFlagChangeListener;
import com.oplus.cast.service.sdk.CastModeFlagInfo;
import com.oplus.cast.service.sdk.callback.ModeFlagCallback;

public class ModeFlagListener extends ICastModeFlagChangeListener.Stub {
    private static final String TAG = "OCCastModeFlagListener";
    /**
     * Single forwarding target; it is null until setModeFlagListener is called, and every event
     * before then is dropped.
     */
    private ModeFlagCallback modeFlagListener;

    @Override // com.oplus.cast.service.sdk.ICastModeFlagChangeListener
    public void onCallbackMethodChanged(String str) {
        Log.d(TAG, "onMirageWindowDied " + this.modeFlagListener + "/" + this);
        ModeFlagCallback modeFlagCallback = this.modeFlagListener;
        if (modeFlagCallback != null) {
            // The string is handed over unchanged, so any null or format handling is up to the
            // callback.
            modeFlagCallback.onCallbackMethodChanged(str);
        } else {
            Log.e(TAG, "listener is null");
        }
    }

    @Override // com.oplus.cast.service.sdk.ICastModeFlagChangeListener
    public void onCastModeChanged(CastModeFlagInfo castModeFlagInfo) {
        Log.d(TAG, "onMirageWindowShow " + this.modeFlagListener + "/" + this);
        ModeFlagCallback modeFlagCallback = this.modeFlagListener;
        if (modeFlagCallback != null) {
            // The callback takes the same CastModeFlagInfo type that the stub receives, so no
            // ConvertUtil step is needed here or in the other two flag events.
            modeFlagCallback.onCastModeChanged(castModeFlagInfo);
        } else {
            Log.e(TAG, "listener is null");
        }
    }

    @Override // com.oplus.cast.service.sdk.ICastModeFlagChangeListener
    public void onCastModeFlagRemoved(CastModeFlagInfo castModeFlagInfo) {
        Log.d(TAG, "onMirageWindConfigChanged " + this.modeFlagListener + "/" + this);
        ModeFlagCallback modeFlagCallback = this.modeFlagListener;
        if (modeFlagCallback != null) {
            modeFlagCallback.onCastModeFlagRemoved(castModeFlagInfo);
        } else {
            Log.e(TAG, "listener is null");
        }
    }

    @Override // com.oplus.cast.service.sdk.ICastModeFlagChangeListener
    public void onCastFlagChanged(CastModeFlagInfo castModeFlagInfo) {
        Log.d(TAG, "onMirageWindowExit " + this.modeFlagListener + "/" + this);
        ModeFlagCallback modeFlagCallback = this.modeFlagListener;
        if (modeFlagCallback != null) {
            modeFlagCallback.onCastFlagChanged(castModeFlagInfo);
        } else {
            Log.e(TAG, "listener is null");
        }
    }

    /**
     * Replacing the callback affects only later events; passing null makes every event log and
     * drop.
     */
    public void setModeFlagListener(ModeFlagCallback modeFlagCallback) {
        this.modeFlagListener = modeFlagCallback;
    }
}

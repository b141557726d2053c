/*
 * Relays playback and control events for a cast device from the service's DeviceControlListener
 * stub to the app's DeviceControlCallback. The class has the same simple name as the stub
 * interface it extends, so the parent is written with its full package name. Every event method
 * follows one pattern: log, copy the field into a local, then forward if the copy is non-null, or
 * else log an error and drop the event. Only onError converts its argument, through
 * ErrorInfo.toCastError. Position, volume and mode values are forwarded as the raw numbers
 * received, and onExtraInfo does not pass its bundle on.
 */
package com.oplus.cast.service.sdk.listener;

import android.os.Bundle;
import android.util.Log;

import com.oplus.cast.service.sdk.ErrorInfo;
import com.oplus.cast.service.sdk.callback.DeviceControlCallback;

public class DeviceControlListener extends com.oplus.cast.service.sdk.DeviceControlListener.Stub {
    private static final String TAG = "OCDeviceControlListener";
    /**
     * Registered callback; it is null until setDeviceControlListener is called, and while it is
     * null each event is only logged.
     */
    private DeviceControlCallback deviceControlListener;

    @Override // com.oplus.cast.service.sdk.DeviceControlListener
    public void onExtraInfo(Bundle bundle) {
        Log.d(TAG, "onInfo " + this.deviceControlListener);
        // Because the field is copied to a local, a setDeviceControlListener(null) between the
        // check and the call cannot cause a NullPointerException here.
        DeviceControlCallback deviceControlCallback = this.deviceControlListener;
        if (deviceControlCallback != null) {
            // The bundle is not forwarded; the callback always gets an empty string.
            deviceControlCallback.onExtraInfo("");
        } else {
            Log.e(TAG, "mDeviceSearchListener is NULL");
        }
    }

    @Override // com.oplus.cast.service.sdk.DeviceControlListener
    public void onStart() {
        Log.d(TAG, "onStart " + this.deviceControlListener);
        DeviceControlCallback deviceControlCallback = this.deviceControlListener;
        if (deviceControlCallback != null) {
            deviceControlCallback.onStart();
        } else {
            Log.e(TAG, "mDeviceSearchListener is NULL");
        }
    }

    @Override // com.oplus.cast.service.sdk.DeviceControlListener
    public void onError(ErrorInfo errorInfo) {
        Log.d(TAG, "onError " + this.deviceControlListener);
        DeviceControlCallback deviceControlCallback = this.deviceControlListener;
        if (deviceControlCallback != null) {
            // The service's ErrorInfo is converted to the callback's error type; nothing else
            // about the error is inspected here.
            deviceControlCallback.onError(ErrorInfo.toCastError(errorInfo));
        } else {
            Log.e(TAG, "mDeviceSearchListener is NULL");
        }
    }

    @Override // com.oplus.cast.service.sdk.DeviceControlListener
    public void onStop() {
        Log.d(TAG, "onStop " + this.deviceControlListener);
        DeviceControlCallback deviceControlCallback = this.deviceControlListener;
        if (deviceControlCallback != null) {
            deviceControlCallback.onStop();
        } else {
            Log.e(TAG, "mDeviceSearchListener is NULL");
        }
    }

    @Override // com.oplus.cast.service.sdk.DeviceControlListener
    public void onFinished() {
        Log.d(TAG, "onLoading " + this.deviceControlListener);
        DeviceControlCallback deviceControlCallback = this.deviceControlListener;
        if (deviceControlCallback != null) {
            deviceControlCallback.onFinished();
        } else {
            Log.e(TAG, "mDeviceSearchListener is NULL");
        }
    }

    @Override // com.oplus.cast.service.sdk.DeviceControlListener
    public void onPositionChanged(long j, long j2) {
        Log.d(TAG, "onPositionUpdate " + this.deviceControlListener);
        DeviceControlCallback deviceControlCallback = this.deviceControlListener;
        if (deviceControlCallback != null) {
            // Both longs are forwarded in the order received, with no range check or unit
            // conversion in this class.
            deviceControlCallback.onPositionChanged(j, j2);
        } else {
            Log.e(TAG, "mDeviceSearchListener is NULL");
        }
    }

    @Override // com.oplus.cast.service.sdk.DeviceControlListener
    public void onPause() {
        Log.d(TAG, "onPause " + this.deviceControlListener);
        DeviceControlCallback deviceControlCallback = this.deviceControlListener;
        if (deviceControlCallback != null) {
            deviceControlCallback.onPause();
        } else {
            Log.e(TAG, "mDeviceSearchListener is NULL");
        }
    }

    @Override // com.oplus.cast.service.sdk.DeviceControlListener
    public void onVolumeChanged(int i) {
        Log.d(TAG, "onPlayMediaTypeChange " + this.deviceControlListener);
        DeviceControlCallback deviceControlCallback = this.deviceControlListener;
        if (deviceControlCallback != null) {
            // The volume value passes through unchanged, with no clamping.
            deviceControlCallback.onVolumeChanged(i);
        } else {
            Log.e(TAG, "mDeviceSearchListener is NULL");
        }
    }

    @Override // com.oplus.cast.service.sdk.DeviceControlListener
    public void onModeChanged(int i) {
        Log.d(TAG, "onSeekComplete " + this.deviceControlListener);
        DeviceControlCallback deviceControlCallback = this.deviceControlListener;
        if (deviceControlCallback != null) {
            // The mode code is forwarded as the raw int the service sent.
            deviceControlCallback.onModeChanged(i);
        } else {
            Log.e(TAG, "mDeviceSearchListener is NULL");
        }
    }

    @Override // com.oplus.cast.service.sdk.DeviceControlListener
    public void onPrepared() {
        Log.d(TAG, "onCompletion " + this.deviceControlListener);
        DeviceControlCallback deviceControlCallback = this.deviceControlListener;
        if (deviceControlCallback != null) {
            deviceControlCallback.onPrepared();
        } else {
            Log.e(TAG, "mDeviceSearchListener is NULL");
        }
    }

    /**
     * A new callback takes effect from the next event onward; passing null stops forwarding, and
     * events are then only logged.
     */
    public void setDeviceControlListener(DeviceControlCallback deviceControlCallback) {
        Log.d(TAG, "setDeviceControlListener " + deviceControlCallback);
        this.deviceControlListener = deviceControlCallback;
    }
}

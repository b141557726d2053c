/*
 * Receives cast-device connection events from the service through the ConnectStateListener stub
 * and forwards each one to the DeviceConnectCallback set with setDeviceConnectListener. Device
 * arguments are converted with ConvertUtil.toCastDevice and errors with ErrorInfo.toCastError
 * before forwarding, while the state code in onStateChanged passes through as the raw int. Every
 * event first logs the current callback and this instance. When no callback is set, the event is
 * logged as an error and dropped, so events that arrive before registration are lost.
 */
package com.oplus.cast.service.sdk.listener;

import android.util.Log;

import com.oplus.cast.service.sdk.ConnectStateListener;
import com.oplus.cast.service.sdk.DeviceInfo;
import com.oplus.cast.service.sdk.ErrorInfo;
import com.oplus.cast.service.sdk.callback.DeviceConnectCallback;
import com.oplus.cast.service.sdk.util.ConvertUtil;

public class DeviceConnectListener extends ConnectStateListener.Stub {
    private static final String TAG = "OCDeviceConnectListener";
    /**
     * Target for all five forwarded events; it is null until set and can be replaced or cleared at
     * any time.
     */
    private DeviceConnectCallback deviceConnectListener;

    @Override // com.oplus.cast.service.sdk.ConnectStateListener
    public void onConnectError(ErrorInfo errorInfo) {
        Log.d(TAG, "onError" + this.deviceConnectListener + "/" + this);
        if (this.deviceConnectListener != null) {
            // errorInfo must be non-null here, because getErrorCode is called on it before the
            // conversion.
            Log.d(TAG, "onError, info :" + errorInfo.getErrorCode());
            this.deviceConnectListener.onConnectError(ErrorInfo.toCastError(errorInfo));
            return;
        }
        Log.e(TAG, "mDeviceConnectListener is NULL");
    }

    @Override // com.oplus.cast.service.sdk.ConnectStateListener
    public void onStateChanged(int i) {
        Log.d(TAG, "onTalkbackStatus " + this.deviceConnectListener + "/" + this);
        if (this.deviceConnectListener != null) {
            Log.d(TAG, "onTalkbackStatus, iStatus=" + i);
            // The int is forwarded unchanged; no mapping or range check happens in this class.
            this.deviceConnectListener.onStateChanged(i);
            return;
        }
        Log.e(TAG, "mDeviceConnectListener is NULL");
    }

    @Override // com.oplus.cast.service.sdk.ConnectStateListener
    public void onDeviceConnected(DeviceInfo deviceInfo) {
        Log.d(TAG, "onConnect " + this.deviceConnectListener + "/" + this);
        if (this.deviceConnectListener != null) {
            // onDeviceConnected, onDeviceDisconnected and onConnectStateChanged all use this same
            // DeviceInfo-to-DeviceSummary conversion.
            this.deviceConnectListener.onDeviceConnected(ConvertUtil.toCastDevice(deviceInfo));
        } else {
            Log.e(TAG, "mDeviceConnectListener is NULL");
        }
    }

    @Override // com.oplus.cast.service.sdk.ConnectStateListener
    public void onDeviceDisconnected(DeviceInfo deviceInfo) {
        Log.d(TAG, "onDisconnect " + this.deviceConnectListener + "/" + this);
        if (this.deviceConnectListener != null) {
            this.deviceConnectListener.onDeviceDisconnected(ConvertUtil.toCastDevice(deviceInfo));
        } else {
            Log.e(TAG, "mDeviceConnectListener is NULL");
        }
    }

    @Override // com.oplus.cast.service.sdk.ConnectStateListener
    public void onConnectStateChanged(DeviceInfo deviceInfo) {
        Log.d(TAG, "alterDeviceInfo" + this.deviceConnectListener + "/" + this);
        if (this.deviceConnectListener != null) {
            this.deviceConnectListener.onConnectStateChanged(ConvertUtil.toCastDevice(deviceInfo));
        } else {
            Log.e(TAG, "mDeviceConnectListener is NULL");
        }
    }

    /**
     * The log prints both the callback and this instance, and the event logs print the same pair,
     * so log lines can be matched to this registration.
     */
    public void setDeviceConnectListener(DeviceConnectCallback deviceConnectCallback) {
        Log.d(TAG, "setDeviceConnectListener " + deviceConnectCallback + "cast listener: " + this);
        this.deviceConnectListener = deviceConnectCallback;
    }
}

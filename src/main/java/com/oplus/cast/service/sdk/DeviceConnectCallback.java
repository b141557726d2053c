package com.oplus.cast.service.sdk;

import com.oplus.cast.service.sdk.model.DeviceSummary;
import com.oplus.cast.service.sdk.model.IntHolder;

/**
 * Connection events for one device; state and code changes arrive apart from the per-device
 * events.
 */
public interface DeviceConnectCallback {
    void onCodeChanged(IntHolder code);

    void onDeviceConnected(DeviceSummary deviceSummary);

    void onDeviceDisconnected(DeviceSummary deviceSummary);

    void onDeviceError(DeviceSummary deviceSummary);

    void onStateChanged(int state);
}

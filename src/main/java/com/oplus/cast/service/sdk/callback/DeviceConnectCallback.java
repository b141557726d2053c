package com.oplus.cast.service.sdk.callback;

import com.oplus.cast.service.sdk.model.DeviceSummary;
import com.oplus.cast.service.sdk.model.IntHolder;

/**
 * Connection events for one device; state changes and errors arrive apart from the per-device
 * events.
 */
public interface DeviceConnectCallback {
    void onConnectError(IntHolder code);

    void onDeviceConnected(DeviceSummary deviceSummary);

    void onDeviceDisconnected(DeviceSummary deviceSummary);

    void onConnectStateChanged(DeviceSummary deviceSummary);

    void onStateChanged(int state);
}

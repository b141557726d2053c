/*
 * SdkManager forwards these from its connect callback: connect and disconnect with the device,
 * changes to device info, each new connect state, and connect errors as an IntHolder.
 */
package com.oplus.cast.service.sdk.callback;

import com.oplus.cast.service.sdk.model.DeviceSummary;
import com.oplus.cast.service.sdk.model.IntHolder;

/**
 * Connection events of the device SdkManager connects.
 */
public interface DeviceConnectListener {
    void onConnect(DeviceSummary deviceSummary);

    void onDisconnect(DeviceSummary deviceSummary);

    void onDeviceInfoChanged(DeviceSummary deviceSummary);

    /**
     * @param status the connect state, as SdkManager.getConnectState() then returns it
     */
    void onTalkbackStatus(int status);

    void onError(IntHolder error);
}

/*
 * Receives search results as a status code plus the list of found devices.
 */
package com.oplus.cast.service.sdk.callback;

import com.oplus.cast.service.sdk.model.DeviceSummary;

import java.util.List;

public interface DeviceSearchCallback {
    void onDevicesFound(int status, List<DeviceSummary> deviceList);
}

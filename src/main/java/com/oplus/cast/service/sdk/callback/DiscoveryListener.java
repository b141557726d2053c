/*
 * Gets each search result that SdkManager's search callback passes on, with status and list
 * unchanged.
 */
package com.oplus.cast.service.sdk.callback;

import com.oplus.cast.service.sdk.model.DeviceSummary;

import java.util.List;

/**
 * Receives the devices a search found, with the search status.
 */
public interface DiscoveryListener {
    void onDevicesFound(int status, List<DeviceSummary> deviceList);
}

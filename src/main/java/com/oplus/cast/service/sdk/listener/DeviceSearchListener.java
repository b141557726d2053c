/*
 * Turns device-search results from the service into DeviceSummary lists for the app's
 * DeviceSearchCallback. onDevicesFound converts each DeviceInfo with ConvertUtil.toCastDevice and
 * skips entries that convert to null. It then passes the remaining list to the callback, together
 * with the int argument unchanged.
 */
package com.oplus.cast.service.sdk.listener;

import android.util.Log;

import com.oplus.cast.service.sdk.DeviceInfo;
import com.oplus.cast.service.sdk.model.DeviceSummary;
import com.oplus.cast.service.sdk.util.ConvertUtil;

import java.util.ArrayList;
import java.util.List;

public class DeviceSearchListener extends com.oplus.cast.service.sdk.DeviceSearchListener.Stub {
    private static final String TAG = "OCDeviceSearchListener";
    /**
     * Set through setDeviceSearchListener; while it is null, non-empty results are logged as an
     * error and discarded.
     */
    private com.oplus.cast.service.sdk.callback.DeviceSearchCallback deviceSearchListener;

    public void setDeviceSearchListener(com.oplus.cast.service.sdk.callback.DeviceSearchCallback deviceSearchCallback) {
        this.deviceSearchListener = deviceSearchCallback;
    }

    @Override // com.oplus.cast.service.sdk.DeviceSearchListener
    public void onDevicesFound(int i, List<DeviceInfo> list) {
        Log.d(TAG, "onDeviceSearched " + this.deviceSearchListener + "/" + this);
        // A null or empty list returns with no callback and no error log, so the app is never
        // called for an empty result from the service.
        if (list != null && list.size() != 0) {
            if (this.deviceSearchListener == null) {
                Log.e(TAG, "mDeviceSearchListener is NULL");
                return;
            }
            List<DeviceSummary> arrayList = new ArrayList<>();
            for (DeviceInfo deviceInfo : list) {
                DeviceSummary castDevice = ConvertUtil.toCastDevice(deviceInfo);
                // Failed conversions are dropped. For example, three devices with one null
                // conversion give a list of two, with the same i. If every entry fails, the
                // callback still runs, with an empty list.
                if (castDevice != null) {
                    arrayList.add(castDevice);
                } else {
                    Log.e(TAG, "device null");
                }
            }
            com.oplus.cast.service.sdk.callback.DeviceSearchCallback deviceSearchCallback = this.deviceSearchListener;
            if (deviceSearchCallback != null) {
                deviceSearchCallback.onDevicesFound(i, arrayList);
            }
        }
    }
}

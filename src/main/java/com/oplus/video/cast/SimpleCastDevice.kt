/*
 * Wraps a DeviceSummary with a mutable isConnected flag. equals and hashCode use only deviceKey,
 * the device id joined with the device name, so two wrappers for the same device are equal even
 * when their connection flags differ.
 */
package com.oplus.video.cast

import com.oplus.cast.service.sdk.model.DeviceSummary
import java.util.Objects

class SimpleCastDevice(val device: DeviceSummary) : CastItem {
    val deviceKey: String
        get() = device.deviceId + device.deviceName
    var isConnected: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SimpleCastDevice) return false
        return Objects.equals(deviceKey, other.deviceKey)
    }

    override fun hashCode(): Int = Objects.hash(deviceKey)
}

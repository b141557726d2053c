/*
 * Plain mutable holder for a discovered cast device, filled through setters and read through
 * getters. DeviceSearchListener builds lists of these from the service's DeviceInfo through
 * ConvertUtil.toCastDevice. Fields that are never set keep their defaults: null strings, -1 for
 * port, height and width, and false for both flags. No setter validates its input.
 */
package com.oplus.cast.service.sdk.model;

public class DeviceSummary {
    private String deviceName = null;
    private String model = null;
    private String deviceId = null;
    /**
     * -1 marks a port that was never set, and it lies outside the 0 to 65535 range of real port
     * numbers.
     */
    private int port = -1;
    private String extra = null;
    /**
     * Height and width both start at -1, so a reader can tell that no size was set before it uses
     * them as dimensions.
     */
    private int height = -1;
    private int width = -1;
    private String ip = null;
    private String version = null;
    /**
     * Both capability flags read false until a setter sets them, so an unset flag looks the same
     * as an explicit false.
     */
    private boolean customizedInstall = false;
    private boolean supportProprietary = false;

    public String getDeviceName() {
        return deviceName;
    }

    public String getModel() {
        return model;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getPort() {
        return port;
    }

    public String getExtra() {
        return extra;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public String getIp() {
        return ip;
    }

    public String getVersion() {
        return version;
    }

    public boolean isCustomizedInstall() {
        return customizedInstall;
    }

    public boolean isSupportProprietary() {
        return supportProprietary;
    }

    public void setDeviceName(String str) {
        deviceName = str;
    }

    public void setModel(String str) {
        model = str;
    }

    public void setDeviceId(String str) {
        deviceId = str;
    }

    public void setPort(int i) {
        port = i;
    }

    public void setExtra(String str) {
        extra = str;
    }

    public void setHeight(int i) {
        height = i;
    }

    public void setWidth(int i) {
        width = i;
    }

    public void setIp(String str) {
        this.ip = str;
    }

    public void setCustomizedInstall(boolean z) {
        this.customizedInstall = z;
    }

    public void setSupportProprietary(boolean z) {
        this.supportProprietary = z;
    }

    public void setVersion(String str) {
        this.version = str;
    }
}

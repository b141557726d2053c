/*
 * Write-only description of a remote device. Nine setters fill the manufacturer, model, hardware
 * and software versions, uuid, local address, name and two capability flags. toString is the only
 * way to read them back, printing each value in quotes. Strings stay null and flags stay false
 * until set.
 */
package com.oplus.cast.service.sdk.model;

public class RemoteDeviceInfo {
    private String manufacturer = null;
    private String model = null;
    private String hwVersion = null;
    private String swVersion = null;
    private String uuid = null;
    private String localAddress = null;
    private String deviceName = null;
    /**
     * Both flags start false, so toString cannot tell an unset flag from an explicit false.
     */
    private boolean supportProprietary = false;
    private boolean canInstallCustomizedVer = false;

    public void setCanInstallCustomizedVer(boolean z) {
        this.canInstallCustomizedVer = z;
    }

    public void setDeviceName(String str) {
        this.deviceName = str;
    }

    public void setHwVersion(String str) {
        this.hwVersion = str;
    }

    public void setLocalAddress(String str) {
        this.localAddress = str;
    }

    public void setManufacturer(String str) {
        this.manufacturer = str;
    }

    public void setModel(String str) {
        this.model = str;
    }

    public void setSupportProprietary(boolean z) {
        this.supportProprietary = z;
    }

    public void setSwVersion(String str) {
        this.swVersion = str;
    }

    public void setUuid(String str) {
        this.uuid = str;
    }

    @Override
    public String toString() {
        // Unset strings print as 'null' inside the quotes. If only uuid is set, every other string
        // field shows 'null' and both flags show 'false'.
        return "RemoteDeviceInfo {" +
                "mManufacturer='" + manufacturer + '\'' +
                ", mModel='" + model + '\'' +
                ", mHwVersion='" + hwVersion + '\'' +
                ", mSwVersion='" + swVersion + '\'' +
                ", mUuid='" + uuid + '\'' +
                ", mLocalAddress='" + localAddress + '\'' +
                ", mDeviceName='" + deviceName + '\'' +
                ", mSupportProprietary='" + supportProprietary + '\'' +
                ", mCanInstallCustomizedVer='" + canInstallCustomizedVer + '\'' +
                '}';
    }
}

/*
 * Describes a cast target device, with its name, addresses, port, manufacturer, capability flags,
 * display id, dpi, uid and type, and moves it across Binder as a Parcelable. Identity for equals
 * and hashCode rests on uid, device IP, remote IP, name and type only, so two objects that differ
 * just in port, manufacturer, dpi, display id or flags compare equal. toString passes the name,
 * both IPs and the uid through LogMaskUtil.mask before they reach logs. The parcel layout is
 * positional, so writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.oplus.cast.service.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.oplus.cast.service.sdk.util.LogMaskUtil;

import java.util.Arrays;
import java.util.Objects;

public class DeviceInfo implements Parcelable {
    private String mDeviceName;
    private String mDeviceIp;
    private String mRemoteIp;
    private int mDevicePort;
    private String mDeviceManufacturer;
    private boolean mSupportMirror;
    private boolean mSupportContext;
    private int mDpi;
    private int mDisplayID;
    private String mUid;
    private String mDeviceType;

    /**
     * Ints start at -1 and strings at null; mDeviceType is not assigned here and so also stays
     * null.
     */
    public DeviceInfo() {
        this.mDeviceName = null;
        this.mDeviceIp = null;
        this.mRemoteIp = null;
        this.mDevicePort = -1;
        this.mDeviceManufacturer = null;
        this.mSupportMirror = false;
        this.mSupportContext = false;
        this.mUid = null;
        this.mDisplayID = -1;
        this.mDpi = -1;
    }

    public String getDeviceIp() {
        return this.mDeviceIp;
    }

    public String getDeviceManufacturer() {
        return this.mDeviceManufacturer;
    }

    public String getDeviceName() {
        return this.mDeviceName;
    }

    /**
     * Returns -1 until a port has been set.
     */
    public int getDevicePort() {
        return this.mDevicePort;
    }

    public String getDeviceType() {
        return this.mDeviceType;
    }

    /**
     * Only uid, device IP, remote IP, name and type are compared. A field that is null on this
     * object matches only a null field on the other.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            DeviceInfo that = (DeviceInfo)o;
            if(!Objects.equals(this.mUid, that.mUid)) {
                return false;
            } else if(!Objects.equals(this.mDeviceIp, that.mDeviceIp)) {
                return false;
            } else if(!Objects.equals(this.mRemoteIp, that.mRemoteIp)) {
                return false;
            } else if(!Objects.equals(this.mDeviceName, that.mDeviceName)) {
                return false;
            } else {
                return Objects.equals(this.mDeviceType, that.mDeviceType);
            }
        } else {
            return false;
        }
    }

    /**
     * Returns -1 until setDpi is called.
     */
    public int getDpi() {
        return this.mDpi;
    }

    public int getDisplayId() { return this.mDisplayID; }

    public String getRemoteIp() {
        return this.mRemoteIp;
    }

    /**
     * Hashes uid, device IP, name and type; all four are also compared by equals, so equal objects
     * always get equal hashes even though remote IP is left out.
     */
    public int hashCode() {
        Object[] values = new Object[]{this.mUid, this.mDeviceIp, this.mDeviceName, this.mDeviceType};
        return Arrays.hashCode(values);
    }

    public String getUid() {
        return this.mUid;
    }

    public boolean isSupportContext() {
        return this.mSupportContext;
    }

    public boolean isSupportMirror() {
        return this.mSupportMirror;
    }

    public void setDeviceIp(String mDeviceIp) {
        this.mDeviceIp = mDeviceIp;
    }

    public void setDeviceManufacturer(String mDeviceManufacturer) {
        this.mDeviceManufacturer = mDeviceManufacturer;
    }

    public void setDeviceName(String mDeviceName) {
        this.mDeviceName = mDeviceName;
    }

    public void setDevicePort(int mDevicePort) {
        this.mDevicePort = mDevicePort;
    }

    public void setDeviceType(String mDeviceType) {
        this.mDeviceType =mDeviceType;
    }

    public void setDpi(int mDpi) {
        this.mDpi= mDpi;
    }

    public void setDisplayId(int mDisplayID){
        this.mDisplayID = mDisplayID;
    }

    public void setRemoteIp(String mRemoteIp) {
        this.mRemoteIp = mRemoteIp;
    }

    public void setSupportContext(boolean mSupportContext) {
        this.mSupportContext = mSupportContext;
    }

    public void setSupportMirror(boolean mSupportMirror) {
        this.mSupportMirror = mSupportMirror;
    }

    public void setUid(String mUid) {
        this.mUid = mUid;
    }

    public String toString() {
        // Manufacturer and type are printed as they are; only name, IPs and uid pass through the
        // mask.
        return "DeviceInfo{mDeviceName=\'" + LogMaskUtil.mask(this.mDeviceName) + '\'' + ", mDeviceIp=\'" + LogMaskUtil.mask(this.mDeviceIp) + '\'' + ", mRemoteIp=\'" + LogMaskUtil.mask(this.mRemoteIp) + '\'' + ", mDevicePort=" + this.mDevicePort + ", mDeviceManufacturer=\'" + this.mDeviceManufacturer + '\'' + ", mSupportMirror=" + this.mSupportMirror + ", mSupportContext=" + this.mSupportContext + ", mUid=\'" + LogMaskUtil.mask(this.mUid) + '\'' + ", mDeviceType=\'" + this.mDeviceType + '\'' + ", mDisplayID=" + this.mDisplayID + '\'' + ", mDpi=" + this.mDpi + '}';
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.mDeviceName);
        out.writeString(this.mDeviceIp);
        out.writeString(this.mRemoteIp);
        out.writeInt(this.mDevicePort);
        out.writeString(this.mDeviceManufacturer);
        // Booleans travel as one byte each, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        out.writeByte((byte)(this.mSupportMirror?1:0));
        out.writeByte((byte)(this.mSupportContext?1:0));
        // Uid and type come after the two flags, and display id before dpi; the Parcel constructor
        // reads them in exactly this order.
        out.writeString(this.mUid);
        out.writeString(this.mDeviceType);
        out.writeInt(this.mDisplayID);
        out.writeInt(this.mDpi);
    }

    /**
     * Reads fields in the order writeToParcel wrote them; reading out of order would shift every
     * later value.
     */
    public DeviceInfo(Parcel in) {
        this.mDeviceName = in.readString();
        this.mDeviceIp = in.readString();
        this.mRemoteIp = in.readString();
        this.mDevicePort = in.readInt();
        this.mDeviceManufacturer = in.readString();
        this.mSupportMirror = in.readByte() != 0;
        this.mSupportContext = in.readByte() != 0;
        this.mUid = in.readString();
        this.mDeviceType = in.readString();
        this.mDisplayID = in.readInt();
        this.mDpi = in.readInt();
    }

    /**
     * Used by Binder code to rebuild DeviceInfo objects and arrays from parcels.
     */
    public static final Creator<DeviceInfo> CREATOR = new Creator<DeviceInfo>() {
        public DeviceInfo createFromParcel(Parcel in) {
            return new DeviceInfo(in);
        }

        public DeviceInfo[] newArray(int size) {
            return new DeviceInfo[size];
        }
    };
}

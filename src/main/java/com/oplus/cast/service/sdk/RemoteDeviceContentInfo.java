/*
 * Describes a remote cast device's identity and build: manufacturer, model, hardware and software
 * versions, UUID, local address, name and two capability flags, carried across Binder as a
 * Parcelable. There are no setters, so every value comes from the default constructor or from a
 * parcel. equals and hashCode both use all nine fields, so equal objects always hash alike.
 * writeToParcel and the protected Parcel constructor share a positional layout of seven strings
 * followed by two bytes.
 */
package com.oplus.cast.service.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class RemoteDeviceContentInfo implements Parcelable {
    private String mManufacturer;
    private String mModel;
    private String mHwVersion;
    private String mSwVersion;
    private String mUuid;
    private String mLocalAddress;
    private String mDeviceName;
    private boolean mSupportProprietary;
    private boolean mCanInstallCustomizedVer;

    /**
     * Strings start null and both flags false; such an instance equals any other default instance.
     */
    public RemoteDeviceContentInfo() {
        this.mManufacturer = null;
        this.mModel = null;
        this.mHwVersion = null;
        this.mSwVersion = null;
        this.mUuid = null;
        this.mLocalAddress = null;
        this.mDeviceName = null;
        this.mSupportProprietary = false;
        this.mCanInstallCustomizedVer = false;
    }

    public boolean isCanInstallCustomizedVer() {
        return this.mCanInstallCustomizedVer;
    }

    public String getDeviceName() {
        return this.mDeviceName;
    }

    public String getHwVersion() {
        return this.mHwVersion;
    }

    public String getLocalAddress() {
        return this.mLocalAddress;
    }

    public String getManufacturer() {
        return this.mManufacturer;
    }

    /**
     * All nine fields are compared. A null string matches only another null string, so
     * a.equals(b) and b.equals(a) always agree.
     */
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            RemoteDeviceContentInfo that = (RemoteDeviceContentInfo)o;
            if(!Objects.equals(this.mManufacturer, that.mManufacturer)) {
                return false;
            } else if(!Objects.equals(this.mModel, that.mModel)) {
                return false;
            } else if(!Objects.equals(this.mHwVersion, that.mHwVersion)) {
                return false;
            } else if(!Objects.equals(this.mSwVersion, that.mSwVersion)) {
                return false;
            } else if(!Objects.equals(this.mUuid, that.mUuid)) {
                return false;
            } else if(!Objects.equals(this.mLocalAddress, that.mLocalAddress)) {
                return false;
            } else if(!Objects.equals(this.mDeviceName, that.mDeviceName)) {
                return false;
            } else if(this.mSupportProprietary != that.mSupportProprietary) {
                return false;
            } else {
                return this.mCanInstallCustomizedVer == that.mCanInstallCustomizedVer;
            }
        } else {
            return false;
        }
    }

    public String getModel() {
        return this.mModel;
    }

    public boolean isSupportProprietary() {
        return this.mSupportProprietary;
    }

    public String getSwVersion() {
        return this.mSwVersion;
    }

    public int hashCode() {
        // Boxes the two booleans so Objects.hash can combine them with the seven strings.
        return Objects.hash(new Object[]{this.mManufacturer, this.mModel, this.mHwVersion, this.mSwVersion, this.mUuid, this.mLocalAddress, this.mDeviceName, Boolean.valueOf(this.mSupportProprietary), Boolean.valueOf(this.mCanInstallCustomizedVer)});
    }

    public String getUuid() {
        return this.mUuid;
    }

    public String toString() {
        // Prints the label DeviceContentInfo and every field unmasked, including UUID and local
        // address.
        return "DeviceContentInfo {mManufacturer=\'" + this.mManufacturer + '\'' + ", mModel=\'" + this.mModel + '\'' + ", mHwVersion=\'" + this.mHwVersion + '\'' + ", mSwVersion=\'" + this.mSwVersion + '\'' + ", mUuid=\'" + this.mUuid + '\'' + ", mLocalAddress=\'" + this.mLocalAddress + '\'' + ", mDeviceName=\'" + this.mDeviceName + '\'' + ", mSupportProprietary=\'" + this.mSupportProprietary + '\'' + ", mCanInstallCustomizedVer=\'" + this.mCanInstallCustomizedVer + '\'' + '}';
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.mManufacturer);
        out.writeString(this.mModel);
        out.writeString(this.mHwVersion);
        out.writeString(this.mSwVersion);
        out.writeString(this.mUuid);
        out.writeString(this.mLocalAddress);
        out.writeString(this.mDeviceName);
        // Each flag is one byte, 1 for true and 0 for false; the reader treats any nonzero byte as
        // true.
        out.writeByte((byte)(this.mSupportProprietary?1:0));
        out.writeByte((byte)(this.mCanInstallCustomizedVer?1:0));
    }

    /**
     * Protected, so code outside this package and its subclasses rebuilds instances through
     * CREATOR instead.
     */
    protected RemoteDeviceContentInfo(Parcel in) {
        this.mManufacturer = in.readString();
        this.mModel = in.readString();
        this.mHwVersion = in.readString();
        this.mSwVersion = in.readString();
        this.mUuid = in.readString();
        this.mLocalAddress = in.readString();
        this.mDeviceName = in.readString();
        // The flags are read last, matching their position after the seven strings in
        // writeToParcel.
        this.mSupportProprietary = in.readByte() != 0;
        this.mCanInstallCustomizedVer = in.readByte() != 0;
    }

    /**
     * Binder code uses this to rebuild single instances and arrays from parcels.
     */
    public static final Creator<RemoteDeviceContentInfo> CREATOR = new Creator<RemoteDeviceContentInfo>() {
        public RemoteDeviceContentInfo createFromParcel(Parcel in) {
            return new RemoteDeviceContentInfo(in);
        }

        public RemoteDeviceContentInfo[] newArray(int size) {
            return new RemoteDeviceContentInfo[size];
        }
    };
}

/*
 * Carries cast mode and flag data for one app window, identified by package, component, task and
 * stack, across Binder as a Parcelable. writeToParcel and the Parcel constructor must list the
 * fields in the same order and with the same types, because the parcel holds no field names;
 * adding a field means changing both together, plus toString if it should be logged. The CREATOR
 * is how the listener Stub rebuilds instances from incoming transactions.
 */
package com.oplus.cast.service.sdk;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class CastModeFlagInfo implements Parcelable {
    public String pkgName;
    public ComponentName componentName;
    public int width;
    public int height;
    public int taskId;
    public int stackId;
    public Bundle extension;
    public boolean windowShown;
    public int castMode;
    public int castFlag;
    public String callbackMethod;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves every field at its Java default: null references, zero ints and false.
     */
    public CastModeFlagInfo(){
        return;
    }

    public String toString(){
        return "CastModeFlagInfo{pkgName='" + this.pkgName + "', cpnName=" + this.componentName + ", width=" +
                this.width + ", height=" + this.height + ", taskId=" + this.taskId + ", stackId=" +
                this.stackId + ", extension=" + this.extension + ", windowShown=" + this.windowShown +
                ", castMode=" + this.castMode + ", castFlag=" + this.castFlag + ", callbackMethod=\'" + this.callbackMethod +
                "\'" + '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.pkgName);
        parcel.writeParcelable(this.componentName, flags);
        parcel.writeInt(this.width);
        parcel.writeInt(this.height);
        parcel.writeInt(this.taskId);
        parcel.writeInt(this.stackId);
        parcel.writeBundle(this.extension);
        // Written as a boolean, so the reader must call readBoolean at this same position.
        parcel.writeBoolean(this.windowShown);
        parcel.writeInt(this.castMode);
        parcel.writeInt(this.castFlag);
        parcel.writeString(this.callbackMethod);
    }

    public CastModeFlagInfo(Parcel parcel) {
        this.pkgName = parcel.readString();
        // ComponentName's class loader is passed so the nested Parcelable can be rebuilt.
        this.componentName = parcel.readParcelable(ComponentName.class.getClassLoader());
        this.width = parcel.readInt();
        this.height = parcel.readInt();
        this.taskId = parcel.readInt();
        this.stackId = parcel.readInt();
        this.extension = parcel.readBundle(Bundle.class.getClassLoader());
        this.windowShown = parcel.readBoolean();
        this.castMode = parcel.readInt();
        this.castFlag = parcel.readInt();
        this.callbackMethod = parcel.readString();
    }

    public static final Creator<CastModeFlagInfo> CREATOR = new Creator<CastModeFlagInfo>() {

        @Override
        public CastModeFlagInfo createFromParcel(Parcel parcel) {
            return new CastModeFlagInfo(parcel);
        }

        @Override
        public CastModeFlagInfo[] newArray(int size) {
            return new CastModeFlagInfo[size];
        }
    };
}

/*
 * Wraps a single int error code for transfer across Binder, written and read as one int.
 */
package com.oplus.cast.service.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.oplus.cast.service.sdk.model.IntHolder;

public class ErrorInfo implements Parcelable {
    private int error;

    /**
     * A new ErrorInfo reports code 0 until one is read from a parcel; there is no setter.
     */
    public ErrorInfo(){
        this.error = 0;
        return;
    }

    protected ErrorInfo(Parcel parcel){
        this.error = 0;
        this.error = parcel.readInt();
        return;
    }

    public String toString(){
        return "error = " + this.error;
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.error);
    }

    public int getErrorCode(){
        return this.error;
    }

    /**
     * Copies the code into a new IntHolder; a null argument throws NullPointerException at the
     * getErrorCode call.
     */
    public static IntHolder toCastError(ErrorInfo errorinfo){
        IntHolder intHolder = new IntHolder();
        intHolder.setValue(errorinfo.getErrorCode());
        return intHolder;
    }

    public static final Creator<ErrorInfo> CREATOR = new Creator<ErrorInfo>() {
        @Override
        public ErrorInfo createFromParcel(Parcel parcel) {
            return new ErrorInfo(parcel);
        }

        @Override
        public ErrorInfo[] newArray(int size) {
            return new ErrorInfo[size];
        }
    };
}

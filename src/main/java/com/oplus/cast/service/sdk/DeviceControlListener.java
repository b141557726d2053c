package com.oplus.cast.service.sdk;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Playback control callbacks. Codes 1 to 10 in onTransact follow the declaration order below, so
 * inserting a method in the middle shifts every later code.
 */
public interface DeviceControlListener extends IInterface {

    /**
     * 开始播放
     */
    void onStart();

    /**
     * 暂停
     */
    void onPause();

    /**
     * 准备播放
     */
    void onPrepared();

    /**
     * 停止播放
     */
    void onStop();

    /**
     * 位置变化
     * @param curPos 当前位置
     * @param duration 总时间
     */
    void onPositionChanged(long curPos, long duration);

    /**
     * 播放格式切换
     * @param mode 播放格式
     */
    void onModeChanged(int mode);

    /**
     * Transaction 7. info is null when the caller sends a 0 presence flag.
     */
    void onError(ErrorInfo info);

    /**
     * Transaction 8. args may also be null.
     */
    void onExtraInfo(android.os.Bundle args);

    void onFinished();

    void onVolumeChanged(int volume);

    /**
     * Dispatcher that unpacks each transaction and calls the matching callback on this object.
     */
    abstract class DeviceControlListenerStub extends Binder implements DeviceControlListener {
        public DeviceControlListenerStub() {
            // The descriptor must match the caller's exactly, or enforceInterface rejects every
            // call.
            this.attachInterface(this, "com.oplus.cast.service.sdk.IDeviceControlListener");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = "com.oplus.cast.service.sdk.IDeviceControlListener";
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case 1: {
                    // enforceInterface checks the interface token written by the caller before any
                    // argument is read. It throws SecurityException on a mismatch.
                    data.enforceInterface(descriptor);
                    this.onStart();
                    reply.writeNoException();
                    return true;
                }
                case 2: {
                    data.enforceInterface(descriptor);
                    this.onPause();
                    reply.writeNoException();
                    return true;
                }
                case 3: {
                    data.enforceInterface(descriptor);
                    this.onPrepared();
                    reply.writeNoException();
                    return true;
                }
                case 4: {
                    data.enforceInterface(descriptor);
                    this.onStop();
                    reply.writeNoException();
                    return true;
                }
                case 5: {
                    data.enforceInterface(descriptor);
                    long _arg0;
                    // Arguments are read in the order written: curPos first, then duration.
                    // Swapping the reads swaps the values.
                    _arg0 = data.readLong();
                    long _arg1;
                    _arg1 = data.readLong();
                    this.onPositionChanged(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case 6: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.onModeChanged(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case 7: {
                    data.enforceInterface(descriptor);
                    ErrorInfo _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = ErrorInfo.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.onError(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case 8: {
                    data.enforceInterface(descriptor);
                    android.os.Bundle _arg0;
                    // Bundle uses the same presence flag as the other parcelables: 0 means null.
                    if ((0 != data.readInt())) {
                        _arg0 = android.os.Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.onExtraInfo(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case 9: {
                    data.enforceInterface(descriptor);
                    this.onFinished();
                    reply.writeNoException();
                    return true;
                }
                case 10: {
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.onVolumeChanged(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }
    }
}

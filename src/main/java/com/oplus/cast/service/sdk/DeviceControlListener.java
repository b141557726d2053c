/*
 * Carries playback and device-control events to a listener in another process as Binder
 * transactions numbered 1 to 10 in declaration order: start, pause, prepared, stop, position,
 * mode, error, extra info, finished and volume. A receiver extends Stub and implements the
 * callbacks, which onTransact calls after decoding each parcel. A sender obtains the listener
 * through Stub.asInterface and gets a Proxy when the receiver lives elsewhere. Five calls carry no
 * arguments, only the interface token, while the rest write primitives or a nullable ErrorInfo or
 * Bundle in the layout onTransact reads.
 */
package com.oplus.cast.service.sdk;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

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
     * Arrives as code 7; the receiver gets null when the sender marks the ErrorInfo absent.
     */
    void onError(ErrorInfo info);

    /**
     * Arrives as code 8; args is null when marked absent, otherwise rebuilt through
     * Bundle.CREATOR.
     */
    void onExtraInfo(android.os.Bundle args);

    /**
     * Code 9 carries no arguments, so onTransact only checks the token before calling it.
     */
    void onFinished();

    /**
     * Code 10; the int passes through unchanged, with no range check on either side.
     */
    void onVolumeChanged(int volume);

    abstract class Stub extends Binder implements DeviceControlListener {
        public Stub() {
            // Registering under the descriptor lets asInterface return this object directly to
            // callers in the same process, skipping parceling.
            this.attachInterface(this, "com.oplus.cast.service.sdk.IDeviceControlListener");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Must match the attachInterface token and the string in onTransact, or enforceInterface
         * rejects every proxy call.
         */
        static final String DESCRIPTOR = "com.oplus.cast.service.sdk.IDeviceControlListener";
        /**
         * Returns the local object when the binder lives in this process, else a Proxy that sends
         * each call as the transaction its Stub reads.
         */
        public static DeviceControlListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof DeviceControlListener) {
                return (DeviceControlListener) iin;
            }
            return new Proxy(obj);
        }

        /**
         * Sender side for a remote receiver: each callback becomes one ProxyCall.send with the
         * code from onTransact's switch and a lambda that writes the arguments.
         */
        private static class Proxy implements DeviceControlListener {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onStart() {
                // The empty lambda writes no arguments; case 1 reads nothing after the interface
                // token.
                ProxyCall.send(remote, DESCRIPTOR, 1, d -> {});
            }

            @Override
            public void onPause() {
                ProxyCall.send(remote, DESCRIPTOR, 2, d -> {});
            }

            @Override
            public void onPrepared() {
                ProxyCall.send(remote, DESCRIPTOR, 3, d -> {});
            }

            @Override
            public void onStop() {
                ProxyCall.send(remote, DESCRIPTOR, 4, d -> {});
            }

            @Override
            public void onPositionChanged(long curPos, long duration) {
                // curPos is written first and duration second, and case 5 reads the two longs in
                // that order; with curPos 30000 and duration 120000, swapping the order on one
                // side alone would report 120000 as the position.
                ProxyCall.send(remote, DESCRIPTOR, 5, d -> { d.writeLong(curPos); d.writeLong(duration); });
            }

            @Override
            public void onModeChanged(int mode) {
                ProxyCall.send(remote, DESCRIPTOR, 6, d -> { d.writeInt(mode); });
            }

            @Override
            public void onError(ErrorInfo info) {
                ProxyCall.send(remote, DESCRIPTOR, 7, d -> { ProxyCall.writeParcelable(d, info); });
            }

            @Override
            public void onExtraInfo(android.os.Bundle args) {
                // The Bundle goes in the same slot layout as ErrorInfo, a presence int then the
                // data, which case 8 reads back.
                ProxyCall.send(remote, DESCRIPTOR, 8, d -> { ProxyCall.writeParcelable(d, args); });
            }

            @Override
            public void onFinished() {
                ProxyCall.send(remote, DESCRIPTOR, 9, d -> {});
            }

            @Override
            public void onVolumeChanged(int volume) {
                ProxyCall.send(remote, DESCRIPTOR, 10, d -> { d.writeInt(volume); });
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Local copy of DESCRIPTOR, used both to answer INTERFACE_TRANSACTION and as the token
            // each case checks.
            String descriptor = "com.oplus.cast.service.sdk.IDeviceControlListener";
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case 1: {
                    // Throws before the callback runs if the parcel's interface token is not this
                    // descriptor.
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
                    // The first long is the position and the second the duration, matching the
                    // Proxy's write order.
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
                    // Zero marks a null ErrorInfo, so onError may receive null.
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
                    if ((0 != data.readInt())) {
                        // Rebuilt through Bundle.CREATOR only when the sender marked it present.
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
                    // Codes outside 1 to 10 go to Binder.onTransact, which returns false for those
                    // it does not know.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }
    }
}

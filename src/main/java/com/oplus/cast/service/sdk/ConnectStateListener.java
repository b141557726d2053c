/*
 * Defines a Binder callback for connection events about cast devices, carried between processes as
 * numbered transactions. A receiver subclasses Stub and implements the five callbacks, which
 * onTransact calls after decoding. A sender gets an instance through Stub.asInterface, which
 * yields either the receiver itself or a Proxy that writes each call into a Parcel. Proxy and
 * onTransact must agree on codes and argument layout: connected is 1, disconnected 2, state change
 * 3, error 4 and the int state 5, so the last two are numbered against their declaration order.
 */
package com.oplus.cast.service.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 连接状态回调
 */
public interface ConnectStateListener extends IInterface {
    /**
     *
     * @param device 设备信息
     */
    void onDeviceConnected(DeviceInfo device);

    /**
     *
     * @param deviceInfo 设备信息
     */
    void onDeviceDisconnected(DeviceInfo deviceInfo);

    /**
     *
     * @param deviceInfo 设备信息
     */
    void onConnectStateChanged(DeviceInfo deviceInfo);

    /**
     *
     * @param state 具体的连接状态
     */
    void onStateChanged(int state);

    /**
     * 设备连接过程有错误
     * @param info 错误信息
     */
    void onConnectError(ErrorInfo info);

    /**
     * Receiving side: an abstract Binder whose onTransact decodes incoming parcels and calls the
     * callbacks a subclass implements.
     */
    abstract class Stub extends Binder implements ConnectStateListener {
        public Stub() {
            // Registering under the descriptor lets queryLocalInterface find this object, so
            // asInterface in the same process returns it directly instead of building a Proxy.
            this.attachInterface(this, "com.oplus.cast.service.sdk.IConnectStateListener");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Must equal the token passed to attachInterface and the local string in onTransact; a
         * different value makes enforceInterface reject proxy calls and stops asInterface from
         * finding the local object.
         */
        static final String DESCRIPTOR = "com.oplus.cast.service.sdk.IConnectStateListener";
        /**
         * Returns the local object when the binder lives in this process, else a Proxy that sends
         * each call as the transaction its Stub reads.
         */
        public static ConnectStateListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // A local object registered under this descriptor but of another type fails this check
            // and is wrapped in a Proxy instead of being cast.
            if (iin instanceof ConnectStateListener) {
                return (ConnectStateListener) iin;
            }
            return new Proxy(obj);
        }

        /**
         * Sender side for a receiver in another process: holds its binder and turns each callback
         * into a transaction through ProxyCall.send, with a lambda that fills the data parcel.
         */
        private static class Proxy implements ConnectStateListener {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped binder, so passing this Proxy on hands over the receiver's
                // own binder.
                return remote;
            }

            @Override
            public void onDeviceConnected(DeviceInfo device) {
                // The Stub reads an int first and builds a DeviceInfo only when it is nonzero, so
                // the layout writeParcelable produces must match that, including for a null
                // device.
                ProxyCall.send(remote, DESCRIPTOR, 1, d -> { ProxyCall.writeParcelable(d, device); });
            }

            @Override
            public void onDeviceDisconnected(DeviceInfo deviceInfo) {
                ProxyCall.send(remote, DESCRIPTOR, 2, d -> { ProxyCall.writeParcelable(d, deviceInfo); });
            }

            @Override
            public void onConnectStateChanged(DeviceInfo deviceInfo) {
                ProxyCall.send(remote, DESCRIPTOR, 3, d -> { ProxyCall.writeParcelable(d, deviceInfo); });
            }

            @Override
            public void onStateChanged(int state) {
                // Code 5 here and code 4 for onConnectError are the numbers cases 4 and 5 in
                // onTransact expect, so renumbering one side means renumbering the other.
                ProxyCall.send(remote, DESCRIPTOR, 5, d -> { d.writeInt(state); });
            }

            @Override
            public void onConnectError(ErrorInfo info) {
                ProxyCall.send(remote, DESCRIPTOR, 4, d -> { ProxyCall.writeParcelable(d, info); });
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Local copy of DESCRIPTOR; it answers INTERFACE_TRANSACTION and is the token every
            // case checks.
            String descriptor = "com.oplus.cast.service.sdk.IConnectStateListener";
            switch (code) {
            case INTERFACE_TRANSACTION: {
                reply.writeString(descriptor);
                return true;
            }
            case 1: {
                // enforceInterface throws if the parcel's interface token differs from this
                // descriptor, before any argument is read.
                data.enforceInterface(descriptor);
                DeviceInfo _arg0;
                // A zero int means the sender passed null, so the callback receives null and must
                // handle it.
                if ((0 != data.readInt())) {
                    _arg0 = DeviceInfo.CREATOR.createFromParcel(data);
                } else {
                    _arg0 = null;
                }
                this.onDeviceConnected(_arg0);
                // Marks success in the reply; if the callback throws, this line is skipped and the
                // exception leaves onTransact.
                reply.writeNoException();
                return true;
            }
            case 2: {
                data.enforceInterface(descriptor);
                DeviceInfo _arg0;
                if ((0 != data.readInt())) {
                    _arg0 = DeviceInfo.CREATOR.createFromParcel(data);
                } else {
                    _arg0 = null;
                }
                this.onDeviceDisconnected(_arg0);
                reply.writeNoException();
                return true;
            }
            case 3: {
                data.enforceInterface(descriptor);
                DeviceInfo _arg0;
                if ((0 != data.readInt())) {
                    _arg0 = DeviceInfo.CREATOR.createFromParcel(data);
                } else {
                    _arg0 = null;
                }
                this.onConnectStateChanged(_arg0);
                reply.writeNoException();
                return true;
            }
            case 4: {
                data.enforceInterface(descriptor);
                ErrorInfo _arg0;
                if ((0 != data.readInt())) {
                    _arg0 = ErrorInfo.CREATOR.createFromParcel(data);
                } else {
                    _arg0 = null;
                }
                this.onConnectError(_arg0);
                reply.writeNoException();
                return true;
            }
            case 5: {
                data.enforceInterface(descriptor);
                this.onStateChanged(data.readInt());
                reply.writeNoException();
                return true;
            }
            default: {
                // Codes not listed go to Binder.onTransact, which handles the system codes and
                // returns false for the rest.
                return super.onTransact(code, data, reply, flags);
            }
            }
        }
    }
}

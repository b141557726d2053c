// Stands in for the phone's DLNA service SDK (com.android.dlna.service.sdk), which DlnaHelper
// binds on Android 12 and older: its connection callback.
package com.android.dlna.service.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IConnectStateListener extends IInterface {
    void onConnected(DeviceInfo deviceInfo) throws RemoteException;

    void onDisconnected(DeviceInfo deviceInfo) throws RemoteException;

    abstract class Stub extends Binder implements IConnectStateListener {
        private static final String DESCRIPTOR = "com.android.dlna.service.sdk.IConnectStateListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IConnectStateListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IConnectStateListener ? (IConnectStateListener) iin : new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code < FIRST_CALL_TRANSACTION || code >= FIRST_CALL_TRANSACTION + 2) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            switch (code - FIRST_CALL_TRANSACTION) {
                case 0:
                    onConnected(data.readInt() != 0 ? DeviceInfo.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 1:
                    onDisconnected(data.readInt() != 0 ? DeviceInfo.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IConnectStateListener {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private Parcel call(int index, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    remote.transact(FIRST_CALL_TRANSACTION + index, data, reply, 0);
                    reply.readException();
                    return reply;
                } catch (RemoteException | RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void onConnected(DeviceInfo deviceInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                if (deviceInfo != null) { data.writeInt(1); deviceInfo.writeToParcel(data, 0); } else { data.writeInt(0); }
                call(0, data).recycle();
            }

            @Override
            public void onDisconnected(DeviceInfo deviceInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                if (deviceInfo != null) { data.writeInt(1); deviceInfo.writeToParcel(data, 0); } else { data.writeInt(0); }
                call(1, data).recycle();
            }
        }
    }
}

// Stands in for the phone's DLNA service SDK (com.android.dlna.service.sdk), which DlnaHelper
// binds on Android 12 and older: its permission callback.
package com.android.dlna.service.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDlnaPermissionResultListener extends IInterface {
    void onPermissionGranted() throws RemoteException;

    void onPermissionDenied() throws RemoteException;

    void onPermissionCancelled() throws RemoteException;

    abstract class Stub extends Binder implements IDlnaPermissionResultListener {
        private static final String DESCRIPTOR = "com.android.dlna.service.sdk.IDlnaPermissionResultListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDlnaPermissionResultListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IDlnaPermissionResultListener ? (IDlnaPermissionResultListener) iin : new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code < FIRST_CALL_TRANSACTION || code >= FIRST_CALL_TRANSACTION + 3) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            switch (code - FIRST_CALL_TRANSACTION) {
                case 0:
                    onPermissionGranted();
                    reply.writeNoException();
                    return true;
                case 1:
                    onPermissionDenied();
                    reply.writeNoException();
                    return true;
                case 2:
                    onPermissionCancelled();
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IDlnaPermissionResultListener {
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
            public void onPermissionGranted() throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                call(0, data).recycle();
            }

            @Override
            public void onPermissionDenied() throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                call(1, data).recycle();
            }

            @Override
            public void onPermissionCancelled() throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                call(2, data).recycle();
            }
        }
    }
}

// Stands in for the phone's DLNA service SDK (com.android.dlna.service.sdk), which DlnaHelper
// binds on Android 12 and older: its playback callback.
package com.android.dlna.service.sdk;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDeviceControlListener extends IInterface {
    void onStart() throws RemoteException;

    void onPause() throws RemoteException;

    void onStop() throws RemoteException;

    void onLoading() throws RemoteException;

    void onCompletion() throws RemoteException;

    void onPositionUpdate(long duration, long position) throws RemoteException;

    void onSeekComplete(int percent) throws RemoteException;

    void onPlayMediaTypeChange(int type) throws RemoteException;

    void onInfo(Bundle bundle) throws RemoteException;

    void onError(ErrorInfo errorInfo) throws RemoteException;

    abstract class Stub extends Binder implements IDeviceControlListener {
        private static final String DESCRIPTOR = "com.android.dlna.service.sdk.IDeviceControlListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDeviceControlListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IDeviceControlListener ? (IDeviceControlListener) iin : new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code < FIRST_CALL_TRANSACTION || code >= FIRST_CALL_TRANSACTION + 10) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            switch (code - FIRST_CALL_TRANSACTION) {
                case 0:
                    onStart();
                    reply.writeNoException();
                    return true;
                case 1:
                    onPause();
                    reply.writeNoException();
                    return true;
                case 2:
                    onStop();
                    reply.writeNoException();
                    return true;
                case 3:
                    onLoading();
                    reply.writeNoException();
                    return true;
                case 4:
                    onCompletion();
                    reply.writeNoException();
                    return true;
                case 5:
                    onPositionUpdate(data.readLong(), data.readLong());
                    reply.writeNoException();
                    return true;
                case 6:
                    onSeekComplete(data.readInt());
                    reply.writeNoException();
                    return true;
                case 7:
                    onPlayMediaTypeChange(data.readInt());
                    reply.writeNoException();
                    return true;
                case 8:
                    onInfo(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 9:
                    onError(data.readInt() != 0 ? ErrorInfo.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IDeviceControlListener {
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
            public void onStart() throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                call(0, data).recycle();
            }

            @Override
            public void onPause() throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                call(1, data).recycle();
            }

            @Override
            public void onStop() throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                call(2, data).recycle();
            }

            @Override
            public void onLoading() throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                call(3, data).recycle();
            }

            @Override
            public void onCompletion() throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                call(4, data).recycle();
            }

            @Override
            public void onPositionUpdate(long duration, long position) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeLong(duration);
                data.writeLong(position);
                call(5, data).recycle();
            }

            @Override
            public void onSeekComplete(int percent) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(percent);
                call(6, data).recycle();
            }

            @Override
            public void onPlayMediaTypeChange(int type) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(type);
                call(7, data).recycle();
            }

            @Override
            public void onInfo(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                if (bundle != null) { data.writeInt(1); bundle.writeToParcel(data, 0); } else { data.writeInt(0); }
                call(8, data).recycle();
            }

            @Override
            public void onError(ErrorInfo errorInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                if (errorInfo != null) { data.writeInt(1); errorInfo.writeToParcel(data, 0); } else { data.writeInt(0); }
                call(9, data).recycle();
            }
        }
    }
}

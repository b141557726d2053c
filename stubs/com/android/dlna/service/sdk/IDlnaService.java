// Stands in for the phone's DLNA service SDK (com.android.dlna.service.sdk), which DlnaHelper
// binds on Android 12 and older: the service interface.
package com.android.dlna.service.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface IDlnaService extends IInterface {
    void addConnectStateListener(IConnectStateListener listener) throws RemoteException;

    void removeConnectStateListener(IConnectStateListener listener) throws RemoteException;

    void addDeviceControlListener(IDeviceControlListener listener) throws RemoteException;

    void removeDeviceControlListener(IDeviceControlListener listener) throws RemoteException;

    void addPermissionResultListener(IDlnaPermissionResultListener listener) throws RemoteException;

    void removePermissionResultListener(IDlnaPermissionResultListener listener) throws RemoteException;

    boolean isPermissionGranted() throws RemoteException;

    void requestPermission() throws RemoteException;

    List<DeviceInfo> getDevices() throws RemoteException;

    boolean isDeviceConnected() throws RemoteException;

    int getConnectState() throws RemoteException;

    String getEngineName() throws RemoteException;

    void setMediaSource(MediaSource mediaSource) throws RemoteException;

    void pause() throws RemoteException;

    void resume() throws RemoteException;

    void stop() throws RemoteException;

    void seekTo(int position) throws RemoteException;

    void setVolume(int volume) throws RemoteException;

    long getPosition() throws RemoteException;

    abstract class Stub extends Binder implements IDlnaService {
        private static final String DESCRIPTOR = "com.android.dlna.service.sdk.IDlnaService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IDlnaService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return iin instanceof IDlnaService ? (IDlnaService) iin : new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code < FIRST_CALL_TRANSACTION || code >= FIRST_CALL_TRANSACTION + 19) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            switch (code - FIRST_CALL_TRANSACTION) {
                case 0:
                    addConnectStateListener(IConnectStateListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 1:
                    removeConnectStateListener(IConnectStateListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 2:
                    addDeviceControlListener(IDeviceControlListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 3:
                    removeDeviceControlListener(IDeviceControlListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 4:
                    addPermissionResultListener(IDlnaPermissionResultListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 5:
                    removePermissionResultListener(IDlnaPermissionResultListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 6: {
                    boolean result = isPermissionGranted();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case 7:
                    requestPermission();
                    reply.writeNoException();
                    return true;
                case 8: {
                    List<DeviceInfo> result = getDevices();
                    reply.writeNoException();
                    reply.writeTypedList(result);
                    return true;
                }
                case 9: {
                    boolean result = isDeviceConnected();
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case 10: {
                    int result = getConnectState();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 11: {
                    String result = getEngineName();
                    reply.writeNoException();
                    reply.writeString(result);
                    return true;
                }
                case 12:
                    setMediaSource(data.readInt() != 0 ? MediaSource.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 13:
                    pause();
                    reply.writeNoException();
                    return true;
                case 14:
                    resume();
                    reply.writeNoException();
                    return true;
                case 15:
                    stop();
                    reply.writeNoException();
                    return true;
                case 16:
                    seekTo(data.readInt());
                    reply.writeNoException();
                    return true;
                case 17:
                    setVolume(data.readInt());
                    reply.writeNoException();
                    return true;
                case 18: {
                    long result = getPosition();
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements IDlnaService {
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
            public void addConnectStateListener(IConnectStateListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                call(0, data).recycle();
            }

            @Override
            public void removeConnectStateListener(IConnectStateListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                call(1, data).recycle();
            }

            @Override
            public void addDeviceControlListener(IDeviceControlListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                call(2, data).recycle();
            }

            @Override
            public void removeDeviceControlListener(IDeviceControlListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                call(3, data).recycle();
            }

            @Override
            public void addPermissionResultListener(IDlnaPermissionResultListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                call(4, data).recycle();
            }

            @Override
            public void removePermissionResultListener(IDlnaPermissionResultListener listener) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                call(5, data).recycle();
            }

            @Override
            public boolean isPermissionGranted() throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                Parcel reply = call(6, data);
                try {
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public void requestPermission() throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                call(7, data).recycle();
            }

            @Override
            public List<DeviceInfo> getDevices() throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                Parcel reply = call(8, data);
                try {
                    return reply.createTypedArrayList(DeviceInfo.CREATOR);
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public boolean isDeviceConnected() throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                Parcel reply = call(9, data);
                try {
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int getConnectState() throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                Parcel reply = call(10, data);
                try {
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public String getEngineName() throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                Parcel reply = call(11, data);
                try {
                    return reply.readString();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public void setMediaSource(MediaSource mediaSource) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                if (mediaSource != null) { data.writeInt(1); mediaSource.writeToParcel(data, 0); } else { data.writeInt(0); }
                call(12, data).recycle();
            }

            @Override
            public void pause() throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                call(13, data).recycle();
            }

            @Override
            public void resume() throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                call(14, data).recycle();
            }

            @Override
            public void stop() throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                call(15, data).recycle();
            }

            @Override
            public void seekTo(int position) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(position);
                call(16, data).recycle();
            }

            @Override
            public void setVolume(int volume) throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(volume);
                call(17, data).recycle();
            }

            @Override
            public long getPosition() throws RemoteException {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                Parcel reply = call(18, data);
                try {
                    return reply.readLong();
                } finally {
                    reply.recycle();
                }
            }
        }
    }
}

package remote.service.security.removable.aidl;

// Stands in for the security center's removable-app service AIDL interface remote.service.security.removable.aidl.IRemovableAppService
// (binder code as aidl would write it): restoreApp asks the service to reinstall a removed
// system app and report through the callback.

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRemovableAppService extends IInterface {
    void restoreApp(String packageName, IRestoreCallback callback, Bundle extraInfo) throws RemoteException;

    abstract class Stub extends Binder implements IRemovableAppService {
        private static final String DESCRIPTOR = "remote.service.security.removable.aidl.IRemovableAppService";
        static final int TRANSACTION_restoreApp = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IRemovableAppService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IRemovableAppService) {
                return (IRemovableAppService) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_restoreApp) {
                data.enforceInterface(DESCRIPTOR);
                String packageName = data.readString();
                IRestoreCallback callback = IRestoreCallback.Stub.asInterface(data.readStrongBinder());
                Bundle extraInfo = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                restoreApp(packageName, callback, extraInfo);
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IRemovableAppService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void restoreApp(String packageName, IRestoreCallback callback, Bundle extraInfo) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    if (extraInfo != null) {
                        data.writeInt(1);
                        extraInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    remote.transact(TRANSACTION_restoreApp, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}

/*
 * Reports the outcome of a cast permission request across processes as three argument-free Binder
 * transactions: granted is 1, denied 2 and revoked 3. A receiver extends Stub and implements the
 * callbacks. A sender calls them on the object Stub.asInterface returns, which is the receiver
 * itself in the same process or a Proxy that sends only the code and the interface token.
 */
package com.oplus.cast.service.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface HeyCastPermissionResultListener extends IInterface {
    /**
     * 权限授予成功
     */
    void onPermissionGranted();

    /**
     * 权限被拒绝
     */
    void onPermissionDenied();

    /**
     * 权限被撤销
     */
    void onPermissionRevoked();

    abstract class Stub extends Binder implements HeyCastPermissionResultListener {
        public Stub() {
            // Registering under the descriptor lets queryLocalInterface find this object, so
            // same-process callers skip the Proxy.
            this.attachInterface(this, "com.oplus.cast.service.sdk.IHeyCastPermissionResultListener");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Must match the attachInterface token and the string in onTransact, or enforceInterface
         * rejects proxy calls.
         */
        static final String DESCRIPTOR = "com.oplus.cast.service.sdk.IHeyCastPermissionResultListener";
        /**
         * Returns the local object when the binder lives in this process, else a Proxy that sends
         * each call as the transaction its Stub reads.
         */
        public static HeyCastPermissionResultListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof HeyCastPermissionResultListener) {
                return (HeyCastPermissionResultListener) iin;
            }
            // The binder belongs to another process or to an object of another type, so calls go
            // through a Proxy.
            return new Proxy(obj);
        }

        private static class Proxy implements HeyCastPermissionResultListener {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onPermissionGranted() {
                // The empty lambda writes no arguments; onTransact reads nothing after the
                // interface token for codes 1 to 3.
                ProxyCall.send(remote, DESCRIPTOR, 1, d -> {});
            }

            @Override
            public void onPermissionDenied() {
                ProxyCall.send(remote, DESCRIPTOR, 2, d -> {});
            }

            @Override
            public void onPermissionRevoked() {
                ProxyCall.send(remote, DESCRIPTOR, 3, d -> {});
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = "com.oplus.cast.service.sdk.IHeyCastPermissionResultListener";
            // Each case maps a code straight to one callback; the numbers must stay in step with
            // the Proxy's.
            switch (code) {
            case INTERFACE_TRANSACTION: {
                reply.writeString(descriptor);
                return true;
            }
            case 1: {
                // Throws before the callback runs if the parcel's interface token is not this
                // descriptor.
                data.enforceInterface(descriptor);
                this.onPermissionGranted();
                reply.writeNoException();
                return true;
            }
            case 2: {
                data.enforceInterface(descriptor);
                this.onPermissionDenied();
                reply.writeNoException();
                return true;
            }
            case 3: {
                data.enforceInterface(descriptor);
                this.onPermissionRevoked();
                reply.writeNoException();
                return true;
            }
            default: {
                // Codes other than 1 to 3 go to Binder.onTransact, which returns false for those
                // it does not know.
                return super.onTransact(code, data, reply, flags);
            }
            }
        }
    }
}

/*
 * Notifies a client about privacy-policy and permission results through Binder, with seven
 * transactions numbered in declaration order. Codes 1 to 3 carry no arguments; codes 4 to 7 carry
 * one list of permission strings. A receiver extends Stub and implements all seven callbacks, and
 * a sender goes through Stub.asInterface. Its Proxy writes each list with writeStringList for
 * onTransact to rebuild with createStringArrayList.
 */
package com.oplus.cast.service.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * 权限结果通知接口
 */
public interface PrivacyAndPermissionListener extends IInterface {
    /**
     * 隐私协议通知，成功
     */
    void onPrivacyPolicyAccepted();

    /**
     * 隐私协议通知，失败
     */
    void onPrivacyPolicyRejected();

    /**
     * 所有权限已授予
     */
    void onAllPermissionsGranted();

    /**
     * 权限通知，成功
     * @param permissions 权限列表
     */
    void onPermissionsGranted(List<String> permissions);

    /**
     * 权限通知，失败
     * @param permissions 权限列表
     */
    void onPermissionsDenied(List<String> permissions);

    /**
     * 请求权限通知
     * @param permissions 权限列表
     */
    void onPermissionsRequested(List<String> permissions);

    /**
     * 回收权限通知
     * @param permissions 权限列表
     */
    void onPermissionsRevoked(List<String> permissions);

    abstract class Stub extends Binder implements PrivacyAndPermissionListener {
        public Stub() {
            // Registering under the descriptor lets asInterface return this object directly to
            // callers in the same process.
            this.attachInterface(this, "com.oplus.cast.service.sdk.IPrivacyAndPermissionListener");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Must match the attachInterface token and the string in onTransact, or enforceInterface
         * rejects every proxy call.
         */
        static final String DESCRIPTOR = "com.oplus.cast.service.sdk.IPrivacyAndPermissionListener";
        /**
         * Returns the local object when the binder lives in this process, else a Proxy that sends
         * each call as the transaction its Stub reads.
         */
        public static PrivacyAndPermissionListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof PrivacyAndPermissionListener) {
                // Same-process callers get the receiver itself, so the lists they pass are not
                // copied through a parcel.
                return (PrivacyAndPermissionListener) iin;
            }
            return new Proxy(obj);
        }

        /**
         * Sender side for a remote receiver: each callback becomes one ProxyCall.send with the
         * code from onTransact's switch.
         */
        private static class Proxy implements PrivacyAndPermissionListener {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onPrivacyPolicyAccepted() {
                // No arguments are written; case 1 reads only the interface token.
                ProxyCall.send(remote, DESCRIPTOR, 1, d -> {});
            }

            @Override
            public void onPrivacyPolicyRejected() {
                ProxyCall.send(remote, DESCRIPTOR, 2, d -> {});
            }

            @Override
            public void onAllPermissionsGranted() {
                ProxyCall.send(remote, DESCRIPTOR, 3, d -> {});
            }

            @Override
            public void onPermissionsGranted(List<String> permissions) {
                // writeStringList writes the count, -1 for null, and then each string, so a null
                // list reaches the receiver as null rather than as an empty list.
                ProxyCall.send(remote, DESCRIPTOR, 4, d -> { d.writeStringList(permissions); });
            }

            @Override
            public void onPermissionsDenied(List<String> permissions) {
                ProxyCall.send(remote, DESCRIPTOR, 5, d -> { d.writeStringList(permissions); });
            }

            @Override
            public void onPermissionsRequested(List<String> permissions) {
                ProxyCall.send(remote, DESCRIPTOR, 6, d -> { d.writeStringList(permissions); });
            }

            @Override
            public void onPermissionsRevoked(List<String> permissions) {
                ProxyCall.send(remote, DESCRIPTOR, 7, d -> { d.writeStringList(permissions); });
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = "com.oplus.cast.service.sdk.IPrivacyAndPermissionListener";
            switch (code) {
            case INTERFACE_TRANSACTION: {
                reply.writeString(descriptor);
                return true;
            }
            case 1: {
                data.enforceInterface(descriptor);
                this.onPrivacyPolicyAccepted();
                reply.writeNoException();
                return true;
            }
            case 2: {
                data.enforceInterface(descriptor);
                this.onPrivacyPolicyRejected();
                reply.writeNoException();
                return true;
            }
            case 3: {
                data.enforceInterface(descriptor);
                this.onAllPermissionsGranted();
                reply.writeNoException();
                return true;
            }
            case 4: {
                data.enforceInterface(descriptor);
                java.util.List<String> _arg0;
                // Returns null when the count read is -1, otherwise a new ArrayList with the
                // strings in sent order; callbacks 4 to 7 must accept null.
                _arg0 = data.createStringArrayList();
                this.onPermissionsGranted(_arg0);
                reply.writeNoException();
                return true;
            }
            case 5: {
                data.enforceInterface(descriptor);
                java.util.List<String> _arg0;
                _arg0 = data.createStringArrayList();
                this.onPermissionsDenied(_arg0);
                reply.writeNoException();
                return true;
            }
            case 6: {
                data.enforceInterface(descriptor);
                java.util.List<String> _arg0;
                _arg0 = data.createStringArrayList();
                this.onPermissionsRequested(_arg0);
                reply.writeNoException();
                return true;
            }
            case 7: {
                data.enforceInterface(descriptor);
                java.util.List<String> _arg0;
                _arg0 = data.createStringArrayList();
                this.onPermissionsRevoked(_arg0);
                reply.writeNoException();
                return true;
            }
            default: {
                // Codes outside 1 to 7 go to Binder.onTransact, which returns false for those it
                // does not know.
                return super.onTransact(code, data, reply, flags);
            }
            }
        }
    }
}

/*
 * Binder interface with a single call, onCommandReceived(moduleId, params). Stub is the receiving
 * side: it attaches itself in its constructor so asInterface can return the object directly when
 * caller and binder share a process, and onTransact unpacks transaction 1 into the call. Proxy is
 * the sending side and packs both strings through ProxyCall.send. Because the interface method
 * declares no RemoteException, a failed send is only logged.
 */
package com.oplus.cast.service.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Single-command callback; onCommandReceived is transaction 1.
 */
public interface ISynergyCmdListener extends IInterface {
    /**
     * Either string may be null when the caller sends a null.
     */
    void onCommandReceived(String moduleId, String params);

    abstract class Stub extends Binder implements ISynergyCmdListener {
        public Stub() {
            // attachInterface stores this object under the descriptor, which is what
            // queryLocalInterface in asInterface finds for an in-process binder.
            this.attachInterface(this, "com.oplus.cast.service.sdk.ISynergyCmdListener");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Must equal the string used in the constructor and onTransact, because ProxyCall writes
         * it as the interface token.
         */
        static final String DESCRIPTOR = "com.oplus.cast.service.sdk.ISynergyCmdListener";
        /**
         * Returns the local object when the binder lives in this process, else a Proxy that sends
         * each call as the transaction its Stub reads.
         */
        public static ISynergyCmdListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ISynergyCmdListener) {
                return (ISynergyCmdListener) iin;
            }
            return new Proxy(obj);
        }

        /**
         * Holds only the remote binder, and each call opens a fresh transaction.
         */
        private static class Proxy implements ISynergyCmdListener {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onCommandReceived(String moduleId, String params) {
                // Flags 0 make the call wait for the reply, so a remote exception is seen by
                // ProxyCall and logged there.
                ProxyCall.send(remote, DESCRIPTOR, 1, d -> { d.writeString(moduleId); d.writeString(params); });
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = "com.oplus.cast.service.sdk.ISynergyCmdListener";
            switch (code) {
            // Answers with the descriptor so a caller can check which interface this binder
            // serves.
            case INTERFACE_TRANSACTION: {
                reply.writeString(descriptor);
                return true;
            }
            case 1: {
                // A token other than the descriptor makes enforceInterface throw
                // SecurityException, and then onCommandReceived is never called.
                data.enforceInterface(descriptor);
                String _arg0;
                // moduleId is read first, then params. The caller must write them in that order.
                _arg0 = data.readString();
                String _arg1;
                _arg1 = data.readString();
                this.onCommandReceived(_arg0, _arg1);
                // The sender's readException looks for this marker at the head of the reply.
                reply.writeNoException();
                return true;
            }
            default: {
                // Unknown codes get Binder's default handling.
                return super.onTransact(code, data, reply, flags);
            }
            }
        }
    }
}

/*
 * Defines a Binder callback interface with four events: cast mode changed, cast flag changed,
 * callback method changed and mode flag removed. Stub is extended by the receiving side:
 * onTransact checks the interface descriptor, unpacks the arguments and calls the matching
 * abstract method. Proxy is what a caller holds for a binder in another process and sends each
 * call through ProxyCall with the same descriptor and code. The numeric codes in Proxy must stay
 * equal to the Stub's TRANSACTION constants, or calls reach the wrong method.
 */
package com.oplus.cast.service.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICastModeFlagChangeListener extends IInterface {
    void onCallbackMethodChanged(String callbackMethod);

    void onCastModeChanged(CastModeFlagInfo info);

    void onCastModeFlagRemoved(CastModeFlagInfo info);

    void onCastFlagChanged(CastModeFlagInfo info);

    public abstract static class Stub extends Binder implements ICastModeFlagChangeListener {
        private static final String DESCRIPTOR = "com.oplus.cast.service.sdk.ICastModeFlagChangeListener";
        /**
         * Each code selects one method in onTransact and is matched by a literal in Proxy; the
         * codes run from 1 to 4.
         */
        static final int TRANSACTION_onCastModeChanged = 1;
        static final int TRANSACTION_onCastFlagChanged = 2;
        static final int TRANSACTION_onCallbackMethodChanged = 3;
        static final int TRANSACTION_onCastModeFlagRemoved = 4;

        public Stub() {
            // Registers this object under the descriptor so queryLocalInterface in the same
            // process returns it and asInterface skips the Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            CastModeFlagInfo castModeFlagInfo;
            // For code 1598968902 the stub answers with its descriptor string instead of
            // dispatching to a method.
            if (code != 1598968902) {
                switch (code) {
                    case TRANSACTION_onCastModeChanged:
                        // Throws if the parcel's interface token is not DESCRIPTOR, before any
                        // argument is read.
                        data.enforceInterface(DESCRIPTOR);
                        castModeFlagInfo = null;
                        // A zero int means the caller sent null and the listener receives null;
                        // any other value means a CastModeFlagInfo follows.
                        if (data.readInt() != 0) {
                            castModeFlagInfo = CastModeFlagInfo.CREATOR.createFromParcel(data);
                        }

                        this.onCastModeChanged(castModeFlagInfo);
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_onCastFlagChanged:
                        data.enforceInterface(DESCRIPTOR);
                        castModeFlagInfo = null;
                        if (data.readInt() != 0) {
                            castModeFlagInfo = CastModeFlagInfo.CREATOR.createFromParcel(data);
                        }

                        this.onCastFlagChanged(castModeFlagInfo);
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_onCallbackMethodChanged:
                        data.enforceInterface(DESCRIPTOR);
                        // The string is read directly with no presence marker and may be null.
                        String callbackMethod = data.readString();
                        this.onCallbackMethodChanged(callbackMethod);
                        reply.writeNoException();
                        return true;
                    case TRANSACTION_onCastModeFlagRemoved:
                        data.enforceInterface(DESCRIPTOR);
                        castModeFlagInfo = null;
                        if (data.readInt() != 0) {
                            castModeFlagInfo = CastModeFlagInfo.CREATOR.createFromParcel(data);
                        }

                        this.onCastModeFlagRemoved(castModeFlagInfo);
                        reply.writeNoException();
                        return true;
                    default:
                        // Unknown codes fall through to Binder's default handling.
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Returns the local object when the binder lives in this process, else a Proxy that sends
         * each call as the transaction its Stub reads.
         */
        public static ICastModeFlagChangeListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ICastModeFlagChangeListener) {
                return (ICastModeFlagChangeListener) iin;
            }
            return new Proxy(obj);
        }

        private static class Proxy implements ICastModeFlagChangeListener {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onCallbackMethodChanged(String callbackMethod) {
                // Code 3 matches TRANSACTION_onCallbackMethodChanged in the Stub.
                ProxyCall.send(remote, DESCRIPTOR, 3, d -> { d.writeString(callbackMethod); });
            }

            @Override
            public void onCastModeChanged(CastModeFlagInfo info) {
                // ProxyCall.writeParcelable must produce the marker-then-object layout that
                // onTransact reads for this code.
                ProxyCall.send(remote, DESCRIPTOR, 1, d -> { ProxyCall.writeParcelable(d, info); });
            }

            @Override
            public void onCastModeFlagRemoved(CastModeFlagInfo info) {
                ProxyCall.send(remote, DESCRIPTOR, 4, d -> { ProxyCall.writeParcelable(d, info); });
            }

            @Override
            public void onCastFlagChanged(CastModeFlagInfo info) {
                ProxyCall.send(remote, DESCRIPTOR, 2, d -> { ProxyCall.writeParcelable(d, info); });
            }
        }
    }
}

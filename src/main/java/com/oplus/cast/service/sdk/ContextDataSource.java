/*
 * Lets the cast service pull MediaSource data from a client over Binder: the client subclasses
 * Stub and implements loadMediaSource and refreshMediaSource, and the service reaches it through
 * Stub.asInterface. Unlike the listener interfaces, both calls return a value, so Proxy uses
 * ProxyCall.ask with a writer for the arguments and a reader for the reply, and onTransact writes
 * the result after writeNoException. Code 1 is load and code 2 is refresh; each carries a nullable
 * MediaSource followed by the boolean as an int.
 */
package com.oplus.cast.service.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 注册给服务端，用于获取当前内容的信息
 */
public interface ContextDataSource extends IInterface {
    /**
     *
     * @param mediaSource 服务端需要的信息
     * @param isForPlay 是否用于投屏
     * @return MediaSource信息
     */
    MediaSource loadMediaSource(MediaSource mediaSource, boolean isForPlay);

    /**
     *
     * @param mediaSource 服务端需要的信息
     * @param isForPlay 是否用于投屏
     * @return MediaSource信息
     */
    MediaSource refreshMediaSource(MediaSource mediaSource, boolean isForPlay);

    abstract class Stub extends Binder implements ContextDataSource {
        public Stub() {
            // Registering under the descriptor lets asInterface return this object directly to
            // callers in the same process.
            this.attachInterface(this, "com.oplus.cast.service.sdk.IContextDataSource");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Must match the attachInterface token and the string in onTransact, or enforceInterface
         * rejects proxy calls.
         */
        static final String DESCRIPTOR = "com.oplus.cast.service.sdk.IContextDataSource";
        /**
         * Returns the local object when the binder lives in this process, else a Proxy that sends
         * each call as the transaction its Stub reads.
         */
        public static ContextDataSource asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ContextDataSource) {
                return (ContextDataSource) iin;
            }
            return new Proxy(obj);
        }

        /**
         * Sender side: each call blocks on ProxyCall.ask and returns whatever its reader lambda
         * builds from the reply.
         */
        private static class Proxy implements ContextDataSource {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public MediaSource loadMediaSource(MediaSource mediaSource, boolean isForPlay) {
                // Arguments go out in the order case 1 reads them, the MediaSource slot and then
                // isForPlay as 1 or 0; the reader expects the presence int onTransact writes, so a
                // null result from the remote side comes back as null.
                return ProxyCall.ask(remote, DESCRIPTOR, 1, d -> { ProxyCall.writeParcelable(d, mediaSource); d.writeInt(isForPlay ? 1 : 0); },
                        r -> r.readInt() != 0 ? MediaSource.CREATOR.createFromParcel(r) : null);
            }

            @Override
            public MediaSource refreshMediaSource(MediaSource mediaSource, boolean isForPlay) {
                return ProxyCall.ask(remote, DESCRIPTOR, 2, d -> { ProxyCall.writeParcelable(d, mediaSource); d.writeInt(isForPlay ? 1 : 0); },
                        r -> r.readInt() != 0 ? MediaSource.CREATOR.createFromParcel(r) : null);
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = "com.oplus.cast.service.sdk.IContextDataSource";
            switch (code) {
            case INTERFACE_TRANSACTION: {
                reply.writeString(descriptor);
                return true;
            }
            case 1: {
                data.enforceInterface(descriptor);
                MediaSource _arg0;
                if ((0 != data.readInt())) {
                    _arg0 = MediaSource.CREATOR.createFromParcel(data);
                } else {
                    _arg0 = null;
                }
                boolean _arg1;
                // Any nonzero int counts as true, so the 1 or 0 the Proxy writes round-trips
                // exactly.
                _arg1 = 0 != data.readInt();
                MediaSource _result = this.loadMediaSource(_arg0, _arg1);
                reply.writeNoException();
                // The reply holds a presence int before the object, 1 followed by the MediaSource
                // or just 0 for null, which the Proxy's reader undoes.
                if ((_result != null)) {
                    reply.writeInt(1);
                    // PARCELABLE_WRITE_RETURN_VALUE tells the Parcelable it is being written as a
                    // return value, so it may release resources it holds.
                    _result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            case 2: {
                data.enforceInterface(descriptor);
                MediaSource _arg0;
                if ((0 != data.readInt())) {
                    _arg0 = MediaSource.CREATOR.createFromParcel(data);
                } else {
                    _arg0 = null;
                }
                boolean _arg1;
                _arg1 = 0 != data.readInt();
                MediaSource _result = this.refreshMediaSource(_arg0, _arg1);
                reply.writeNoException();
                if ((_result != null)) {
                    reply.writeInt(1);
                    // The literal 1 equals PARCELABLE_WRITE_RETURN_VALUE, so both cases write
                    // their results with the same flag.
                    _result.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            default: {
                // Codes other than 1 and 2 go to Binder.onTransact, which returns false for those
                // it does not know.
                return super.onTransact(code, data, reply, flags);
            }
            }
        }
    }
}

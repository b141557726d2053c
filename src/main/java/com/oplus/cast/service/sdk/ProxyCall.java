/*
 * Runs one binder call for the listener proxies. ask obtains two parcels, writes the interface
 * token and then the caller's arguments, transacts, checks the reply for a remote exception and
 * lets a reader decode the result. send is ask with the reply ignored.
 */
package com.oplus.cast.service.sdk;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;

import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Sends one transaction for the listener Proxies. A callback that cannot reach its client is
 * logged and dropped, so a dead client does not break the sender.
 */
final class ProxyCall {
    private static final String TAG = "ProxyCall";

    private ProxyCall() {
    }

    /**
     * Writes the AIDL presence flag, then the object when it is not null.
     */
    static void writeParcelable(Parcel d, Parcelable value) {
        // A reader sees 1 followed by the object, or 0 alone for null.
        if (value != null) {
            d.writeInt(1);
            value.writeToParcel(d, 0);
        } else {
            d.writeInt(0);
        }
    }

    static void send(IBinder remote, String descriptor, int code, Consumer<Parcel> args) {
        // The reader returns null, so send gives back nothing and a failure only shows in the log.
        ask(remote, descriptor, code, args, r -> null);
    }

    /**
     * Returns what result reads from the reply, or null when the transaction fails.
     */
    static <T> T ask(IBinder remote, String descriptor, int code, Consumer<Parcel> args, Function<Parcel, T> result) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(descriptor);
            args.accept(data);
            remote.transact(code, data, reply, 0);
            // Rethrows an exception the remote side wrote. Only RemoteException is caught below,
            // so other exceptions reach the caller.
            reply.readException();
            return result.apply(reply);
        } catch (RemoteException e) {
            Log.e(TAG, descriptor + " " + code + ": " + e.getLocalizedMessage());
            return null;
        } finally {
            // Runs on every path, including a thrown exception, so both parcels are always
            // recycled.
            reply.recycle();
            data.recycle();
        }
    }
}

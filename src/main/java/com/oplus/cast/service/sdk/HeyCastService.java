/*
 * Declares the cast service's remote calls and both ends of their marshalling. Stub unpacks
 * incoming transactions into the interface methods, and Proxy packs calls into transactions sent
 * to a remote binder. A client turns the service's binder into this interface with
 * Stub.asInterface, registers listeners, and then searches, connects and controls playback through
 * it. Each method's code is FIRST_CALL_TRANSACTION plus its index, so Stub's switch, the Proxy's
 * call indexes and the service must all agree. Search, connect, play and privacy requests report
 * results only through listeners, so those listeners must be registered before the request.
 */
package com.oplus.cast.service.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Binder interface of the cast service (package com.oplus.cast, action
 * com.oplus.cast.service.command) as CastClientManager calls it. Listeners are passed as binders
 * and called back through their own Stubs. Transaction codes follow the declaration order.
 */
public interface HeyCastService extends IInterface {
    /**
     * Registers this client; clientType says what it casts.
     */
    void initSdk(int clientType) throws RemoteException;

    /**
     * Index 1. The Proxy sends the object's binder, so unregistering needs the same object that
     * was registered in order to send the same binder.
     */
    void registerContextDataSource(ContextDataSource dataSource) throws RemoteException;

    void unregisterContextDataSource(ContextDataSource dataSource) throws RemoteException;

    /**
     * Indexes 3 and 4 for this pair. The listener must be registered before connectDevice, because
     * that result arrives no other way.
     */
    void registerConnectStateListener(ConnectStateListener listener) throws RemoteException;

    void unregisterConnectStateListener(ConnectStateListener listener) throws RemoteException;

    /**
     * Indexes 5 and 6. Register before startSearch, since found devices arrive only through these
     * listeners.
     */
    void registerDeviceSearchListener(DeviceSearchListener listener) throws RemoteException;

    void unregisterDeviceSearchListener(DeviceSearchListener listener) throws RemoteException;

    /**
     * Indexes 7 and 8. Register before startPlayMedia, since its playback events come through
     * these listeners.
     */
    void registerDeviceControlListener(DeviceControlListener listener) throws RemoteException;

    void unregisterDeviceControlListener(DeviceControlListener listener) throws RemoteException;

    void registerPermissionResultListener(HeyCastPermissionResultListener listener) throws RemoteException;

    void unregisterPermissionResultListener(HeyCastPermissionResultListener listener) throws RemoteException;

    void registerModeFlagListener(ICastModeFlagChangeListener listener) throws RemoteException;

    void unregisterModeFlagListener(ICastModeFlagChangeListener listener) throws RemoteException;

    /**
     * Indexes 13 and 14. Register before checkShowPrivacy or checkShowPartialPermissions so that
     * their answers have somewhere to go.
     */
    void registerPrivacyAndPermissionListener(PrivacyAndPermissionListener listener) throws RemoteException;

    void unregisterPrivacyAndPermissionListener(PrivacyAndPermissionListener listener) throws RemoteException;

    void registerRemotePlayListener(IRemotePlayListener listener) throws RemoteException;

    void unregisterRemotePlayListener(IRemotePlayListener listener) throws RemoteException;

    void registerSynergyCmdListener(ISynergyCmdListener listener) throws RemoteException;

    void unregisterSynergyCmdListener(ISynergyCmdListener listener) throws RemoteException;

    /**
     * Found devices are reported to the DeviceSearchListeners.
     */
    void startSearch(int type) throws RemoteException;

    void stopSearch() throws RemoteException;

    /**
     * The outcome is reported to the ConnectStateListeners.
     */
    void connectDevice(DeviceInfo device) throws RemoteException;

    /**
     * Returns false when that device is not the connected one.
     */
    boolean disconnectDevice(DeviceInfo device) throws RemoteException;

    /**
     * Plays on the connected device; events go to the DeviceControlListeners.
     */
    void startPlayMedia(MediaSource source) throws RemoteException;

    void pause() throws RemoteException;

    void resume() throws RemoteException;

    void stop() throws RemoteException;

    /**
     * The position goes out as an int, while getCurrentProgress comes back as a long.
     */
    void seekTo(int position) throws RemoteException;

    void setVolume(int volume) throws RemoteException;

    /**
     * The only call whose reply is a long: Stub writes it with writeLong, and the Proxy reads it
     * with readLong.
     */
    long getCurrentProgress() throws RemoteException;

    /**
     * Returned as the raw int the service wrote; no mapping to named states happens here.
     */
    int getPlayState() throws RemoteException;

    /**
     * Like every boolean here, it is carried as int 1 or 0 and read back as true for any nonzero
     * value.
     */
    boolean hasDeviceConnected() throws RemoteException;

    boolean checkHasAgreePrivacy() throws RemoteException;

    /**
     * Asks the user to agree to the privacy policy; the answer goes to the PrivacyAndPermissionListeners.
     */
    void checkShowPrivacy() throws RemoteException;

    boolean checkHasPermission() throws RemoteException;

    /**
     * Marshalled as a string list, so a null list arrives on the other side as null.
     */
    boolean checkHasPartialPermissions(List<String> permissions) throws RemoteException;

    /**
     * Asks for the permissions; the answer goes to the PrivacyAndPermissionListeners.
     */
    void checkShowPartialPermissions(List<String> permissions) throws RemoteException;

    /**
     * Server base: a service subclasses it and implements the methods, and onTransact routes each
     * incoming code to them.
     */
    abstract class Stub extends Binder implements HeyCastService {
        /**
         * Proxy.start writes this first in every request, and enforceInterface checks it, so both
         * ends must use exactly this string.
         */
        static final String DESCRIPTOR = "com.oplus.cast.service.sdk.HeyCastService";

        public Stub() {
            // Registers this object as the local implementation for DESCRIPTOR. That is what lets
            // asInterface find it through queryLocalInterface and skip the Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns the service object itself when it runs in this process, else a Proxy.
         */
        public static HeyCastService asInterface(IBinder obj) {
            // A null binder gives null, so callers must check the result before using it.
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof HeyCastService) {
                // In-process calls then go straight to the implementation on the caller's thread,
                // with no Parcel marshalling.
                return (HeyCastService) iin;
            }
            // Any other binder is wrapped here without a descriptor check.
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Answers the system's query for the interface name with DESCRIPTOR, without the
            // interface token check.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Accepts indexes 0 to 36, one per method. With FIRST_CALL_TRANSACTION = 1 these are
            // codes 1 to 37, and code 38 or any system code goes to Binder.onTransact. A new
            // method needs both a higher bound here and its own case.
            if (code < FIRST_CALL_TRANSACTION || code >= FIRST_CALL_TRANSACTION + 37) {
                return super.onTransact(code, data, reply, flags);
            }
            // Checks the token that Proxy.start wrote. A request with another descriptor throws
            // SecurityException before any method runs.
            data.enforceInterface(DESCRIPTOR);
            // The index equals the Proxy's call index. For example, seekTo sends index 27 as code
            // 28, which lands in case 27.
            switch (code - FIRST_CALL_TRANSACTION) {
                case 0:
                    // Each case reads its arguments in the order the Proxy wrote them, runs the
                    // method, and then writes the no-exception header that Proxy.call consumes
                    // with readException.
                    initSdk(data.readInt());
                    reply.writeNoException();
                    return true;
                case 1:
                    // Listener and data-source arguments arrive as binders and are turned back
                    // into interfaces by each type's own Stub.asInterface.
                    registerContextDataSource(ContextDataSource.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 2:
                    unregisterContextDataSource(ContextDataSource.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 3:
                    registerConnectStateListener(ConnectStateListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 4:
                    unregisterConnectStateListener(ConnectStateListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 5:
                    registerDeviceSearchListener(DeviceSearchListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 6:
                    unregisterDeviceSearchListener(DeviceSearchListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 7:
                    registerDeviceControlListener(DeviceControlListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 8:
                    unregisterDeviceControlListener(DeviceControlListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 9:
                    registerPermissionResultListener(HeyCastPermissionResultListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 10:
                    unregisterPermissionResultListener(HeyCastPermissionResultListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 11:
                    registerModeFlagListener(ICastModeFlagChangeListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 12:
                    unregisterModeFlagListener(ICastModeFlagChangeListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 13:
                    registerPrivacyAndPermissionListener(PrivacyAndPermissionListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 14:
                    unregisterPrivacyAndPermissionListener(PrivacyAndPermissionListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 15:
                    registerRemotePlayListener(IRemotePlayListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 16:
                    unregisterRemotePlayListener(IRemotePlayListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 17:
                    registerSynergyCmdListener(ISynergyCmdListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 18:
                    unregisterSynergyCmdListener(ISynergyCmdListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 19:
                    startSearch(data.readInt());
                    reply.writeNoException();
                    return true;
                case 20:
                    stopSearch();
                    reply.writeNoException();
                    return true;
                case 21:
                    // A zero int means the caller sent null. Otherwise the DeviceInfo follows, and
                    // CREATOR rebuilds it from the same parcel.
                    connectDevice(data.readInt() != 0 ? DeviceInfo.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 22: {
                    // The boolean goes out as 1 or 0 after the no-exception header, and the Proxy
                    // reads it back as nonzero.
                    int result = disconnectDevice(data.readInt() != 0 ? DeviceInfo.CREATOR.createFromParcel(data) : null) ? 1 : 0;
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 23:
                    // Same presence-int rule as connectDevice, with the object rebuilt by
                    // MediaSource.CREATOR.
                    startPlayMedia(data.readInt() != 0 ? MediaSource.CREATOR.createFromParcel(data) : null);
                    reply.writeNoException();
                    return true;
                case 24:
                    pause();
                    reply.writeNoException();
                    return true;
                case 25:
                    resume();
                    reply.writeNoException();
                    return true;
                case 26:
                    stop();
                    reply.writeNoException();
                    return true;
                case 27:
                    seekTo(data.readInt());
                    reply.writeNoException();
                    return true;
                case 28:
                    setVolume(data.readInt());
                    reply.writeNoException();
                    return true;
                case 29: {
                    // Results follow the header in the type the Proxy reads: a long here, and ints
                    // in the other result cases.
                    long result = getCurrentProgress();
                    reply.writeNoException();
                    reply.writeLong(result);
                    return true;
                }
                case 30: {
                    int result = getPlayState();
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 31: {
                    int result = hasDeviceConnected() ? 1 : 0;
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 32: {
                    int result = checkHasAgreePrivacy() ? 1 : 0;
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 33:
                    checkShowPrivacy();
                    reply.writeNoException();
                    return true;
                case 34: {
                    int result = checkHasPermission() ? 1 : 0;
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 35: {
                    // createStringArrayList rebuilds the list written by writeStringList, and
                    // gives null when null was sent.
                    int result = checkHasPartialPermissions(data.createStringArrayList()) ? 1 : 0;
                    reply.writeNoException();
                    reply.writeInt(result);
                    return true;
                }
                case 36:
                    checkShowPartialPermissions(data.createStringArrayList());
                    reply.writeNoException();
                    return true;
                // Every index from 0 to 36 has a case above, so codes that pass the range check do
                // not reach this branch.
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client side, used when the binder lives in another process. Each method starts a
         * request, writes arguments in the order the matching Stub case reads them, and sends it
         * with call.
         */
        private static class Proxy implements HeyCastService {
            /**
             * Binder of the remote service. asBinder returns it, so the Proxy can itself be passed
             * on as a binder.
             */
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Sends the call and returns the reply, positioned after the exception header.
             */
            private Parcel call(int index, Parcel data) throws RemoteException {
                // On success the reply belongs to the caller, who reads any result and recycles
                // it. On failure it is recycled here before the exception is rethrown.
                Parcel reply = Parcel.obtain();
                try {
                    // Flags of 0 make a two-way call, so the thread blocks until the service
                    // replies. For example, index 36 is sent as code 37.
                    remote.transact(FIRST_CALL_TRANSACTION + index, data, reply, 0);
                    // Rethrows an exception the service wrote into the reply header; otherwise
                    // moves past the header so the result can be read.
                    reply.readException();
                    return reply;
                } catch (RemoteException | RuntimeException e) {
                    reply.recycle();
                    throw e;
                } finally {
                    // The request is recycled on every path, so a caller must not use data after
                    // call.
                    data.recycle();
                }
            }

            private static Parcel start() {
                Parcel data = Parcel.obtain();
                // Every request starts with the interface token that Stub's enforceInterface
                // checks.
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            @Override
            public void initSdk(int clientType) throws RemoteException {
                Parcel data = start();
                data.writeInt(clientType);
                // Void calls still wait for the reply in order to learn of remote exceptions, then
                // recycle it at once.
                call(0, data).recycle();
            }

            @Override
            public void registerContextDataSource(ContextDataSource dataSource) throws RemoteException {
                Parcel data = start();
                // A null data source is sent as a null binder, which Stub case 1 hands to
                // ContextDataSource.Stub.asInterface.
                data.writeStrongBinder(dataSource != null ? dataSource.asBinder() : null);
                call(1, data).recycle();
            }

            @Override
            public void unregisterContextDataSource(ContextDataSource dataSource) throws RemoteException {
                Parcel data = start();
                data.writeStrongBinder(dataSource != null ? dataSource.asBinder() : null);
                call(2, data).recycle();
            }

            @Override
            public void registerConnectStateListener(ConnectStateListener listener) throws RemoteException {
                Parcel data = start();
                data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                // Index 3, code 4, matched by Stub case 3. The unregister call below uses index 4,
                // so the two indexes must not be swapped.
                call(3, data).recycle();
            }

            @Override
            public void unregisterConnectStateListener(ConnectStateListener listener) throws RemoteException {
                Parcel data = start();
                data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                call(4, data).recycle();
            }

            @Override
            public void registerDeviceSearchListener(DeviceSearchListener listener) throws RemoteException {
                Parcel data = start();
                data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                // Index 5, code 6. The listener's binder is written the same way as in every other
                // register call.
                call(5, data).recycle();
            }

            @Override
            public void unregisterDeviceSearchListener(DeviceSearchListener listener) throws RemoteException {
                Parcel data = start();
                data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                call(6, data).recycle();
            }

            @Override
            public void registerDeviceControlListener(DeviceControlListener listener) throws RemoteException {
                Parcel data = start();
                data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                call(7, data).recycle();
            }

            @Override
            public void unregisterDeviceControlListener(DeviceControlListener listener) throws RemoteException {
                Parcel data = start();
                data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                call(8, data).recycle();
            }

            @Override
            public void registerPermissionResultListener(HeyCastPermissionResultListener listener) throws RemoteException {
                Parcel data = start();
                data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                // Index 9, code 10. Listener types differ per pair, so each Stub case converts
                // with the matching type's Stub.
                call(9, data).recycle();
            }

            @Override
            public void unregisterPermissionResultListener(HeyCastPermissionResultListener listener) throws RemoteException {
                Parcel data = start();
                data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                call(10, data).recycle();
            }

            @Override
            public void registerModeFlagListener(ICastModeFlagChangeListener listener) throws RemoteException {
                Parcel data = start();
                data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                call(11, data).recycle();
            }

            @Override
            public void unregisterModeFlagListener(ICastModeFlagChangeListener listener) throws RemoteException {
                Parcel data = start();
                data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                call(12, data).recycle();
            }

            @Override
            public void registerPrivacyAndPermissionListener(PrivacyAndPermissionListener listener) throws RemoteException {
                Parcel data = start();
                data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                // Index 13, code 14, read by Stub case 13 as a PrivacyAndPermissionListener
                // binder.
                call(13, data).recycle();
            }

            @Override
            public void unregisterPrivacyAndPermissionListener(PrivacyAndPermissionListener listener) throws RemoteException {
                Parcel data = start();
                data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                call(14, data).recycle();
            }

            @Override
            public void registerRemotePlayListener(IRemotePlayListener listener) throws RemoteException {
                Parcel data = start();
                data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                call(15, data).recycle();
            }

            @Override
            public void unregisterRemotePlayListener(IRemotePlayListener listener) throws RemoteException {
                Parcel data = start();
                data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                call(16, data).recycle();
            }

            @Override
            public void registerSynergyCmdListener(ISynergyCmdListener listener) throws RemoteException {
                Parcel data = start();
                data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                call(17, data).recycle();
            }

            @Override
            public void unregisterSynergyCmdListener(ISynergyCmdListener listener) throws RemoteException {
                Parcel data = start();
                data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                call(18, data).recycle();
            }

            @Override
            public void startSearch(int type) throws RemoteException {
                Parcel data = start();
                data.writeInt(type);
                // Index 19, code 20. The type int is read back by readInt in Stub case 19.
                call(19, data).recycle();
            }

            @Override
            public void stopSearch() throws RemoteException {
                Parcel data = start();
                // No arguments: only the interface token is sent.
                call(20, data).recycle();
            }

            @Override
            public void connectDevice(DeviceInfo device) throws RemoteException {
                Parcel data = start();
                // Must write what Stub case 21 reads: a presence int, zero for null, then the
                // DeviceInfo's own fields.
                ProxyCall.writeParcelable(data, device);
                call(21, data).recycle();
            }

            @Override
            public boolean disconnectDevice(DeviceInfo device) throws RemoteException {
                Parcel data = start();
                ProxyCall.writeParcelable(data, device);
                // The reply is read and then recycled in finally, so it is released even if
                // reading throws.
                Parcel reply = call(22, data);
                try {
                    // Stub writes 1 for true and 0 for false, and any nonzero value reads as true.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public void startPlayMedia(MediaSource source) throws RemoteException {
                Parcel data = start();
                // Same layout rule as connectDevice; Stub case 23 rebuilds the source with
                // MediaSource.CREATOR.
                ProxyCall.writeParcelable(data, source);
                call(23, data).recycle();
            }

            @Override
            public void pause() throws RemoteException {
                Parcel data = start();
                // Index 24, code 25. pause, resume and stop send only the token, under the
                // consecutive indexes 24 to 26.
                call(24, data).recycle();
            }

            @Override
            public void resume() throws RemoteException {
                Parcel data = start();
                call(25, data).recycle();
            }

            @Override
            public void stop() throws RemoteException {
                Parcel data = start();
                call(26, data).recycle();
            }

            @Override
            public void seekTo(int position) throws RemoteException {
                Parcel data = start();
                // Index 27. Written as an int, matching readInt in Stub case 27.
                data.writeInt(position);
                call(27, data).recycle();
            }

            @Override
            public void setVolume(int volume) throws RemoteException {
                Parcel data = start();
                data.writeInt(volume);
                // Index 28, code 29. The volume int is passed through unchanged, with no range
                // check in the Proxy or in Stub.
                call(28, data).recycle();
            }

            @Override
            public long getCurrentProgress() throws RemoteException {
                Parcel data = start();
                Parcel reply = call(29, data);
                try {
                    // readLong matches the writeLong in Stub case 29; reading an int here would
                    // misalign the reply.
                    return reply.readLong();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public int getPlayState() throws RemoteException {
                Parcel data = start();
                Parcel reply = call(30, data);
                try {
                    // The raw int from Stub case 30 is returned unchanged.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public boolean hasDeviceConnected() throws RemoteException {
                Parcel data = start();
                Parcel reply = call(31, data);
                try {
                    // Index 31. Stub sends 1 or 0, and any nonzero value means a device is
                    // connected.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public boolean checkHasAgreePrivacy() throws RemoteException {
                Parcel data = start();
                Parcel reply = call(32, data);
                try {
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public void checkShowPrivacy() throws RemoteException {
                Parcel data = start();
                call(33, data).recycle();
            }

            @Override
            public boolean checkHasPermission() throws RemoteException {
                Parcel data = start();
                Parcel reply = call(34, data);
                try {
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public boolean checkHasPartialPermissions(List<String> permissions) throws RemoteException {
                Parcel data = start();
                // writeStringList accepts null, and Stub case 35 reads that back as a null list.
                data.writeStringList(permissions);
                Parcel reply = call(35, data);
                try {
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public void checkShowPartialPermissions(List<String> permissions) throws RemoteException {
                Parcel data = start();
                data.writeStringList(permissions);
                // Index 36, code 37, the highest code Stub accepts. Nothing is read from the reply
                // except the exception header.
                call(36, data).recycle();
            }
        }
    }
}

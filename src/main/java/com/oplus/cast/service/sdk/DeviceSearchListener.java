/*
 * Delivers device search results across processes in a single Binder transaction, code 1, carrying
 * an error code and a list of DeviceInfo. A receiver extends Stub and implements onDevicesFound; a
 * sender wraps the receiver's binder through Stub.asInterface, getting either the receiver itself
 * or a Proxy. The Proxy writes the int and then the typed list, in the order onTransact reads
 * them.
 */
package com.oplus.cast.service.sdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface DeviceSearchListener extends IInterface {
    /**
     * 搜索结果回调
     * @param errorCode error code
     * @param deviceList device list
     */
    void onDevicesFound(int errorCode, List<DeviceInfo> deviceList);

    abstract class Stub extends Binder implements DeviceSearchListener {
        public Stub() {
            // Registering under the descriptor lets asInterface hand back this object directly in
            // the same process.
            this.attachInterface(this, "com.oplus.cast.service.sdk.IDeviceSearchListener");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        static final String DESCRIPTOR = "com.oplus.cast.service.sdk.IDeviceSearchListener";
        /**
         * Returns the local object when the binder lives in this process, else a Proxy that sends
         * each call as the transaction its Stub reads.
         */
        public static DeviceSearchListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof DeviceSearchListener) {
                return (DeviceSearchListener) iin;
            }
            return new Proxy(obj);
        }

        private static class Proxy implements DeviceSearchListener {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onDevicesFound(int errorCode, List<DeviceInfo> deviceList) {
                // writeTypedList writes the list length, -1 for null, and then each element with
                // its own presence flag; case 1 reads that format back, so a null list arrives as
                // null and an empty list as an empty one.
                ProxyCall.send(remote, DESCRIPTOR, 1, d -> { d.writeInt(errorCode); d.writeTypedList(deviceList); });
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = "com.oplus.cast.service.sdk.IDeviceSearchListener";
            switch (code) {
            case INTERFACE_TRANSACTION: {
                reply.writeString(descriptor);
                return true;
            }
            case 1: {
                data.enforceInterface(descriptor);
                int _arg0;
                _arg0 = data.readInt();
                java.util.List<DeviceInfo> _arg1;
                // Each element is rebuilt through DeviceInfo.CREATOR; the int is read first
                // because it was written first.
                _arg1 = data.createTypedArrayList(DeviceInfo.CREATOR);
                this.onDevicesFound(_arg0, _arg1);
                reply.writeNoException();
                return true;
            }
            default: {
                // Codes other than 1 go to Binder.onTransact, which returns false for those it
                // does not know.
                return super.onTransact(code, data, reply, flags);
            }
            }
        }
    }
}

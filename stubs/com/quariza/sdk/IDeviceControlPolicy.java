// Stand-in for the device-control binder interface handed out by "MeSdkService"
// (com.quariza.sdk.IDeviceControlPolicy); not the real interface; only the members this project
// calls, local binders only.
package com.quariza.sdk;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IDeviceControlPolicy extends IInterface {

    void startLocalupdate(String url, boolean isReserveData) throws RemoteException;

    /**
     * No onTransact, unlike AIDL stubs: remote calls reach no method.
     */
    public static abstract class Stub extends android.os.Binder implements IDeviceControlPolicy {
        private static final String DESCRIPTOR = "com.quariza.sdk.IDeviceControlPolicy";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null for a null binder or one that is not a local IDeviceControlPolicy; no proxy is made.
         */
        public static IDeviceControlPolicy asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return (iin instanceof IDeviceControlPolicy) ? (IDeviceControlPolicy) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

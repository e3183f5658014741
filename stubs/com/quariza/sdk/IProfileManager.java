// Stand-in for the binder interface of the device's "MeSdkService"
// (com.quariza.sdk.IProfileManager); not the real interface; only the members this project calls,
// local binders only.
package com.quariza.sdk;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IProfileManager extends IInterface {

    IBinder getRestrictionIBinder() throws RemoteException;

    IBinder getDeviceControlIBinder() throws RemoteException;

    IBinder getNetworkPolicyIBinder() throws RemoteException;

    /**
     * No onTransact, unlike AIDL stubs: remote calls reach no method.
     */
    public static abstract class Stub extends android.os.Binder implements IProfileManager {
        private static final String DESCRIPTOR = "com.quariza.sdk.IProfileManager";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null for a null binder or one that is not a local IProfileManager; no proxy is made.
         */
        public static IProfileManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return (iin instanceof IProfileManager) ? (IProfileManager) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

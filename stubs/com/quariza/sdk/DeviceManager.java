// Stand-in for the Quariza SDK's com.quariza.sdk.DeviceManager device client; not the real class;
// only the members this project calls.
package com.quariza.sdk;

import android.os.RemoteException;

public class DeviceManager {

    /**
     * Last value passed to enableStatusBarDrop by any instance; true until something disables it.
     */
    public static boolean statusBarDropEnabled = true;

    public DeviceManager() {
    }

    public void enableStatusBarDrop(boolean enable) throws RemoteException {
        statusBarDropEnabled = enable;
    }
}

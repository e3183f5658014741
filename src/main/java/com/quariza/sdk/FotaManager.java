/*
 * Configures over-the-air update behaviour through a system service registered as "MeSdkService".
 * Every public method first calls checkServiceAlive, which reconnects if needed and refreshes two
 * interfaces: the restriction policy and device control. The settings setters write string
 * key/value pairs through the restriction policy, and local upgrade goes through device control.
 * If the service or the needed interface is unavailable, the call does nothing, and remote
 * failures are printed rather than passed to the caller.
 */
package com.quariza.sdk;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.util.Log;

public class FotaManager {

    static final int KEY_NEVER_VIBRATE = 0;
    static final int KEY_ALWAYS_VIBRATE = 1;
    static final int KEY_RAMPING_RINGER = 2;

    /**
     * Each of these two is null until the service hands out its binder, and every public method
     * skips its work while the interface it needs is null.
     */
    private IDeviceControlPolicy mIDeviceControl;
    private IRestrictionPolicy mRestrictionPolicy;
    private IProfileManager mIProfileManager;
    /**
     * Cached service binder; its liveness is checked so that a restarted service is looked up
     * again.
     */
    private IBinder mIProfileBinder;
    private String TAG = "FotaManager";


    /**
     * Connecting here is only a first attempt, because every method reconnects, so a manager built
     * before the service exists can still work once it is registered.
     */
    public FotaManager(){
        checkServiceAlive();
    }
    private void checkServiceAlive() {
        // The lookup only runs when no binder is cached or the cached one has died; otherwise the
        // existing mIProfileManager is reused.
        if (null == mIProfileBinder || !mIProfileBinder.isBinderAlive()) {
            mIProfileBinder = ServiceManager.getService("MeSdkService");
            if (null == mIProfileBinder) {
                Log.e(TAG, "DisplayManager USDKProfileService is null");
                // Returning here leaves both policy fields as they were, which may be null or may
                // hold interfaces from the dead binder.
                return;
            }
            mIProfileManager = IProfileManager.Stub.asInterface(mIProfileBinder);
            if (null == mIProfileManager) {
                Log.e(TAG, "DisplayManager IProfileManager is null");
                return;
            }
        }
        // Both sub-interfaces are fetched again on every call, even when the binder was alive, so
        // they track whatever binders the service currently returns.
        try {
            IBinder rpBinder = mIProfileManager.getRestrictionIBinder();
            if (null != rpBinder) {
                mRestrictionPolicy = IRestrictionPolicy.Stub.asInterface(rpBinder);
            }
        } catch (RemoteException e) {
            Log.e(TAG, "RestrictionPolicy::init", e);
        }
        try {

            IBinder deviceControlBinder = mIProfileManager.getDeviceControlIBinder();
            if (null != deviceControlBinder) {
                mIDeviceControl = IDeviceControlPolicy.Stub.asInterface(deviceControlBinder);
            }
        } catch (RemoteException e) {
            Log.e(TAG, "RestrictionPolicy::init", e);
        }


    }

    /** Set the update detection address
     * @param url  server address
     * @throws RemoteException
     */
    public void setRemoteUpdateUrl(String url) throws RemoteException {
        checkServiceAlive();
        if (null != mRestrictionPolicy) {
            try {
                // The boolean result of setSettingProperty is not checked, and a RemoteException
                // is only printed, so the caller cannot tell whether the value was stored.
                mRestrictionPolicy.setSettingProperty("System-ota_server_url", url);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

    }
    /**  set up automatic check time
     * @param checkTime  automatic  detection time
     * @throws RemoteException
     */
    public void setUpdateChecktime(long checkTime) throws RemoteException {
        checkServiceAlive();
        if (null != mRestrictionPolicy) {
            try {
                // The time goes over as its decimal text, e.g. 3600 becomes "3600".
                mRestrictionPolicy.setSettingProperty("System-ota_auto_check_time",String.valueOf(checkTime));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

    }
    /** Settings automatic download
     * @param isAutoDownload  true auto-download
     *                 false close download
     * @throws RemoteException
     */
    public void setAutoDownload(boolean isAutoDownload) throws RemoteException {
        checkServiceAlive();
        if (null != mRestrictionPolicy) {
            try {
                // Booleans are stored as text, with true as "1" and false as "0".
                mRestrictionPolicy.setSettingProperty("System-ota_auto_install",isAutoDownload ? "1" : "0");
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

    }

    /** Local upgrade
     * @param url   upgrade package
     * @param isReserveData  if you keep the data
     * @throws RemoteException
     */
    public void startLocalupdate(String url,boolean isReserveData) throws RemoteException {
        checkServiceAlive();
        // This call depends on the device-control interface rather than the restriction policy, so
        // it can do nothing while the settings setters still work.
        if (null != mIDeviceControl) {
            try {
                mIDeviceControl.startLocalupdate(url,isReserveData);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /** Settings can be automatically detected
     * @param ischeck  true Settings can be automatically detected
     *                false unable to update check
     * @throws RemoteException
     */
    public void setUpdateCheckEnable(boolean ischeck) throws RemoteException {
        checkServiceAlive();
        if (null != mRestrictionPolicy) {
            try {
                // Stored under its own key as "1" or "0", separate from the automatic download
                // key.
                mRestrictionPolicy.setSettingProperty("System-ota_auto_check",ischeck ? "1" : "0");
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

    }


}

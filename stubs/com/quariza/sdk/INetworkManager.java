// Stand-in for the network-policy binder interface handed out by "MeSdkService"
// (com.quariza.sdk.INetworkManager); not the real interface; only the members this project calls,
// local binders only.
package com.quariza.sdk;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.quariza.sdk.bean.ApnBean;
import com.quariza.sdk.bean.WifiConfig;

public interface INetworkManager extends IInterface {

    void setWifiCountryCode(String countryCode) throws RemoteException;

    String getCountryCode() throws RemoteException;

    void setWifiBand(int band) throws RemoteException;

    int getWifiBand() throws RemoteException;

    void setWifiChannel(int digit, String channel) throws RemoteException;

    String getWifiChannel(int digit) throws RemoteException;

    void setRoamingConfig(int adjustFactor, int adjustUp, int adjustDown) throws RemoteException;

    void resetRoamingConfig() throws RemoteException;

    void setRoamingThreshold(int roamingThreshold) throws RemoteException;

    int getRoamingThreshold() throws RemoteException;

    void setRoamingThresholdDiff(int roamingThresholdDiff) throws RemoteException;

    int getRoamingThresholdDiff() throws RemoteException;

    void setWiFiPowerSave(int power) throws RemoteException;

    int getPowerSave() throws RemoteException;

    void connectWifi(WifiConfig wifiConfig) throws RemoteException;

    void deleteAllWiFiConfig() throws RemoteException;

    void deleteWiFiConfig(String ssid) throws RemoteException;

    void set11Dstate(boolean state) throws RemoteException;

    boolean get11Dstate() throws RemoteException;

    void set11Rstate(boolean state) throws RemoteException;

    boolean get11Rstate() throws RemoteException;

    void setApnBean(ApnBean apn) throws RemoteException;

    void resetApn() throws RemoteException;

    /**
     * Unlike a Stub generated by AIDL, this one does not override onTransact, so transactions that
     * arrive through a remote binder never reach these methods. Only an in-process caller that
     * gets this object back from queryLocalInterface can use it.
     */
    public static abstract class Stub extends android.os.Binder implements INetworkManager {
        private static final String DESCRIPTOR = "com.quariza.sdk.INetworkManager";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Null for a null binder or one that is not a local INetworkManager; no proxy is made.
         */
        public static INetworkManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return (iin instanceof INetworkManager) ? (INetworkManager) iin : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}

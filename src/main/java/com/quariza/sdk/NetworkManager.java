/*
 * Exposes Wi-Fi, roaming and APN controls by forwarding calls over Binder to a system service
 * registered under the name MeSdkService. Every public method first runs checkServiceAlive. That
 * method looks the service up again when its binder is absent or dead, then asks it for a
 * network-policy binder and a restriction binder. The sleep-policy and scan-throttle methods read
 * and write string properties through the restriction interface, and all the others call the
 * network interface directly. When an interface is null or a RemoteException is caught, getters
 * return a fixed fallback and setters simply return.
 */
package com.quariza.sdk;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;
import android.provider.Settings;
import android.util.Log;

import com.quariza.sdk.bean.ApnBean;
import com.quariza.sdk.bean.WifiConfig;

/**
 * Wifi管理
 */
public class NetworkManager {
    private String TAG = "NetworkManager";
    private INetworkManager mNetworkManager;
    /**
     * Network-policy interface behind every Wi-Fi, roaming and APN call; checkServiceAlive fetches
     * it again whenever the root service is reachable.
     */
    private INetworkManager mINetworkManager;
    /**
     * Root service interface from which both policy binders are requested.
     */
    private IProfileManager mIProfileManager;
    /**
     * Restriction interface, used as a string key/value settings store by the sleep-policy and
     * scan-throttle methods.
     */
    private IRestrictionPolicy mRestrictionPolicy;
    /**
     * Root binder from ServiceManager; isBinderAlive on it decides whether checkServiceAlive must
     * look the service up again.
     */
    private IBinder mIProfileBinder;

    /**
     * Band codes go to the remote setWifiBand as given, and getWifiBand returns WIFI_BAND_AUTO
     * when the service cannot be reached or fails.
     */
    public static final int WIFI_BAND_AUTO = 0;
    public static final int WIFI_BAND_24_GHZ = 1;
    public static final int WIFI_BAND_5_GHZ = 2;

    /**
     * 检测内置服务是否存活，如果服务被回收，则重新初始化
     */
    private void checkServiceAlive() {
        //服务不存在 或者服务已经结束
        if(  mIProfileBinder == null || !mIProfileBinder.isBinderAlive()) {

            // A null lookup returns early, so no interface is refreshed and the ones stored by
            // earlier calls stay as they were.
            mIProfileBinder = ServiceManager.getService("MeSdkService");
            if (mIProfileBinder == null) {
                Log.e(TAG, "DeviceManager SdkService is null");
                return;
            }

            mIProfileManager = IProfileManager.Stub.asInterface(mIProfileBinder);
            if (mIProfileManager == null) {
                Log.e(TAG, "DeviceManager IProfileManager is null");
                return;
            }
        }

        // These sub-binder requests run on every call, not only after a fresh lookup, so each
        // public method first makes three remote calls of its own; a null sub-binder keeps the
        // previous interface instead of clearing it.
        try {
            IBinder binder = mIProfileManager.getNetworkPolicyIBinder();
            if (binder != null) {
                mNetworkManager = INetworkManager.Stub.asInterface(binder);
            }
        }catch(RemoteException e){
            Log.e(TAG,"NetworkManager::init",e);
        }

        try {
            IBinder binder = mIProfileManager.getNetworkPolicyIBinder();
            if (binder != null) {
                mINetworkManager = INetworkManager.Stub.asInterface(binder);
            }
        }catch(RemoteException e){
            Log.e(TAG,"INetworkManager::init",e);
        }


        try {
            IBinder restrictionBinder = mIProfileManager.getRestrictionIBinder();
            Log.e(TAG,"restrictionBinder==="+restrictionBinder);
            if(restrictionBinder != null){
                mRestrictionPolicy = IRestrictionPolicy.Stub.asInterface(restrictionBinder);
            }
        }catch(RemoteException e) {
            Log.e(TAG, "RestrictionPolicy::init", e);
        }

    }

    /**
     * 设置在休眠状态时 WiFi如何保持连接的WIFI_SLEEP_POLICY。
     * @param policy    NEVER / DEFAULT / NEVER_WHILE_PLUGGED
     * @throws RemoteException
     */
    public void setWifiSleepPolicy(final int policy) throws RemoteException {
        checkServiceAlive();
        // Without the restriction interface the policy is dropped silently.
        if (mRestrictionPolicy == null) {
            return ;
        }
        // Only the three Settings.Global sleep-policy constants are accepted; any other value
        // returns without writing anything.
        if( policy!=Settings.Global.WIFI_SLEEP_POLICY_NEVER && policy!=Settings.Global.WIFI_SLEEP_POLICY_DEFAULT &&
                policy!=Settings.Global.WIFI_SLEEP_POLICY_NEVER_WHILE_PLUGGED ){
            return;
        }
        try {
            // Stored as decimal text under the same key that getWifiSleepPolicy parses back, so
            // the two key strings must stay identical.
            mRestrictionPolicy.setSettingProperty("Global-wifi_sleep_policy", String.valueOf(policy));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取在休眠状态时 WiFi如何保持连接。
     */
    public int getWifiSleepPolicy() {
        checkServiceAlive();
        if (mRestrictionPolicy == null) {
            return -1;
        }
        try {
            // Returns -1 when the service or value is missing, or the value is not a number.
            return Integer.parseInt(mRestrictionPolicy.getSettingProperty("Global-wifi_sleep_policy"));
        } catch (RemoteException | NumberFormatException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 获取是否启用了Wi-Fi扫描限制，未设置时视为启用
     */
    public boolean getWifiScanThrottle() {
        checkServiceAlive();
        if (mRestrictionPolicy == null) {
            return false;
        }
        try {
            // An unset property comes back as null and is read as "1". For example, null gives
            // true, "0" gives false, and "2" also gives false because only exactly 1 counts.
            String value = mRestrictionPolicy.getSettingProperty("Global-wifi_scan_throttle_enabled");
            if (value == null) {
                value = "1";
            }
            if(Integer.parseInt(value) == 1){
                return true;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 设置是否启用Wi-Fi扫描限制
     * @param enable    true 开启  false 关闭
     * @throws RemoteException
     */
    public void setWifiScanThrottle(boolean enable) throws RemoteException {
        checkServiceAlive();
        if (mRestrictionPolicy == null) {
            return ;
        }
        try {
            // Written as "1" or "0", the two values that getWifiScanThrottle maps to true and
            // false.
            mRestrictionPolicy.setSettingProperty("Global-wifi_scan_throttle_enabled", enable ? "1" : "0");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置Wifi国家码
     */
    public void setWifiCountryCode(String countryCode) throws RemoteException {
        checkServiceAlive();
        if (mINetworkManager == null) {
            return;
        }
        try {
            // The country code is forwarded as given with no format check here, and a remote
            // failure is ignored.
            mINetworkManager.setWifiCountryCode(countryCode);
        } catch (RemoteException e) {
        }
    }

    public String getCountryCode() {
        checkServiceAlive();
        if (mINetworkManager == null) {
            return null;
        }
        try {
            // A null result cannot tell an unreachable service apart from a null answer from the
            // service.
            return mINetworkManager.getCountryCode();
        } catch (RemoteException e) {
            return null;
        }
    }

    public void setWifiBand(int band) throws RemoteException {
        checkServiceAlive();
        if (mINetworkManager == null) {
            return;
        }
        try {
            // The band is not limited to the WIFI_BAND_ constants here; any int is forwarded.
            mINetworkManager.setWifiBand(band);
        } catch (RemoteException e) {
        }
    }

    public int getWifiBand() {
        checkServiceAlive();
        if (mINetworkManager == null) {
            return WIFI_BAND_AUTO;
        }
        try {
            return mINetworkManager.getWifiBand();
        } catch (RemoteException e) {
            return WIFI_BAND_AUTO;
        }
    }

    /**
     * 设置Wifi频道
     * @param digit         模式
     * @param channel       频道项
     */
    public void setWifiChannel(int digit, String channel) {
        checkServiceAlive();
        if (mINetworkManager == null) {
            return;
        }
        try {
            // digit and channel go to the service unchanged, and getWifiChannel reads back by the
            // same digit.
            mINetworkManager.setWifiChannel(digit, channel);
        } catch (RemoteException e) {
        }
    }

    public String getWifiChannel(int digit) {
        checkServiceAlive();
        if (mINetworkManager == null) {
            return null;
        }
        try {
            return mINetworkManager.getWifiChannel(digit);
        } catch (RemoteException e) {
            return null;
        }
    }

    // 配置漫游参数
    public void setRoamingConfig(int adjustFactor, int adjustUp, int adjustDown) {
        checkServiceAlive();
        if (mINetworkManager == null) {
            return;
        }
        try {
            // The three roaming values are sent together in one call; resetRoamingConfig is the
            // separate remote reset.
            mINetworkManager.setRoamingConfig(adjustFactor, adjustUp, adjustDown);
        } catch (RemoteException e) {
        }
    }

    //获取漫游门限
    public int getRoamingThreshold() {
        checkServiceAlive();
        if (mINetworkManager == null) {
            return 0;
        }
        try {
            // 0 is both the fallback and a possible real threshold, so callers cannot spot a
            // failure from the value; getRoamingThresholdDiff behaves the same.
            return mINetworkManager.getRoamingThreshold();
        } catch (RemoteException e) {
            return 0;
        }
    }

    //获取漫游门限差值
    public int getRoamingThresholdDiff() {
        checkServiceAlive();
        if (mINetworkManager == null) {
            return 0;
        }
        try {
            return mINetworkManager.getRoamingThresholdDiff();
        } catch (RemoteException e) {
            return 0;
        }
    }

    //设置Wifi省电模式
    public void setWiFiPowerSave(int power) throws RemoteException {
        checkServiceAlive();
        if (mINetworkManager == null) {
            return;
        }
        try {
            // Written through the remote setWiFiPowerSave, but getWiFiPowerSave reads it back
            // through the remote getPowerSave.
            mINetworkManager.setWiFiPowerSave(power);
        } catch (RemoteException e) {
        }
    }

    /**
     * 获取当前Wifi省电状态
     */
    public int getWiFiPowerSave() {
        checkServiceAlive();
        if (mINetworkManager == null) {
            return -1;
        }
        try {
            // -1 here means no service or a caught remote failure.
            return mINetworkManager.getPowerSave();
        } catch (RemoteException e) {
            return -1;
        }
    }
    /**
     * 重置漫游配置
     */
    public void resetRoamingConfig() {
        checkServiceAlive();
        if (mINetworkManager == null) {
            return;
        }
        try {
            mINetworkManager.resetRoamingConfig();
        } catch (RemoteException e) {
        }
    }

    public void connectWifi(WifiConfig wifiConfig) {
        checkServiceAlive();
        if (mINetworkManager == null) {
            return;
        }
        try {
            // The WifiConfig object is sent across the binder, and no connection result is
            // returned to the caller.
            mINetworkManager.connectWifi(wifiConfig);
        } catch (RemoteException e) {
        }
    }

    //删除所有Wifi配置
    public void deleteAllWiFiConfig(){
        checkServiceAlive();
        if (mINetworkManager == null) {
            return;
        }
        try {
            // Clears every saved configuration in one remote call, whereas deleteWiFiConfig
            // targets a single SSID.
            mINetworkManager.deleteAllWiFiConfig();
        } catch (RemoteException e) {
        }
    }

    //根据ssid删除Wifi配置
    public void deleteWiFiConfig(String ssid) {
        checkServiceAlive();
        if( mINetworkManager==null) {
            return;
        }
        try{
            mINetworkManager.deleteWiFiConfig(ssid);
        }
        catch (RemoteException e) {
        }
    }

    /**
     * 设置Wifi漫游门限
     * @throws RemoteException
     */
    public void setRoamingThreshold(int roamingThreshold) throws RemoteException {
        checkServiceAlive();
        if (mINetworkManager == null) {
            return;
        }
        try {
            mINetworkManager.setRoamingThreshold(roamingThreshold);
        } catch (RemoteException e) {
        }
    }

    /***
     * 设置Wifi漫游门限差值
     * @throws RemoteException
     */
    public void setRoamingThresholdDiff(int roamingThresholdDiff) throws RemoteException {
        checkServiceAlive();
        if (mINetworkManager == null) {
            return;
        }
        try {
            mINetworkManager.setRoamingThresholdDiff(roamingThresholdDiff);
        } catch (RemoteException e) {
        }
    }

    public void set11Dstate(boolean state) throws RemoteException {
        checkServiceAlive();
        if (mINetworkManager == null) {
            return;
        }
        try {
            // The flag is forwarded as is, and get11Dstate reports false both for an off state and
            // for an unreachable service.
            mINetworkManager.set11Dstate(state);
        } catch (RemoteException e) {
        }
    }

    public boolean get11Dstate() throws RemoteException {
        checkServiceAlive();
        if (mINetworkManager == null) {
            return false;
        }
        try {
            return mINetworkManager.get11Dstate();
        } catch (RemoteException e) {
            return false;
        }
    }

    public void set11Rstate(boolean state) throws RemoteException {
        checkServiceAlive();
        if (mINetworkManager == null) {
            return;
        }
        try {
            mINetworkManager.set11Rstate(state);
        } catch (RemoteException e) {
        }
    }

    public boolean get11Rstate() throws RemoteException {
        checkServiceAlive();
        if (mINetworkManager == null) {
            return false;
        }
        try {
            // As with get11Dstate, false is also the fallback when no service answers.
            return mINetworkManager.get11Rstate();
        } catch (RemoteException e) {
            return false;
        }
    }

    public void setApnBean(ApnBean apn) throws RemoteException {
        checkServiceAlive();
        if (mINetworkManager == null) {
            return;
        }
        try {
            // The ApnBean is sent across the binder, and resetApn issues a separate remote reset.
            mINetworkManager.setApnBean(apn);
        } catch (RemoteException e) {
        }
    }

    public void resetApn() throws RemoteException {
        checkServiceAlive();
        if (mINetworkManager == null) {
            return;
        }
        try {
            mINetworkManager.resetApn();
        } catch (RemoteException e) {
        }
    }
}

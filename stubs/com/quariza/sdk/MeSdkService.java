// Stand-in for the device's own "MeSdkService" (the system service behind IProfileManager that
// hands out the restriction, device-control and network policies); not the real service. It keeps
// everything in memory: the restriction policy's setting properties, the network settings and the
// last local-update request.
package com.quariza.sdk;

import android.os.IBinder;
import android.os.IInterface;
import android.os.ServiceManager;

import com.quariza.sdk.bean.ApnBean;
import com.quariza.sdk.bean.WifiConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MeSdkService extends IProfileManager.Stub {

    public static final String SERVICE_NAME = "MeSdkService";

    public final Restriction restriction = new Restriction();
    public final DeviceControl deviceControl = new DeviceControl();
    public final Network network = new Network();

    /**
     * Serves a new stand-in under SERVICE_NAME. Under Robolectric ServiceManager.addService keeps
     * nothing, so the service goes to its ShadowServiceManager, which answers getService; the
     * entry stays for the rest of the sandbox, until the next register.
     */
    public static MeSdkService register() {
        MeSdkService service = new MeSdkService();
        try {
            Class.forName("org.robolectric.shadows.ShadowServiceManager")
                    .getMethod("addBinderService", String.class, Class.class, IInterface.class)
                    .invoke(null, SERVICE_NAME, IProfileManager.class, service);
        } catch (ClassNotFoundException e) {
            ServiceManager.addService(SERVICE_NAME, service);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot register " + SERVICE_NAME, e);
        }
        return service;
    }

    @Override
    public IBinder getRestrictionIBinder() {
        return restriction;
    }

    @Override
    public IBinder getDeviceControlIBinder() {
        return deviceControl;
    }

    @Override
    public IBinder getNetworkPolicyIBinder() {
        return network;
    }

    /** Setting properties ("System-...", "Global-..."), restriction values and package lists. */
    public static class Restriction extends IRestrictionPolicy.Stub {
        public final Map<String, String> settings = new HashMap<>();
        private final Map<Integer, Integer> policies = new HashMap<>();
        private final Set<String> userRestrictions = new HashSet<>();
        private List<String> appWhiteList = new ArrayList<>();
        private List<String> nfcUnlockID = new ArrayList<>();

        @Override
        public boolean setSettingProperty(String key, String value) {
            settings.put(key, value);
            return true;
        }

        /** Null for a key never set. */
        @Override
        public String getSettingProperty(String key) {
            return settings.get(key);
        }

        @Override
        public int getRestrictionPolicy(int id) {
            Integer value = policies.get(id);
            return value == null ? 0 : value;
        }

        @Override
        public int setRestrictionPolicy(int id, int value) {
            policies.put(id, value);
            return value;
        }

        @Override
        public void setUserRestriction(String key, boolean value) {
            if (value) {
                userRestrictions.add(key);
            } else {
                userRestrictions.remove(key);
            }
        }

        @Override
        public boolean hasUserRestriction(String key) {
            return userRestrictions.contains(key);
        }

        /** There is no device shell here. */
        @Override
        public void executeShellInput(String key) {
            throw new UnsupportedOperationException("no device shell: " + key);
        }

        @Override
        public String executeShellToSetIptables(String key) {
            throw new UnsupportedOperationException("no device shell: " + key);
        }

        @Override
        public boolean setAppWhiteList(List<String> pkgList) {
            appWhiteList = pkgList;
            return true;
        }

        @Override
        public List<String> getAppWhiteList() {
            return appWhiteList;
        }

        @Override
        public boolean setNfcUnlockID(List<String> pkgList) {
            nfcUnlockID = pkgList;
            return true;
        }

        @Override
        public List<String> getNfcUnlockID() {
            return nfcUnlockID;
        }
    }

    /** Keeps the last local-update request. */
    public static class DeviceControl extends IDeviceControlPolicy.Stub {
        public String localUpdateUrl;
        public boolean localUpdateReserveData;

        @Override
        public void startLocalupdate(String url, boolean isReserveData) {
            localUpdateUrl = url;
            localUpdateReserveData = isReserveData;
        }
    }

    /** Wi-Fi and APN settings. */
    public static class Network extends INetworkManager.Stub {
        public String countryCode;
        public int band = NetworkManager.WIFI_BAND_AUTO;
        private final Map<Integer, String> channels = new HashMap<>();
        /** Factor, up and down, as setRoamingConfig gives them; null after a reset. */
        public int[] roamingConfig;
        public int roamingThreshold;
        public int roamingThresholdDiff;
        public int powerSave;
        public boolean state11D;
        public boolean state11R;
        public final List<WifiConfig> wifiConfigs = new ArrayList<>();
        /** The bean carries no SSID here, so a delete by SSID is kept as asked. */
        public final List<String> deletedSsids = new ArrayList<>();
        public ApnBean apn;

        @Override
        public void setWifiCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        @Override
        public String getCountryCode() {
            return countryCode;
        }

        @Override
        public void setWifiBand(int band) {
            this.band = band;
        }

        @Override
        public int getWifiBand() {
            return band;
        }

        @Override
        public void setWifiChannel(int digit, String channel) {
            channels.put(digit, channel);
        }

        @Override
        public String getWifiChannel(int digit) {
            return channels.get(digit);
        }

        @Override
        public void setRoamingConfig(int adjustFactor, int adjustUp, int adjustDown) {
            roamingConfig = new int[]{adjustFactor, adjustUp, adjustDown};
        }

        @Override
        public void resetRoamingConfig() {
            roamingConfig = null;
            roamingThreshold = 0;
            roamingThresholdDiff = 0;
        }

        @Override
        public void setRoamingThreshold(int roamingThreshold) {
            this.roamingThreshold = roamingThreshold;
        }

        @Override
        public int getRoamingThreshold() {
            return roamingThreshold;
        }

        @Override
        public void setRoamingThresholdDiff(int roamingThresholdDiff) {
            this.roamingThresholdDiff = roamingThresholdDiff;
        }

        @Override
        public int getRoamingThresholdDiff() {
            return roamingThresholdDiff;
        }

        @Override
        public void setWiFiPowerSave(int power) {
            powerSave = power;
        }

        @Override
        public int getPowerSave() {
            return powerSave;
        }

        @Override
        public void connectWifi(WifiConfig wifiConfig) {
            wifiConfigs.add(wifiConfig);
        }

        @Override
        public void deleteAllWiFiConfig() {
            wifiConfigs.clear();
        }

        @Override
        public void deleteWiFiConfig(String ssid) {
            deletedSsids.add(ssid);
        }

        @Override
        public void set11Dstate(boolean state) {
            state11D = state;
        }

        @Override
        public boolean get11Dstate() {
            return state11D;
        }

        @Override
        public void set11Rstate(boolean state) {
            state11R = state;
        }

        @Override
        public boolean get11Rstate() {
            return state11R;
        }

        @Override
        public void setApnBean(ApnBean apn) {
            this.apn = apn;
        }

        @Override
        public void resetApn() {
            apn = null;
        }
    }
}

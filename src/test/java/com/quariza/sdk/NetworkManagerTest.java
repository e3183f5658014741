/*
 * Checks NetworkManager against a registered MeSdkService. Settings-backed values such as the
 * Wi-Fi sleep policy and scan throttle are stored as string properties on the restriction policy.
 * Wi-Fi, roaming and APN calls reach the service's network policy. A last test makes the service
 * unavailable and checks each getter's fallback value.
 */
package com.quariza.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.quariza.sdk.bean.ApnBean;
import com.quariza.sdk.bean.WifiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowServiceManager;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class NetworkManagerTest {

    @Test
    public void sleepPolicyIsUnsetThenTakesOnlySettingsValuesAndScanThrottleIsOnUntilSet() throws Exception {
        MeSdkService service = MeSdkService.register();
        NetworkManager network = new NetworkManager();

        // With no property stored yet, the sleep policy reads as -1.
        assertEquals(-1, network.getWifiSleepPolicy());
        network.setWifiSleepPolicy(Settings.Global.WIFI_SLEEP_POLICY_NEVER);
        assertEquals(Settings.Global.WIFI_SLEEP_POLICY_NEVER, network.getWifiSleepPolicy());
        // 7 is not one of the Settings.Global sleep policy values, so the stored value stays the
        // one set before.
        network.setWifiSleepPolicy(7);
        assertEquals(String.valueOf(Settings.Global.WIFI_SLEEP_POLICY_NEVER),
                service.restriction.settings.get("Global-wifi_sleep_policy"));

        // When unset, the scan throttle reads as on; with the service absent it reads as off
        // instead.
        assertTrue(network.getWifiScanThrottle());
        network.setWifiScanThrottle(false);
        assertFalse(network.getWifiScanThrottle());
        // false is stored as the string "0".
        assertEquals("0", service.restriction.settings.get("Global-wifi_scan_throttle_enabled"));
    }

    @Test
    public void wifiAndApnCallsReachTheNetworkPolicy() throws Exception {
        MeSdkService.Network service = MeSdkService.register().network;
        NetworkManager network = new NetworkManager();

        network.setWifiCountryCode("DE");
        network.setWifiBand(NetworkManager.WIFI_BAND_5_GHZ);
        // The channel list is stored against the first argument and read back with the same one.
        network.setWifiChannel(5, "36,40");
        network.setRoamingConfig(3, -65, -75);
        network.setRoamingThreshold(-70);
        network.setRoamingThresholdDiff(8);
        network.setWiFiPowerSave(1);
        network.set11Dstate(true);
        network.set11Rstate(true);
        assertEquals("DE", network.getCountryCode());
        assertEquals(NetworkManager.WIFI_BAND_5_GHZ, network.getWifiBand());
        assertEquals("36,40", network.getWifiChannel(5));
        // The three roaming values reach the service as one array, in call order.
        assertArrayEquals(new int[]{3, -65, -75}, service.roamingConfig);
        assertEquals(-70, network.getRoamingThreshold());
        assertEquals(8, network.getRoamingThresholdDiff());
        assertEquals(1, network.getWiFiPowerSave());
        assertTrue(network.get11Dstate());
        assertTrue(network.get11Rstate());
        network.resetRoamingConfig();
        // Resetting sets the stored roaming config to null.
        assertNull(service.roamingConfig);

        WifiConfig config = new WifiConfig();
        network.connectWifi(config);
        assertEquals(Collections.singletonList(config), service.wifiConfigs);
        network.deleteWiFiConfig("Warehouse");
        assertEquals(Arrays.asList("Warehouse"), service.deletedSsids);
        network.deleteAllWiFiConfig();
        // deleteAllWiFiConfig empties the list that connectWifi filled, while deleting by SSID is
        // recorded separately.
        assertTrue(service.wifiConfigs.isEmpty());

        ApnBean apn = new ApnBean();
        network.setApnBean(apn);
        // The test expects the very ApnBean that was passed, not a copy.
        assertSame(apn, service.apn);
        network.resetApn();
        assertNull(service.apn);
    }

    @Test
    public void withoutTheServiceGettersGiveTheirFallbacks() throws Exception {
        ShadowServiceManager.setServiceAvailability(MeSdkService.SERVICE_NAME, false);
        NetworkManager network = new NetworkManager();

        assertEquals(-1, network.getWifiSleepPolicy());
        // Setters must not throw without the service, and what they set is not kept: the sleep
        // policy still reads -1.
        network.setWifiSleepPolicy(Settings.Global.WIFI_SLEEP_POLICY_NEVER);
        network.setWifiCountryCode("DE");
        assertEquals(-1, network.getWifiSleepPolicy());
        assertFalse(network.getWifiScanThrottle());
        assertNull(network.getCountryCode());
        assertEquals(NetworkManager.WIFI_BAND_AUTO, network.getWifiBand());
        assertNull(network.getWifiChannel(5));
        assertEquals(0, network.getRoamingThreshold());
        assertEquals(0, network.getRoamingThresholdDiff());
        assertEquals(-1, network.getWiFiPowerSave());
        assertFalse(network.get11Dstate());
        assertFalse(network.get11Rstate());
    }
}

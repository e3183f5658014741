/*
 * Checks that FotaManager turns its update settings into string properties on the registered
 * MeSdkService's restriction policy and sends local updates to its device control. It also checks
 * that the manager copes with the service being absent.
 */
package com.quariza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowServiceManager;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FotaManagerTest {

    @Test
    public void writesUpdateSettingsAsPropertiesAndAsksDeviceControlForLocalUpdate() throws Exception {
        MeSdkService service = MeSdkService.register();
        FotaManager fota = new FotaManager();

        fota.setRemoteUpdateUrl("http://127.0.0.1:8080/ota");
        fota.setUpdateChecktime(86400000L);
        fota.setAutoDownload(true);
        fota.setUpdateCheckEnable(false);
        fota.startLocalupdate("/sdcard/update.zip", true);

        Map<String, String> settings = service.restriction.settings;
        assertEquals("http://127.0.0.1:8080/ota", settings.get("System-ota_server_url"));
        // The number is stored as its decimal text.
        assertEquals("86400000", settings.get("System-ota_auto_check_time"));
        // Booleans are stored as "1" for true and "0" for false.
        assertEquals("1", settings.get("System-ota_auto_install"));
        assertEquals("0", settings.get("System-ota_auto_check"));
        assertEquals("/sdcard/update.zip", service.deviceControl.localUpdateUrl);
        assertTrue(service.deviceControl.localUpdateReserveData);
    }

    @Test
    public void doesNothingWithoutTheServiceAndFindsItOnceRegistered() throws Exception {
        ShadowServiceManager.setServiceAvailability(MeSdkService.SERVICE_NAME, false);
        FotaManager fota = new FotaManager();
        fota.setAutoDownload(true);
        // With the service unavailable these calls must return without throwing.
        fota.startLocalupdate("/sdcard/update.zip", false);

        MeSdkService service = MeSdkService.register();
        ShadowServiceManager.setServiceAvailability(MeSdkService.SERVICE_NAME, true);
        // The same FotaManager, made while the service was absent, now reaches it, so the service
        // is not fixed when the manager is built.
        fota.setAutoDownload(false);
        assertEquals("0", service.restriction.settings.get("System-ota_auto_install"));
    }
}

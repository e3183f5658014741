/*
 * Runs IRestrictionPolicy calls through Stub.asInterface over a RemoteBinder wrapped around a
 * MeSdkService.Restriction. It checks that each value reaches the service and comes back, covering
 * setting properties, restriction policies, user restrictions, the app white list and the NFC
 * unlock id.
 */
package com.quariza.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IRestrictionPolicyTest {

    @Test
    public void callsThroughAProxyReachTheServiceAndComeBack() throws Exception {
        MeSdkService.Restriction service = new MeSdkService.Restriction();
        RemoteBinder binder = new RemoteBinder(service);
        IRestrictionPolicy policy = IRestrictionPolicy.Stub.asInterface(binder);
        // asBinder gives back the same binder the interface was made from.
        assertSame(binder, policy.asBinder());

        assertTrue(policy.setSettingProperty("Global-wifi_sleep_policy", "2"));
        assertEquals("2", service.settings.get("Global-wifi_sleep_policy"));
        assertEquals("2", policy.getSettingProperty("Global-wifi_sleep_policy"));
        // A key that was never set reads back as null.
        assertNull(policy.getSettingProperty("System-ota_server_url"));

        // setRestrictionPolicy returns the value it stored, here 9 for policy 4.
        assertEquals(9, policy.setRestrictionPolicy(4, 9));
        assertEquals(9, policy.getRestrictionPolicy(4));

        // setUserRestriction and hasUserRestriction share the locals of onTransact's cases
        policy.setUserRestriction("no_usb", true);
        assertTrue(policy.hasUserRestriction("no_usb"));
        assertFalse(policy.hasUserRestriction("no_wifi"));

        List<String> apps = Arrays.asList("rs.launcher3", "com.example.scan");
        assertTrue(policy.setAppWhiteList(apps));
        assertEquals(apps, policy.getAppWhiteList());
        // A null id is accepted and reads back as null.
        assertTrue(policy.setNfcUnlockID(null));
        assertNull(policy.getNfcUnlockID());
    }
}

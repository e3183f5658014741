/*
 * Checks one lifecycle of the settings activity under Robolectric: the intent must resolve to an
 * activity, setup must show the apps title as the caption, back must finish it, and destroy must
 * switch off both DeviceManager status-bar flags and send a pull-down broadcast whose state extra
 * is "0".
 */
package rs.launcher3.rs_settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import rs.launcher3.LauncherApplication;
import rs.launcher3.R;

@RunWith(RobolectricTestRunner.class)
public class LauncherSettingsActivityTest {

    @Test
    public void opensWithItsCaptionBackFinishesAndDestroyTurnsTheStatusBarsOff() {
        LauncherApplication app = (LauncherApplication) RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, LauncherSettingsActivity.class);
        assertNotNull(app.getPackageManager().resolveActivity(intent, 0));
        // Both flags are forced on first, so the false values read after destroy can only come
        // from the activity's teardown and not from their defaults.
        android.device.DeviceManager.statusBarEnabled = true;
        com.quariza.sdk.DeviceManager.statusBarDropEnabled = true;

        ActivityController<LauncherSettingsActivity> controller =
                Robolectric.buildActivity(LauncherSettingsActivity.class, intent).setup();
        LauncherSettingsActivity activity = controller.get();
        assertEquals(app.getString(R.string.apps_title),
                ((TextView) activity.findViewById(cs.uilibrary.R.id.lbl_caption)).getText().toString());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        controller.destroy();
        assertFalse(android.device.DeviceManager.statusBarEnabled);
        assertFalse(com.quariza.sdk.DeviceManager.statusBarDropEnabled);
        // Only the newest recorded broadcast is checked, so any sent earlier during setup do not
        // matter; if none was sent, get(-1) throws here.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent pullDown = sent.get(sent.size() - 1);
        assertEquals("com.getac.intent.ACTION_SET_PULLDOWN_ENABLED", pullDown.getAction());
        assertEquals("0", pullDown.getStringExtra("com.getac.intent.EXTRA_STATE"));
    }
}

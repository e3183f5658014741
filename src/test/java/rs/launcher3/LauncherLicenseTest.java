/*
 * Tests the licence check, which runs on its own thread against a LicenseServerStandIn started
 * before each test and named in the licence server system property. network() calls the Launcher's
 * registered network callbacks directly to say the network was lost or came back. awaitDialogs
 * then polls the shown dialogs while idling the main looper, so posts from the check's thread get
 * run. The results are read from three places: the values LicenseDBHelper stored,
 * launcher.licenseState, and the licence row in the presenter's settings or on the laid-out
 * settings page.
 */
package rs.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static rs.launcher3.license.LicenseDBHelper.LICENSED_VAL;
import static rs.launcher3.license.LicenseDBHelper.LICENSE_STATE_KEY;
import static rs.launcher3.license.LicenseDBHelper.LICENSE_UUID_KEY;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

import rs.launcher3.license.LicenseDBHelper;
import rs.launcher3.license.LicenseServerStandIn;
import rs.launcher3.license.LicenseState;
import rs.launcher3.rs_settings.settings.ItemSetting;

@RunWith(RobolectricTestRunner.class)
public class LauncherLicenseTest {

    private LicenseServerStandIn server;

    @Before
    public void startServer() throws Exception {
        server = new LicenseServerStandIn();
        // Set before any Launcher is built in a test, so its check reaches this server.
        System.setProperty("rs.launcher3.licenseServerURL", server.checkUrl());
    }

    @After
    public void stopServer() {
        // Cleared so Launchers built by later tests do not use a server that is already stopped.
        System.clearProperty("rs.launcher3.licenseServerURL");
        server.stop();
    }

    @Test
    public void refusedWhenTheNetworkComesAndCheckedAgainWhenTheTimerEnds() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        LicenseDBHelper db = new LicenseDBHelper(launcher);
        Network network = ShadowNetwork.newInstance(1);

        // A lost network leaves the state unknown, stores an empty UUID and shows no dialog.
        network(launcher, callback -> callback.onLost(network));
        assertEquals(LicenseDBHelper.UNKNOWN_LICENSED_VAL, db.getValueByName(LICENSE_STATE_KEY));
        assertEquals(LicenseState.LICENSE_UNKNOWN, launcher.licenseState);
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        assertEquals("", db.getValueByName(LICENSE_UUID_KEY));

        network(launcher, callback -> callback.onAvailable(network));
        // A refusal shows one dialog whose OK button stays disabled while the verifier's timer
        // runs.
        AlertDialog dialog = (AlertDialog) awaitDialogs(1);
        assertEquals(LicenseDBHelper.NOT_LICENSED_VAL, db.getValueByName(LICENSE_STATE_KEY));
        assertEquals(LicenseState.NOT_LICENSED, launcher.licenseState);
        assertTrue(dialog.isShowing());
        assertFalse(dialog.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        assertTrue(timerRunning(launcher));
        UUID.fromString(db.getValueByName(LICENSE_UUID_KEY)); // the stand-in's uuid header

        dialog.dismiss();
        launcher.licenseVerifier.stopTimer(); // the demo timer ends: its listener is called
        // Ending the timer runs the check again, which shows a second dialog and starts the timer
        // again.
        launcher.licenseVerifier.onTimeOver();
        awaitDialogs(2);
        assertTrue(timerRunning(launcher));
        // Stopped so the timer does not keep running after the test.
        launcher.licenseVerifier.stopTimer();
    }

    @Test
    public void theOpenSettingsPageGetsTheLicenceRowAndItsTapLeavesOneDialog() throws Exception {
        Launcher launcher = PasswordGateTest.openSettings();
        // While the state is unknown the settings page has no licence row.
        assertNull(PasswordGateTest.row(launcher, R.string.update_license_info));
        network(launcher, callback -> callback.onAvailable(ShadowNetwork.newInstance(1)));
        awaitDialogs(2); // the password dialog was the first

        RecyclerView rows = PasswordGateTest.rows(launcher);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            titles.add(((TextView) rows.getChildAt(i).findViewById(R.id.setting_title)).getText().toString());
        }
        List<String> expected = new ArrayList<>();
        for (ItemSetting item : launcher.presenter.getSettings()) expected.add(item.getTitle());
        // The laid-out rows match the presenter's settings one for one, so the licence row reached
        // the visible list and not only the model.
        assertEquals(expected, titles);
        View row = PasswordGateTest.row(launcher, R.string.update_license_info);
        assertEquals(launcher.getString(R.string.device_not_licensed),
                ((TextView) row.findViewById(R.id.setting_description)).getText().toString());

        // Reset to unknown so the wait below can see when the re-check from the tap has finished.
        launcher.licenseState = LicenseState.LICENSE_UNKNOWN;
        row.performClick(); // checked again while the dialog still shows
        long end = System.currentTimeMillis() + 10000;
        while (launcher.licenseState != LicenseState.NOT_LICENSED && System.currentTimeMillis() < end) Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
        // More dialogs have been shown overall, but only one may still be showing after the
        // re-check.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
        launcher.licenseVerifier.stopTimer();
    }

    @Test
    public void licenceRowShowsOnceTheStateIsKnownAndItsTapChecksAgain() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // No licence row until the state is known.
        assertNull(licenceRow(launcher));
        launcher.licenseState = LicenseState.LICENSED;
        assertEquals(launcher.getString(R.string.device_licensed), licenceRow(launcher).getDescription());
        launcher.licenseState = LicenseState.NOT_LICENSED;
        ItemSetting row = licenceRow(launcher);
        assertEquals(launcher.getString(R.string.device_not_licensed), row.getDescription());

        row.getListener().onClick(null); // no network yet: the check gives unknown
        assertEquals(LicenseState.LICENSE_UNKNOWN, launcher.licenseState);
        // An unknown state removes the row again.
        assertNull(licenceRow(launcher));

        // With LICENSED already stored, a new Launcher creates no verifier and shows no licence
        // row, even with licenseState set to LICENSED.
        new LicenseDBHelper(launcher).updateValueByName(LICENSE_STATE_KEY, LICENSED_VAL);
        Launcher licensed = Robolectric.buildActivity(Launcher.class).setup().get();
        licensed.licenseState = LicenseState.LICENSED;
        assertNull(licensed.licenseVerifier);
        assertNull(licenceRow(licensed));
    }

    /** Calls the network callbacks registered with the Launcher's ConnectivityManager. */
    static void network(Launcher launcher, Consumer<ConnectivityManager.NetworkCallback> call) {
        ConnectivityManager cm = (ConnectivityManager) launcher.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every registered callback gets the call, on the test thread.
        shadowOf(cm).getNetworkCallbacks().forEach(call);
    }

    /** Waits (at most 10 s) for the check's thread until count dialogs were shown. */
    static Dialog awaitDialogs(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (ShadowDialog.getShownDialogs().size() < count) {
            // Fails the test once 10 s pass without enough dialogs.
            assertTrue("no licence dialog", System.currentTimeMillis() < end);
            Thread.sleep(20);
            // Idling each round runs what the check's thread posted to the main looper.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Returns the newest dialog, which may be later than the count-th if more were shown.
        return ShadowDialog.getLatestDialog();
    }

    private static boolean timerRunning(Launcher launcher) {
        // Reads the private isTimerRunning field by reflection, so renaming that field breaks this
        // helper.
        return ReflectionHelpers.getField(launcher.licenseVerifier, "isTimerRunning");
    }

    private static ItemSetting licenceRow(Launcher launcher) {
        for (ItemSetting item : launcher.presenter.getSettings()) {
            // Rows are matched by their title text.
            if (item.getTitle().equals(launcher.getString(R.string.update_license_info))) return item;
        }
        return null;
    }
}

/*
 * Tests the password gate in front of the settings page, page 0 of the pager. The helpers drive it
 * as a user would. askPassword swipes to page 0 and takes the newest dialog, and enter types a
 * password, taps OK and reports whether the dialog closed. rows and row lay out the settings
 * RecyclerView and look rows up by title. The tests cover wrong-password counting and the lock, a
 * password set through LauncherApplication, the emergency challenge, the developer password and
 * its row, changing the password, and turning password login off. The other test classes call
 * openSettings, rows and row too.
 */
package rs.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PasswordGateTest {

    /** Swipes to the settings page; returns the password dialog it asks with. */
    public static AlertDialog askPassword(Launcher launcher) {
        LauncherTest.findPager(launcher).setCurrentItem(0, false);
        idle();
        // Assumes the password dialog is the newest dialog shown.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Types the password into the dialog and taps OK; true when the dialog closed. */
    public static boolean enter(AlertDialog dialog, String password) {
        ((EditText) dialog.findViewById(R.id.ed_passwd)).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // A closed dialog means the password was accepted.
        return !dialog.isShowing();
    }

    /** Starts the Launcher and opens its settings page with the default password. */
    public static Launcher openSettings() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Fails the calling test if the default password is refused.
        assertTrue(enter(askPassword(launcher), "admin"));
        return launcher;
    }

    /** The settings page's rows, laid out. */
    public static RecyclerView rows(Launcher launcher) {
        idle();
        RecyclerView rows = (RecyclerView) launcher.mSettingsFragment.getView();
        rows.measure(0, 0);
        // 6000 px high so every settings row gets a view.
        rows.layout(0, 0, 1080, 6000);
        return rows;
    }

    /** The row with this title on the settings page, or null. */
    public static View row(Launcher launcher, int title) {
        RecyclerView rows = rows(launcher);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // Returns null also for a row that exists but was not laid out.
            if (launcher.getString(title).equals(((TextView) row.findViewById(R.id.setting_title)).getText().toString())) return row;
        }
        return null;
    }

    public static void idle() {
        // Runs everything posted to the main looper, so clicks and page changes take effect before
        // asserting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void wrongPasswordIsRefusedAndClearedAndTheThirdLocksEvenInANewDialog() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        AlertDialog dialog = askPassword(launcher);
        Button ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        assertFalse(enter(dialog, "wrong1"));
        assertFalse(enter(dialog, "wrong2"));
        // A refused password clears the field.
        assertEquals("", ((EditText) dialog.findViewById(R.id.ed_passwd)).getText().toString());
        // The pager stays on the apps page.
        assertEquals(1, LauncherTest.findPager(launcher).getCurrentItem());
        // Two wrong tries do not lock the gate yet.
        assertTrue(ok.isEnabled());

        // Cancelled and asked again, the new dialog goes on counting.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        dialog = askPassword(launcher);
        ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        assertFalse(enter(dialog, "wrong3"));
        // The third wrong try, counted across both dialogs, disables OK and puts a countdown in
        // its label.
        assertFalse(ok.isEnabled());
        assertTrue(ok.getText().toString(), ok.getText().toString().startsWith("OK ("));
        // With timePasswd zeroed, one second of looper time is enough for OK to come back.
        LauncherApplication.getInstance().timePasswd = 0;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ok.isEnabled());
    }

    @Test
    public void setPasswordOpensTheGateAndTurnsBothStatusBarsOnUntilTheAppsPage() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        LauncherApplication.getInstance().setPassword("1234");
        android.device.DeviceManager.statusBarEnabled = false;
        com.quariza.sdk.DeviceManager.statusBarDropEnabled = false;
        AlertDialog dialog = askPassword(launcher);
        // After setPassword the default password is refused and the status bar stays off.
        assertFalse(enter(dialog, "admin"));
        assertFalse(android.device.DeviceManager.statusBarEnabled);
        assertTrue(enter(dialog, "1234"));
        assertEquals(0, LauncherTest.findPager(launcher).getCurrentItem());
        // Accepting turns both status-bar flags on.
        assertTrue(android.device.DeviceManager.statusBarEnabled);
        assertTrue(com.quariza.sdk.DeviceManager.statusBarDropEnabled);

        // Cleared so get(0) below is the broadcast sent by leaving the settings page.
        shadowOf(launcher).clearBroadcastIntents();
        // Going back to the apps page turns both flags off and broadcasts the pull-down state "0".
        LauncherTest.findPager(launcher).setCurrentItem(1, false);
        assertFalse(android.device.DeviceManager.statusBarEnabled);
        assertFalse(com.quariza.sdk.DeviceManager.statusBarDropEnabled);
        Intent pullDown = shadowOf(launcher).getBroadcastIntents().get(0);
        assertEquals("com.getac.intent.ACTION_SET_PULLDOWN_ENABLED", pullDown.getAction());
        assertEquals("0", pullDown.getStringExtra("com.getac.intent.EXTRA_STATE"));
    }

    @Test
    public void emergencyCodeOpensTheGateWithTheAnswerToItsChallenge() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        AlertDialog dialog = askPassword(launcher);
        TextView emergency = dialog.findViewById(R.id.emergency);
        // Tapping the emergency view puts a number, the challenge, into its text.
        emergency.performClick();
        // The answer is the challenge divided by 1.789, truncated: a challenge of 5000 gives 2794.
        String answer = String.valueOf((int) (Integer.parseInt(emergency.getText().toString()) / 1.789));
        // A leading zero is refused, so the entry is compared as text, not as a number.
        assertFalse(enter(dialog, "0" + answer));
        // The accepted entry moves the first two digits to the end: 2794 becomes 9427.
        assertTrue(enter(dialog, answer.substring(2) + answer.substring(0, 2)));
        assertEquals(0, LauncherTest.findPager(launcher).getCurrentItem());
    }

    @Test
    public void devPasswordTurnsDeveloperModeOnAndItsRowTurnsItOff() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // The dev_password string resource opens the gate as well.
        assertTrue(enter(askPassword(launcher), launcher.getString(R.string.dev_password)));
        // Developer mode lets no other password through.
        LauncherTest.findPager(launcher).setCurrentItem(1, false);
        AlertDialog again = askPassword(launcher);
        // An empty entry is refused.
        assertFalse(enter(again, ""));
        assertTrue(enter(again, launcher.getString(R.string.dev_password)));
        View devRow = row(launcher, R.string.developer_mode);
        // Developer mode is stored as ".developer_mode" in the default shared preferences.
        assertTrue(launcher.mDefaultSharedPrefs.getBoolean(".developer_mode", false));
        RecyclerView rows = rows(launcher);
        // The developer row is the last row.
        assertSame(devRow, rows.getChildAt(rows.getChildCount() - 1));
        int count = rows.getChildCount();

        // Tapping the row clears the flag and removes the row, so one row fewer is laid out.
        devRow.performClick();
        assertFalse(launcher.mDefaultSharedPrefs.getBoolean(".developer_mode", false));
        assertEquals(count - 1, rows(launcher).getChildCount());
        assertNull(row(launcher, R.string.developer_mode));
    }

    @Test
    public void changedPasswordOpensTheGateAndTheDevPasswordStillDoes() {
        Launcher launcher = openSettings();
        // Opening with the default password shows no developer row.
        assertNull(row(launcher, R.string.developer_mode));
        row(launcher, R.string.setting_reset_password).performClick();
        idle();
        AlertDialog change = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) change.findViewById(R.id.new_password)).setText("n3w");
        ((EditText) change.findViewById(R.id.new_password_check)).setText("n4w");
        change.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Mismatching entries keep the dialog open and show text_info.
        assertEquals(View.VISIBLE, change.findViewById(R.id.text_info).getVisibility());
        assertTrue(change.isShowing());
        ((EditText) change.findViewById(R.id.new_password_check)).setText("n3w");
        change.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(change.isShowing());

        LauncherTest.findPager(launcher).setCurrentItem(1, false);
        AlertDialog dialog = askPassword(launcher);
        assertFalse(enter(dialog, "admin"));
        // After the change the old password is refused and the new one accepted.
        assertTrue(enter(dialog, "n3w"));
        LauncherTest.findPager(launcher).setCurrentItem(1, false);
        // The dev password still opens the gate after a change.
        assertTrue(enter(askPassword(launcher), launcher.getString(R.string.dev_password)));
    }

    @Test
    public void loginByPasswordRowHidesChangePasswordAndOpensSettingsWithoutAsking() {
        Launcher launcher = openSettings();
        // The tap stores disableLoginByPassword and swaps the change-password row for an enable
        // row.
        row(launcher, R.string.disable_login_by_password).performClick();
        assertTrue(launcher.mDefaultSharedPrefs.getBoolean("disableLoginByPassword", false));
        assertNull(row(launcher, R.string.setting_reset_password));
        assertNotNull(row(launcher, R.string.enable_login_by_password));

        Dialog asked = ShadowDialog.getLatestDialog();
        LauncherTest.findPager(launcher).setCurrentItem(1, false);
        LauncherTest.findPager(launcher).setCurrentItem(0, false);
        idle();
        assertEquals(0, LauncherTest.findPager(launcher).getCurrentItem());
        // The newest dialog is unchanged, so page 0 opened without asking again.
        assertSame(asked, ShadowDialog.getLatestDialog());
    }
}

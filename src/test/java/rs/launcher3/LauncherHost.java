/*
 * Runs as a JUnit test to print what the Launcher's screen shows rather than to assert. It puts a
 * local LicenseServerStandIn's URL into the licence server system property before the Launcher is
 * built, then uses LauncherTest and LauncherLicenseTest helpers to reach the pager, fire the
 * network callback and wait for the licence dialog. Only the optional second half, run when
 * host.password is set, drives the password dialog.
 */
package rs.launcher3;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;

import rs.launcher3.license.LicenseServerStandIn;

/**
 * The host's part: starts the launcher as Android would and prints what its screen shows. With
 * -Dhost.password=... it then opens the settings page with that password and prints its rows.
 * The licence check asks the licence-server stand-in, once the network is reported available.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherHost {

    @Test
    public void run() throws Exception {
        LicenseServerStandIn licenseServer = new LicenseServerStandIn();
        // Set before buildActivity so the Launcher's licence check goes to this server.
        System.setProperty("rs.launcher3.licenseServerURL", licenseServer.checkUrl());
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ViewPager2 pager = LauncherTest.findPager(launcher);
        print("apps", launcher.mAppsFragment.getView());
        LauncherLicenseTest.network(launcher, callback -> callback.onAvailable(ShadowNetwork.newInstance(1)));
        // Blocks, up to awaitDialogs' limit, until the first dialog (the licence result) is shown.
        AlertDialog licenceDialog = (AlertDialog) LauncherLicenseTest.awaitDialogs(1);
        System.out.println("Licence: " + launcher.licenseState + ", dialog: "
                + ((TextView) licenceDialog.findViewById(android.R.id.message)).getText());
        licenseServer.stop();
        String password = System.getProperty("host.password");
        // Without -Dhost.password the run ends after the licence line.
        if (password == null) return;
        // Swiping to page 0 brings up the password dialog rather than the settings page, so the
        // latest dialog below is that one.
        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_passwd)).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A refused password leaves the pager on page 1.
        if (pager.getCurrentItem() == 0) print("settings", launcher.mSettingsFragment.getView());
        else System.out.println("Page: apps (password refused)");
    }

    private static void print(String page, View root) {
        // 8000 px high so long pages lay out all their rows before their texts are read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 8000);
        System.out.println("Page: " + page);
        printTexts(root);
    }

    private static void printTexts(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // isShown also checks every ancestor, so texts of hidden branches and empty texts are
            // skipped.
            if (text.length() > 0 && view.isShown()) System.out.println("  " + text);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}

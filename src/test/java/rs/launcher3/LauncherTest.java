/*
 * Starts the Launcher and checks that it opens on page 1, the apps page, and turns the status bar
 * flag off. It then checks that a swipe to page 0 is held back by a password dialog and that the
 * right password moves the pager to the settings rows. findPager is shared with the other test
 * classes in this package.
 */
package rs.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void startsOnAppsInUserModeAndOpensSettingsAfterThePassword() {
        // Set to true first so the later assertFalse shows the Launcher itself turned it off.
        android.device.DeviceManager.statusBarEnabled = true;
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ViewPager2 pager = findPager(launcher);
        assertEquals(1, pager.getCurrentItem());
        assertFalse(android.device.DeviceManager.statusBarEnabled);
        assertNotNull(launcher.mAppsFragment.mAppsView);

        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Still on page 1 after the swipe, because the settings page waits for the password.
        assertEquals(1, pager.getCurrentItem());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_passwd)).setText("admin");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, pager.getCurrentItem());
        RecyclerView rows = (RecyclerView) launcher.mSettingsFragment.getView();
        // measure(0, 0) passes UNSPECIFIED specs; the layout bounds decide which rows get views.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        TextView firstTitle = rows.getChildAt(0).findViewById(R.id.setting_title);
        assertEquals(launcher.getString(R.string.setting_reset_password), firstTitle.getText().toString());
        // The page lists more than five settings.
        assertTrue(launcher.presenter.getSettings().size() > 5);
    }

    public static ViewPager2 findPager(Launcher launcher) {
        // Relies on the pager being the first child of the activity's content view.
        return (ViewPager2) ((android.view.ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0);
    }
}

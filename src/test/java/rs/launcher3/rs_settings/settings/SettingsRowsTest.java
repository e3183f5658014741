/*
 * Tests the rows of the launcher's settings page, opened through helpers shared from
 * PasswordGateTest. Each test taps a row by its title and checks the effect: clearing the
 * workspace, the ADB and notification switches, the wallpaper and accessibility shortcuts, the
 * grid dialog's grid, screen count and icon scale, and the autorun list. A switch row is found by
 * its disable title before it is flipped and by its enable title afterwards. Results are read back
 * from the content provider, the preference files, system settings and the activities started.
 */
package rs.launcher3.rs_settings.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static rs.launcher3.PasswordGateTest.askPassword;
import static rs.launcher3.PasswordGateTest.enter;
import static rs.launcher3.PasswordGateTest.idle;
import static rs.launcher3.PasswordGateTest.openSettings;
import static rs.launcher3.PasswordGateTest.row;

import android.app.AlertDialog;
import android.app.Notification;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;

import rs.launcher3.AppsPageTest;
import rs.launcher3.Launcher;
import rs.launcher3.LauncherModel;
import rs.launcher3.LauncherTest;
import rs.launcher3.LauncherSettings.Favorites;
import rs.launcher3.R;
import rs.launcher3.notification.NotificationListener;
import rs.launcher3.rs_settings.custom_widget.WidgetsPreferences;
import rs.launcher3.rs_settings.settings.cutsomizescreen.CustomizeScreenDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsRowsTest {

    @Test
    public void clearWorkspaceEmptiesFavoritesFlagsModelWidgetFilesAndWidgetPrefs() throws Exception {
        Launcher launcher = openSettings();
        ContentValues favorite = new ContentValues();
        favorite.put(Favorites.TITLE, "mail");
        launcher.getContentResolver().insert(Favorites.CONTENT_URI, favorite);
        // The model is forced to reload so the inserted favorite is also a workspace item for the
        // reset to remove.
        launcher.getModel().forceReload();
        assertEquals(1, LauncherModel.rs_getsBgDataModel().workspaceItems.size());
        launcher.mSettings.edit().putBoolean("com.example.mail", true).commit();
        File widgets = new File(launcher.getFilesDir(), "widgets");
        widgets.mkdirs();
        // A widget file, a package flag in mSettings and a widget title are seeded so that each
        // store the reset touches has something to clear.
        new File(widgets, "7.png").createNewFile();
        WidgetsPreferences.saveTitle(launcher, 7, "Mail");

        // The reset asks for confirmation first; the positive button runs it, and the dialog must
        // be closed afterwards.
        row(launcher, R.string.setting_reset_apps).performClick();
        idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(confirm.isShowing());
        try (Cursor c = launcher.getContentResolver().query(Favorites.CONTENT_URI, null, null, null, null)) {
            assertEquals(0, c.getCount());
        }
        assertTrue(launcher.mSettings.getAll().isEmpty());
        assertTrue(LauncherModel.rs_getsBgDataModel().workspaceItems.isEmpty());
        assertEquals(0, widgets.list().length);
        assertTrue(launcher.getSharedPreferences(WidgetsPreferences.PREFS_NAME, 0).getAll().isEmpty());
    }

    @Test
    public void adbRowFlipsItsSettingAndLeavingSettingsTurnsAdbOffOnlyWhileItIsOn() {
        Launcher launcher = openSettings();
        ContentResolver resolver = launcher.getContentResolver();
        // ADB is switched on in system settings before each half, so the effect of leaving the
        // page can be seen.
        Settings.Global.putInt(resolver, Settings.Global.ADB_ENABLED, 1);
        row(launcher, R.string.disable_adb_in_user_mode).performClick();
        assertTrue(launcher.mDefaultSharedPrefs.getBoolean("disableAdbInUserMode", false));
        // Moving the pager to page 1 leaves the settings page; with disableAdbInUserMode true,
        // this must write 0 to ADB_ENABLED.
        LauncherTest.findPager(launcher).setCurrentItem(1, false);
        assertEquals(0, Settings.Global.getInt(resolver, Settings.Global.ADB_ENABLED, -1));

        Settings.Global.putInt(resolver, Settings.Global.ADB_ENABLED, 1);
        // The page is reopened through the password prompt with "admin" before the row, now under
        // its enable title, is tapped.
        assertTrue(enter(askPassword(launcher), "admin"));
        row(launcher, R.string.enable_adb_in_user_mode).performClick();
        assertFalse(launcher.mDefaultSharedPrefs.getBoolean("disableAdbInUserMode", true));
        // After that tap no row with the enable title remains, and leaving the page now keeps ADB
        // at 1.
        assertNull(row(launcher, R.string.enable_adb_in_user_mode));
        LauncherTest.findPager(launcher).setCurrentItem(1, false);
        assertEquals(1, Settings.Global.getInt(resolver, Settings.Global.ADB_ENABLED, -1));
    }

    @Test
    public void notificationsRowFlipsItsSettingAndAsksForListenerAccessOnlyWithoutIt() {
        Launcher launcher = openSettings();
        ShadowActivity shadow = shadowOf(launcher);
        row(launcher, R.string.disable_notifications).performClick();
        assertFalse(launcher.mDefaultSharedPrefs.getBoolean("notifications_enabled", true));
        // Turning notifications off without listener access starts the listener detail screen for
        // a result, with request code 34.
        ShadowActivity.IntentForResult asked = shadow.getNextStartedActivityForResult();
        assertEquals(34, asked.requestCode);
        assertEquals("android.settings.NOTIFICATION_LISTENER_DETAIL_SETTINGS", asked.intent.getAction());

        String listener = new ComponentName(launcher, NotificationListener.class).flattenToString();
        // Listing this app's NotificationListener in enabled_notification_listeners grants access,
        // so enabling starts no activity.
        Settings.Secure.putString(launcher.getContentResolver(), "enabled_notification_listeners", listener);
        row(launcher, R.string.enable_notifications).performClick();
        assertTrue(launcher.mDefaultSharedPrefs.getBoolean("notifications_enabled", false));
        assertNull(shadow.getNextStartedActivityForResult());
    }

    @Test
    public void theListenerRemovesNotificationsWhileTheRowSaysDisabled() {
        Launcher launcher = openSettings();
        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        Notification notification = new Notification.Builder(launcher, "mail").build();
        shadowOf(listener).addActiveNotification("com.example.mail", 1, notification);
        // onListenerConnected and onNotificationPosted are called by hand; while notifications are
        // enabled, the posted one stays active.
        listener.onListenerConnected();
        listener.onNotificationPosted(listener.getActiveNotifications()[0]);
        assertEquals(1, listener.getActiveNotifications().length);

        row(launcher, R.string.disable_notifications).performClick();
        shadowOf(listener).addActiveNotification("com.example.mail", 2, notification);
        // With the setting off, the newly posted second notification is removed, leaving 1;
        // reconnecting then clears the remaining one too.
        listener.onNotificationPosted(listener.getActiveNotifications()[1]);
        assertEquals(1, listener.getActiveNotifications().length);
        listener.onListenerConnected();
        assertEquals(0, listener.getActiveNotifications().length);
    }

    @Test
    public void wallpaperAndAccessibilityRowsStartTheirSystemScreens() {
        Launcher launcher = openSettings();
        row(launcher, R.string.set_wallpaper).performClick();
        Intent chooser = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The wallpaper row wraps ACTION_SET_WALLPAPER in a chooser, while the accessibility row
        // starts the system accessibility settings directly.
        assertEquals(Intent.ACTION_SET_WALLPAPER, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        row(launcher, R.string.disable_accessibility).performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(launcher).getNextStartedActivity().getAction());
    }

    /**
     * Taps the grid row, idles, and returns the root view of the CustomizeScreenDialog fragment
     * found by its tag.
     */
    private static View openGridDialog(Launcher launcher) {
        row(launcher, R.string.choose_device_profile_title).performClick();
        idle();
        return launcher.getSupportFragmentManager().findFragmentByTag(CustomizeScreenDialog.TAG).getView();
    }

    @Test
    public void gridDialogShowsTheSavedStateAndApplySavesGridScreensAndIconScale() {
        Launcher launcher = openSettings();
        SharedPreferences prefs = launcher.mDefaultSharedPrefs;
        // The slider maps progress 0 to 0.9 and 100 to 1.3, as the later tests show, so scale 1.2
        // should sit at (1.2 - 0.9) / 0.4 * 100 = 75.
        prefs.edit().putInt("grid_size", 2).putInt("max_screen_num", 3).putFloat("icon_scale", 1.2f).commit();
        View dialog = openGridDialog(launcher);
        assertEquals(R.drawable.grid_5x5_chosen,
                shadowOf(((ImageView) dialog.findViewById(R.id.iv_grid_2_5x5)).getDrawable()).getCreatedFromResId());
        assertEquals("3", ((TextView) dialog.findViewById(R.id.tv_screen_num)).getText().toString());
        assertEquals(75, ((SeekBar) dialog.findViewById(R.id.icon_size_slider)).getProgress());

        // The 4x4 image sets grid 1 and the plus button raises 3 screens to 4, while the untouched
        // slider keeps 1.2.
        dialog.findViewById(R.id.iv_grid_1_4x4).performClick();
        dialog.findViewById(R.id.increase_screen_number).performClick();
        idle();
        dialog.findViewById(R.id.apply_button).performClick();
        idle();
        assertEquals(1, prefs.getInt("grid_size", -1));
        assertEquals(4, prefs.getInt("max_screen_num", -1));
        assertEquals(1.2f, prefs.getFloat("icon_scale", 0), 0.001f);
    }

    @Test
    public void theSmallestIconSizeStaysSavedWhenApplyIsPressedAgain() {
        Launcher launcher = openSettings();
        View dialog = openGridDialog(launcher);
        ((SeekBar) dialog.findViewById(R.id.icon_size_slider)).setProgress(0);
        dialog.findViewById(R.id.apply_button).performClick();
        idle();
        // The second apply comes from a freshly opened dialog with the slider untouched; progress
        // 0 must still save 0.9 rather than be lost on reopening.
        openGridDialog(launcher).findViewById(R.id.apply_button).performClick();
        assertEquals(0.9f, launcher.mDefaultSharedPrefs.getFloat("icon_scale", 0), 0.001f);
    }

    @Test
    public void afterARestartThePreviewScalesTheUnscaledIconSize() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putFloat("icon_scale", 1.2f).commit();
        Launcher launcher = openSettings();
        View preview = openGridDialog(launcher).findViewById(R.id.icon_size_view);
        // The preview width is the profile's base icon size times the saved scale, truncated; for
        // example, a base of 48 gives 57.
        assertEquals((int) (launcher.getDeviceProfile().inv.iconSize * 1.2f), preview.getLayoutParams().width);
    }

    @Test
    public void applyGivesTheRunningLauncherTheNewIconSize() {
        Launcher launcher = openSettings();
        View dialog = openGridDialog(launcher);
        ((SeekBar) dialog.findViewById(R.id.icon_size_slider)).setProgress(100);
        dialog.findViewById(R.id.apply_button).performClick();
        idle();
        // Progress 100 is scale 1.3, so both the device profile's icon size and the width of the
        // first app's top drawable must equal base times 1.3, truncated.
        int size = (int) (launcher.getDeviceProfile().inv.iconSize * 1.3f);
        assertEquals(size, launcher.getDeviceProfile().iconSizePx);
        TextView app = (TextView) AppsPageTest.rows(launcher.mAppsFragment.mAppsView).get(0);
        assertEquals(size, app.getCompoundDrawables()[1].getBounds().width());
    }

    @Test
    public void gridDialogWithNothingSavedShowsAutoGridNoLimitAndSavesScaleOne() {
        Launcher launcher = openSettings();
        // With nothing saved, the auto 5x5 option is marked, the count shows "-" with decrease
        // disabled, and apply saves grid 4, screen limit 0 and scale 1.
        View dialog = openGridDialog(launcher);
        assertEquals(R.drawable.grid_5x5_auto_chosen,
                shadowOf(((ImageView) dialog.findViewById(R.id.iv_grid_4_5x5_auto)).getDrawable()).getCreatedFromResId());
        assertEquals("-", ((TextView) dialog.findViewById(R.id.tv_screen_num)).getText().toString());
        assertFalse(dialog.findViewById(R.id.decrease_screen_number).isEnabled());
        dialog.findViewById(R.id.apply_button).performClick();
        SharedPreferences prefs = launcher.mDefaultSharedPrefs;
        assertEquals(4, prefs.getInt("grid_size", -1));
        assertEquals(0, prefs.getInt("max_screen_num", -1));
        assertEquals(1f, prefs.getFloat("icon_scale", 0), 0.001f);
    }

    @Test
    public void autorunListsAppsWithoutBootReceiverSavesTheFlagAndAFreshStartRunsThem() {
        Launcher launcher = openSettings();
        ShadowPackageManager pm = shadowOf(launcher.getPackageManager());
        IntentFilter launchable = new IntentFilter(Intent.ACTION_MAIN);
        launchable.addCategory(Intent.CATEGORY_LAUNCHER);
        // Both packages get a launcher activity, but only com.example.boot also gets a boot
        // receiver.
        for (String pkg : new String[] {"com.example.plain", "com.example.boot"}) {
            ComponentName main = new ComponentName(pkg, pkg + ".Main");
            pm.addActivityIfNotPresent(main);
            pm.addIntentFilterForActivity(main, launchable);
        }
        // A boot receiver as the platform answers it: the package in activityInfo only.
        ResolveInfo boot = new ResolveInfo();
        boot.activityInfo = new ActivityInfo();
        boot.activityInfo.packageName = "com.example.boot";
        boot.activityInfo.name = "com.example.boot.Boot";
        // Registered for ACTION_BOOT_COMPLETED, this ResolveInfo marks com.example.boot as having
        // a boot receiver, so it must be left out of the autorun list.
        pm.addResolveInfoForIntent(new Intent(Intent.ACTION_BOOT_COMPLETED), boot);

        row(launcher, R.string.autorun).performClick();
        idle();
        RecyclerView list = launcher.getSupportFragmentManager().findFragmentByTag("AutorunSetting")
                .getView().findViewById(R.id.recycler_autorun);
        // The list is laid out by hand so that its single row exists as a child view.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        assertEquals(1, list.getChildCount());
        View app = list.getChildAt(0);
        assertEquals("com.example.plain.Main", ((TextView) app.findViewById(R.id.autorun_label)).getText().toString());
        // Checking the box must store true under the package name in mSettings.
        app.findViewById(R.id.autorun_check).performClick();
        assertTrue(launcher.mSettings.getBoolean("com.example.plain", false));

        // A newly built Launcher stands for a fresh start and must start the checked app's main
        // activity.
        Launcher fresh = Robolectric.buildActivity(Launcher.class).setup().get();
        assertEquals(new ComponentName("com.example.plain", "com.example.plain.Main"),
                shadowOf(fresh).getNextStartedActivity().getComponent());
    }
}

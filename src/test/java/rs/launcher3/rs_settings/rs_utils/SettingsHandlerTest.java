/*
 * Exercises export and import of the launcher's settings, both through the settings page rows and
 * directly through Launcher.presenter. The round-trip test fills the favorites and screens tables,
 * several preference files, the password and a widget icon. It exports them to a zip, wipes
 * everything, imports the zip through the import row and checks that each part came back. Other
 * tests cover a zip from another package, the zip picked up at startup, an export target that
 * cannot be written, and an entry whose path leaves the target folder. Helpers open the settings
 * fragment, lay out its rows so they exist as child views, and write zips to external storage.
 */
package rs.launcher3.rs_settings.rs_utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.os.UserHandle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLauncherApps;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import rs.launcher3.Launcher;
import rs.launcher3.LauncherApplication;
import rs.launcher3.LauncherModel;
import rs.launcher3.LauncherSettings.Favorites;
import rs.launcher3.LauncherSettings.WorkspaceScreens;
import rs.launcher3.R;
import rs.launcher3.rs_settings.custom_widget.WidgetsPreferences;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SettingsHandlerTest.ShadowNoPinnedShortcuts.class)
public class SettingsHandlerTest {

    // Robolectric answers only queries for dynamic shortcuts; here no app has pinned shortcuts.
    @Implements(LauncherApps.class)
    public static class ShadowNoPinnedShortcuts extends ShadowLauncherApps {
        @Implementation
        protected List<ShortcutInfo> getShortcuts(LauncherApps.ShortcutQuery query, UserHandle user) {
            // An empty list rather than null, so callers iterating pinned shortcuts simply find
            // none.
            return new ArrayList<>();
        }
    }

    @Test
    public void exportThenImportIntoClearedStateRestoresIt() throws Exception {
        Robolectric.buildActivity(Launcher.class).setup();
        // A second Launcher, as after the first was recreated: the import must serve this one.
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        RecyclerView rows = openSettings(launcher);
        ContentResolver cr = launcher.getContentResolver();
        ContentValues fav = new ContentValues();
        // Fixed _ID values give the row an identity the export can write and the import can
        // restore; the icon blob is later compared byte for byte.
        fav.put(Favorites._ID, 5);
        fav.put(Favorites.TITLE, "Mail");
        fav.put(Favorites.INTENT, "#Intent;component=com.example.mail/.Main;end");
        fav.put(Favorites.ICON, new byte[] {1, 2, 3});
        fav.put(Favorites.CELLY, 3);
        cr.insert(Favorites.CONTENT_URI, fav);
        ContentValues screen = new ContentValues();
        screen.put(WorkspaceScreens._ID, 1);
        screen.put(WorkspaceScreens.SCREEN_RANK, 0);
        cr.insert(WorkspaceScreens.CONTENT_URI, screen);
        // Values of three types are saved so the round trip covers boolean, int and float
        // preferences.
        launcher.mDefaultSharedPrefs.edit().putBoolean("disableAdbInUserMode", true)
                .putInt("grid_size", 2).putFloat("icon_scale", 1.5f).commit();
        // Setting a non-default password means the later check for "secret" can only pass if the
        // export carried it.
        LauncherApplication.getInstance().setPassword("secret");
        launcher.mSettings.edit().putBoolean("com.example.mail", true).commit();
        WidgetsPreferences.saveTitle(launcher, 7, "Shop");
        // A file in the widgets folder must travel in the zip as the entry icon_7.png beside the
        // JSON.
        File widgets = new File(launcher.getFilesDir(), "widgets");
        widgets.mkdirs();
        Files.write(new File(widgets, "icon_7.png").toPath(), new byte[] {9});

        clickRow(rows, R.string.export_settings);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_filename)).setText("backup");
        // Typing "backup" in the dialog must produce backup.zip at the root of external storage,
        // which the next lines open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        File zip = new File(Environment.getExternalStorageDirectory(), "backup.zip");
        try (ZipFile z = new ZipFile(zip)) {
            assertTrue(z.getEntry("launcher_settings.json") != null && z.getEntry("icon_7.png") != null);
        }

        // Everything is reset before the import: both tables are emptied, the preference files
        // cleared and the password put back to "admin". disableLoginByPassword is set again as
        // openSettings set it.
        cr.delete(Favorites.CONTENT_URI, null, null);
        cr.delete(WorkspaceScreens.CONTENT_URI, null, null);
        launcher.mDefaultSharedPrefs.edit().clear().putBoolean("disableLoginByPassword", true).commit();
        launcher.mSettings.edit().clear().commit();
        WidgetsPreferences.clearSharedPreferences(launcher);
        LauncherApplication.getInstance().setPassword("admin");
        importThroughRow(rows, zip);

        try (Cursor c = cr.query(Favorites.CONTENT_URI, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(1, c.getCount());
            assertEquals("Mail", c.getString(c.getColumnIndex(Favorites.TITLE)));
            assertArrayEquals(new byte[] {1, 2, 3}, c.getBlob(c.getColumnIndex(Favorites.ICON)));
            assertEquals(3, c.getInt(c.getColumnIndex(Favorites.CELLY)));
        }
        try (Cursor c = cr.query(WorkspaceScreens.CONTENT_URI, null, null, null, null)) {
            assertEquals(1, c.getCount());
        }
        // The import must also reload the in-memory model, so its workspace list holds the one
        // restored favorite, and it must set forceReloadIsNeeded.
        assertEquals(1, LauncherModel.rs_getsBgDataModel().workspaceItems.size());
        assertTrue(launcher.mDefaultSharedPrefs.getBoolean("forceReloadIsNeeded", false));
        assertEquals(2, launcher.mDefaultSharedPrefs.getInt("grid_size", 0));
        assertEquals(1.5f, launcher.mDefaultSharedPrefs.getFloat("icon_scale", 0), 0);
        assertTrue(LauncherApplication.getInstance().checkPassword("secret"));
        assertTrue(launcher.mSettings.getBoolean("com.example.mail", false));
        assertEquals("Shop", WidgetsPreferences.getTitle(launcher, 7));
        // The settings page shows the imported ADB setting.
        assertTrue(rowTitles(rows).contains(launcher.getString(R.string.enable_adb_in_user_mode)));
    }

    @Test
    public void aZipOfAnotherPackageChangesNothing() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // The JSON names another package, so the expected outcome is the wrong-package toast, the
        // password still "admin", no grid_size saved and the one favorite left in place.
        File zip = zip("other.zip", "launcher_settings.json",
                "{\"package\":\"com.other\",\"password\":\"x\",\"grid_size\":4,\"shortcuts\":[]}");
        ContentValues fav = new ContentValues();
        fav.put(Favorites.TITLE, "Mail");
        launcher.getContentResolver().insert(Favorites.CONTENT_URI, fav);
        importThroughRow(openSettings(launcher), zip);

        assertTrue(ShadowToast.showedToast(launcher.getString(R.string.wrong_package)));
        assertTrue(LauncherApplication.getInstance().checkPassword("admin"));
        assertFalse(launcher.mDefaultSharedPrefs.contains("grid_size"));
        try (Cursor c = launcher.getContentResolver().query(Favorites.CONTENT_URI, null, null, null, null)) {
            assertEquals(1, c.getCount());
        }
    }

    @Test
    public void aFreshStartImportsTheSettingsZipAndDeletesIt() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The zip is placed at RS/launcher/LauncherSettings.zip on external storage before any
        // Launcher starts; setup must import it and then delete the file.
        File zip = zip("RS/launcher/LauncherSettings.zip", "launcher_settings.json",
                "{\"package\":\"" + app.getPackageName() + "\",\"password\":\"start\",\"grid_size\":3}");
        Robolectric.buildActivity(Launcher.class).setup();

        assertTrue(LauncherApplication.getInstance().checkPassword("start"));
        assertEquals(3, PreferenceManager.getDefaultSharedPreferences(app).getInt("grid_size", 0));
        assertFalse(zip.exists());
    }

    @Test
    public void anExportWhoseZipCannotBeWrittenReportsTheError() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        File taken = new File(Environment.getExternalStorageDirectory(), "backup.zip");
        // A directory occupies the backup.zip path, so writing the zip fails and the toast must
        // start with the save-error text.
        taken.mkdirs();
        // Here true takes the export path; the next test passes false and gets the import outcome.
        launcher.presenter.onFileSelected(taken, true);

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(launcher.getString(R.string.error_saving_settings)));
    }

    @Test
    public void anEntryOutsideTheTargetFolderIsRefused() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // The entry name starts with "../", so extracting it into the files dir would land outside
        // that folder; no such file may appear, and the not-imported toast must show.
        File zip = zip("slip.zip", "../evil.txt", "x");
        launcher.presenter.onFileSelected(zip, false);

        assertFalse(new File(launcher.getFilesDir(), "evil.txt").exists());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(launcher.getString(R.string.settings_not_imported)));
    }

    private static RecyclerView openSettings(Launcher launcher) {
        // Login by password is disabled before moving the pager, which is the first child of the
        // content view, straight to page 0 without a smooth scroll.
        launcher.mDefaultSharedPrefs.edit().putBoolean("disableLoginByPassword", true).commit();
        ((ViewPager2) ((ViewGroup) launcher.findViewById(android.R.id.content)).getChildAt(0)).setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = (RecyclerView) launcher.mSettingsFragment.getView();
        layout(rows);
        return rows;
    }

    private static void layout(RecyclerView rows) {
        // RecyclerView creates child views only for rows inside its bounds, so it is measured and
        // laid out at 1080 by 4000 to bring the rows within that height into existence.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
    }

    private static List<String> rowTitles(RecyclerView rows) {
        layout(rows);
        List<String> titles = new ArrayList<>();
        // Titles are collected in child order, so an index in this list is the child index
        // clickRow uses.
        for (int i = 0; i < rows.getChildCount(); i++) {
            titles.add(((TextView) rows.getChildAt(i).findViewById(R.id.setting_title)).getText().toString());
        }
        return titles;
    }

    private static void clickRow(RecyclerView rows, int title) {
        // If the title is missing, indexOf gives -1, getChildAt returns null and the click throws.
        View row = rows.getChildAt(rowTitles(rows).indexOf(rows.getContext().getString(title)));
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Taps the import row, picks the zip in the dialog's list and presses OK.
    private static void importThroughRow(RecyclerView rows, File zip) {
        clickRow(rows, R.string.import_settings);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.lv_folders);
        // Each list item is compared with the zip File itself, and a match is clicked; the
        // filename field must then show the zip's name.
        for (int i = 0; i < list.getCount(); i++) {
            if (zip.equals(list.getItemAtPosition(i))) list.performItemClick(null, i, i);
        }
        assertEquals(zip.getName(), ((TextView) dialog.findViewById(R.id.ed_filename)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes a single entry with the given UTF-8 text into a new zip under external storage,
     * creating the parent folders first.
     */
    private static File zip(String path, String entry, String text) throws IOException {
        File zip = new File(Environment.getExternalStorageDirectory(), path);
        zip.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry(entry));
            out.write(text.getBytes("UTF-8"));
        }
        return zip;
    }
}

/*
 * Builds the list of ItemSetting rows for a launcher settings screen and attaches to each row the
 * action a click triggers. getSettings clears and refills one shared list. It reads flags from the
 * launcher's default SharedPreferences to decide which rows appear and which title, description
 * and icon each toggle row shows. Toggle rows write the flipped flag back and call
 * notifyDataSetChanged on the adapter, so setAdapter must run before any row is clicked. Import
 * and export rows open a file browser with this presenter as the listener, and onFileSelected
 * routes the chosen file to saving or loading settings.
 */
package rs.launcher3.rs_settings.settings;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rs.launcher3.Launcher;
import rs.launcher3.LauncherModel;
import rs.launcher3.LauncherSettings;
import rs.launcher3.R;
import rs.launcher3.license.LicenseState;
import rs.launcher3.notification.NotificationListener;
import rs.launcher3.rs_settings.autorun_module.AutorunSetting;
import rs.launcher3.rs_settings.custom_widget.WidgetsPreferences;
import rs.launcher3.rs_settings.rs_utils.SettingsHandlerKt;
import rs.launcher3.rs_settings.settings.cutsomizescreen.CustomizeScreenDialog;

/**
 * Serves as the FileBrowseDialog callback, so the chosen file comes back to onFileSelected
 * together with the save-or-load flag that the import or export row passed in.
 */
public class SettingsPresenter implements FileBrowseDialog.OnFileSelectedListener {
    /**
     * The same instance is cleared and refilled on every getSettings call, so a caller holding the
     * returned reference sees the newest rows.
     */
    public final ArrayList<ItemSetting> settings = new ArrayList<>();
    /**
     * Assigned after construction through setAdapter; the toggle and developer-mode listeners
     * dereference it on click.
     */
    public SettingsAdapter adapter;
    private final Context context;
    private Launcher mLauncher;

    public SettingsPresenter(Context context) {
        this.context = context;
        // Resolved once from the context; the row builders read preferences, fragment managers and
        // license fields from this launcher.
        mLauncher = Launcher.getLauncher(context);
    }
    public void setAdapter(SettingsAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Row order matters to the developer-mode row: it is added last, and its listener reports
     * position settings.size() - 1 as removed.
     */
    public List<ItemSetting> getSettings() {
        Resources r = context.getResources();
        settings.clear();
        // Read once here and passed into disableLoginByPassword, so the change-password row and
        // the toggle's wording agree for this build of the list.
        boolean disablePasswordIsOn = mLauncher.mDefaultSharedPrefs.getBoolean("disableLoginByPassword", false);

        // When password login is turned off, the change-password row is left out.
        if (!disablePasswordIsOn) {
            settings.add(getChangePassword(r, context));
        }

        settings.add(disableLoginByPassword(r, context, disablePasswordIsOn));
        // The license row needs all four conditions at once; for example LICENSE_NEEDED true,
        // LICENSE_EXIST false, a non-null verifier and state LICENSED adds it, while state
        // LICENSE_UNKNOWN with the rest unchanged does not.
        if (mLauncher.LICENSE_NEEDED && !mLauncher.LICENSE_EXIST && mLauncher.licenseVerifier != null && mLauncher.licenseState != LicenseState.LICENSE_UNKNOWN) {
            settings.add(updateLicenseData(r));
        }
        settings.add(getClearApps(r, context));
        settings.add(importSettings(r, context));
        settings.add(exportSettings(r, context));
        settings.add(setAutorunApps(r, context));
        settings.add(setWallpaper(r, context));
        settings.add(accessibilitySettings(r, context));
        settings.add(disableAdbInUserMode(r, context));
        settings.add(chooseGridAndIconSize(r, context));
        settings.add(disableNotifications(r, context));
        // The builder returns null unless developer mode is on, so this row is optional.
        ItemSetting tempDevMode = getTurnOffDevMode(r, context, adapter);
        if (tempDevMode != null) settings.add(tempDevMode);
        return settings;
    }

    /**
     * Shows DialogChangePassword through the launcher's framework fragment manager, while the
     * autorun and screen dialogs use the support fragment manager.
     */
    private ItemSetting getChangePassword(Resources r, Context context) {
        ItemSetting item_setting = new ItemSetting(
                r.getString(R.string.setting_reset_password),
                r.getString(R.string.setting_desc_reset_password),
                R.drawable.password_reset_40);
        item_setting.setListener(v -> {
            DialogChangePassword dialog = new DialogChangePassword();
            dialog.show(mLauncher.getFragmentManager(), "Dialog");
        });
        return item_setting;
    }

    /**
     * After confirmation, wipes the favorites table, the private mysettings preferences, the
     * in-memory model, the files in the widgets folder and the widget preferences, then forces a
     * reload.
     */
    private ItemSetting getClearApps(Resources r, Context context) {
        ItemSetting item_setting = new ItemSetting(
                r.getString(R.string.setting_reset_apps),
                r.getString(R.string.setting_desc_reset_apps),
                R.drawable.trash_can_40);
        item_setting.setListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.clear_workspace);
            builder.setMessage(R.string.clear_workspace_question);
            builder.setPositiveButton(android.R.string.ok, null);
            builder.setNegativeButton(android.R.string.cancel, null);
            AlertDialog dialog = builder.create();
            // The OK action is attached here by replacing the button's own click listener. That
            // bypasses the dialog's default dismiss on click, so the handler closes the dialog
            // itself with cancel.
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(final DialogInterface dialog) {
                    ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A null selection with null arguments deletes every row of the
                            // favorites table.
                            context.getContentResolver().delete(LauncherSettings.Favorites.CONTENT_URI, null, null);
                            mLauncher.getSharedPreferences("mysettings", Context.MODE_PRIVATE).edit().clear().apply();
                            LauncherModel.rs_getsBgDataModel().clear();
                            File folder = new File(context.getFilesDir(), "widgets");
                            // File.list returns null when the folder is missing or unreadable,
                            // hence the guard before iterating.
                            String[] list = folder.list();
                            if (list != null) {
                                for (String name : list) {
                                    File entry = new File(folder, name);
                                    entry.delete();
                                }
                            }
                            // Marks the launcher to reload on its next resume and also forces the
                            // model to reload now, so the workspace is rebuilt from the emptied
                            // storage.
                            mLauncher.setLoadOnResume();
                            mLauncher.getModel().forceReload();
                            WidgetsPreferences.clearSharedPreferences(context);
                            dialog.cancel();
                        }
                    });
                }
            });
            dialog.show();
        });
        return item_setting;
    }


    private ItemSetting importSettings(Resources r, Context context) {
        ItemSetting item_setting = new ItemSetting(
                r.getString(R.string.import_settings),
                r.getString(R.string.import_settings_desc),
                R.drawable.import_40);
        // The false flag marks a load; FileBrowseDialog hands it back to onFileSelected as isSave.
        item_setting.setListener(v -> FileBrowseDialog.show(context, this, false));
        return item_setting;
    }

    private ItemSetting exportSettings(Resources r, Context context) {
        ItemSetting item_setting = new ItemSetting(
                r.getString(R.string.export_settings),
                r.getString(R.string.export_settings_desc),
                R.drawable.export_40);
        // Same dialog as import but with the flag true, which onFileSelected turns into
        // saveSettings.
        item_setting.setListener(v -> FileBrowseDialog.show(context, this, true));
        return item_setting;
    }

    private ItemSetting accessibilitySettings(Resources r, Context context) {
        ItemSetting item_setting = new ItemSetting(
                r.getString(R.string.disable_accessibility),
                r.getString(R.string.disable_accessibility_description),
                R.drawable.accessibility_settings);
        item_setting.setListener(v -> context.startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)));
        return item_setting;
    }

    private ItemSetting setAutorunApps(Resources r, Context context) {
        ItemSetting item_setting = new ItemSetting(
                r.getString(R.string.autorun),
                r.getString(R.string.autorun_desc),
                R.drawable.run_command_40);
        item_setting.setListener(v -> {
            AutorunSetting dialog = new AutorunSetting();
            dialog.show(mLauncher.getSupportFragmentManager(), "AutorunSetting");
        });
        return item_setting;
    }

    private ItemSetting setWallpaper(Resources r, Context context) {
        ItemSetting setting = new ItemSetting(
                r.getString(R.string.set_wallpaper),
                r.getString(R.string.set_wallpaper_desc),
                R.drawable.full_image_40);
        setting.setListener(v -> {
            Intent intentWallpaperChooser = new Intent(Intent.ACTION_SET_WALLPAPER);
            // Wraps ACTION_SET_WALLPAPER in a chooser so the user picks among the apps that handle
            // it; the chooser title reuses the row's title string.
            context.startActivity(Intent.createChooser(intentWallpaperChooser, r.getString(R.string.set_wallpaper)));
        });
        return setting;
    }

    private ItemSetting disableAdbInUserMode(Resources r, Context context) {
        // Title, description and icon all follow this flag: while ADB is disabled the row offers
        // to enable it, and the reverse.
        boolean disableAdb = mLauncher.mDefaultSharedPrefs.getBoolean("disableAdbInUserMode", false);
        String title = disableAdb ? r.getString(R.string.enable_adb_in_user_mode) : r.getString(R.string.disable_adb_in_user_mode);
        String description = disableAdb ? r.getString(R.string.enable_adb_in_user_mode_desc) : r.getString(R.string.disable_adb_in_user_mode_desc);
        int icon = disableAdb ? R.drawable.ic_adb_enable : R.drawable.ic_disable_adb;

        ItemSetting item_setting = new ItemSetting(title, description, icon);
        item_setting.setListener(v -> {
            SharedPreferences.Editor editor = mLauncher.mDefaultSharedPrefs.edit();
            // Writes the negation of the value captured when the row was built rather than a fresh
            // read; a row built with false writes true on each click until getSettings builds a
            // new row.
            editor.putBoolean("disableAdbInUserMode", !disableAdb);
            editor.apply();
            adapter.notifyDataSetChanged();
        });
        return item_setting;
    }

    private ItemSetting chooseGridAndIconSize(Resources r, Context context) {
        ItemSetting setting = new ItemSetting(
                r.getString(R.string.choose_device_profile_title),
                r.getString(R.string.choose_device_profile),
                R.drawable.ic_screen_settings);
        setting.setListener(v -> {
            CustomizeScreenDialog gridAndIconSizeChooser = new CustomizeScreenDialog();
            gridAndIconSizeChooser.show(mLauncher.getSupportFragmentManager(), CustomizeScreenDialog.TAG);
        });
        return setting;
    }

    /**
     * The passed flag only picks the wording: the lock icon with enable text when password login
     * is off, the unlock icon with disable text when it is on.
     */
    private ItemSetting disableLoginByPassword(Resources r, Context context, boolean disablePasswordIsOn) {
        ItemSetting setting;
        if (disablePasswordIsOn) {
            setting = new ItemSetting(
                    r.getString(R.string.enable_login_by_password),
                    r.getString(R.string.enable_login_by_password_desc),
                    R.drawable.lock_40);
        } else {
            setting = new ItemSetting(
                    r.getString(R.string.disable_login_by_password),
                    r.getString(R.string.disable_login_by_password_desc),
                    R.drawable.unlock_40);
        }
        setting.setListener(v -> {
            SharedPreferences.Editor editor = mLauncher.mDefaultSharedPrefs.edit();
            // Re-reads the stored flag at click time and stores its negation, so repeated clicks
            // on the same row alternate the stored value false, true, false.
            editor.putBoolean("disableLoginByPassword", !mLauncher.mDefaultSharedPrefs.getBoolean("disableLoginByPassword", false));
            editor.apply();
            adapter.notifyDataSetChanged();
        });
        return setting;
    }

    /**
     * Title and icon are the same in every branch. Only LICENSED changes the description, and
     * NOT_LICENSED shares the not-licensed text with any other state.
     */
    private ItemSetting updateLicenseData(Resources r) {
        ItemSetting setting;
        if (mLauncher.licenseState == LicenseState.LICENSED) {
            setting = new ItemSetting(
                    r.getString(R.string.update_license_info),
                    r.getString(R.string.device_licensed),
                    R.drawable.baseline_cloud_download_40);
        } else if (mLauncher.licenseState == LicenseState.NOT_LICENSED) {
            setting = new ItemSetting(
                    r.getString(R.string.update_license_info),
                    r.getString(R.string.device_not_licensed),
                    R.drawable.baseline_cloud_download_40);
        } else {
            setting = new ItemSetting(
                    r.getString(R.string.update_license_info),
                    r.getString(R.string.device_not_licensed),
                    R.drawable.baseline_cloud_download_40);
        }
        // Goes through Launcher.getInstance() rather than the mLauncher field.
        setting.setListener(item -> Launcher.getInstance().updateLicenseData());
        return setting;
    }

    private ItemSetting disableNotifications(Resources r, Context context) {
        // Defaults to true when the key was never written, so a fresh install shows the disable
        // row.
        boolean notificationsEnabled = mLauncher.mDefaultSharedPrefs.getBoolean("notifications_enabled", true);
        String title = notificationsEnabled ? r.getString(R.string.disable_notifications) : r.getString(R.string.enable_notifications);
        String description = notificationsEnabled ? r.getString(R.string.disable_notifications_sub) : r.getString(R.string.enable_notifications_sub);
        int icon = notificationsEnabled ? R.drawable.ic_notifications_off : R.drawable.ic_notifications_on;
        ItemSetting item_setting = new ItemSetting(title, description, icon);

        item_setting.setListener(v -> {
            ComponentName cn = new ComponentName(context, NotificationListener.class);
            // The secure setting lists the enabled listeners as flattened component names. A
            // substring match on this app's flattened NotificationListener name decides whether
            // access is granted, and a null value counts as not granted.
            String flat = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
            final boolean enabled = flat != null && flat.contains(cn.flattenToString());
            if (!enabled) {
                Intent intent = getIntentForNotificationAccess(context.getPackageName(), NotificationListener.class.getName());
                // Access is requested only when it is missing; the preference flip below runs in
                // both cases without waiting for the activity result.
                mLauncher.startActivityForResult(intent, 34);
            }
            mLauncher.mDefaultSharedPrefs.edit().putBoolean("notifications_enabled", !notificationsEnabled).apply();
            adapter.notifyDataSetChanged();
        });
        return item_setting;
    }

    /**
     * On API 30 and above this opens the detail page for the one listener component. Below that it
     * opens the general listener list and passes the package/class key both as a direct extra and
     * inside the fragment-args bundle.
     */
    private Intent getIntentForNotificationAccess(String packageName, String notificationAccessServiceClassName) {
        //openSystemNotificationAccessScreen
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return new Intent("android.settings.NOTIFICATION_LISTENER_DETAIL_SETTINGS")
                    .putExtra("android.provider.extra.NOTIFICATION_LISTENER_COMPONENT_NAME", new ComponentName(packageName, notificationAccessServiceClassName).flattenToString());
        } else {
            Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
                    .putExtra(":settings:fragment_args_key", packageName + "/" + notificationAccessServiceClassName);
            Bundle bundle = new Bundle();
            bundle.putString(":settings:fragment_args_key", packageName + "/" + notificationAccessServiceClassName);
            intent.putExtra(":settings:show_fragment_args", bundle);
            return intent;
        }
    }

    //Предположительно не используется
    private ItemSetting setUsbMode(Resources r, Context context) {
        ItemSetting setting = new ItemSetting(
                r.getString(R.string.set_usb),
                r.getString(R.string.set_usb_desc),
                R.drawable.usb_40);
        setting.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent startIntent = new Intent();
                    // Up to API 23 it targets the UsbSettings activity of the system settings
                    // package, and later versions target UsbModeChooserActivity. Any exception
                    // from starting it, such as a missing activity, shows a toast instead.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                        startIntent.setComponent(new ComponentName("com.android.settings", "com.android.settings.UsbSettings"));
                    } else {
                        startIntent.setComponent(new ComponentName(
                                "com.android.settings",
                                "com.android.settings.deviceinfo.UsbModeChooserActivity"));
                    }
                    context.startActivity(startIntent);
                } catch (Exception e) {
                    Toast.makeText(context, "Incompatible Android version, try it through the settings.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        return setting;
    }

    /**
     * Reads default SharedPreferences through PreferenceManager and builds a row only when the
     * .developer_mode key is true; otherwise it returns null.
     */
    private ItemSetting getTurnOffDevMode(Resources r, Context context, SettingsAdapter adapter) {
        SharedPreferences mSharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        ItemSetting setting = null;
        if (mSharedPrefs.getBoolean(".developer_mode", false)) {
            setting = new ItemSetting(
                    r.getString(R.string.developer_mode),
                    r.getString(R.string.disable_dev_mode),
                    R.drawable.grand_master_key_40);
            setting.setListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences.Editor editor = mSharedPrefs.edit();
                    editor.putBoolean(".developer_mode", false);
                    editor.apply();
                    // Reports the last position as removed, which matches getSettings adding this
                    // row last.
                    adapter.notifyItemRemoved(settings.size() - 1);
                    Toast.makeText(context, "Developer mode disabled", Toast.LENGTH_SHORT).show();
                }
            });
        }
        return setting;
    }

    @Override
    public void onFileSelected(File file, boolean isSave) {
        // isSave is the flag the import or export row passed to FileBrowseDialog.show.
        if (isSave) {
            SettingsHandlerKt.saveSettings(file, context);
        } else {
            SettingsHandlerKt.loadSettingsFromZipFile(file, context, false);
        }
    }

    /**
     * Only checks READ_EXTERNAL_STORAGE against PERMISSION_GRANTED; it never requests the
     * permission.
     */
    public boolean isPermissionGranted() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}

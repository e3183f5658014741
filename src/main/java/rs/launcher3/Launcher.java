package rs.launcher3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Map;

import rs.launcher3.allapps.AllAppsTransitionController;
import rs.launcher3.license.LicenseDBHelper;
import rs.launcher3.license.LicenseState;
import rs.launcher3.license.LicenseVerifier;
import rs.launcher3.license.dialogs.LicenseFailureDialog;
import rs.launcher3.license.listeners.LicenseVerifyListener;
import rs.launcher3.rs_settings.CurrentDragLayer;
import rs.launcher3.rs_settings.ViewPager2Adapter;
import rs.launcher3.rs_settings.WidgetsFragment;
import rs.launcher3.rs_settings.autorun_module.AutorunSetting;
import rs.launcher3.rs_settings.rs_utils.SettingsHandlerKt;
import rs.launcher3.rs_settings.settings.AppsFragment;
import rs.launcher3.rs_settings.settings.SettingsFragment;
import rs.launcher3.rs_settings.settings.SettingsPresenter;
import rs.launcher3.util.SharedPref;

/**
 * The home screen: a pager with the settings (0), apps (1) and widgets (2) pages, opening on apps.
 * The settings page is behind the admin password unless login by password is disabled.
 */
public class Launcher extends FragmentActivity implements LicenseVerifyListener {

    /**
     * Positions in ViewPager2Adapter, in the order the class comment gives.
     */
    private static final int PAGE_SETTINGS = 0;
    private static final int PAGE_APPS = 1;

    // The device licence check is always in force.
    public static final boolean LICENSE_NEEDED = true;

    /**
     * Null until onCreate gets past the EXIT check.
     */
    public static Launcher _instance;

    // True when the licence DB already says "licensed".
    public boolean LICENSE_EXIST;
    public LicenseVerifier licenseVerifier;
    public LicenseState licenseState = LicenseState.LICENSE_UNKNOWN;

    public SharedPreferences mDefaultSharedPrefs;
    // Autorun flags, one boolean per package.
    public SharedPreferences mSettings;
    public SharedPreferences mRunApp;
    public SharedPreferences mCountApp;

    public SettingsPresenter presenter;
    public SettingsFragment mSettingsFragment;
    public AppsFragment mAppsFragment;
    public WidgetsFragment mWidgetsFragment;
    public CurrentDragLayer currentDragLayer = CurrentDragLayer.APPS;

    public AllAppsTransitionController mAllAppsController = new AllAppsTransitionController();
    // This launcher has no hotseat or workspace view.
    public View mHotseat;
    public View mWorkspace;

    private LauncherModel mModel;
    private DeviceProfile mDeviceProfile;
    private boolean mLoadOnResume;
    private ViewPager2 mPager;
    // One dialog for every NOT_LICENSED verdict, so it is not shown twice at a time.
    private LicenseFailureDialog mLicenseFailureDialog;
    // A new icon scale (the grid dialog's Apply, an import) gives a new profile, shown on the apps
    // page. Kept in a field, as the prefs hold their listeners weakly.
    private final SharedPreferences.OnSharedPreferenceChangeListener mIconScaleListener = (prefs, key) -> {
        // Other keys, such as the BASE_ICON_SIZE that DeviceProfile writes, must not rebuild the
        // profile.
        if (!SharedPref.ICON_SCALE.equals(key)) return;
        // The new profile comes before the reload, so the rebound cells read the new sizes.
        mDeviceProfile = new DeviceProfile(this);
        mModel.forceReload();
    };
    // An app installed, removed or changed reloads the model, and so both pages.
    private final BroadcastReceiver mPackageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every package event reloads all lists on the main thread.
            mModel.forceReload();
        }
    };
    // Set once the password was given, until the settings page is left.
    private boolean mSettingsUnlocked;

    public static Launcher getInstance() {
        return _instance;
    }

    /**
     * The running Launcher, for the Launcher itself or any other context.
     */
    public static Launcher getLauncher(Context context) {
        return context instanceof Launcher ? (Launcher) context : _instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An EXIT start finishes before _instance, the prefs, the model or the receiver are set
        // up.
        if (getIntent().getBooleanExtra("EXIT", false)) {
            finish();
            return;
        }
        _instance = this;
        mDefaultSharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Needs mDefaultSharedPrefs, so it must come after the line above.
        setUserMode();
        mSettings = getSharedPreferences(AutorunSetting.APP_PREFERENCES, MODE_PRIVATE);
        mRunApp = getSharedPreferences("run_app", MODE_PRIVATE);
        mCountApp = getSharedPreferences("count_app", MODE_PRIVATE);
        mDeviceProfile = new DeviceProfile(this);
        // Registered before the model exists, and the listener uses mModel. A scale change this
        // early would find it null.
        mDefaultSharedPrefs.registerOnSharedPreferenceChangeListener(mIconScaleListener);
        mModel = new LauncherModel(this);
        IntentFilter packages = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        packages.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packages.addAction(Intent.ACTION_PACKAGE_CHANGED);
        packages.addDataScheme("package");
        registerReceiver(mPackageReceiver, packages);
        presenter = new SettingsPresenter(this);
        mAppsFragment = AppsFragment.newInstance();
        mWidgetsFragment = WidgetsFragment.newInstance();

        mPager = new ViewPager2(this);
        mPager.setId(View.generateViewId());
        mPager.setAdapter(new ViewPager2Adapter(this));
        // Opens on apps with no animation, so the settings page is never shown at start.
        mPager.setCurrentItem(PAGE_APPS, false);
        mPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Leaving settings locks it again. User mode is reapplied only if the password had
                // opened it.
                if (position != PAGE_SETTINGS) {
                    if (mSettingsUnlocked) setUserMode();
                    mSettingsUnlocked = false;
                } else if (!mSettingsUnlocked && !mDefaultSharedPrefs.getBoolean(SharedPref.PASSWORD_DISABLED, false)) {
                    // Jumps back before asking, so settings stays hidden while the dialog is open.
                    mPager.setCurrentItem(PAGE_APPS, false);
                    PasswordView.askPassword(Launcher.this, () -> {
                        // Must be set before the page change below, or onPageSelected would bounce
                        // back to apps again.
                        mSettingsUnlocked = true;
                        mPager.setCurrentItem(PAGE_SETTINGS);
                    });
                }
            }
        });
        setContentView(mPager);

        // A device already licensed in the DB gets no verifier, so updateLicenseData does nothing.
        LICENSE_EXIST = LicenseDBHelper.LICENSED_VAL.equals(
                new LicenseDBHelper(this).getValueByName(LicenseDBHelper.LICENSE_STATE_KEY));
        if (LICENSE_NEEDED && !LICENSE_EXIST) {
            licenseVerifier = new LicenseVerifier(this, getApplicationContext(), this);
        }

        // Only on a fresh start. A recreation, e.g. after rotation, neither imports settings nor
        // starts the autorun apps again.
        if (savedInstanceState == null) {
            SettingsHandlerKt.loadSettingsFromZipFile(this);
            startAutorunApps();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // EXIT also finishes a Launcher that is already running.
        if (intent.getBooleanExtra("EXIT", false)) finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mModel is set only past the EXIT check, and the receiver is registered just after it.
        // Unregistering a receiver that was never registered throws.
        if (mModel != null) unregisterReceiver(mPackageReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mLoadOnResume) {
            // Cleared before the reload, so a later resume does not reload again.
            mLoadOnResume = false;
            mModel.forceReload();
        }
    }

    /**
     * User mode, whenever the settings page is not open behind the password: both status bars and
     * the pull-down off, as LauncherSettingsActivity leaves them, and ADB off when the settings say.
     */
    private void setUserMode() {
        // Each device call has its own try, so a failure in one does not skip the others.
        try {
            setUrovoStatusBarEnabled(false);
        } catch (Exception ignore) {}
        try {
            setQuarizaStatusBarEnabled(false);
        } catch (Exception ignore) {}
        try {
            // The state is sent as the string "0", not an int.
            sendBroadcast(new Intent("com.getac.intent.ACTION_SET_PULLDOWN_ENABLED").putExtra("com.getac.intent.EXTRA_STATE", "0"));
        } catch (Exception ignore) {}
        // ADB is only ever turned off here, never on.
        if (!mDefaultSharedPrefs.getBoolean(SharedPref.DISABLE_ADB, false)) return;
        try {
            // Writing a global setting needs WRITE_SECURE_SETTINGS. Without it, the
            // SecurityException is swallowed.
            Settings.Global.putInt(getContentResolver(), Settings.Global.ADB_ENABLED, 0);
        } catch (Exception ignore) {}
    }

    /**
     * Starts every app whose autorun flag is on.
     */
    private void startAutorunApps() {
        // The map gives no set order, so the apps start in no fixed order.
        for (Map.Entry<String, ?> entry : mSettings.getAll().entrySet()) {
            // Only a stored Boolean true counts. Other types and false are skipped.
            if (!Boolean.TRUE.equals(entry.getValue())) continue;
            Intent intent = getPackageManager().getLaunchIntentForPackage(entry.getKey());
            // Packages with no launcher activity are skipped silently.
            if (intent != null) startActivity(intent);
        }
    }

    public LauncherModel getModel() {
        return mModel;
    }

    public DeviceProfile getDeviceProfile() {
        return mDeviceProfile;
    }

    /**
     * Reloads the model when the Launcher next resumes.
     */
    public void setLoadOnResume() {
        mLoadOnResume = true;
    }

    public void updateLicenseData() {
        if (licenseVerifier != null) licenseVerifier.checkDeviceLicense();
    }

    @Override
    public void onVerified(LicenseState licenseState) {
        // Set on the calling thread. The UI work is posted to the main thread.
        this.licenseState = licenseState;
        runOnUiThread(() -> {
            // The settings page shows its licence row by this state.
            if (presenter.adapter != null) presenter.adapter.notifyDataSetChanged();
            if (licenseState != LicenseState.NOT_LICENSED) return;
            // Created once and reused, so repeated verdicts show the same dialog.
            if (mLicenseFailureDialog == null) mLicenseFailureDialog = new LicenseFailureDialog(this, this);
            mLicenseFailureDialog.showDialog();
            licenseVerifier.startTimer();
        });
    }

    public static void setUrovoStatusBarEnabled(boolean enabled) {
        new android.device.DeviceManager().enableStatusBar(enabled);
    }

    public static void setQuarizaStatusBarEnabled(boolean enabled) throws RemoteException {
        new com.quariza.sdk.DeviceManager().enableStatusBarDrop(enabled);
    }
}

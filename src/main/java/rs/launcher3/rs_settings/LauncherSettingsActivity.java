/*
 * A settings-screen activity built on the shared MainActivity base. On creation it registers a
 * storage-read permission requirement, hands itself to a new SettingsPresenter, and sets the
 * status bar colour and title. On destroy it makes three separate attempts to switch the status
 * bar pull-down off. Each attempt has its own guard, so a failure in one does not block the
 * others. A static helper finds this activity from a Context.
 */
package rs.launcher3.rs_settings;

import android.Manifest;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;

import cs.ui.MainActivity;

import rs.launcher3.Launcher;
import rs.launcher3.R;
import rs.launcher3.rs_settings.settings.SettingsPresenter;

public class LauncherSettingsActivity extends MainActivity {

    public SettingsPresenter presenter;

    private final String TAG = "LauncherSettingsActivit";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered ahead of super.onCreate so the requirement is in place before the base
        // activity's own creation runs.
        setRequiredPermissions(new String[]{ Manifest.permission.READ_EXTERNAL_STORAGE });
        super.onCreate(savedInstanceState);


        presenter = new SettingsPresenter(this);

        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.rs_status_bar_color));
        setTitle(R.string.apps_title);
        Handler  homeButton= new Handler();
    }

       @Override
        protected void onDestroy() {
            super.onDestroy();
            Log.d(TAG, "onDestroy: status bar disabled");
            // Any exception is swallowed so the next call still runs when this device-specific
            // call is unavailable.
            try {
                Launcher.setUrovoStatusBarEnabled(false);
            }
            catch(Exception ignore)
            {}
            try {
                Launcher.setQuarizaStatusBarEnabled(false);
            }
            catch(Exception ignore)
            {}
            try {
            // Broadcast with state "0", matching the disabling calls above.
            final Intent intentEnablePullDown = new Intent("com.getac.intent.ACTION_SET_PULLDOWN_ENABLED");
            intentEnablePullDown.putExtra("com.getac.intent.EXTRA_STATE", "0");
            sendBroadcast(intentEnablePullDown);
            }
            catch (Exception ignore){}
        }



    @Override
    protected void doExit() {
        super.doExit();
        finish();
        // Called after finish() so the closing screen slides down while the screen underneath
        // stays still.
        overridePendingTransition(R.anim.nothing, R.anim.rs_bottom_down);
    }

    /**
     * Returns null when called with the Launcher, the context itself when it is this activity, and
     * otherwise unwraps exactly one ContextWrapper level; if that base context is not this
     * activity, the cast throws ClassCastException.
     */
    public static LauncherSettingsActivity getSettingsActivity(Context context) {
        if(context instanceof Launcher) return null;
        if(context instanceof LauncherSettingsActivity) return (LauncherSettingsActivity) context;
        else
            return (LauncherSettingsActivity)((ContextWrapper)context).getBaseContext();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void setRequiredPermissions(String[] requiredPermissions) {
        super.setRequiredPermissions(requiredPermissions);
    }
}

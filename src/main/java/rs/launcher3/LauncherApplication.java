package rs.launcher3;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Application of the launcher: keeps the admin password in the default prefs and the lockout time
 * after repeated wrong passwords.
 */
public class LauncherApplication extends Application {

    private static LauncherApplication sInstance;

    // Until this time (ms) the password dialog keeps its OK button disabled.
    public long timePasswd = 0;
    // Wrong passwords so far and the next lockout step, kept here so a new password dialog goes on
    // counting.
    public int countPass = 0;
    /**
     * The lockout step in ms, starting at 100, passed to checkTimeoutPasswd by the password
     * dialog.
     */
    public int timePassMill = 100;

    public static LauncherApplication getInstance() {
        return sInstance;
    }

    public static String getSharedPreferencesKey() {
        return "rs.launcher3.prefs";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    private SharedPreferences getPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(this);
    }

    public void setPassword(String password) {
        // Stored in the default prefs under "rs.launcher3.prefs.passwd".
        getPrefs().edit().putString(getSharedPreferencesKey() + ".passwd", password).apply();
    }

    public boolean checkPassword(String password) {
        // With nothing stored, the built-in default matches. A null password never matches.
        return getPrefs().getString(getSharedPreferencesKey() + ".passwd", "admin").equals(password);
    }

    public boolean checkDevPassword(String password) {
        // The developer password comes from resources and is separate from the stored one.
        return getString(R.string.dev_password).equals(password);
    }

    /**
     * Locks the password dialog for ms times count milliseconds from now, count being the number of
     * wrong tries so far.
     */
    public void checkTimeoutPasswd(long ms, int count) {
        // E.g. ms 100 and count 3 lock for 300 ms. A count of 0 gives no lockout.
        timePasswd = System.currentTimeMillis() + ms * count;
    }
}

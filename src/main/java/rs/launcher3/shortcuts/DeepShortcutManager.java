package rs.launcher3.shortcuts;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.LauncherApps.ShortcutQuery;
import android.content.pm.ShortcutInfo;
import android.os.UserHandle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads other apps' shortcuts through LauncherApps. Only the default launcher may do so; otherwise
 * the queries give an empty list.
 */
public class DeepShortcutManager {
    private static final String TAG = "DeepShortcutManager";

    /**
     * One instance per process, created under getInstance's lock.
     */
    private static DeepShortcutManager sInstance;

    private final LauncherApps mLauncherApps;

    private DeepShortcutManager(Context context) {
        mLauncherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
    }

    public static synchronized DeepShortcutManager getInstance(Context context) {
        if (sInstance == null) {
            // Only the application context is used, so the singleton never keeps an activity
            // alive.
            sInstance = new DeepShortcutManager(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * The pinned shortcuts of one package, or of every package when packageName is null.
     */
    public List<ShortcutInfoCompat> queryForPinnedShortcuts(String packageName, UserHandle user) {
        ShortcutQuery query = new ShortcutQuery();
        // Pinned shortcuts only; dynamic and manifest shortcuts are left out.
        query.setQueryFlags(ShortcutQuery.FLAG_MATCH_PINNED);
        if (packageName != null) {
            query.setPackage(packageName);
        }
        // Returned empty on failure, never null, so callers need no null check.
        List<ShortcutInfoCompat> result = new ArrayList<>();
        List<ShortcutInfo> shortcuts;
        try {
            shortcuts = mLauncherApps.getShortcuts(query, user);
        } catch (SecurityException | IllegalStateException e) {
            // Not the default launcher, or the user is locked.
            Log.e(TAG, "Failed to query for shortcuts", e);
            return result;
        }
        // A null answer is treated as no shortcuts.
        if (shortcuts != null) {
            for (ShortcutInfo shortcut : shortcuts) {
                result.add(new ShortcutInfoCompat(shortcut));
            }
        }
        return result;
    }
}

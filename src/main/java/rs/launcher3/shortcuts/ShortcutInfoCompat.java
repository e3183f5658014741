package rs.launcher3.shortcuts;

import android.content.Intent;
import android.content.pm.ShortcutInfo;

/**
 * Wraps a ShortcutInfo read through LauncherApps.
 */
public class ShortcutInfoCompat {

    /**
     * The id travels under this key, and whoever reads the intent must use the same string.
     */
    private static final String EXTRA_SHORTCUT_ID = "shortcut_id";

    private final ShortcutInfo mShortcutInfo;

    public ShortcutInfoCompat(ShortcutInfo shortcutInfo) {
        mShortcutInfo = shortcutInfo;
    }

    /**
     * An intent naming the shortcut: its package, the activity it belongs to, and its id as an
     * extra.
     */
    public Intent makeIntent() {
        // FLAG_ACTIVITY_NEW_TASK is needed when the intent is started from a context that is not
        // an activity.
        return new Intent(Intent.ACTION_MAIN)
                .setComponent(mShortcutInfo.getActivity())
                .setPackage(mShortcutInfo.getPackage())
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(EXTRA_SHORTCUT_ID, mShortcutInfo.getId());
    }
}

package rs.launcher3;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import rs.launcher3.rs_settings.rs_utils.Constants;
import rs.launcher3.util.SharedPref;

/**
 * Icon and cell sizes in pixels, from the display metrics; the icon size follows the "icon_scale"
 * preference.
 */
public class DeviceProfile {

    /** Sizes that do not depend on the icon scale. */
    public static class InvariantDeviceProfile {
        // Base icon size in px, before the scale.
        public float iconSize;
    }

    public final InvariantDeviceProfile inv = new InvariantDeviceProfile();
    public int iconSizePx;
    public int iconTextSizePx;
    public int iconDrawablePaddingPx;
    public int cellHeightPx;

    public DeviceProfile(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing preference falls back to the default scale, so a first start gets the normal
        // size.
        float scale = prefs.getFloat(SharedPref.ICON_SCALE, Constants.DEFAULT_ICON_SIZE_SCALE);
        // 48 dp in px, e.g. 96 at density 2.0. It does not depend on the scale.
        inv.iconSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, dm);
        // The unscaled size, which the grid and icon size dialog scales for its preview.
        prefs.edit().putFloat(SharedPref.BASE_ICON_SIZE, inv.iconSize).apply();
        // Truncated to whole pixels, e.g. 96 times 1.25 gives 120.
        iconSizePx = (int) (inv.iconSize * scale);
        // sp also follows the system font size, so the text can grow while the icons stay the same
        // size.
        iconTextSizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, dm);
        iconDrawablePaddingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);
        // A cell holds the largest icon the scale slider allows, its padding and one line of text.
        cellHeightPx = (int) (inv.iconSize * Constants.MAX_ICON_SIZE_SCALE) + iconDrawablePaddingPx + iconTextSizePx;
    }
}

package rs.launcher3.rs_settings.autorun_module;

import android.graphics.drawable.Drawable;

/**
 * An app in the autorun list: its label, icon, package name and whether it starts with the
 * launcher.
 */
public class AutorunItem {

    private final String label;
    private final Drawable icon;
    private final String packageName;
    /**
     * Only checked can change. The adapter flips it on each tick, so a recycled row is shown with
     * the latest state.
     */
    private boolean checked;

    public AutorunItem(String label, Drawable icon, String packageName, boolean checked) {
        this.label = label;
        this.icon = icon;
        this.packageName = packageName;
        this.checked = checked;
    }

    public String getLabel() {
        return label;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

/*
 * Holds one launchable activity's label, icon and component, and builds the intent that starts
 * that exact activity.
 */
package rs.launcher3;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;

/**
 * A launchable activity: its label, icon and component.
 */
public class AppInfo {

    public final CharSequence title;
    public final Drawable icon;
    public final ComponentName componentName;

    public AppInfo(CharSequence title, Drawable icon, ComponentName componentName) {
        this.title = title;
        this.icon = icon;
        this.componentName = componentName;
    }

    public Intent getIntent() {
        // MAIN plus LAUNCHER, pinned to this component; NEW_TASK is needed because the caller may
        // be a context other than an activity.
        return new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(componentName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    }
}

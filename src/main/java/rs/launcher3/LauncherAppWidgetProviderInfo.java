package rs.launcher3;

import android.appwidget.AppWidgetProviderInfo;

/**
 * The launcher's own view of an installed widget provider.
 */
public class LauncherAppWidgetProviderInfo extends AppWidgetProviderInfo {
}

/*
 * Pairs an installed AppWidgetProviderInfo with the label to show for it; both are fixed at
 * construction.
 */
package rs.launcher3.model;

import android.appwidget.AppWidgetProviderInfo;

/**
 * One installed widget provider with its label.
 */
public class WidgetItem {

    public final AppWidgetProviderInfo widgetInfo;
    public final String label;

    public WidgetItem(AppWidgetProviderInfo widgetInfo, String label) {
        this.widgetInfo = widgetInfo;
        this.label = label;
    }
}

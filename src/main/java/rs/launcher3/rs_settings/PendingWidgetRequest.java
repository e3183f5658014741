/*
 * A mutable holder that keeps an app widget id, its pending add info, its provider info and its
 * option bundle together as one request; the constructor stores the given references directly.
 */
package rs.launcher3.rs_settings;

import android.os.Bundle;

import rs.launcher3.LauncherAppWidgetProviderInfo;
import rs.launcher3.widget.PendingAddWidgetInfo;

public class PendingWidgetRequest {

    public PendingWidgetRequest(int appWidgetId, PendingAddWidgetInfo pendingInfo, LauncherAppWidgetProviderInfo appWidgetProviderInfo, Bundle options) {
        this.appWidgetId = appWidgetId;
        this.pendingInfo = pendingInfo;
        this.appWidgetProviderInfo = appWidgetProviderInfo;
        this.options = options;
    }

    public int appWidgetId;
    public PendingAddWidgetInfo pendingInfo;
    public LauncherAppWidgetProviderInfo appWidgetProviderInfo;
    public Bundle options;
}

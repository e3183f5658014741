/*
 * An app widget provider that draws each widget from values stored per widget id in
 * WidgetsPreferences. These values are a link address, a title, an icon bitmap and a layout id. An
 * update redraws only the ids found in the stored id set. Deletion clears all five stored entries
 * for each id. A link becomes a view intent fired when the icon is tapped.
 */
package rs.launcher3.rs_settings.custom_widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.RemoteViews;

import java.util.Set;

import rs.launcher3.R;

public class CustomAppWidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            // The stored id set is fetched again for every widget id. Ids missing from it are left
            // untouched.
            Set<String> allIds = WidgetsPreferences.getWidgetIds(context, true);
            if (allIds.contains(String.valueOf(appWidgetId))) {
                updateAppWidget(context, appWidgetManager, appWidgetId);
            }
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            // Each id's title, icon, link, id-set entry and layout entry are removed together, so
            // nothing is left behind for a reused id.
            WidgetsPreferences.deleteTitlePref(context, appWidgetId);
            WidgetsPreferences.deleteIcon(context, appWidgetId);
            WidgetsPreferences.deleteLinkAddress(context, appWidgetId);
            WidgetsPreferences.deleteWidgetId(context, true, appWidgetId);
            WidgetsPreferences.deleteLayoutId(context, appWidgetId);
        }
    }

    /**
     * Maps the stored layout code to a resource: "1" gives the 2x2 icon layout, and any other code
     * gives 0.
     */
    private static int getLayoutId(String layoutId) {
        int layout = 0;
        if (layoutId.equals("1")) {
            layout = R.layout.rs_widget_icon_2x2;
        }
        return layout;
    }

    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {

        String linkAddress = WidgetsPreferences.getLinkAddressPref(context, appWidgetId);
        String title = WidgetsPreferences.getTitle(context, appWidgetId);
        Bitmap iconBitmap = WidgetsPreferences.getIcon(context, appWidgetId);
        String layoutId = WidgetsPreferences.getLayoutId(context, appWidgetId);
        // A widget with no stored layout id is not drawn at all.
        if (layoutId == null) {
            return;
        }
        int idLayout = getLayoutId(layoutId);

        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), idLayout);

        remoteViews.setTextViewText(R.id.widget_text, title);

        // The icon is only replaced when a bitmap was stored, so the layout's default image
        // otherwise remains.
        if (iconBitmap != null) {
            remoteViews.setImageViewBitmap(R.id.widget_apps, iconBitmap);
        }

        // With no stored link, the icon gets no click action.
        if (linkAddress != null) {
            Uri uri = Uri.parse(linkAddress);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // When the link text equals this settings class name, the intent is aimed explicitly
            // at that settings component rather than resolved from the URI alone.
            if (linkAddress.equals("com.android.settings.TetherSettings")) {
                intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.TetherSettings"));
            }
            remoteViews.setOnClickPendingIntent(R.id.widget_apps, PendingIntent.getActivity(context, 0, intent, 0));
        }

        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    protected String getSize() {
        return "2x2_";
    }

}

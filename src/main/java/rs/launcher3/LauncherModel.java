/*
 * Keeps in-memory lists of the launchable apps, the installed widget providers grouped by package,
 * and the Favorites rows, and forceReload rebuilds all three together. The constructor loads them
 * once. Each load clears its container and refills the same object, so a view holding that
 * reference sees new content without being handed it again. Pages register one callback per class
 * with setOnReload, and those callbacks run only after all three loads finish. The workspace
 * container is static and shared by every LauncherModel, while the apps and widgets containers
 * belong to one instance.
 */
package rs.launcher3;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import rs.launcher3.model.PackageItemInfo;
import rs.launcher3.model.WidgetItem;
import rs.launcher3.util.MultiHashMap;

/**
 * In-memory model of the launcher: the launchable apps, the installed widget providers grouped by
 * package, and the workspace items stored in Favorites. Each list is refilled in place on reload.
 */
public class LauncherModel {

    public static class AllAppsList {
        public final ArrayList<AppInfo> data = new ArrayList<>();
    }

    public static class WidgetsModel {
        private final MultiHashMap<PackageItemInfo, WidgetItem> mWidgetsMap = new MultiHashMap<>();

        public MultiHashMap<PackageItemInfo, WidgetItem> getWidgetsMap() {
            return mWidgetsMap;
        }
    }

    public static class BgDataModel {
        // One row of Favorites each.
        public final ArrayList<ContentValues> workspaceItems = new ArrayList<>();

        public void clear() {
            workspaceItems.clear();
        }
    }

    private static final BgDataModel sBgDataModel = new BgDataModel();

    private final Context mContext;
    private final AllAppsList mBgAllAppsList = new AllAppsList();
    private final WidgetsModel mBgWidgetsModel = new WidgetsModel();
    // Run after each reload, one for each page (apps, widgets), to show the refilled lists.
    private final Map<Class<?>, Runnable> mOnReload = new HashMap<>();

    public LauncherModel(Context context) {
        // Uses the application context, so the model holds no reference to the activity that
        // created it.
        mContext = context.getApplicationContext();
        // Loads at construction, when no page callbacks are registered yet, so none run.
        forceReload();
    }

    public static BgDataModel rs_getsBgDataModel() {
        return sBgDataModel;
    }

    public AllAppsList rs_getmBgAllAppsList() {
        return mBgAllAppsList;
    }

    public WidgetsModel rs_getmBgWidgetsModel() {
        return mBgWidgetsModel;
    }

    public void setOnReload(Object page, Runnable onReload) {
        // Keyed by the page's class, so a second page object of the same class replaces the
        // earlier callback instead of adding another.
        mOnReload.put(page.getClass(), onReload);
    }

    public void forceReload() {
        loadAllApps();
        loadWidgets();
        loadWorkspace();
        // Runs on the calling thread after the three loads, so each callback sees complete lists.
        for (Runnable onReload : mOnReload.values()) onReload.run();
    }

    private void loadAllApps() {
        PackageManager pm = mContext.getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        mBgAllAppsList.data.clear();
        for (ResolveInfo ri : pm.queryIntentActivities(main, 0)) {
            mBgAllAppsList.data.add(new AppInfo(ri.loadLabel(pm), ri.loadIcon(pm),
                    new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name)));
        }
        // Sorted by label with case ignored; for example, "camera" comes before "Clock", which
        // comes before "maps".
        Collections.sort(mBgAllAppsList.data, (a, b) -> a.title.toString().compareToIgnoreCase(b.title.toString()));
    }

    private void loadWidgets() {
        PackageManager pm = mContext.getPackageManager();
        MultiHashMap<PackageItemInfo, WidgetItem> map = mBgWidgetsModel.getWidgetsMap();
        map.clear();
        for (AppWidgetProviderInfo info : AppWidgetManager.getInstance(mContext).getInstalledProviders()) {
            String pkg = info.provider.getPackageName();
            CharSequence title = pkg;
            try {
                ApplicationInfo ai = pm.getApplicationInfo(pkg, 0);
                title = pm.getApplicationLabel(ai);
            } catch (PackageManager.NameNotFoundException e) {
                // keep the package name as the title
            }
            // Providers of one package share one key, because PackageItemInfo equality uses only
            // the package name.
            map.addToList(new PackageItemInfo(pkg, title), new WidgetItem(info, info.loadLabel(pm)));
        }
    }

    private void loadWorkspace() {
        sBgDataModel.clear();
        Cursor c = mContext.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI, null, null, null, null);
        // A null cursor leaves the workspace list empty, since it was cleared first.
        if (c == null) return;
        while (c.moveToNext()) {
            ContentValues values = new ContentValues();
            // Copies each row into its own ContentValues, so the rows stay usable after the cursor
            // is closed below.
            DatabaseUtils.cursorRowToContentValues(c, values);
            sBgDataModel.workspaceItems.add(values);
        }
        c.close();
    }
}

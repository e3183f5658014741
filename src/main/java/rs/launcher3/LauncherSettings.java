/*
 * Names the content authority, the two tables with their content URIs, and their column names.
 * LauncherProvider's schema and readers such as LauncherModel's Favorites query both use these
 * names.
 */
package rs.launcher3;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Columns and URIs of the tables that LauncherProvider serves.
 */
public class LauncherSettings {

    /**
     * Must match the authority the provider is registered under, or the content URIs built from it
     * resolve to no provider.
     */
    public static final String AUTHORITY = "rs.launcher3.settings";

    /**
     * BaseColumns supplies _ID, which LauncherProvider makes the INTEGER PRIMARY KEY.
     */
    public static final class Favorites implements BaseColumns {
        public static final String TABLE_NAME = "favorites";
        /**
         * The single path segment is TABLE_NAME, the segment LauncherProvider reads to pick the
         * table.
         */
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME);

        public static final String INTENT = "intent";
        public static final String TITLE = "title";
        public static final String ICON = "icon";
        public static final String ICON_PACKAGE = "iconPackage";
        public static final String ICON_RESOURCE = "iconResource";
        public static final String CONTAINER = "container";
        public static final String ITEM_TYPE = "itemType";
        public static final String SCREEN = "screen";
        public static final String CELLX = "cellX";
        public static final String CELLY = "cellY";
        public static final String APPWIDGET_ID = "appWidgetId";
        public static final String APPWIDGET_PROVIDER = "appWidgetProvider";
        public static final String SPANX = "spanX";
        public static final String SPANY = "spanY";
        public static final String RESTORED = "restored";
        public static final String PROFILE_ID = "profileId";
        public static final String RANK = "rank";
        public static final String OPTIONS = "options";
    }

    public static final class WorkspaceScreens implements BaseColumns {
        public static final String TABLE_NAME = "workspaceScreens";
        public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE_NAME);

        public static final String SCREEN_RANK = "screenRank";
        public static final String MODIFIED = "modified";
    }
}

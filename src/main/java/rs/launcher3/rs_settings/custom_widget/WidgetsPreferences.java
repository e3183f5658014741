/*
 * Stores per-widget settings as static helpers over one private SharedPreferences file named
 * PREFS_NAME. Each setting is saved under a prefix joined to the widget id, so the title for id 7
 * is stored under "appwidget_title_7". Two string sets record which ids belong to custom widgets
 * and which to banner widgets. Every write goes through apply(), which updates memory at once and
 * saves to disk in the background. reassignWidgetId moves all of one id's settings to a new id.
 */
package rs.launcher3.rs_settings.custom_widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

import rs.launcher3.R;

public class WidgetsPreferences {

    public static final String WIDGET_SIZE_1x1 = "1x1_";
    public static final String WIDGET_SIZE_2x2 = "2x2_";

    public static final String WIDGET_SIZE_3x2 = "3x2_";
    private static final String BANNER_IDS_KEY = "banner_widgets_ids";
    private static final String WIDGET_IDS_KEY = "custom_widgets_ids";
    private static final String LINK_ADDRESS_PREF_PREFIX_KEY = "appwidget_linkAddress_";


    public static final String PREFS_NAME = "rs.launcher3.rs_settings.custom_widget";
    private static final String TITLE_PREFIX_KEY = "appwidget_title_";
    private static final String LAYOUT_ID_KEY = "appwidget_layoutId_";
    private static final String DEVICE_INFO_KEY = "deviceInfoText_";
    private static final String ICON_PREF_PREFIX_KEY = "appwidget_icon_";

    /**
     * Removing a key that was never set changes nothing.
     */
    private static void deleteWidgetSetting(Context context, String key, int appWidgetId) {
        SharedPreferences.Editor prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        prefs.remove(key+appWidgetId);
        prefs.apply();
    }

    /**
     * Writing a null text through putString removes the key, just as a delete does.
     */
    private static void saveWidgetSetting(Context context, String key, String text, int appWidgetId) {
        SharedPreferences.Editor prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        prefs.putString(key + appWidgetId, text);
        prefs.apply();
    }

    /**
     * Returns null when nothing is stored, and each public getter decides its own fallback.
     */
    private static String getWidgetSetting(Context context, String key, int appWidgetId) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getString(key  + appWidgetId, null);
    }



    public static void saveTitle(Context context, int appWidgetId, String text) {
        saveWidgetSetting(context, TITLE_PREFIX_KEY, text, appWidgetId);
    }
    public static String getTitle(Context context, int appWidgetId) {
        String titleValue = getWidgetSetting(context, TITLE_PREFIX_KEY, appWidgetId);
        // Without a saved title, the R.string.appwidget_text resource is returned, so this method
        // does not return null.
        if (titleValue != null) {
            return titleValue;
        } else {
            return context.getString(R.string.appwidget_text);
        }
    }
    public static void deleteTitlePref(Context context, int appWidgetId) {
        deleteWidgetSetting(context, TITLE_PREFIX_KEY, appWidgetId);
    }

    public static void saveLinkAddressPref(Context context, int appWidgetId, String address){
        saveWidgetSetting(context,LINK_ADDRESS_PREF_PREFIX_KEY,address,appWidgetId);
    }

    public static String getLinkAddressPref(Context context, int appWidgetId){
        return getWidgetSetting(context,LINK_ADDRESS_PREF_PREFIX_KEY,appWidgetId);
    }

    /**
     * Returns early when no link is stored, which also means there is no file to delete.
     */
    public static void deleteLinkAddress(Context context, int appWidgetId){
        String link = getWidgetSetting(context, LINK_ADDRESS_PREF_PREFIX_KEY, appWidgetId);
        if(link == null){
            return;
        }
        // A stored link containing this provider substring is treated as a local file path, and
        // that file is deleted before the setting is removed.
        if (link.contains("rs.launcher3.provider")) {
            File file = new File(link);
            file.delete();
        }
        deleteWidgetSetting(context, LINK_ADDRESS_PREF_PREFIX_KEY, appWidgetId);
    }

    public static void saveIcon(Context context,Bitmap icon , int appWidgetId){
        // A null icon writes nothing, so any icon already stored for the id is kept.
        if (icon==null){
            return;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        icon.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] iconByte = byteArrayOutputStream.toByteArray();
        // NO_WRAP stores the Base64 text on a single line, and getIcon decodes it with the same
        // flag.
        String iconString = Base64.encodeToString(iconByte, Base64.NO_WRAP);
        saveWidgetSetting(context, ICON_PREF_PREFIX_KEY,iconString, appWidgetId);
    }

    public static Bitmap getIcon(Context context,int appWidgetId) {
        String encodedIcon = getWidgetSetting(context, ICON_PREF_PREFIX_KEY, appWidgetId);
        // Returns null for a missing or empty value, and decodeByteArray also returns null if the
        // bytes are not an image.
        if (encodedIcon!=null && !encodedIcon.equals("")){
            byte[] iconBytes = Base64.decode(encodedIcon, Base64.NO_WRAP);
            return BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.length);
        }else{
            return null;
        }
    }

    public static void deleteIcon(Context context, int appWidgetId) {
        deleteWidgetSetting(context, ICON_PREF_PREFIX_KEY, appWidgetId);
    }

    public static void addWidgetId(Context context, boolean isCustom, int appWidgetId){
        Set<String> currentSet = getWidgetIds(context, isCustom);
        // The set returned by getStringSet must not be modified, so a copy is changed and written
        // back instead.
        Set<String> set = new HashSet<>(currentSet);
        // Adding an id that is already present leaves the set unchanged.
        set.add(String.valueOf(appWidgetId));
        SharedPreferences.Editor prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        if(isCustom){
            prefs.putStringSet(WIDGET_IDS_KEY, set);
        } else{
            prefs.putStringSet(BANNER_IDS_KEY, set);
        }
        prefs.apply();
    }

    /**
     * isCustom chooses between the custom and the banner id sets, and an empty set is returned
     * when that key is absent.
     */
    public static Set<String> getWidgetIds(Context context, boolean isCustom){
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if(isCustom){
            return prefs.getStringSet(WIDGET_IDS_KEY,new HashSet<>());
        } else{
            return prefs.getStringSet(BANNER_IDS_KEY,new HashSet<>());
        }
    }

    public static void deleteWidgetId(Context context,boolean isCustom, int appWidgetId){
        Set<String> currentSet = getWidgetIds(context, isCustom);
        Set<String> set = new HashSet<>(currentSet);
        // Removing an id that is absent leaves the set as it was, but the set is still rewritten.
        set.remove(String.valueOf(appWidgetId));
        SharedPreferences.Editor prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        if(isCustom){
            prefs.putStringSet(WIDGET_IDS_KEY, set);
        } else{
            prefs.putStringSet(BANNER_IDS_KEY, set);
        }
        prefs.apply();
    }

    public static void saveLayoutId(Context context, int appWidgetId, String layoutId){
        saveWidgetSetting(context, LAYOUT_ID_KEY, layoutId, appWidgetId);
    }

    public static String getLayoutId(Context context, int appWidgetId){
        return getWidgetSetting(context, LAYOUT_ID_KEY, appWidgetId);
    }

    public static void deleteLayoutId(Context context, int appWidgetId){
        deleteWidgetSetting(context, LAYOUT_ID_KEY, appWidgetId);
    }

    public static void reassignWidgetId(Context context, boolean isCustom,int fromAppWidgetId, int toAppWidgetId){
        // Every value is read before anything is deleted, because the getters read from
        // fromAppWidgetId.
        Bitmap icon = getIcon(context,fromAppWidgetId);
        // getTitle returns the default string when no title is stored, so the new id gets that
        // default saved as an explicit title.
        String title = getTitle(context, fromAppWidgetId);
        String link = getLinkAddressPref(context, fromAppWidgetId);
        String layout = getLayoutId(context, fromAppWidgetId);
        String deviceInfo = getDeviceInfoText(context, fromAppWidgetId);
        deleteIcon(context,fromAppWidgetId);
        deleteTitlePref(context,fromAppWidgetId);
        deleteLayoutId(context,fromAppWidgetId);
        deleteDeviceInfoText(context,fromAppWidgetId);
        // Only the setting goes: a provider file at that path stays, since the same path is
        // saved again for the new id below.
        deleteWidgetSetting(context, LINK_ADDRESS_PREF_PREFIX_KEY, fromAppWidgetId);
        // The id moves within whichever set isCustom selects, so a widget cannot change between
        // the custom and banner sets here.
        deleteWidgetId(context,isCustom,fromAppWidgetId);
        addWidgetId(context,isCustom,toAppWidgetId);
        // A null icon or link read above is not saved: saveIcon returns early, and a null string
        // removes the key.
        saveIcon(context, icon, toAppWidgetId);
        saveTitle(context, toAppWidgetId, title);
        saveLinkAddressPref(context, toAppWidgetId, link);
        saveLayoutId(context, toAppWidgetId, layout);
        saveDeviceInfoText(context,toAppWidgetId,deviceInfo);
    }

    /**
     * This wipes every widget's settings and both id sets, because all of them live in this one
     * file.
     */
    public static void clearSharedPreferences(Context context) {
        SharedPreferences.Editor prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        prefs.clear();
        prefs.apply();
    }

    /**
     * Returns null when no device info text has been saved for the id.
     */
    public static String getDeviceInfoText(Context context, int appWidgetId){
        return getWidgetSetting(context, DEVICE_INFO_KEY, appWidgetId);
    }

    public static void saveDeviceInfoText(Context context, int appWidgetId, String info){
        saveWidgetSetting(context, DEVICE_INFO_KEY, info, appWidgetId);
    }
    public static void deleteDeviceInfoText(Context context, int appWidgetId){
        deleteWidgetSetting(context, DEVICE_INFO_KEY, appWidgetId);
    }
}

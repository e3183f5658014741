/*
 * Exports and imports the launcher's configuration as a zip archive. saveSettings gathers
 * preference values, the workspace screen rows and the favorites rows into one JSON object. It
 * writes that object as launcher_settings.json next to the archive, zips it with the files under
 * filesDir/widgets, and then deletes the JSON. Loading runs the other way: unzip extracts into a
 * target folder, loadSettingsIfExists reads and deletes the JSON, and loadSettings checks the
 * package name before replacing preferences, screens and favorites and raising the force-reload
 * flag. Errors go through the toast helpers at the bottom, which also log the exception.
 */
package rs.launcher3.rs_settings.rs_utils

import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.os.Environment
import android.preference.PreferenceManager
import android.util.Base64
import android.util.Log
import android.widget.Toast
import com.google.gson.Gson
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONStringer
import rs.launcher3.Launcher
import rs.launcher3.LauncherApplication
import rs.launcher3.LauncherSettings
import rs.launcher3.R
import rs.launcher3.compat.UserManagerCompat
import rs.launcher3.rs_settings.custom_widget.WidgetsPreferences
import rs.launcher3.rs_settings.settings.cutsomizescreen.GeneralGridSizes
import rs.launcher3.shortcuts.DeepShortcutManager
import rs.launcher3.shortcuts.ShortcutInfoCompat

/**
 * Resolved on every access, so each use reads whatever Launcher.getInstance() returns at that
 * moment.
 */
private val mLauncher: Launcher get() = Launcher.getInstance()
/**
 * Each access calls edit() and so yields a new Editor, which is why every write below chains its
 * put with apply() in one expression. Splitting editor.putBoolean(...) and editor.apply() into two
 * statements would commit an empty editor and drop the value.
 */
private val editor: SharedPreferences.Editor get() = mLauncher.mDefaultSharedPrefs.edit()
private val TAG = "SettingsHandler"

/**
 * Builds the settings JSON from a fixed set of keys, then archives it. The JSON is written into
 * outputArchive's parent folder, so that folder must be writable. The outer catches cover failures
 * while building the JSON and the inner one covers writing and zipping; both report
 * error_saving_settings by toast instead of throwing.
 */
fun saveSettings(outputArchive: File, context: Context) {
    try {
        var fileSettings: File = File(outputArchive.parent, "launcher_settings.json")
        var jsonSettings = JSONObject()
        getSavedPreferences(jsonSettings, context)
        val activeScreensArray = JSONArray()
        getActiveScreens(context, activeScreensArray)
        jsonSettings.put("active_screens", activeScreensArray)

        val shortcutsArray = JSONArray()
        getSavedShortcuts(context, shortcutsArray)
        jsonSettings.put("shortcuts", shortcutsArray)
        try {
            val outputStream = FileOutputStream(fileSettings)
            outputStream.write(jsonSettings.toString().toByteArray())
            outputStream.close()
            var filesToZip = ArrayList<String>()
            filesToZip.add(fileSettings.absolutePath)
            // Widget files are added flat: zip keeps only the part after the last slash, so each
            // entry is named by its file name alone.
            val listFiles = File(context.filesDir, "widgets").listFiles()
            if (listFiles != null && listFiles.isNotEmpty()) {
                for (iconFile in listFiles) {
                    filesToZip.add(iconFile.absolutePath)
                }
            }
            zip(filesToZip.toTypedArray(), outputArchive.absolutePath)

            // Reached only after zip returns; an exception from zip skips both this delete and the
            // success toast.
            fileSettings.delete()
            showToast(context, R.string.success_saving_settings)
        } catch (e: IOException) {
            showToastAndLogException(e, context, R.string.error_saving_settings)
        }
    } catch (e: org.json.JSONException) {
        showToastAndLogException(e, context, R.string.error_saving_settings)
    } catch (e: com.fasterxml.jackson.core.JsonProcessingException) {
        showToastAndLogException(e, context, R.string.error_saving_settings)
    } catch (e: IllegalArgumentException) {
        showToastAndLogException(e, context, R.string.error_saving_settings)
    } catch (e: IOException) {
        showToastAndLogException(e, context, R.string.error_saving_settings)
    }
}

/**
 * Fills result with scalar preferences. Two whole preference files, mysettings and the custom
 * widget file, are stored as JSON text strings rather than nested objects, so loadSettings reads
 * them back with getString and parses them again. Each getX call supplies a default, so a
 * preference that was never set still exports a value; for example, notifications_enabled comes
 * out true and icon_scale 1.0.
 */
private fun getSavedPreferences(result: JSONObject, context: Context) {
    Log.e(TAG, "getSavedPreferences")
    val prefs = PreferenceManager.getDefaultSharedPreferences(context)
    result.put("package", context.packageName)
    result.put("password", prefs.getString(LauncherApplication.getSharedPreferencesKey() + ".passwd", "admin"))
    result.put(
        "autorun_settings",
        JSONObject(context.getSharedPreferences("mysettings", Context.MODE_PRIVATE).all).toString()
    )
    result.put("deep_shortcut_keys", getDeepShortcuts(context))
    result.put("disableLoginByPassword", prefs.getBoolean("disableLoginByPassword", false))
    result.put("disableAdbInUserMode", prefs.getBoolean("disableAdbInUserMode", false))
    result.put("notifications_enabled", prefs.getBoolean("notifications_enabled", true))
    result.put("grid_size", prefs.getInt("grid_size", GeneralGridSizes.NOT_SET.ordinal))
    result.put("max_screen_num", prefs.getInt("max_screen_num", Constants.UNLIMITED_SCREEN_NUM))
    result.put("icon_scale", prefs.getFloat("icon_scale", 1.0f))

    result.put(
        "widgets",
        JSONObject(context.getSharedPreferences("rs.launcher3.rs_settings.custom_widget", Context.MODE_PRIVATE).all).toString()
    )
}

/**
 * Copies every row of the favorites table into shortcutsArray, one JSONObject per row, with the
 * column values under the fixed names that loadSettings reads back. The array passed in is also
 * returned, and a null cursor leaves it unchanged. A missing column makes getColumnIndexOrThrow
 * throw IllegalArgumentException, which saveSettings catches.
 */
private fun getSavedShortcuts(context: Context, shortcutsArray: JSONArray): JSONArray {
    Log.e(TAG, "getSavedShortcuts")
    val cur: Cursor? = context.contentResolver.query(LauncherSettings.Favorites.CONTENT_URI, null, null, null, null)

    if (cur != null) {
        val colId = cur.getColumnIndexOrThrow(LauncherSettings.Favorites._ID)
        val colIntent = cur.getColumnIndexOrThrow(LauncherSettings.Favorites.INTENT)
        val colTitle = cur.getColumnIndexOrThrow(LauncherSettings.Favorites.TITLE)
        val colIcon = cur.getColumnIndexOrThrow(LauncherSettings.Favorites.ICON)
        val colIconPackage = cur.getColumnIndexOrThrow(LauncherSettings.Favorites.ICON_PACKAGE)
        val colIconResource = cur.getColumnIndexOrThrow(LauncherSettings.Favorites.ICON_RESOURCE)
        val colContainer = cur.getColumnIndexOrThrow(LauncherSettings.Favorites.CONTAINER)
        val colItemType = cur.getColumnIndexOrThrow(LauncherSettings.Favorites.ITEM_TYPE)
        val colScreen = cur.getColumnIndexOrThrow(LauncherSettings.Favorites.SCREEN)
        val colCellX = cur.getColumnIndexOrThrow(LauncherSettings.Favorites.CELLX)
        val colCellY = cur.getColumnIndexOrThrow(LauncherSettings.Favorites.CELLY)
        val colAppWidgetId = cur.getColumnIndexOrThrow(LauncherSettings.Favorites.APPWIDGET_ID)
        val colAppWidgetProvider = cur.getColumnIndexOrThrow(LauncherSettings.Favorites.APPWIDGET_PROVIDER)
        val colSpanX = cur.getColumnIndexOrThrow(LauncherSettings.Favorites.SPANX)
        val colSpanY = cur.getColumnIndexOrThrow(LauncherSettings.Favorites.SPANY)
        val colRestored = cur.getColumnIndexOrThrow(LauncherSettings.Favorites.RESTORED)
        val colUserId = cur.getColumnIndexOrThrow(LauncherSettings.Favorites.PROFILE_ID)
        val colRank = cur.getColumnIndexOrThrow(LauncherSettings.Favorites.RANK)
        val colOptions = cur.getColumnIndexOrThrow(LauncherSettings.Favorites.OPTIONS)
        while (cur.moveToNext()) {
            val shortcutInfo = JSONObject()

            shortcutInfo.put("_id", cur.getLong(colId))
            val intent = cur.getString(colIntent)
            // A null or empty intent is exported as the literal text "intent", so the key is
            // always present and the getString call in loadSettings finds it.
            if ((intent == null || intent == "")) {
                shortcutInfo.put("intent", "intent")
            } else {
                shortcutInfo.put("intent", cur.getString(colIntent))
            }
            if (cur.getString(colTitle) == null) {
                shortcutInfo.put("title", "")
            } else {
                shortcutInfo.put("title", cur.getString(colTitle))
            }
            try {
                val icon = cur.getBlob(colIcon)
                // An absent icon is marked with the text "null", the marker loadSettings checks
                // before decoding. Other blobs are written as Base64 without line breaks, matching
                // the NO_WRAP decode in getByteArray.
                if (icon == null || icon.isEmpty()) {
                    shortcutInfo.put("icon", "null")
                } else {
                    val encoded = Base64.encodeToString(cur.getBlob(colIcon), Base64.NO_WRAP)
                    shortcutInfo.put("icon", encoded)

                }
            } catch (e: java.lang.Exception) {
                // A failure here only shows a toast; the row is still exported, without an icon
                // key.
                showToastAndLogException(e, context, R.string.error_saving_settings)
            }
            shortcutInfo.put("iconPackage", cur.getInt(colIconPackage))
            shortcutInfo.put("iconResource", cur.getInt(colIconResource))
            shortcutInfo.put("container", cur.getInt(colContainer))
            shortcutInfo.put("itemType", cur.getInt(colItemType))
            shortcutInfo.put("appWidgetId", cur.getInt(colAppWidgetId))
            // getString returns null for a NULL provider, and JSONObject.put with a null value
            // leaves the key out. loadSettings covers that case by catching JSONException and
            // storing an empty provider.
            shortcutInfo.put("appWidgetProvider", cur.getString(colAppWidgetProvider))
            shortcutInfo.put("spanX", cur.getInt(colSpanX))
            shortcutInfo.put("spanY", cur.getInt(colSpanY))
            shortcutInfo.put("rank",cur.getInt(colRank))
            shortcutInfo.put("options", cur.getInt(colOptions))
            shortcutInfo.put("restored", cur.getInt(colRestored))
            shortcutInfo.put("profileId", cur.getInt(colUserId))
            shortcutInfo.put("screen", cur.getInt(colScreen))
            shortcutInfo.put("cellX", cur.getInt(colCellX))
            shortcutInfo.put("cellY", cur.getInt(colCellY))
            shortcutsArray.put(shortcutInfo)
        }
        cur.close()
    }

    return shortcutsArray
}

/**
 * Returns JSON object text whose keys are intent0, intent1 and so on in query order, each value
 * being the Gson serialization of that pinned shortcut's intent; two shortcuts give
 * {"intent0":...,"intent1":...}. With no user profiles the loop never runs and null is returned.
 */
fun getDeepShortcuts(context: Context): String? {
    Log.e(TAG, "getDeepShortcuts")
    val profiles = UserManagerCompat.getInstance(context).userProfiles
    val shortcutManager = DeepShortcutManager.getInstance(context)
    val gson = Gson()
    // Only the first user profile is exported
    for (profile in profiles) {
        val shortcuts: List<ShortcutInfoCompat> = shortcutManager.queryForPinnedShortcuts(null, profile)
        val js = JSONStringer()
        js.`object`()
        for (i in 0 until shortcuts.size) {
            val info = shortcuts[i]
            js.key("intent$i").value(gson.toJson(info.makeIntent()))
        }
        js.endObject()
        return js.toString()
    }

    return null
}

/**
 * Appends one object per workspace screen row, holding its id, rank and modified time, and returns
 * the same array; a null cursor adds nothing.
 */
fun getActiveScreens(context: Context, screensArray: JSONArray): JSONArray {
    Log.e(TAG, "getActiveScreens")
    val cur: Cursor? = context.contentResolver.query(LauncherSettings.WorkspaceScreens.CONTENT_URI, null, null, null, null)
    if (cur != null) {
        val colId = cur.getColumnIndexOrThrow(LauncherSettings.Favorites._ID)
        val colRank = cur.getColumnIndexOrThrow(LauncherSettings.WorkspaceScreens.SCREEN_RANK)
        val colModified = cur.getColumnIndexOrThrow(LauncherSettings.WorkspaceScreens.MODIFIED)
        while (cur.moveToNext()) {
            val screenInfo = JSONObject()

            screenInfo.put("_id", cur.getLong(colId))
            screenInfo.put("screenRank", cur.getInt(colRank))
            screenInfo.put("modified", cur.getLong(colModified))
            screensArray.put(screenInfo)
        }
        cur.close()
    }

    return screensArray
}

/**
 * Extracts an archive into filesDir/widgets and deletes the archive only if extraction finished. A
 * FileNotFoundException, raised when the archive cannot be opened or a folder cannot be created,
 * shows setting_load_failed; any other exception shows settings_not_imported. Without a context
 * nothing is shown.
 */
fun unzipSettings(context: Context?, filePath: String?) {
    Log.d(TAG, "Unzipping settings")
    if (filePath != null) {
        val mFile = File(filePath)
        try {
            unzip(mFile, File(context?.filesDir, "widgets"))
            mFile.delete()
        } catch (e: FileNotFoundException){
            if (context != null) {
                showToastAndLogException(e, context, R.string.setting_load_failed)
            }
        } catch (e: Exception) {
            if (context != null) {
                showToastAndLogException(e, context, R.string.settings_not_imported)
            }
        }
    }
}

/**
 * Writes each listed file into a new archive at zipFile, overwriting any existing file. Entry
 * names are the path after the last slash, so /data/files/widgets/a.png becomes a.png, and two
 * inputs with the same file name make putNextEntry throw a ZipException. Exceptions are printed
 * and rethrown, and the finally block closes the archive stream.
 */
fun zip(files: Array<String>, zipFile: String) {
    Log.e(TAG, "zip")
    val BUFFER = 1024
    var zos: ZipOutputStream? = null
    try {
        var origin: BufferedInputStream
        zos = ZipOutputStream(BufferedOutputStream(FileOutputStream(zipFile)))
        val data = ByteArray(BUFFER)
        for (i in files.indices) {

            Log.d("add:", files[i])

            Log.v("Compress", "Adding: " + files[i])
            val fi = FileInputStream(files[i])
            origin = BufferedInputStream(fi, BUFFER)

            val fileName = files[i].substring(files[i].lastIndexOf("/") + 1)

            val entry = ZipEntry(fileName)
            zos.putNextEntry(entry)
            var count: Int
            // read returns -1 at end of file; count holds how many bytes of data are valid in this
            // pass, so only those bytes are written.
            while (origin.read(data, 0, BUFFER).also { count = it } != -1) {
                zos.write(data, 0, count)
            }
            origin.close()
        }

    } catch (e: Exception) {
        e.printStackTrace()
        throw e
    } finally {
        zos?.close()
    }
}

/**
 * Extracts every entry under targetDirectory, creating folders as needed and overwriting existing
 * files. Each entry's resolved path is checked against the canonical base before anything is
 * written, so an entry such as ../x aborts the whole extraction with an IOException. A null
 * zipFile does nothing.
 */
fun unzip(zipFile: File?, targetDirectory: File?) {
    Log.e(TAG, "unzip")
    if (zipFile != null) {
        val zis = ZipInputStream(
            BufferedInputStream(FileInputStream(zipFile))
        )
        try {
            var ze: ZipEntry
            var count: Int
            val buffer = ByteArray(8192)
            val basePath = File(targetDirectory?.path ?: "").canonicalPath
            while (zis.nextEntry.also { ze = it } != null) {
                val file = File(targetDirectory, ze.name)
                if (!isInsideDirectory(file, basePath)) throw IOException("Zip entry outside target directory: " + ze.name)
                val dir = if (ze.isDirectory) file else file.parentFile
                // Folders are ensured for both kinds of entry: a directory entry creates itself
                // and a file entry creates its parent. A failure raises FileNotFoundException,
                // which unzipSettings reports with its own message.
                if (!dir!!.isDirectory && !dir.mkdirs()) throw FileNotFoundException("Failed to ensure directory: " + dir.absolutePath)
                if (ze.isDirectory) continue
                val fout = FileOutputStream(file)
                try {
                    // ZipInputStream.read stops at the end of the current entry, so this loop
                    // copies exactly one entry's data.
                    while (zis.read(buffer).also { count = it } != -1) fout.write(buffer, 0, count)
                } finally {
                    fout.close()
                }
            }
        } catch (e: NullPointerException) {
            // end of archive: the null next entry ends the loop
        } finally {
            zis.close()
        }
    }
}

/**
 * Compares canonical paths, so . and .. segments and symbolic links are resolved first. The
 * separator is appended before the prefix test so that a sibling with a longer name is refused:
 * with base /f/temp, /f/temp/a passes but /f/temp2/a does not. The base folder itself also passes.
 */
private fun isInsideDirectory(file: File, basePath: String): Boolean {
    val filePath = file.canonicalPath
    val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
    return filePath == basePath || filePath.startsWith(prefix)
}

/**
 * Applies a settings JSON to the running launcher. Nothing changes when the package field differs
 * from this app's package, and a missing package key throws JSONException to the caller. Every
 * other key is optional and handled only when present. Booleans and numbers are read with
 * getString, which turns them into text, so true compares as "true" and a grid size of 4 becomes
 * "4" before toInt.
 */
fun loadSettings(settings: String) {
    Log.e(TAG, "loadSettings")
    val resolver = mLauncher.contentResolver
    val jsonObject = JSONObject(settings)

    val packageName = jsonObject.getString("package")

    if (mLauncher.applicationContext.packageName != packageName) {
        Toast.makeText(
            mLauncher.applicationContext,
            mLauncher.applicationContext.resources.getText(R.string.wrong_package),
            Toast.LENGTH_LONG
        ).show()
        return
    }

    // Processed first; loadWidgets clears the widget preference file before refilling it.
    if (jsonObject.has("widgets")) {
        val customWidgets = jsonObject.getString("widgets")
        loadWidgets(customWidgets)
    }

    if (jsonObject.has("password")) {
        LauncherApplication.getInstance().setPassword(jsonObject.getString("password"))
    }

    if (jsonObject.has("autorun_settings")) {
        loadAutorunSettings(jsonObject.getString("autorun_settings"))
    }

    if (jsonObject.has("autorun_apps")) {
        loadAutorunApps(jsonObject.getString("autorun_apps"))
    }

    if (jsonObject.has("autorun_count")) {
        loadAutorunCount(jsonObject.getString("autorun_count"))
    }

    if (jsonObject.has("disableLoginByPassword")) {
        editor.putBoolean(
            "disableLoginByPassword",
            jsonObject.getString("disableLoginByPassword") == "true"
        ).apply()
    }

    if (jsonObject.has("disableAdbInUserMode")) {
        editor.putBoolean(
            "disableAdbInUserMode",
            jsonObject.getString("disableAdbInUserMode") == "true"
        ).apply()
    }

    if (jsonObject.has("grid_size")) {
        val gridSize = jsonObject.getString("grid_size")
        editor.putInt("grid_size", gridSize.toInt()).apply()
    }

    if (jsonObject.has("icon_scale")) {
        val iconScale = jsonObject.getString("icon_scale")
        editor.putFloat("icon_scale", iconScale.toFloat()).apply()
    }

    if (jsonObject.has("notifications_enabled")) {
        editor.putBoolean(
            "notifications_enabled",
            jsonObject.getString("notifications_enabled") == "true"
        ).apply()
    }

    if (jsonObject.has("max_screen_num")) {
        val maxScreens = jsonObject.getString("max_screen_num")
        editor.putInt("max_screen_num", maxScreens.toInt()).apply()
    }

    if (jsonObject.has("active_screens")) {
        // All screen rows are deleted before the archived ones are inserted with their original
        // ids, so the table ends up holding exactly the archived screens.
        resolver.delete(LauncherSettings.WorkspaceScreens.CONTENT_URI, null, null)
        val activeScreens = jsonObject.getJSONArray("active_screens")

        for (i in 0 until activeScreens.length()) {
            val screenInfo: JSONObject = activeScreens.getJSONObject(i)
            val values = ContentValues()

            values.put(LauncherSettings.Favorites._ID, screenInfo.getLong("_id"))
            values.put(LauncherSettings.WorkspaceScreens.SCREEN_RANK, screenInfo.getString("screenRank"))
            values.put(LauncherSettings.WorkspaceScreens.MODIFIED, screenInfo.getString("modified"))

            resolver.insert(LauncherSettings.WorkspaceScreens.CONTENT_URI, values)
        }
    }
    // Runs whether or not the screens were replaced, and before the favorites are rewritten.
    mLauncher.presenter.adapter?.notifyDataSetChanged()

    if (jsonObject.has("shortcuts")) {
        // The same replace-all as for screens: every favorite is deleted, then each archived row
        // is inserted, keeping its _id.
        resolver.delete(LauncherSettings.Favorites.CONTENT_URI, null, null)

        val shortcuts = jsonObject.getJSONArray("shortcuts")
        for (i in 0 until shortcuts.length()) {
            val shortcutInfo: JSONObject = shortcuts.getJSONObject(i)
            val values = ContentValues()

            values.put(LauncherSettings.Favorites._ID, shortcutInfo.getLong("_id"))
            values.put(LauncherSettings.Favorites.INTENT, shortcutInfo.getString("intent"))
            values.put(LauncherSettings.Favorites.TITLE, shortcutInfo.getString("title"))
            val iconString = shortcutInfo.getString("icon")
            // The "null" marker from getSavedShortcuts leaves the ICON column unset; any other
            // text is Base64-decoded into the blob.
            if (iconString != "null") values.put(LauncherSettings.Favorites.ICON, getByteArray(iconString))
            values.put(LauncherSettings.Favorites.ICON_PACKAGE, shortcutInfo.getString("iconPackage"))
            values.put(LauncherSettings.Favorites.ICON_RESOURCE, shortcutInfo.getString("iconResource"))
            values.put(LauncherSettings.Favorites.CONTAINER, shortcutInfo.getInt("container"))
            values.put(LauncherSettings.Favorites.ITEM_TYPE, shortcutInfo.getInt("itemType"))
            values.put(LauncherSettings.Favorites.APPWIDGET_ID, shortcutInfo.getInt("appWidgetId"))
            try {
                values.put(LauncherSettings.Favorites.APPWIDGET_PROVIDER, shortcutInfo.getString("appWidgetProvider"))
            } catch (e: JSONException) {
                values.put(LauncherSettings.Favorites.APPWIDGET_PROVIDER, "")
            }
            values.put(LauncherSettings.Favorites.SPANX, shortcutInfo.getInt("spanX"))
            values.put(LauncherSettings.Favorites.SPANY, shortcutInfo.getInt("spanY"))
            values.put(LauncherSettings.Favorites.RANK,shortcutInfo.getInt("rank"))
            values.put(LauncherSettings.Favorites.OPTIONS, shortcutInfo.getInt("options"))
            values.put(LauncherSettings.Favorites.RESTORED, shortcutInfo.getInt("restored"))
            values.put(LauncherSettings.Favorites.PROFILE_ID, shortcutInfo.getInt("profileId"))
            values.put(LauncherSettings.Favorites.SCREEN, shortcutInfo.getInt("screen"))
            values.put(LauncherSettings.Favorites.CELLX, shortcutInfo.getInt("cellX"))
            values.put(LauncherSettings.Favorites.CELLY, shortcutInfo.getInt("cellY"))
            resolver.insert(LauncherSettings.Favorites.CONTENT_URI, values)
        }
    }

    // Called last, after both tables have been rewritten.
    setForceReload()
}

/**
 * Replaces the whole mRunApp preference file with the entries of a JSON object; every value must
 * be a string.
 */
fun loadAutorunApps(apps: String) {

    val editor = Launcher._instance.mRunApp.edit()
    val type: java.lang.reflect.Type = Map::class.java
    val runAppList: Map<String, String> = Gson().fromJson(apps, type)
    editor.clear()
    for ((key, value) in runAppList) {

        editor.putString(key, value)
    }

    editor.apply()
}


/**
 * Gson maps every JSON number in an untyped Map to Double, so a count of 3 arrives as 3.0 and is
 * stored as the int 3, with toInt dropping any fraction. The file is cleared first, so keys absent
 * from the input are removed.
 */
fun loadAutorunCount(count: String) {
    val editor = Launcher._instance.mCountApp.edit()
    val type: java.lang.reflect.Type = Map::class.java
    val counts: Map<Any, Any> = Gson().fromJson(count, type)
    editor.clear()
    for ((key, value) in counts) {

        if (value is Double)
            editor.putInt(key as String, value.toInt())
        else
            editor.putInt(key as String, value as Int)
    }

    editor.apply()
}

/**
 * Gson returns JSON arrays as ArrayList, so an array value is stored as a string set, with
 * duplicates collapsing; any other value must be a string. The custom widget file is cleared
 * before the new entries are written.
 */
private fun loadWidgets(widgets: String) {
    Log.e(TAG, "loadWidgets")
    val type: java.lang.reflect.Type = Map::class.java
    val customWidgets: Map<Any, Any> = Gson().fromJson(widgets, type)
    val editor = mLauncher.getSharedPreferences(WidgetsPreferences.PREFS_NAME, Context.MODE_PRIVATE).edit()
    editor.clear()

    for ((key, value) in customWidgets) {

        if (value is ArrayList<*>) {
            val values = HashSet<String>()
            values.addAll(value as ArrayList<String>)
            editor.putStringSet(key as String, values)
        } else editor.putString(key as String, value as String)
    }

    editor.apply()
}

/**
 * Sets forceReloadIsNeeded to true in the launcher's mDefaultSharedPrefs.
 */
private fun setForceReload() {
    Log.e(TAG, "setForceReload")
    editor.putBoolean("forceReloadIsNeeded", true).apply()
}



/**
 * Rewrites mSettings from JSON text. Booleans stay booleans and all other values must be strings.
 * The file is cleared first, so keys missing from the input disappear.
 */
fun loadAutorunSettings(settings: String) {

    val editor = Launcher._instance.mSettings.edit()
    val type: java.lang.reflect.Type = Map::class.java
    val autorunPrefs: Map<Any, Any> = Gson().fromJson(settings, type)
    editor.clear()
    for ((key, value) in autorunPrefs) {

        if (value is Boolean)
            editor.putBoolean(key as String, value)
        else
            editor.putString(key as String, value as String)
    }

    editor.apply()
}


/**
 * Inverse of the Base64 NO_WRAP encoding used for icons in getSavedShortcuts.
 */
private fun getByteArray(s: String): ByteArray {
    return Base64.decode(s, Base64.NO_WRAP)
}

/**
 * Extracts outputArchive into filesDir/temp_file, so every entry, widget files included, lands
 * there. It then applies launcher_settings.json if that file was among the entries. The archive is
 * deleted only when delete is true and no exception occurred; any exception shows
 * settings_not_imported.
 */
fun loadSettingsFromZipFile(outputArchive: File, context: Context, delete: Boolean) {
    Log.e(TAG, "loadSettingsFromZipFile")
    try {
        val tempDirPath = context.filesDir.toString() + "/temp_file"
        val unzippedFile = File(tempDirPath, "launcher_settings.json")
        //if parentFile does not exist - create it
        if (unzippedFile.parentFile != null && !unzippedFile.parentFile.exists()) {
            unzippedFile.parentFile.mkdirs()
        }
        unzip(outputArchive, unzippedFile.parentFile)
        loadSettingsIfExists(context, unzippedFile)
        if (delete) outputArchive.delete()
    } catch (e: Exception) {
        showToastAndLogException(e, context, R.string.settings_not_imported)
    }
}

/**
 * Looks for an archive at a fixed path on external storage and returns quietly when it is absent.
 * It follows the same temp_file path as the overload above, but always deletes the archive after a
 * successful load.
 */
fun loadSettingsFromZipFile(context: Context) {
    Log.e(TAG, "loadSettingsFromZipFile")
    val settingsFile = File(
        Environment.getExternalStorageDirectory().path + "/RS/launcher/LauncherSettings.zip"
    )
    if (!settingsFile.exists()) return
    try {
        val unzippedFile = File(context.filesDir, "temp_file")
        unzip(settingsFile, unzippedFile)
        loadSettingsIfExists(context, File(unzippedFile, "launcher_settings.json"))
        settingsFile.delete()
    } catch (e: Exception) {
        showToastAndLogException(e, context, R.string.settings_not_imported)
    }
}

/**
 * readFile deletes the JSON as it reads it, so each extracted settings file is applied at most
 * once. After loadSettings the model is reloaded and a success toast is shown; a missing file is
 * only logged.
 */
fun loadSettingsIfExists(context: Context, fileSettings: File) {
    Log.e(TAG, "loadSettingsIfExists")
    Log.d(TAG, "Checking if new sharedPrefs.json exists...")
    if (fileSettings.exists()) {
        Log.d(TAG, "SharedPrefs.json exists! Starting loading...")
        val bytes = readFile(fileSettings)
        loadSettings(bytes.toString(Charsets.UTF_8))
        Log.d(TAG, "Loaded settings: ${bytes.size} bytes")
        Launcher.getInstance().model.forceReload()
        showToast(context, R.string.settings_imported)
    } else {
        Log.d(TAG, "SharedPrefs.json NOT exists")
    }
}

// Reads the whole file and deletes it afterwards
fun readFile(settingsFile: File): ByteArray {
    val stream = FileInputStream(settingsFile)
    // The buffer is sized by available() and filled by a single read call.
    val bytes = ByteArray(stream.available())
    stream.read(bytes)
    stream.close()
    settingsFile.delete()
    return bytes
}

/**
 * Logs the exception with its stack trace, then shows the long toast.
 */
fun showToastAndLogException(e: Exception, context: Context, text: Int) {
    Log.e(TAG, "handleSettingsLoadingException: ", e)
    showExceptionToast(e, context, text)
}

fun showExceptionToast(e: Exception, context: Context, text: Int) {
    val message = context.resources.getText(text)
    // The toast text is the resource message followed directly by the exception's toString, with
    // no separator between them.
    val toast = Toast.makeText(context, "" + message + e, Toast.LENGTH_LONG)
    toast.show()
}

fun showToast(context: Context, text: Int) {
    val message = context.resources.getText(text)
    // A short toast showing only the resource text, used for success messages.
    val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
    toast.show()
}

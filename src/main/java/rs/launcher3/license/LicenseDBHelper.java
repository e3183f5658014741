/*
 * Keeps licence data as name/value rows in one SQLite table, seeded on first creation with an
 * empty uuid, a not_licensed state and two demo timers of "0". Reads and writes address rows by
 * name. Only the seeded names can be read back with a value or updated, since updates never insert
 * new rows.
 */
package rs.launcher3.license;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LicenseDBHelper extends SQLiteOpenHelper {
    private final String TAG = "RSLauncherLicenseDBHelper";

    public static final String DB_NAME = "RSLauncherLicenseDB";
    /**
     * onUpgrade does nothing, so raising this number alone leaves the existing table and rows as
     * they are.
     */
    public static final int DB_VERSION = 1;

    public static final String TABLE_NAME = "RSLauncherLicenseDBTable";
    public static final String KEY_ID = "_id";
    public static final String KEY_NAME = "name";
    public static final String KEY_VALUE = "value";

    public static final String LICENSE_UUID_KEY = "uuid";
    public static final String LICENSE_STATE_KEY = "license";
    public static final String DEMO_START_TIMER_KEY = "demo_start_timer";
    public static final String DEMO_END_TIMER_KEY = "demo_end_timer";
    public static final String NOT_LICENSED_VAL = "not_licensed";
    public static final String LICENSED_VAL = "licensed";
    public static final String UNKNOWN_LICENSED_VAL = "unknown_licensed";

    public LicenseDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // The _id integer primary key is assigned automatically when an insert omits it. The name
        // column has no unique constraint, so duplicate names are possible.
        String CREATE_TABLE = "create table " + TABLE_NAME + "(" + KEY_ID + " integer primary key,"
                + KEY_NAME + " text," + KEY_VALUE + " text" + ") ";
        sqLiteDatabase.execSQL(CREATE_TABLE);

        // All four seed rows go in with one multi-row insert, run once when the database file is
        // first created.
        String insertInitData = "insert into " + TABLE_NAME + "("+ KEY_NAME + ", " + KEY_VALUE + ")" +
                " values " +
                rowKeyVal(LICENSE_UUID_KEY, "") + "," +
                rowKeyVal(LICENSE_STATE_KEY, NOT_LICENSED_VAL) + "," +
                rowKeyVal(DEMO_START_TIMER_KEY, "0")+ "," +
                rowKeyVal(DEMO_END_TIMER_KEY, "0");
        sqLiteDatabase.execSQL(insertInitData);
    }

    /**
     * Values are pasted into the SQL text without escaping, so only quote-free strings work;
     * ("license", "not_licensed") becomes ('license', 'not_licensed').
     */
    private String rowKeyVal(String key, String val) {
        return "('" + key + "', '" + val + "')";
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    /**
     * Returns the value of the first row with this name, or "" when none matches. Because uuid is
     * seeded as "", an empty result does not show whether the row exists.
     */
    public String getValueByName(String name) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(TABLE_NAME,
                new String[] {KEY_ID, KEY_NAME, KEY_VALUE}, KEY_NAME + "=?",
                new String[] {name}, null, null, null, null);
        if (cursor != null && cursor.moveToFirst()) {
            String lastValue = cursor.getString(cursor.getColumnIndex(KEY_VALUE));
            cursor.close();
            return lastValue;
        } else {
            if (cursor != null) {
                cursor.close();
            }
            return "";
        }
    }

    /**
     * Returns true when at least one row with this name was changed; an unknown name returns false
     * and adds nothing.
     */
    public boolean updateValueByName(String name, String newValue) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_VALUE, newValue);

        int count = db.update(TABLE_NAME,
                values,
                KEY_NAME + "=?",
                new String[]{name});

        return count > 0;
    }

}

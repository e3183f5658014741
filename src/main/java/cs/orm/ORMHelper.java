/*
 * Maps annotated Java objects to SQLite rows and to JSON through reflection. buildClassHelper
 * finds the nearest superclass carrying DBTable and caches a ClassHelper per concrete class,
 * holding one ClassFieldHelper per DBField field and one ListFieldHelper per DBCollection field.
 * Database methods go through the static _HELPER, so setSQLiteHelper must be called before any
 * load, save or delete. Tables are created lazily from the field types the first time they are
 * needed. save writes the parent row and then reconciles its child rows in one transaction, while
 * reading a row also loads child collections by querying rows whose link column holds the parent
 * id.
 */
package cs.orm;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;
import android.util.Log;

import gnu.trove.list.array.TLongArrayList;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ORMHelper
{
    /**
     * Table name that marks a class as having no database storage: loadAll returns an empty list,
     * load returns null, save and delete return false, and buildTableIfNeeded never creates it,
     * though JSON conversion still works.
     */
    public static final String DUMMY_TABLE = "DUMMY";
    /**
     * Shared open helper dereferenced by every database path, including the nested reads in
     * ClassHelper, so it must be set before any of them run.
     */
    private static SQLiteOpenHelper _HELPER = null;

    public static void setSQLiteHelper(SQLiteOpenHelper h)
    {
        _HELPER = h;
    }

    /**
     * Keyed by the class passed in, not by the annotated ancestor, so two subclasses of one
     * annotated base each get their own ClassHelper scanned from their own fields.
     */
    private static HashMap<Class<?>, ClassHelper> HELPERS = new HashMap<>();

    private ORMHelper()
    {

    }

    /**
     * Returns the cached helper, or walks from c up the superclasses to the first one carrying
     * DBTable; that annotation supplies the table info while c itself is scanned. For example,
     * with B extends A and only A annotated, B's helper uses A's table name. When no ancestor is
     * annotated it returns null and caches nothing, so the walk repeats on each call.
     */
    private static ClassHelper buildClassHelper(Class<?> c) throws Exception
    {
        ClassHelper l_helper = HELPERS.get(c);

        if (l_helper == null)
        {
            Class<?> l_class = c;

            while (l_class != Object.class)
            {
                if (l_class.isAnnotationPresent(DBTable.class))
                {
                    l_helper = new ClassHelper(c, l_class.getAnnotation(DBTable.class));
                    HELPERS.put(c, l_helper);
                    break;
                }
                l_class = l_class.getSuperclass();
            }
        }

        return l_helper;
    }

    /**
     * Builds one object per matching row, through CREATOR when the class declares one, otherwise
     * through the public no-arg constructor; rows for which CREATOR returns null are skipped. Any
     * exception is logged and the items collected so far are returned, so callers get a possibly
     * partial list instead of an error.
     */
    public static <T> List<T> loadAll(Class<T> c, KeyPair... pairs)
    {
        ArrayList<T> l_out = new ArrayList<>();

        try
        {
            ClassHelper l_helper = buildClassHelper(c);

            if (l_helper != null)
            {
                if (!DUMMY_TABLE.equals(l_helper._tableInfo.name()))
                {
                    // Each KeyPair becomes one condition joined by AND; with no pairs every row of
                    // the table is returned.
                    Cursor l_cursor = l_helper.load(_HELPER.getReadableDatabase(), pairs);

                    if (l_cursor.moveToFirst())
                    {
                        do
                        {
                            Object l_item;

                            if (l_helper.CREATOR != null)
                            {
                                l_item = l_helper.CREATOR.newInstance(l_cursor);
                            } else
                            {
                                l_item = c.newInstance();
                            }

                            if (l_item != null)
                            {
                                // readObject also loads this item's child collections and fires
                                // onLoaded, so each row can cause further queries.
                                l_helper.readObject(l_cursor, l_item);

                                l_out.add((T) l_item);
                            }
                        } while (l_cursor.moveToNext());
                    }
                    l_cursor.close();
                }
            }
        } catch (Exception e)
        {
            Log.e("ORM", "loadAll()", e);
        }

        return l_out;
    }

    /**
     * Unlike loadAll, errors propagate and an unannotated class throws; only the first matching
     * row is turned into an object, and null is returned when nothing matches or the table is
     * DUMMY_TABLE.
     */
    public static <T> T load(Class<T> c, KeyPair... keys) throws Exception
    {
        ClassHelper l_h = buildClassHelper(c);

        if (l_h == null)
            throw new Exception("No defined storage for class '" + c.getName() + "'");

        if (DUMMY_TABLE.equals(l_h._tableInfo.name()))
            return null;

        return (T) l_h.load(keys);
    }

    /**
     * An id of 0 means not yet stored: the row is inserted and the generated rowid is written back
     * into the id field; any other id updates the row with that id. The class must have a
     * DBIDField field, since ID_FIELD is dereferenced without a check. Child saves run inside the
     * same transaction, so an exception anywhere rolls back the whole tree.
     */
    public static boolean save(Object source) throws Exception
    {
        if (source == null)
            return false;

        try
        {
            ClassHelper l_h = buildClassHelper(source.getClass());

            if (l_h == null)
                throw new Exception("No defined storage for class '" + source.getClass().getName() + "'");

            if (DUMMY_TABLE.equals(l_h._tableInfo.name()))
                return false;

            // Runs before the write so the insert or update finds its table.
            l_h.buildTableIfNeeded();

            // Primitive id fields are boxed by Field.get, so any numeric id type reaches here as a
            // Number.
            Number l_id = (Number) l_h.ID_FIELD._f.get(source);

            ContentValues l_values = new ContentValues();

            // The id column is left out so SQLite assigns it on insert and an update never
            // rewrites it.
            for (ClassFieldHelper l_helper : l_h.FIELD_HELPERS.values())
            {
                if (l_h.ID_FIELD != l_helper)
                {
                    l_helper.getValue(l_values, source);
                }
            }

            SQLiteDatabase l_db = _HELPER.getWritableDatabase();

            try
            {
                l_db.beginTransaction();

                if (l_id.longValue() == 0)
                {
                    // insertOrThrow returns the new rowid; it is also stored in l_id so the child
                    // queries below use the new parent id.
                    l_h.ID_FIELD._f.set(source, l_id = l_db.insertOrThrow(l_h._tableInfo.name(), null, l_values));
                } else
                {
                    // The count of updated rows is not checked: if no row has this id, nothing is
                    // written and save still returns true.
                    l_db.update(l_h._tableInfo.name(), l_values, l_h.ID_FIELD._fieldInfo.name() + "=?", new String[]{l_id.toString()});
                }

                // onStored runs inside the transaction, after the parent row is written and before
                // any child is saved.
                if (source instanceof DBObject)
                {
                    ((DBObject) source).onStored();
                }

                // Collections come in ascending DBCollection.order, as sorted in the ClassHelper
                // constructor.
                for (ListFieldHelper l_listHelper : l_h.COLLECTIONS)
                {
                    l_listHelper._h.buildTableIfNeeded();

                    TLongArrayList l_ids = new TLongArrayList();

                    l_listHelper._f.setAccessible(true);

                    // The collection must be non-null and its items must implement DBObject, for
                    // both id() and the recursive save below.
                    Collection<?> l_items = (Collection<?>) l_listHelper._f.get(source);
                    long l_oldId;

                    // Finds every stored child row linked to this parent; the child table's id
                    // column is read under the literal name _id.
                    Cursor l_c = l_db.rawQuery("SELECT `_id` FROM `" +
                            l_listHelper._h._tableInfo.name() +
                            "` WHERE `" +
                            l_listHelper._cInfo.linkField() +
                            "`=?", new String[]{l_id.toString()});

                    if (l_c.moveToFirst())
                    {
                        boolean l_stale;

                        do
                        {
                            l_oldId = l_c.getLong(0);

                            // A stored row is stale unless some current item has its id. Example:
                            // rows 4, 5 and 6 are stored and the items have ids 5 and 0; rows 4
                            // and 6 are queued for deletion, and the item with id 0 is inserted by
                            // the save loop below.
                            l_stale = true;

                            for (Object item : l_items)
                            {
                                if (((DBObject) item).id() == l_oldId)
                                {
                                    l_stale = false;
                                    break;
                                }
                            }

                            if (l_stale)
                            {
                                l_ids.add(l_oldId);
                            }
                        } while (l_c.moveToNext());
                    }

                    l_c.close();

                    if (!l_ids.isEmpty())
                    {
                        String l_idsStr = "";

                        for (int i = 0; i < l_ids.size(); i++)
                        {
                            if (!l_idsStr.isEmpty())
                            {
                                l_idsStr += ",";
                            }

                            l_idsStr += String.valueOf(l_ids.get(i));
                        }

                        // The ids are longs read from the cursor, joined as in "4,6", so one
                        // DELETE removes all stale rows.
                        l_db.execSQL("DELETE FROM `" + l_listHelper._h._tableInfo.name() + "` WHERE `_id` IN (" + l_idsStr + ")");
                    }

                    // Each item is saved recursively, new ones inserted and existing ones updated;
                    // the link column value comes from each item's own mapped fields, which this
                    // loop does not fill in.
                    for (Object item : l_items)
                    {
                        save((DBObject) item);
                    }
                }

                // Reached only after every child save succeeded; any exception skips it, so
                // endTransaction rolls back the parent row and all child rows together.
                l_db.setTransactionSuccessful();

                return true;
            } finally
            {
                l_db.endTransaction();
            }
        } catch (Exception e)
        {
            // Logs with the class name and rethrows, so the caller still gets the original
            // exception.
            Log.e("ORM", "On store " + source.getClass().getName(), e);
            throw e;
        }
    }

    /**
     * Deletes the row with this id and, for each collection, every row in the child table whose
     * link column equals the id; rows below those children are not visited. An unsaved object with
     * id 0 returns true without touching the database, and the in-memory id is left as it was.
     */
    public static boolean delete(Object source) throws Exception
    {
        if (source == null)
            return false;

        ClassHelper l_h = buildClassHelper(source.getClass());

        if (l_h == null)
            throw new Exception("No defined storage for class '" + source.getClass().getName() + "'");

        if (DUMMY_TABLE.equals(l_h._tableInfo.name()))
            return false;

        Number l_id = (Number) l_h.ID_FIELD._f.get(source);

        if (l_id.longValue() == 0)
            return true;

        SQLiteDatabase l_db = _HELPER.getWritableDatabase();

        try
        {
            l_db.beginTransaction();

            l_db.delete(l_h._tableInfo.name(), l_h.ID_FIELD._fieldInfo.name() + "=?", new String[]{l_id.toString()});

            for (ListFieldHelper l_helper : l_h.COLLECTIONS)
            {
                l_helper._h.buildTableIfNeeded();

                // The id is a number from the object's own field, so it is concatenated into the
                // statement directly.
                l_db.execSQL("DELETE FROM `" + l_helper._h._tableInfo.name() + "` WHERE `" + l_helper._cInfo.linkField() + "`=" + l_id.toString());
            }

            l_db.setTransactionSuccessful();

            return true;
        } finally
        {
            l_db.endTransaction();
        }
    }

    /**
     * Fills target from the cursor's current row, so the caller must position the cursor first;
     * child collections are still loaded through _HELPER. Returns false when either argument is
     * null.
     */
    public static boolean read(Object target, Cursor source) throws Exception
    {
        if (target != null && source != null)
        {
            try
            {
                ClassHelper l_h = buildClassHelper(target.getClass());

                if (l_h != null)
                {
                    l_h.readObject(source, target);
                } else
                {
                    throw new Exception("No defined storage for class '" + target.getClass().getName() + "'");
                }

                return true;
            } catch (Exception e)
            {
                Log.e("ORM", "Read error of " + target.getClass().getName(), e);
                throw e;
            }
        }

        return false;
    }

    /**
     * Plain fields are read by DBField name and collections by Java field name; a missing key for
     * a plain field makes the JSONObject getter throw, while a missing collection key is skipped.
     */
    public static void readJSON(Object target, JSONObject source) throws Exception
    {
        if (target == null || source == null)
            return;

        ClassHelper l_h = buildClassHelper(target.getClass());

        if (l_h != null)
        {
            l_h.readObject(source, target);
        } else
        {
            throw new Exception("No defined storage for class '" + target.getClass().getName() + "'");
        }
    }

    /**
     * Needs no database, so it also works for classes mapped to DUMMY_TABLE.
     */
    public static JSONObject toJSON(Object source) throws Exception
    {
        if (source == null)
            return null;

        JSONObject l_out = new JSONObject();

        ClassHelper l_h = buildClassHelper(source.getClass());

        if (l_h != null)
        {
            try
            {
                l_h.writeObject(l_out, source);
            } catch (Exception e)
            {
                Log.e("ORM", "Store '" + source.getClass().getName() + "' to JSON:", e);
                throw e;
            }
        } else
        {
            throw new Exception("No defined storage for class '" + source.getClass().getName() + "'");
        }

        return l_out;
    }

    /**
     * Binds one DBField field to its column and JSON key name and to the FieldHelper objects that
     * convert values on the way in and out.
     */
    private static class ClassFieldHelper
    {
        Field _f;
        DBField _fieldInfo;
        FieldHelper _getter;
        FieldHelper _setter;

        /**
         * A setter or getter class equal to FieldHelper.class itself means the default
         * FieldHelper.NONE. Otherwise a static INSTANCE field on that class is read as a shared
         * object; if the field is missing, not readable or not static, the exception is swallowed
         * and a new instance is made through the no-arg constructor.
         */
        ClassFieldHelper(Field f) throws Exception
        {
            _f = f;
            _f.setAccessible(true);
            _fieldInfo = _f.getAnnotation(DBField.class);

            if (_fieldInfo.setter() == FieldHelper.class)
            {
                _setter = FieldHelper.NONE;
            } else
            {
                try
                {
                    Field l_field = _fieldInfo.setter().getDeclaredField("INSTANCE");

                    _setter = (FieldHelper) l_field.get(null);
                } catch (Exception e)
                {
                    _setter = _fieldInfo.setter().newInstance();
                }
            }

            if (_fieldInfo.getter() == FieldHelper.class)
            {
                _getter = FieldHelper.NONE;
            } else
            {
                try
                {
                    Field l_field = _fieldInfo.getter().getDeclaredField("INSTANCE");

                    _getter = (FieldHelper) l_field.get(null);
                } catch (Exception e)
                {
                    _getter = _fieldInfo.getter().newInstance();
                }
            }
        }

        /**
         * Picks the cursor getter from the Java field type: booleans, the integer types, enums and
         * types annotated HasID or DBTable all arrive as Long, and float and double as Double,
         * leaving narrowing or lookup to the setter. For example, an int field holding 7 reaches
         * setFieldValue as Long 7.
         */
        public void set(Cursor source, int index, Object target) throws Exception
        {
            Object l_val;

            if (_f.getType() == boolean.class ||
                    _f.getType() == byte.class ||
                    _f.getType() == short.class ||
                    _f.getType() == int.class ||
                    _f.getType() == long.class ||
                    _f.getType().isAnnotationPresent(HasID.class) ||
                    _f.getType().isAnnotationPresent(DBTable.class) ||
                    _f.getType().isEnum())
            {
                l_val = source.getLong(index);
            } else if (_f.getType() == byte[].class)
            {
                l_val = source.getBlob(index);
            } else if (_f.getType() == float.class || _f.getType() == double.class)
            {
                l_val = source.getDouble(index);
            } else if (_f.getType().isEnum())
            {
                l_val = source.getInt(index);
            } else if (source.getType(index) == Cursor.FIELD_TYPE_BLOB)
            {
                l_val = source.getBlob(index);
            } else
            {
                l_val = source.getString(index);
            }

            _setter.setFieldValue(target, _f, l_val);
        }

        /**
         * Same type categories as the cursor version, keyed by DBField name. Booleans use
         * getBoolean because JSON keeps true and false apart from numbers, and byte arrays are
         * expected as Base64 text decoded with Base64.DEFAULT.
         */
        public void set(JSONObject source, Object target) throws Exception
        {
            Object l_val;

            if (_f.getType() == boolean.class ||
                    _f.getType() == byte.class ||
                    _f.getType() == short.class ||
                    _f.getType() == int.class ||
                    _f.getType() == long.class ||
                    _f.getType().isAnnotationPresent(HasID.class) ||
                    _f.getType().isAnnotationPresent(DBTable.class) ||
                    _f.getType().isEnum())
            {
                l_val = _f.getType() == boolean.class ? source.getBoolean(_fieldInfo.name()) : source.getLong(_fieldInfo.name());
            } else if (_f.getType() == float.class || _f.getType() == double.class)
            {
                l_val = source.getDouble(_fieldInfo.name());
            } else if (_f.getType().isEnum())
            {
                l_val = source.getInt(_fieldInfo.name());
            } else if (_f.getType() == byte[].class)
            {
                l_val = Base64.decode(source.getString(_fieldInfo.name()), Base64.DEFAULT);
            } else
            {
                l_val = source.getString(_fieldInfo.name());
            }

            _setter.setFieldValue(target, _f, l_val);
        }

        /**
         * The getter's value is put unconverted; org.json drops the key when the value is null, so
         * such a field is absent from the output.
         */
        public void getValue(JSONObject target, Object source) throws Exception
        {
            Object l_val = _getter.getFieldValue(source, _f);

            target.put(_fieldInfo.name(), l_val);
        }

        /**
         * Chooses the ContentValues.put overload from the boxed type of the getter's value.
         * Boolean is stored as 1 or 0 so it fits an INTEGER column and reads back through getLong;
         * byte[] becomes a blob; any other type is stored as its toString() text.
         */
        public void getValue(ContentValues target, Object source) throws Exception
        {
            Object l_val = _getter.getFieldValue(source, _f);

            if (l_val != null)
            {
                if (l_val.getClass() == Boolean.class)
                {
                    target.put(_fieldInfo.name(), ((boolean) l_val) ? 1 : 0);
                } else if (l_val.getClass() == Byte.class)
                {
                    target.put(_fieldInfo.name(), ((Number) l_val).byteValue());
                } else if (l_val.getClass() == Short.class)
                {
                    target.put(_fieldInfo.name(), ((Number) l_val).shortValue());
                } else if (l_val.getClass() == Integer.class)
                {
                    target.put(_fieldInfo.name(), ((Number) l_val).intValue());
                } else if (l_val.getClass() == Long.class)
                {
                    target.put(_fieldInfo.name(), ((Number) l_val).longValue());
                } else if (l_val.getClass() == Float.class)
                {
                    target.put(_fieldInfo.name(), ((Number) l_val).floatValue());
                } else if (l_val.getClass() == Double.class)
                {
                    target.put(_fieldInfo.name(), ((Number) l_val).doubleValue());
                } else if (l_val.getClass() == byte[].class)
                {
                    target.put(_fieldInfo.name(), (byte[]) l_val);
                } else
                {
                    target.put(_fieldInfo.name(), l_val.toString());
                }
            } else
            {
                // The String cast picks an overload that stores SQL NULL, so an update clears the
                // column instead of leaving the old value.
                target.put(_fieldInfo.name(), (String) null);
            }
        }
    }

    /**
     * Binds one DBCollection field to the ClassHelper of its item class and to the constructor
     * used to make items while reading.
     */
    static class ListFieldHelper
    {
        Field _f;
        ClassHelper _h;
        Constructor<?> _ctor;
        boolean _hasParam;
        DBCollection _cInfo;

        /**
         * Passes the owning object only when the item class has a public constructor taking the
         * declaring class.
         */
        Object newInstance(Object p) throws Exception
        {
            if (_hasParam)
                return _ctor.newInstance(p);

            return _ctor.newInstance();
        }

        /**
         * Builds the item class's metadata eagerly through buildClassHelper. The constructor
         * lookup first tries a public one taking the class that declares the field, then a public
         * no-arg one; if neither exists, the exception reaches ClassHelper's constructor and from
         * there the caller.
         */
        ListFieldHelper(Field f, Class<?> parent) throws Exception
        {
            _f = f;
            _cInfo = f.getAnnotation(DBCollection.class);

            _h = buildClassHelper(_cInfo.itemClass());

            try
            {
                _ctor = _cInfo.itemClass().getConstructor(parent);
                _hasParam = true;
            } catch (Exception e)
            {
                _ctor = _cInfo.itemClass().getConstructor();
            }
        }

        /**
         * Reads a JSON array keyed by the Java field name and appends one new item per element;
         * items already in the list stay, and a null list is replaced by a new ArrayList. The
         * field must hold a List.
         */
        public void read(JSONObject source, Object target) throws Exception
        {
            if (!source.has(_f.getName())) return;

            _f.setAccessible(true);

            JSONArray l_arr = source.getJSONArray(_f.getName());
            List<Object> l_list = (List<Object>) _f.get(target);

            if (l_list == null)
            {
                l_list = new ArrayList<>();
                _f.set(target, l_list);
            }

            for (int i = 0; i < l_arr.length(); i++)
            {
                Object l_item = newInstance(target);
                _h.readObject(l_arr.getJSONObject(i), l_item);
                l_list.add(l_item);
            }
        }

        /**
         * Always writes the key, with an empty array when the list is null or empty.
         */
        public void write(JSONObject target, Object source) throws Exception
        {
            _f.setAccessible(true);

            JSONArray l_arr = new JSONArray();
            List<Object> l_list = (List<Object>) _f.get(source);

            if (l_list != null && !l_list.isEmpty())
            {
                for (Object item : l_list)
                {
                    JSONObject l_obj = new JSONObject();
                    _h.writeObject(l_obj, item);

                    l_arr.put(l_obj);
                }
            }

            target.put(_f.getName(), l_arr);
        }
    }

    /**
     * Per-class metadata built once and cached in HELPERS; it drives both the SQL paths and the
     * JSON paths.
     */
    static class ClassHelper
    {
        DBTable _tableInfo;
        /**
         * Keyed by DBField name, so a same-named field found later in the superclass walk replaces
         * the earlier one. HashMap order is unspecified, so column order and field fill order are
         * too.
         */
        Map<String, ClassFieldHelper> FIELD_HELPERS = new HashMap<>();
        List<ListFieldHelper> COLLECTIONS = new ArrayList<>();
        /**
         * Set to the last scanned field marked DBIDField; it stays null when none is marked, and
         * save, delete, readObject and table creation all dereference it.
         */
        ClassFieldHelper ID_FIELD;
        boolean _hasTable;
        /**
         * Optional factory from a static CREATOR field; getDeclaredField looks only at clazz
         * itself, not its superclasses.
         */
        ClassCreator<?> CREATOR;
        Class<?> clazz;

        public ClassHelper(Class<?> clazz, DBTable info) throws Exception
        {
            _tableInfo = info;
            this.clazz = clazz;

            try
            {
                // If the field is absent, not readable or not static, the exception is swallowed
                // and CREATOR stays null, so the no-arg constructor is used instead.
                Field l_field = clazz.getDeclaredField("CREATOR");

                if (ClassCreator.class.isAssignableFrom(l_field.getType()))
                {
                    CREATOR = (ClassCreator<?>) l_field.get(null);
                }
            } catch (Exception e)
            {
            }

            Class<?> l_class = clazz;

            // Scans clazz and every superclass up to Object, including classes below and above the
            // one carrying DBTable.
            while (l_class != Object.class)
            {
                for (Field f : l_class.getDeclaredFields())
                {
                    if (f.isAnnotationPresent(DBField.class))
                    {
                        DBField l_info = f.getAnnotation(DBField.class);
                        f.setAccessible(true);

                        ClassFieldHelper l_helper = new ClassFieldHelper(f);

                        if (f.isAnnotationPresent(DBIDField.class))
                        {
                            ID_FIELD = l_helper;
                        }

                        FIELD_HELPERS.put(l_info.name(), l_helper);
                    } else if (f.isAnnotationPresent(DBCollection.class))
                    {
                        // The declaring class is passed so ListFieldHelper can look for an item
                        // constructor taking it.
                        COLLECTIONS.add(new ListFieldHelper(f, l_class));
                    }
                }

                l_class = l_class.getSuperclass();
            }

            // Sorting by order fixes the sequence in which save writes collections and reading
            // loads them.
            Collections.sort(COLLECTIONS, new Comparator<ListFieldHelper>()
            {
                @Override
                public int compare(ListFieldHelper o1, ListFieldHelper o2)
                {
                    return o1._cInfo.order() - o2._cInfo.order();
                }
            });
        }

        /**
         * Builds one condition per key, joined by AND: a null value gives IS NULL with no
         * placeholder, a value whose text ends in % uses LIKE, and any other value uses =. For
         * example, keys (name, "Bo%") and (parent, null) give SELECT * FROM `t` WHERE `name`LIKE ?
         * AND `parent` IS NULL.
         */
        private String buildLoadSQL(KeyPair... keys)
        {
            String l_sql = "SELECT * FROM `" + _tableInfo.name() + "`";
            String l_where = "";

            for (int i = 0; i < keys.length; i++)
            {
                if (!l_where.isEmpty())
                {
                    l_where += " AND ";
                }

                l_where += "`" + keys[i].first + "`";

                if (keys[i].second != null)
                {
                    if (keys[i].second.toString().endsWith("%"))
                    {
                        l_where += "LIKE ?";
                    } else
                    {
                        l_where += "=?";
                    }
                } else
                {
                    l_where += " IS NULL";
                }
            }

            if (!l_where.isEmpty())
            {
                l_sql += " WHERE " + l_where;
            }

            return l_sql;
        }

        /**
         * Collects the non-null values in key order as bind arguments, matching the placeholders
         * from buildLoadSQL, since null keys add none. Example: three keys with one null value
         * give a two-element array; when every value is null the array stays null, which rawQuery
         * accepts because there are no placeholders.
         */
        Cursor load(SQLiteDatabase db, KeyPair... keys) throws Exception
        {
            if (!_hasTable)
            {
                buildTableIfNeeded();
            }

            String[] l_valArr = null;

            if (keys.length > 0)
            {
                int l_validCount = 0;

                String[] l_vals = new String[keys.length];

                for (int i = 0; i < keys.length; i++)
                {
                    if (keys[i].second != null)
                    {
                        l_vals[l_validCount] = keys[i].second.toString();
                        l_validCount++;
                    }
                }

                if (l_validCount != l_vals.length)
                {
                    if (l_validCount > 0)
                    {
                        l_valArr = new String[l_validCount];
                        System.arraycopy(l_vals, 0, l_valArr, 0, l_validCount);
                    }
                } else
                {
                    l_valArr = l_vals;
                }
            }

            return db.rawQuery(buildLoadSQL(keys), l_valArr);
        }

        /**
         * Only the first row is used; the cursor is closed in finally even when readObject throws.
         */
        Object load(KeyPair... keys) throws Exception
        {
            Cursor l_cursor = load(_HELPER.getReadableDatabase(), keys);

            try
            {
                if (l_cursor.moveToFirst())
                {
                    Object out;

                    if (CREATOR != null)
                    {
                        out = CREATOR.newInstance(l_cursor);
                    } else
                    {
                        out = clazz.newInstance();
                    }

                    if (out != null)
                    {
                        readObject(l_cursor, out);

                        return out;
                    }
                }
            } finally
            {
                l_cursor.close();
            }

            return null;
        }

        /**
         * Plain fields first, then collections, which append to any items already present.
         */
        private void readObject(JSONObject source, Object target) throws Exception
        {
            for (ClassFieldHelper f : FIELD_HELPERS.values())
            {
                f.set(source, target);
            }

            for (ListFieldHelper l_list : COLLECTIONS)
            {
                l_list.read(source, target);
            }
        }

        /**
         * Cursor columns are matched by DBField name, and fields with no column in the cursor keep
         * their current values, so a partial projection works. onLoaded fires after the plain
         * fields and before the collections, which are cleared and refilled with child rows linked
         * to this id; each child is read recursively and loads its own collections.
         */
        private void readObject(Cursor source, Object target) throws Exception
        {
            int l_index;

            for (String key : FIELD_HELPERS.keySet())
            {
                l_index = source.getColumnIndex(key);

                if (l_index != -1)
                {
                    FIELD_HELPERS.get(key).set(source, l_index, target);
                }
            }

            if (target instanceof DBObject)
            {
                ((DBObject) target).onLoaded();
            }

            Cursor l_c;
            // getLong accepts long fields and widens narrower integer ids.
            long l_id = ID_FIELD._f.getLong(target);

            for (ListFieldHelper l_helper : COLLECTIONS)
            {
                l_helper._f.setAccessible(true);

                String l_sql = "SELECT * FROM `" + l_helper._h._tableInfo.name() +
                        "` WHERE `" +
                        l_helper._cInfo.linkField() +
                        "`=" +
                        l_id;

                l_helper._h.buildTableIfNeeded();

                l_c = _HELPER.getReadableDatabase().rawQuery(l_sql, null);

                // The collection field must already hold a non-null collection, since it is
                // cleared and refilled in place.
                Collection<Object> l_items = (Collection<Object>) l_helper._f.get(target);
                l_items.clear();

                if (l_c.moveToFirst())
                {
                    Object l_item;

                    do
                    {
                        l_item = l_helper.newInstance(target);

                        l_helper._h.readObject(l_c, l_item);

                        l_items.add(l_item);
                    }
                    while (l_c.moveToNext());
                }

                l_c.close();
            }
        }

        public void buildTableIfNeeded() throws Exception
        {
            if (!_hasTable && !DUMMY_TABLE.equals(_tableInfo.name()))
            {
                String l_sql = "PRAGMA table_info(" + _tableInfo.name() + ")";

                SQLiteDatabase l_db = _HELPER.getWritableDatabase();

                Cursor l_c = null;

                try
                {
                    l_c = l_db.rawQuery(l_sql, null);

                    if (l_c.moveToFirst())
                    {
                        _hasTable = true;
                    } else
                    {
                        l_sql = "CREATE TABLE `" + _tableInfo.name() + "` (";

                        String l_fields = "";

                        for (String key : FIELD_HELPERS.keySet())
                        {
                            if (!l_fields.isEmpty())
                            {
                                l_fields += ",";
                            }

                            l_fields += "`" + key + "` ";

                            ClassFieldHelper l_helper = FIELD_HELPERS.get(key);

                            // An explicit DBField.type takes priority over the type derived from
                            // the Java field.
                            if (!l_helper._fieldInfo.type().isEmpty())
                            {
                                l_fields += l_helper._fieldInfo.type();
                            } else if (l_helper._f.getType() == boolean.class ||
                                    l_helper._f.getType() == byte.class ||
                                    l_helper._f.getType() == short.class ||
                                    l_helper._f.getType() == int.class ||
                                    l_helper._f.getType() == long.class)
                            {
                                l_fields += " INTEGER";
                            } else if (l_helper._f.getType() == byte[].class)
                            {
                                l_fields += " BLOB";
                            } else if (l_helper._f.getType() == float.class || l_helper._f.getType() == double.class)
                            {
                                l_fields += " REAL";
                            } else if (CharSequence.class.isAssignableFrom(l_helper._f.getType()))
                            {
                                l_fields += " TEXT";
                            } else if (l_helper._f.getType().isEnum())
                            {
                                l_fields += " INTEGER";
                            } else if (l_helper._f.getType().isAnnotationPresent(DBTable.class) ||
                                    l_helper._f.getType().isAnnotationPresent(HasID.class))
                            {
                                l_fields += " INTEGER";
                            } else
                            {
                                l_fields += " TEXT";
                            }

                            // SQLite allows AUTOINCREMENT only on an INTEGER PRIMARY KEY, so the
                            // id field needs an integer type or an explicit INTEGER type.
                            if (key.equals(ID_FIELD._fieldInfo.name()))
                            {
                                l_fields += " NOT NULL PRIMARY KEY AUTOINCREMENT";
                            }
                        }

                        l_sql += l_fields + ")";

                        l_db.execSQL(l_sql);

                        // Names in unique that match no mapped field are dropped; if none remain,
                        // no index is made. Example: unique {"a", "zz"} with only a mapped gives
                        // CREATE UNIQUE INDEX t_IDX0 ON `t` (`a`). The fixed _IDX0 suffix allows
                        // one such index per table.
                        if (_tableInfo.unique().length > 0)
                        {
                            l_sql = "CREATE UNIQUE INDEX " + _tableInfo.name() + "_IDX0 ON `" + _tableInfo.name() + "` (";

                            l_fields = "";

                            for (String fname : _tableInfo.unique())
                            {
                                if (FIELD_HELPERS.containsKey(fname))
                                {
                                    if (!l_fields.isEmpty())
                                    {
                                        l_fields += ",";
                                    }

                                    l_fields += "`" + fname + "`";
                                }
                            }

                            if (!l_fields.isEmpty())
                            {
                                l_db.execSQL(l_sql + l_fields + ")");
                            }
                        }

                        _hasTable = true;
                    }
                } finally
                {
                    // Closes the cursor even when a CREATE statement throws; _hasTable then stays
                    // false, so the next call tries again.
                    if (l_c != null) l_c.close();
                }
            }
        }

        /**
         * Writes plain fields under their DBField names and collections under their Java field
         * names, mirroring readObject(JSONObject).
         */
        public void writeObject(JSONObject target, Object source) throws Exception
        {
            for (ClassFieldHelper f : FIELD_HELPERS.values())
            {
                f.getValue(target, source);
            }

            for (ListFieldHelper l_list : COLLECTIONS)
            {
                l_list.write(target, source);
            }
        }
    }
}

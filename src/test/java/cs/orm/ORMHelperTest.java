/*
 * Exercises ORMHelper against a fresh SQLite database for each test. The model is an Order with a
 * unique CODE column and a collection of Line rows linked by ORDER_ID. The tests expect save to
 * insert and then update the same row, and load to treat a value containing % as a LIKE pattern
 * and a null value as a match on null. They also expect delete to remove an order's lines, save to
 * drop lines no longer in the collection, JSON to round-trip fields and collections, and a
 * duplicate code to be refused.
 */
package cs.orm;

import static cs.U.pair;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ORMHelperTest {
    @DBTable(name = "ORDERS", unique = {"CODE"})
    public static class Order extends DBObject {
        @DBField(name = "CODE") public String code;
        @DBField(name = "NOTE") public String note;
        @DBField(name = "QTY") public int qty;
        @DBCollection(linkField = "ORDER_ID", itemClass = Line.class) public List<Line> lines = new ArrayList<>();

        // Copies the order's id into each line's ORDER_ID. Without this the lines would keep
        // orderId 0 and would not load back under their order.
        @Override public void onStored() {
            for (Line l : lines) l.orderId = id();
        }
    }

    @DBTable(name = "LINES", unique = {})
    public static class Line extends DBObject {
        @DBField(name = "ORDER_ID") public long orderId;
        @DBField(name = "NAME") public String name;
    }

    @Before
    public void freshDatabase() throws Exception {
        // Class helpers remember their table; each test has a new database.
        Field helpers = ORMHelper.class.getDeclaredField("HELPERS");
        helpers.setAccessible(true);
        ((Map<?, ?>) helpers.get(null)).clear();
        // A null database name makes SQLiteOpenHelper open an in-memory database, so no rows
        // survive from one test to the next.
        ORMHelper.setSQLiteHelper(new SQLiteOpenHelper(RuntimeEnvironment.getApplication(), null, null, 1) {
            @Override public void onCreate(SQLiteDatabase db) {}
            @Override public void onUpgrade(SQLiteDatabase db, int o, int n) {}
        });
    }

    /**
     * Builds an unsaved order with the given code and note and one Line per name, in the order
     * given.
     */
    private static Order order(String code, String note, String... lines) {
        Order o = new Order();
        o.code = code;
        o.note = note;
        for (String name : lines) {
            Line l = new Line();
            l.name = name;
            o.lines.add(l);
        }
        return o;
    }

    @Test
    public void saveInsertsThenUpdatesTheSameRow() throws Exception {
        Order o = order("A1", null);
        assertTrue(ORMHelper.save(o));
        long id = o.id();
        o.qty = 5;
        assertTrue(ORMHelper.save(o));
        assertEquals(id, o.id());
        assertEquals(1, ORMHelper.loadAll(Order.class).size());
        assertEquals(5, ORMHelper.load(Order.class, pair("_id", id)).qty);
    }

    @Test
    public void loadMatchesLikeAndNullKeys() throws Exception {
        ORMHelper.save(order("AB1", null));
        ORMHelper.save(order("AB2", "x"));
        ORMHelper.save(order("C", null));
        assertEquals(2, ORMHelper.loadAll(Order.class, pair("CODE", "AB%")).size());
        // Both AB1 and AB2 match the pattern. Adding the null NOTE pair narrows the match to AB1,
        // whose note was saved as null.
        assertEquals("AB1", ORMHelper.load(Order.class, pair("CODE", "AB%"), pair("NOTE", null)).code);
        // When no row matches, load returns null rather than throwing.
        assertNull(ORMHelper.load(Order.class, pair("CODE", "D%")));
    }

    @Test
    public void deleteRemovesChildRowsAndSaveDropsStaleOnes() throws Exception {
        Line loose = new Line();
        loose.name = "loose";
        // The loose line is saved with orderId 0, so it belongs to no order.
        ORMHelper.save(loose);
        Order o = order("A1", null, "one", "two");
        ORMHelper.save(o);
        assertEquals(2, ORMHelper.load(Order.class, pair("CODE", "A1")).lines.size());
        // A new order's save leaves lines that belong to no order alone.
        assertEquals(3, ORMHelper.loadAll(Line.class).size());
        ORMHelper.delete(loose);
        o.lines.remove(0);
        // Saving after "one" was removed from the collection deletes that line's row. Together
        // with the earlier delete of the loose line, only "two" remains.
        ORMHelper.save(o);
        assertEquals("two", ORMHelper.loadAll(Line.class).get(0).name);
        assertEquals(1, ORMHelper.loadAll(Line.class).size());

        // Deleting the order also removes its remaining line, leaving both tables empty.
        assertTrue(ORMHelper.delete(o));
        assertTrue(ORMHelper.loadAll(Order.class).isEmpty());
        assertTrue(ORMHelper.loadAll(Line.class).isEmpty());
    }

    @Test
    public void jsonRoundTripKeepsFieldsAndCollections() throws Exception {
        Order o = order("A1", "n", "one");
        // The used flag is set explicitly so that the copy has to read its value back from the
        // JSON.
        o.setUsed(false);
        Order copy = new Order();
        ORMHelper.readJSON(copy, ORMHelper.toJSON(o));
        assertEquals("A1", copy.code);
        assertFalse(copy.isUsed());
        assertEquals("one", copy.lines.get(0).name);
    }

    @Test
    public void uniqueIndexRefusesASecondRowWithTheSameCode() {
        // When the unique CODE index rejects the second row, store returns false instead of
        // throwing, and the first row is kept.
        assertTrue(order("A1", null).store());
        assertFalse(order("A1", "other").store());
        assertEquals(1, ORMHelper.loadAll(Order.class).size());
    }
}

/*
 * Tests UIBinder in both directions on an annotated Item. buildUI turns each @BindTo field into a
 * labelled input inside a LinearLayout, reusing a view already present with the field's id. obtain
 * reads the inputs back, converting text to each field's type, and writes nothing when a required
 * field is blank. Tests also cover UIRecyclerAdapter: sorting and null-item changes redraw the
 * list, and in selectable mode taps change the selection, clicks reach the listener, and removing
 * the selected item drops the selection.
 */
package cs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cs.ui.annotations.BindTo;
import cs.ui.widgets.DialogSpinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/** UIBinder and the UIRecyclerAdapter it puts on lists. */
@RunWith(RobolectricTestRunner.class)
public class UIBinderTest {
    public static class Item {
        @BindTo(ui = {1}, title = "Name", required = true) String name = "Tea";
        /**
         * The DECIMAL:0.00 format shows 1.5 as "1.50". On the way back, obtain reads "2,25",
         * written with a comma, as 2.25.
         */
        @BindTo(ui = {2}, format = "DECIMAL:0.00", UIOrder = 1) double price = 1.5;
        /**
         * With ignore set to "0", the default 0 is shown as an empty field rather than "0".
         */
        @BindTo(ui = {3}, ignore = "0", UIOrder = 2) int qty;
        /**
         * The choice labels are split at ';' and the int stores the index, so 1 shows "High" and
         * selecting position 0 stores 0.
         */
        @BindTo(ui = {4}, choice = "Low;High", UIOrder = 3) int level = 1;
        @BindTo(ui = {5}, UIOrder = 4) boolean paid = true;
        /**
         * The %03d format pads 7 to "007".
         */
        @BindTo(ui = {6}, format = "%03d", UIOrder = 5) int no = 7;
        /**
         * The field has no UIOrder, and the test adds a view with id 7 before buildUI runs, so
         * buildUI fills that view with the date as yyyy-MM-dd. Month 0 of GregorianCalendar is
         * January.
         */
        @BindTo(ui = {7}, format = "DF:yyyy-MM-dd") Date day = new GregorianCalendar(2024, 0, 15).getTime();
        @BindTo(ui = {8}, UIOrder = 6) Integer count = 2;
        /**
         * A choice can also back a long field: selecting position 2 stores 2.
         */
        @BindTo(ui = {9}, choice = "S;M;L", UIOrder = 7) long size = 1;
    }

    /**
     * JUnit makes a new test instance per method, so each test starts with an empty form in a
     * fresh activity.
     */
    private final LinearLayout form = new LinearLayout(Robolectric.setupActivity(Activity.class));

    private String text(int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    private void type(int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    @Test
    public void buildUIShowsTheModelAndObtainReadsItBack() {
        Item item = new Item();
        TextView day = new TextView(form.getContext());
        day.setId(7);
        form.addView(day);
        UIBinder.buildUI(item, form);
        assertEquals("2024-01-15", text(7));
        // Child 0 is the pre-added day view, so the first view buildUI adds, the Name title, sits
        // at index 1.
        assertEquals("Name", ((TextView) form.getChildAt(1)).getText().toString());
        assertEquals("Tea", text(1));
        assertEquals("1.50", text(2));
        assertEquals("", text(3));
        assertEquals("High", text(4));
        assertTrue(((CompoundButton) form.findViewById(5)).isChecked());
        assertEquals("007", text(6));

        type(2, "2,25");
        type(3, "4");
        ((DialogSpinner) form.findViewById(4)).setSelection(0);
        ((CompoundButton) form.findViewById(5)).setChecked(false);
        type(8, "5");
        ((DialogSpinner) form.findViewById(9)).setSelection(2);
        assertTrue(UIBinder.obtain(form, item));
        assertEquals(Integer.valueOf(5), item.count);
        assertEquals(2, item.size);
        assertEquals(2.25, item.price, 0);
        assertEquals(4, item.qty);
        assertEquals(0, item.level);
        assertFalse(item.paid);

        // Whitespace alone counts as empty for the required name. obtain therefore fails, leaves
        // name and qty at their previous values and shows an alert dialog.
        type(1, "  ");
        type(3, "9");
        assertFalse(UIBinder.obtain(form, item));
        assertEquals("Tea", item.name);
        assertEquals(4, item.qty);
        assertTrue(ShadowAlertDialog.getLatestDialog().isShowing());
    }

    /**
     * RecyclerView creates and positions its rows only during measure and layout. This runs an
     * exact 480 by 800 pass so that the rows can be read.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    @Test
    public void sortingAndRemovingANullItemRedrawTheList() {
        UIRecyclerAdapter adapter = new UIRecyclerAdapter(form.getContext(), new Object[] {"b", "a"});
        RecyclerView list = new RecyclerView(form.getContext());
        list.setLayoutManager(new LinearLayoutManager(form.getContext()));
        list.setAdapter(adapter);
        layout(list);
        adapter.sort((x, y) -> x.toString().compareTo(y.toString()));
        layout(list);
        // After the sort and a fresh layout, the first row's text1 view shows "a".
        assertEquals("a", ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());

        List<String> heard = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { heard.add("changed"); }
        });
        // The observer overrides only onChanged, so the two recorded entries show that adding and
        // removing an item each notify the whole data set rather than a range.
        adapter.add(0, null);
        adapter.remove(0);
        assertEquals(List.of("changed", "changed"), heard);
    }

    @Test
    public void selectableListSelectsOnFirstTapReportsOnSecondAndDropsRemovedSelection() {
        UIRecyclerAdapter adapter = new UIRecyclerAdapter(form.getContext(), new Object[] {"a", "b", "c"});
        List<Integer> heard = new ArrayList<>();
        adapter.setOnItemClickListener((p, v, pos, id) -> heard.add(pos));
        adapter.setSelectable(true);
        RecyclerView list = new RecyclerView(form.getContext());
        list.setLayoutManager(new LinearLayoutManager(form.getContext()));
        list.setAdapter(adapter);
        layout(list);
        // Turning on selectable mode and laying out leaves the first item selected without any
        // tap.
        assertEquals("a", adapter.getSelectedItem());

        list.getChildAt(1).performClick();
        assertEquals("b", adapter.getSelectedItem());
        layout(list);
        list.getChildAt(1).performClick();

        // Removing by value and refreshing drops the selection because "b" is gone. The listener's
        // final entry is -1.
        adapter.remove("b");
        adapter.refresh();
        assertNull(adapter.getSelectedItem());
        assertEquals(List.of(0, 1, -1), heard);
    }
}

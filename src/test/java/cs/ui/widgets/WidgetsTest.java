/*
 * Tests DialogSpinner and PinPad. The spinner shows its selection as end-aligned text and opens an
 * AlertDialog list on click. It reports each selection to its listener, including -1 for an item
 * set directly that its adapter does not hold. The pin pad builds a pin of at most six digits from
 * its keys and masks it with asterisks in its label. C removes the last digit, X clears the pin,
 * and a tap on the label changes nothing.
 */
package cs.ui.widgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cs.uilibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    @Config(qualifiers = "xhdpi")
    public void dialogSpinnerSelectsFromItsDialogAndKeepsAnItemNotInTheAdapter() {
        DialogSpinner spinner = new DialogSpinner(activity);
        // End-aligned 12sp text, 24px at twice the base density.
        assertEquals(Gravity.END, spinner.getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        // 12sp at xhdpi, where density is 2, gives 24 px.
        assertEquals(24f, spinner.getTextSize(), 0.01f);
        List<Integer> heard = new ArrayList<>();
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> p, View v, int pos, long id) { heard.add(pos); }
            @Override public void onNothingSelected(AdapterView<?> p) {}
        });
        spinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] {"a", "b", "c"}));
        // Setting the adapter selects position 0, which is the first entry the listener hears.
        assertEquals("a", spinner.getText().toString());

        spinner.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The test clicks position 2 straight on the dialog's list, as a tap on "c" would; the
        // view argument may be null.
        dialog.getListView().performItemClick(null, 2, 2);
        assertEquals("c", spinner.getSelectedItem());
        assertEquals(2, spinner.getSelectedItemPosition());

        spinner.setSelectedItem("z");
        assertEquals("z", spinner.getSelectedItem());
        assertEquals("z", spinner.getText().toString());
        // An item the adapter does not hold has no position, so the spinner reports -1 while still
        // showing the item's text.
        assertEquals(-1, spinner.getSelectedItemPosition());
        assertEquals(List.of(0, 2, -1), heard);
    }

    /**
     * Walks the pad's view tree depth first and clicks each leaf whose text equals the key. It
     * skips the pin label, because the label's masked text could otherwise match.
     */
    private static void press(ViewGroup pad, String key) {
        for (int i = 0; i < pad.getChildCount(); i++) {
            View v = pad.getChildAt(i);
            if (v instanceof ViewGroup) press((ViewGroup) v, key);
            else if (v.getId() != R.id.lbl_pin && key.equals(((TextView) v).getText().toString())) v.performClick();
        }
    }

    @Test
    public void pinPadTakesSixDigitsDeletesOneClearsAllAndIgnoresItsLabel() {
        PinPad pad = (PinPad) LayoutInflater.from(activity).inflate(R.layout.pinpad, null);
        TextView label = pad.findViewById(R.id.lbl_pin);
        String[] pin = {null};
        pad.setOnPinChangedListener(p -> pin[0] = p);

        // Splitting on "" yields one string per character. The seventh digit is ignored because
        // the pin stops at six.
        for (String k : "1234567".split("")) press(pad, k);
        assertEquals("123456", pin[0]);
        assertEquals("******", label.getText().toString());
        press(pad, "C");
        assertEquals("12345", pin[0]);
        // A tap on the label itself leaves the pin unchanged.
        label.performClick();
        assertEquals("12345", pin[0]);
        press(pad, "X");
        assertEquals("", pin[0]);
        assertEquals("", label.getText().toString());
    }
}

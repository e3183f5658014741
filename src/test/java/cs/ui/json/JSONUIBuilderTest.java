/*
 * Tests JSONUIBuilder, which builds a form from a JSON array of field specs, fills it from a JSON
 * object, and reads it back with obtain. Each spec names its key in bindTo and may add a title, a
 * number or decimal type, a default and length limits. obtain stores parsed numbers and skips
 * empty optional ones. It fails on a broken rule, and for empty, short or long input it shows a
 * toast naming that rule.
 */
package cs.ui.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JSONUIBuilderTest {
    private final LinearLayout form = new LinearLayout(RuntimeEnvironment.getApplication());

    private EditText field(int index) {
        return (EditText) form.getChildAt(index);
    }

    private void build() throws Exception {
        // Only Name has a title, so the children are the title at 0, then the name, qty and price
        // fields at 1, 2 and 3.
        JSONUIBuilder.build(new JSONArray("[{title:'Name',bindTo:name,required:true,minLength:2,maxLength:5},"
                + "{bindTo:qty,type:number},{bindTo:price,type:decimal,'default':'1'}]"),
                new JSONObject("{name:Bob}"), form);
    }

    @Test
    public void buildShowsValuesAndObtainParsesNumbers() throws Exception {
        build();
        assertEquals("Name", ((TextView) form.getChildAt(0)).getText().toString());
        assertEquals("Bob", field(1).getText().toString());
        // The data holds no price, so the field shows its default '1'.
        assertEquals("1", field(3).getText().toString());

        JSONObject values = new JSONObject();
        field(2).setText("3");
        field(3).setText("2,5");
        assertTrue(JSONUIBuilder.obtain(form, values));
        // A number field comes back as a Long, which is why 3L is compared rather than 3.
        assertEquals(3L, values.get("qty"));
        assertEquals(2.5, values.getDouble("price"), 0);

        // Optional numbers may stay empty.
        field(2).setText("");
        field(3).setText("");
        JSONObject empty = new JSONObject();
        assertTrue(JSONUIBuilder.obtain(form, empty));
        assertFalse(empty.has("qty") || empty.has("price"));

        JSONUIBuilder.setUIValues(form, new JSONObject("{name:Zed}"));
        assertEquals("Zed", field(1).getText().toString());
    }

    @Test
    public void obtainRefusesEmptyShortLongAndUnparsableInput() throws Exception {
        build();
        field(2).setText("3");
        String[][] cases = {{"", "Field is not set"}, {"A", "Field is shorter than 2"}, {"ABCDEF", "Field is longer than 5"}};
        for (String[] c : cases) {
            field(1).setText(c[0]);
            assertFalse(JSONUIBuilder.obtain(form, new JSONObject()));
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        field(1).setText("Bob");
        field(2).setText("x");
        assertFalse(JSONUIBuilder.obtain(form, new JSONObject()));
    }
}

/*
 * Checks that MenuFragment turns string resource ids into items that show the string, use the
 * resource id as their view id, and pass clicks to the fragment's onClick.
 */
package cs.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cs.ui.MainActivity;
import cs.uilibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuFragmentTest {
    public static class Menu extends MenuFragment {
        int clicked;
        @Override public void onCreate(Bundle state) {
            super.onCreate(state);
            // Each resource id doubles as the item's view id. That is how the test finds the "No"
            // item and what onClick receives.
            setMenuItems(R.string.yes, R.string.no);
        }
        @Override public void onClick(View view) { clicked = view.getId(); }
    }

    @Test
    public void itemsShowTheirLabelsAndReportTheirIdOnClick() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Menu menu = new Menu();
        activity.setFragment(menu);
        shadowOf(Looper.getMainLooper()).idle();

        TextView no = activity.findViewById(R.string.no);
        assertEquals("No", no.getText().toString());
        no.performClick();
        assertEquals(R.string.no, menu.clicked);
    }
}

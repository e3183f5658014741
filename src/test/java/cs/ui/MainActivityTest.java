package cs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cs.uilibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsWithMainLayoutFoundThroughPinnedIds() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.setTitle("Orders");

        TextView caption = activity.findViewById(R.id.lbl_caption);
        assertEquals("Orders", caption.getText().toString());
        assertTrue(activity.findViewById(R.id.v_side_menu) instanceof LinearLayout);
        assertTrue(activity.findViewById(R.id.v_titlebar) instanceof ViewGroup);
        assertNotNull(activity.findViewById(R.id.v_content));
    }
}

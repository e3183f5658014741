/*
 * An AppCompat activity that adds no behavior of its own.
 */
package rs.launcher3.rs_settings.rs_utils;

import androidx.appcompat.app.AppCompatActivity;

public class DummySearchAssistant extends AppCompatActivity {
}

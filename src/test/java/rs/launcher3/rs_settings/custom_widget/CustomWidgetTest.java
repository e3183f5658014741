/*
 * Drives the 1x1 widget configure activity and the custom widget provider through Robolectric's
 * widget shadow. Each test creates a widget id, opens the configure activity with it and chooses
 * an action card: either a link given through the pick dialog, or the tether entry. After done is
 * pressed, the tests read the values back from WidgetsPreferences and click the rendered widget to
 * see what it starts. Further tests cover undoing a choice, deletion clearing the id's
 * preferences, and moving stored values from one id to another.
 */
package rs.launcher3.rs_settings.custom_widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.io.File;
import java.util.List;

import rs.launcher3.AppsPageTest;
import rs.launcher3.R;

@RunWith(RobolectricTestRunner.class)
public class CustomWidgetTest {

    /**
     * A new test instance is made per test, so these fields bind to that test's application;
     * widgets is the shadow that creates ids and keeps each widget's last rendered view.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppWidgetManager manager = AppWidgetManager.getInstance(app);
    private final ShadowAppWidgetManager widgets = shadowOf(manager);

    @Test
    public void configuringStoresTheValuesAndTheWidgetOpensTheLink() {
        int id = widgets.createWidget(CustomAppWidgetProvider.class, R.layout.rs_widget_icon_2x2);
        CustomShortcutConfigureActivity1X1 activity = configure(id, "Office", "https://example.com/office");

        // The configure activity must finish with RESULT_OK and echo the same widget id in its
        // result intent.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(id, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        assertEquals("Office", WidgetsPreferences.getTitle(app, id));
        assertEquals("https://example.com/office", WidgetsPreferences.getLinkAddressPref(app, id));
        assertEquals("1", WidgetsPreferences.getLayoutId(app, id));
        assertNotNull(WidgetsPreferences.getIcon(app, id));
        assertTrue(WidgetsPreferences.getWidgetIds(app, true).contains(String.valueOf(id)));

        // getViewFor returns the view the provider last pushed for this id, so its text and click
        // target reflect what the done button saved.
        View widget = widgets.getViewFor(id);
        assertEquals("Office", ((TextView) widget.findViewById(R.id.widget_text)).getText().toString());
        widget.findViewById(R.id.widget_apps).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://example.com/office"), opened.getData());
    }

    @Test
    public void theTetherCardOpensTheTetheringScreen() {
        int id = widgets.createWidget(CustomAppWidgetProvider.class, R.layout.rs_widget_icon_2x2);
        CustomShortcutConfigureActivity1X1 activity = open(id);
        // With nothing chosen the list holds two cards, the link card at index 0 and the tether
        // card at index 1.
        cards(activity).get(1).performClick();
        // Idling the main looper runs whatever the click posted before the list is read again.
        shadowOf(Looper.getMainLooper()).idle();
        MaterialCardView card = (MaterialCardView) cards(activity).get(0);
        // Once a card is chosen the list shrinks to that one card, checked, with the target's
        // label and class name on two lines.
        assertEquals(1, cards(activity).size());
        assertTrue(card.isChecked());
        assertEquals("Tether settings\ncom.android.settings.TetherSettings",
                ((TextView) card.findViewById(R.id.type_name)).getText().toString());
        // Done saves the choice, and the widget click then starts the settings screen by an
        // explicit ComponentName rather than by a view intent.
        activity.findViewById(R.id.button_widget_done).performClick();

        widgets.getViewFor(id).findViewById(R.id.widget_apps).performClick();
        assertEquals(new ComponentName("com.android.settings", "com.android.settings.TetherSettings"),
                shadowOf(app).getNextStartedActivity().getComponent());
    }

    @Test
    public void tappingTheChosenCardUndoesTheChoice() {
        int id = widgets.createWidget(CustomAppWidgetProvider.class, R.layout.rs_widget_icon_2x2);
        CustomShortcutConfigureActivity1X1 activity = open(id);
        pickLink(activity, "https://example.com");
        MaterialCardView card = (MaterialCardView) cards(activity).get(0);
        assertTrue(card.isChecked());
        assertEquals("Link\nhttps://example.com", ((TextView) card.findViewById(R.id.type_name)).getText().toString());
        // The change-icon row is visible while an action is chosen and gone once the choice is
        // undone.
        assertEquals(View.VISIBLE, activity.layoutChangeIcon.getVisibility());

        // Tapping the checked card again brings back both cards, unchecks the link card, cuts its
        // text back to the bare label and empties pendingIntentAddress.
        card.performClick();
        assertEquals(2, cards(activity).size());
        card = (MaterialCardView) cards(activity).get(0);
        assertFalse(card.isChecked());
        assertEquals("Link", ((TextView) card.findViewById(R.id.type_name)).getText().toString());
        assertEquals("", activity.pendingIntentAddress);
        assertEquals(View.GONE, activity.layoutChangeIcon.getVisibility());
    }

    @Test
    public void deletingTheWidgetClearsItsValues() {
        int id = widgets.createWidget(CustomAppWidgetProvider.class, R.layout.rs_widget_icon_2x2);
        configure(id, "Office", "https://example.com/office");

        // The delete broadcast is handed straight to the provider's onReceive, as if the host had
        // removed the widget.
        widgets.getAppWidgetProviderFor(id).onReceive(app,
                new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        // Any key ending in "_" plus the id is treated as this widget's value, and none may
        // remain; the saved id set must be empty too.
        for (String key : app.getSharedPreferences(WidgetsPreferences.PREFS_NAME, 0).getAll().keySet()) {
            assertFalse(key, key.endsWith("_" + id));
        }
        assertTrue(WidgetsPreferences.getWidgetIds(app, true).isEmpty());
    }

    @Test
    public void reassignedValuesDrawTheNewWidget() throws Exception {
        int from = widgets.createWidget(CustomAppWidgetProvider.class, R.layout.rs_widget_icon_2x2);
        int to = widgets.createWidget(CustomAppWidgetProvider.class, R.layout.rs_widget_icon_2x2);
        configure(from, "Office", "https://example.com/office");

        // The old id must read null for layout and link, while the new id holds the link and an
        // icon and is the first entry of the id set.
        WidgetsPreferences.reassignWidgetId(app, true, from, to);
        assertNull(WidgetsPreferences.getLayoutId(app, from));
        assertNull(WidgetsPreferences.getLinkAddressPref(app, from));
        assertEquals("https://example.com/office", WidgetsPreferences.getLinkAddressPref(app, to));
        assertNotNull(WidgetsPreferences.getIcon(app, to));
        assertEquals(String.valueOf(to), WidgetsPreferences.getWidgetIds(app, true).iterator().next());

        // onUpdate is called by hand so the provider redraws the new id from the moved values.
        widgets.getAppWidgetProviderFor(to).onUpdate(app, manager, new int[]{to});
        assertEquals("Office", ((TextView) widgets.getViewFor(to).findViewById(R.id.widget_text)).getText().toString());

        // A linked provider file stays for the id the link moves to.
        File linked = new File(app.getFilesDir(), "rs.launcher3.provider/page.html");
        linked.getParentFile().mkdirs();
        linked.createNewFile();
        WidgetsPreferences.saveLinkAddressPref(app, to, linked.getPath());
        // The file is created empty only so its existence can be checked; this reassign runs the
        // other way, from to back to from.
        WidgetsPreferences.reassignWidgetId(app, true, to, from);
        assertTrue(linked.exists());
        assertEquals(linked.getPath(), WidgetsPreferences.getLinkAddressPref(app, from));
    }

    /**
     * The widget id goes in as EXTRA_APPWIDGET_ID; setup runs the activity through create, start
     * and resume.
     */
    private CustomShortcutConfigureActivity1X1 open(int id) {
        Intent intent = new Intent(app, CustomShortcutConfigureActivity1X1.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        return Robolectric.buildActivity(CustomShortcutConfigureActivity1X1.class, intent).setup().get();
    }

    /**
     * Sets the title, picks a link and presses done; the returned activity still holds its result
     * code and result intent for the caller to check.
     */
    private CustomShortcutConfigureActivity1X1 configure(int id, String title, String link) {
        CustomShortcutConfigureActivity1X1 activity = open(id);
        ((EditText) activity.findViewById(R.id.edit_widget_title)).setText(title);
        pickLink(activity, link);
        activity.findViewById(R.id.button_widget_done).performClick();
        return activity;
    }

    /** Taps the link card and gives the address in the dialog it opens. */
    private static void pickLink(CustomShortcutConfigureActivity1X1 activity, String address) {
        // The dialog is found by its fragment tag, so the looper must be idled after the card
        // click before it can be found, and again after done so the choice reaches the list.
        cards(activity).get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PickLinkAddressDialog dialog = (PickLinkAddressDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("PickLinkAddressDialog");
        dialog.linkAddress.setText(address);
        dialog.getView().findViewById(R.id.button_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reuses AppsPageTest.rows to read the action cards as child views of the list.
     */
    private static List<View> cards(CustomShortcutConfigureActivity1X1 activity) {
        return AppsPageTest.rows((RecyclerView) activity.findViewById(R.id.recycler_widget_actions));
    }
}

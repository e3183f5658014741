/*
 * Checks the apps page of the Launcher activity against apps registered in Robolectric's package
 * manager. It checks that the page lists them, filters them through the search field, starts the
 * tapped one and follows package-added and package-removed broadcasts. The package broadcast also
 * makes a widget from the same package appear on the widgets page. install registers a launchable
 * activity, rows forces a layout of the page's RecyclerView so its row views exist, and labels
 * reads the text of each row. WidgetsPageTest reuses install-free helpers from here: labels and
 * the provider builder shared between the two classes.
 */
package rs.launcher3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rs.launcher3.allapps.AllAppsContainerView;
import rs.launcher3.widget.WidgetsContainerView;

@RunWith(RobolectricTestRunner.class)
public class AppsPageTest {

    @Test
    public void listsFiltersAndStartsTheInstalledApps() throws Exception {
        // Both apps are registered before the Launcher is built, so they are already there when it
        // first fills its list and no broadcast is needed.
        ComponentName calculator = install("com.example.calc", "Calculator");
        install("com.example.notes", "Notes");
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        AllAppsContainerView apps = launcher.mAppsFragment.mAppsView;
        EditText search = (EditText) apps.getChildAt(0);

        // Besides the two installed apps, the Launcher's own entry is listed, and the rows come
        // out in alphabetical order of label.
        assertEquals(Arrays.asList("Calculator", "Launcher", "Notes"), labels(apps));
        TextView first = (TextView) rows(apps).get(0);
        // Index 1 of getCompoundDrawables is the top drawable (left, top, right, bottom), and its
        // bounds must match the device profile's icon size.
        assertEquals(launcher.getDeviceProfile().iconSizePx, first.getCompoundDrawables()[1].getBounds().width());

        // Matching ignores case, so "CALC" keeps only "Calculator".
        search.setText("CALC");
        assertEquals(Arrays.asList("Calculator"), labels(apps));
        rows(apps).get(0).performClick();
        // The shadow records the started intent instead of launching it, so its component shows
        // which row was tapped.
        assertEquals(calculator, shadowOf(launcher).getNextStartedActivity().getComponent());

        // An empty query brings back all three rows.
        search.setText("");
        assertEquals(3, labels(apps).size());
    }

    @Test
    public void anInstalledAppShowsOnBothPagesAndARemovedOneLeaves() throws Exception {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Page 2 is the widgets page, and idling the main looper runs the posted work so its
        // fragment view exists before findViewById below.
        LauncherTest.findPager(launcher).setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        AllAppsContainerView apps = launcher.mAppsFragment.mAppsView;
        WidgetsContainerView widgets = launcher.mWidgetsFragment.getView().findViewById(R.id.widgets_view);
        assertEquals(Arrays.asList("Launcher"), labels(apps));

        ComponentName maps = install("com.example.maps", "Maps");
        // The widget provider is added before the broadcast, so the reload it triggers sees both
        // the new activity and its widget.
        shadowOf(AppWidgetManager.getInstance(launcher)).addInstalledProvider(WidgetsPageTest.provider("com.example.maps", "Traffic"));
        packageBroadcast(launcher, Intent.ACTION_PACKAGE_ADDED, "com.example.maps");
        assertEquals(Arrays.asList("Launcher", "Maps"), labels(apps));
        // Row 0 is the package's header and its widgets follow, so the new provider is row 1.
        assertEquals("Traffic", labels(widgets).get(1));

        // The activity and the package are both removed, so a reload no longer finds Maps.
        shadowOf(launcher.getPackageManager()).removeActivity(maps);
        shadowOf(launcher.getPackageManager()).removePackage("com.example.maps");
        packageBroadcast(launcher, Intent.ACTION_PACKAGE_REMOVED, "com.example.maps");
        assertEquals(Arrays.asList("Launcher"), labels(apps));
    }

    private static void packageBroadcast(Launcher launcher, String action, String packageName) {
        // The package name travels in a package: URI as in the system's own package broadcasts,
        // and idling delivers the broadcast so the pages update before the caller asserts.
        launcher.sendBroadcast(new Intent(action, Uri.fromParts("package", packageName, null)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ComponentName install(String packageName, String label) throws Exception {
        // The class name is the package plus ".Main", e.g. com.example.calc.Main.
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // nonLocalizedLabel is the text the row shows and the list is sorted by.
        pm.addActivityIfNotPresent(component).nonLocalizedLabel = label;
        // The MAIN action with the LAUNCHER category is what makes the activity count as an app.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(component, filter);
        return component;
    }

    /** Lays the list out and gives its rows, as the screen shows them. */
    public static List<View> rows(ViewGroup page) {
        // A page that is itself a RecyclerView is used as it is; otherwise the list is the second
        // child, after the search field at index 0.
        RecyclerView list = (RecyclerView) (page instanceof RecyclerView ? page : page.getChildAt(1));
        // The RecyclerView only creates views for rows that fit, so 1080 by 4000 px is chosen to
        // hold every row these tests make.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    /**
     * Every row is cast to TextView; a row of another kind would throw ClassCastException here.
     */
    static List<String> labels(ViewGroup page) {
        List<String> labels = new ArrayList<>();
        for (View row : rows(page)) labels.add(((TextView) row).getText().toString());
        return labels;
    }
}

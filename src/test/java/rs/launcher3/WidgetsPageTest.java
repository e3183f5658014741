/*
 * Checks that the widgets page groups installed widget providers under a header for their package.
 * The header is the app label when the package is installed and the package name when it is not,
 * followed by the providers in the order they were added. It also checks that forceReload puts a
 * newly added provider into the background widgets model. provider builds an AppWidgetProviderInfo
 * that AppsPageTest reuses.
 */
package rs.launcher3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.Arrays;

import rs.launcher3.model.PackageItemInfo;
import rs.launcher3.widget.WidgetsContainerView;

@RunWith(RobolectricTestRunner.class)
public class WidgetsPageTest {

    @Test
    public void listsTheWidgetProvidersUnderTheirPackage() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        PackageInfo clock = new PackageInfo();
        clock.packageName = "com.example.clock";
        clock.applicationInfo = new ApplicationInfo();
        clock.applicationInfo.packageName = clock.packageName;
        clock.applicationInfo.nonLocalizedLabel = "Clock";
        // Only the clock package is installed with a label; weather is not installed, so its
        // header shows the package name.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(clock);
        widgets.addInstalledProvider(provider("com.example.clock", "Digital clock"));
        widgets.addInstalledProvider(provider("com.example.weather", "Forecast"));
        widgets.addInstalledProvider(provider("com.example.clock", "Analog clock"));

        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        LauncherTest.findPager(launcher).setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        WidgetsContainerView page = launcher.mWidgetsFragment.getView().findViewById(R.id.widgets_view);
        // Clock's two widgets keep the order they were added in, Digital before Analog.
        assertEquals(Arrays.asList("Clock", "Digital clock", "Analog clock", "com.example.weather", "Forecast"),
                AppsPageTest.labels(page));

        widgets.addInstalledProvider(provider("com.example.weather", "Radar"));
        // forceReload rebuilds the model without a broadcast, and the result is read from the
        // model rather than from the page.
        launcher.getModel().forceReload();
        // A key holding only the package name and an empty second argument finds weather's entry.
        PackageItemInfo weather = new PackageItemInfo("com.example.weather", "");
        // Index 1, after Forecast.
        assertEquals("Radar", launcher.getModel().rs_getmBgWidgetsModel().getWidgetsMap().get(weather).get(1).label);
    }

    static AppWidgetProviderInfo provider(String packageName, String label) {
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        // The class name is the package plus the label without spaces: "Digital clock" gives
        // com.example.clock.Digitalclock, so each label makes its own component.
        info.provider = new ComponentName(packageName, packageName + "." + label.replace(" ", ""));
        info.providerInfo = new ActivityInfo();
        info.providerInfo.packageName = packageName;
        info.providerInfo.name = info.provider.getClassName();
        info.providerInfo.nonLocalizedLabel = label;
        return info;
    }
}

/*
 * A dialog that lists launchable apps for an autorun choice. It queries the package manager for
 * every launcher activity and for every package with a boot-completed receiver. It keeps only apps
 * that lack such a receiver and skips this launcher's own package. Each item's checked state comes
 * from the "mysettings" preferences, keyed by package name. The view steps run in a fixed order:
 * find the RecyclerView, build the list, then attach an adapter over that list.
 */
package rs.launcher3.rs_settings.autorun_module;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rs.launcher3.R;

public class AutorunSetting extends DialogFragment {
    public static final String TAG = "AutorunSetting";
    /**
     * Preference file whose keys are package names and whose values are Boolean checked states.
     */
    public static final String APP_PREFERENCES = "mysettings";
    private RecyclerView autoRunList;
    private SharedPreferences mSettings;
    private List<AutorunItem> mProgramList;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Loaded here because mAutoRunView reads mSettings later, in onViewCreated.
        mSettings = requireContext().getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
        return inflater.inflate(R.layout.rs_recycler_autorun, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Order matters: the list must be built before inflateRecyclerView passes it to the
        // adapter.
        initViews(view);
        mAutoRunView();
        inflateRecyclerView();
        super.onViewCreated(view, savedInstanceState);
    }

    private void initViews(View view) {
        autoRunList = view.findViewById(R.id.recycler_autorun);
    }

    private void inflateRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false);
        autoRunList.setLayoutManager(layoutManager);
        AutorunSettingAdapter autorunSettingAdapter = new AutorunSettingAdapter(mProgramList, null);
        autoRunList.setAdapter(autorunSettingAdapter);
    }

    private void mAutoRunView() {
        PackageManager packageManager = requireContext().getPackageManager();
        try {
            mProgramList = new ArrayList<>();
            Intent i = new Intent(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_LAUNCHER);
            List<ResolveInfo> apps = packageManager.queryIntentActivities(i, 0);
            // Packages with a boot receiver go into a set, so each launcher app is checked with
            // one lookup.
            List<ResolveInfo> autorunApps = packageManager.queryBroadcastReceivers(new Intent(Intent.ACTION_BOOT_COMPLETED), 0);
            Set<String> autorunSet = new HashSet<>();
            for (ResolveInfo r : autorunApps) {
                autorunSet.add(r.activityInfo.packageName);
            }
            Map<String ,?> appsPref = mSettings.getAll();
            for (int j = 0; j < apps.size(); j++) {
                ActivityInfo app = apps.get(j).activityInfo;
                if (!autorunSet.contains(app.packageName)) {
                    // Unchecked by default when the package has no stored preference.
                    Boolean check = false;
                    if (appsPref.containsKey(app.packageName)) {
                        // A stored value that is not a Boolean throws ClassCastException here. The
                        // outer catch then prints it, and the list keeps only the items added
                        // before that point.
                        check = (Boolean) appsPref.get(app.packageName);
                    }
                    // This launcher's own package is never offered, even though its preference has
                    // already been read.
                    if (app.packageName.equals("rs.launcher3")) {
                        continue;
                    }
                    mProgramList.add(new AutorunItem(
                            app.loadLabel(packageManager).toString(), app.loadIcon(packageManager), app.packageName, Boolean.TRUE.equals(check)
                    ));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

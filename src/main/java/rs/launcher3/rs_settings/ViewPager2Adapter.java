/*
 * Feeds a three-page ViewPager2 with fragments held on the Launcher. Page 0 is settings, page 1 is
 * apps and page 2 is widgets. Only the settings page gets a new fragment each time it is
 * requested.
 */
package rs.launcher3.rs_settings;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import rs.launcher3.Launcher;
import rs.launcher3.rs_settings.settings.SettingsFragment;

public class ViewPager2Adapter extends FragmentStateAdapter {

    public Launcher mLauncher;

    public ViewPager2Adapter(Context context) {
        // The context must be a FragmentActivity, or this cast fails.
        super((FragmentActivity) context);
        mLauncher = Launcher.getLauncher(context);
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                // A fresh SettingsFragment is made for every call and stored on the launcher,
                // replacing the previous reference.
                mLauncher.mSettingsFragment=SettingsFragment.newInstance();
                return mLauncher.mSettingsFragment;
            case 1:
                // The existing launcher-owned fragments are returned as they are, not created
                // here.
                return mLauncher.mAppsFragment;
            case 2:
                return mLauncher.mWidgetsFragment;
        }
        // Unreachable for valid positions, since getItemCount limits them to 0–2.
        return null;
    }

    @Override
    public int getItemCount() {
        return 3;
    }

}

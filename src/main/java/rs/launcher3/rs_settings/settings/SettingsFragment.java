package rs.launcher3.rs_settings.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Settings page of the pager: the rows of the Launcher's SettingsPresenter in a list. The
 * presenter must exist before the view is made, since the adapter joins itself to it.
 */
public class SettingsFragment extends Fragment {

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built in code with no layout file, and it fills the whole pager page.
        RecyclerView settingsList = new RecyclerView(inflater.getContext());
        settingsList.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        settingsList.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // getActivity() is not null here, because a fragment's view is only made while it is
        // attached. The adapter needs it to reach the presenter.
        settingsList.setAdapter(new SettingsAdapter(getActivity()));
        return settingsList;
    }
}

/*
 * Hosts the launcher's all-apps list inside a fragment. onCreate takes the Launcher from the host
 * activity. onCreateView marks the apps drag layer as current and inflates the layout.
 * onViewCreated fills the apps container from the model's background app list, attaches a search
 * controller, and passes the view to the all-apps controller together with the launcher's hotseat
 * and workspace.
 */
package rs.launcher3.rs_settings.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import rs.launcher3.Launcher;
import rs.launcher3.R;
import rs.launcher3.allapps.AllAppsContainerView;
import rs.launcher3.allapps.DefaultAppSearchController;
import rs.launcher3.dragndrop.DragLayer;
import rs.launcher3.rs_settings.CurrentDragLayer;

public class AppsFragment extends Fragment {

    // Properties
    public AllAppsContainerView mAppsView;
    public Launcher mLauncher;

    public DragLayer mDragLayer;

    public static AppsFragment newInstance() {
        return new AppsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before onCreateView, which writes currentDragLayer through this reference.
        mLauncher = Launcher.getLauncher(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mLauncher.currentDragLayer = CurrentDragLayer.APPS;
        View rootView = inflater.inflate(R.layout.rs_apps_fragment, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mAppsView = view.findViewById(R.id.apps_view);
        // Passes the data field of the background all-apps list held by the launcher's model.
        mAppsView.setApps(Launcher.getLauncher(getActivity()).getModel().rs_getmBgAllAppsList().data);
        mAppsView.setSearchBarController(new DefaultAppSearchController());
        // Reaches the launcher through the static _instance rather than mLauncher, wiring this
        // apps view to its hotseat and workspace.
        Launcher._instance.mAllAppsController.setupViews(
                mAppsView,Launcher._instance.mHotseat,Launcher._instance.mWorkspace);
    }



    /**
     * Clean up after the view.
     */
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

    public DragLayer getDragLayer() {
        return mDragLayer;
    }


}

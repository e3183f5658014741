/*
 * A fragment that shows the launcher's widget list. It looks up the Launcher once it is created,
 * marks WIDGETS as the current drag layer when its view is inflated, and then loads the widget map
 * into a WidgetsContainerView. It also registers a reload callback with the model so the list is
 * rebuilt the same way whenever the model reloads.
 */
package rs.launcher3.rs_settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import rs.launcher3.Launcher;
import rs.launcher3.R;
import rs.launcher3.dragndrop.DragLayer;
import rs.launcher3.model.PackageItemInfo;
import rs.launcher3.model.WidgetItem;
import rs.launcher3.util.MultiHashMap;
import rs.launcher3.widget.WidgetsContainerView;

public class WidgetsFragment extends Fragment {

    public Launcher mLauncher;
    public DragLayer mDragLayer;

    WidgetsContainerView mWidgetsView;

    public static WidgetsFragment newInstance() {
        return new WidgetsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resolved here because onCreateView and onViewCreated both dereference mLauncher.
        mLauncher = Launcher.getLauncher(getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set each time the view is inflated, so returning to this page marks widgets as current
        // again.
        mLauncher.currentDragLayer = CurrentDragLayer.WIDGETS;
        return inflater.inflate(R.layout.rs_widgets_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The map is taken through clone() both here and in the reload callback, so the initial
        // load and every refresh read it the same way.
        MultiHashMap<PackageItemInfo, WidgetItem> widgetsMap = mLauncher.getModel().rs_getmBgWidgetsModel().getWidgetsMap().clone();
        mWidgetsView = view.findViewById(R.id.widgets_view);
        mWidgetsView.setWidgets(widgetsMap);
        // Registered with this fragment as the key, and runs the same load as above whenever the
        // model reloads.
        mLauncher.getModel().setOnReload(this, () -> mWidgetsView.setWidgets(
                mLauncher.getModel().rs_getmBgWidgetsModel().getWidgetsMap().clone()));
    }

    public DragLayer getDragLayer() {
        return mDragLayer;
    }

}

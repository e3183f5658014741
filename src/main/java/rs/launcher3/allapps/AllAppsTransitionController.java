package rs.launcher3.allapps;

import android.view.View;

/**
 * Holds the views that the apps page moves between: the apps view, the hotseat and the workspace.
 */
public class AllAppsTransitionController {

    private AllAppsContainerView mAppsView;
    private View mHotseat;
    private View mWorkspace;

    /**
     * Keeps the references as given. A later call replaces all three.
     */
    public void setupViews(AllAppsContainerView appsView, View hotseat, View workspace) {
        mAppsView = appsView;
        mHotseat = hotseat;
        mWorkspace = workspace;
    }
}

/*
 * Builds a vertical layout in code: a single-line search field above a four-column RecyclerView
 * grid of app labels, each with its icon on top. Text edits, setApps, a new search controller and
 * model reloads all go through updateShownApps. That method picks either the full list or the
 * controller's filtered list and rebinds the adapter. Icons are sized from the Launcher's current
 * DeviceProfile at bind time, so a new icon scale shows after the next reload.
 */
package rs.launcher3.allapps;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import rs.launcher3.AppInfo;
import rs.launcher3.DeviceProfile;
import rs.launcher3.Launcher;

/**
 * The apps page: a search field above a grid of the launchable apps; a tap starts the app.
 */
public class AllAppsContainerView extends LinearLayout {

    private final EditText mSearchField;
    private final RecyclerView mAppsList;
    private final AppsAdapter mAdapter = new AppsAdapter();
    private List<AppInfo> mApps = new ArrayList<>();
    private DefaultAppSearchController mSearchController;

    public AllAppsContainerView(Context context) {
        this(context, null);
    }

    public AllAppsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mSearchField = new EditText(context);
        mSearchField.setSingleLine();
        mSearchField.setHint(android.R.string.search_go);
        addView(mSearchField, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mAppsList = new RecyclerView(context);
        mAppsList.setLayoutManager(new GridLayoutManager(context, 4));
        mAppsList.setAdapter(mAdapter);
        // A height of 0 with weight 1 lets the grid take all the space below the search field.
        addView(mAppsList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mSearchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters again on every edit, after the text has changed.
                updateShownApps();
            }
        });
    }

    /**
     * Shows the model's list of apps, which the model refills in place, so they are shown again
     * after each reload.
     */
    public void setApps(List<AppInfo> apps) {
        mApps = apps;
        // Registering under this view's class replaces any callback left by an earlier
        // AllAppsContainerView.
        Launcher.getLauncher(getContext()).getModel().setOnReload(this, this::updateShownApps);
        updateShownApps();
    }

    public void setSearchBarController(DefaultAppSearchController searchController) {
        mSearchController = searchController;
        updateShownApps();
    }

    private void updateShownApps() {
        String query = mSearchField.getText().toString();
        // Without a controller the query is ignored and every app shows; with one, an empty or
        // blank query returns the same list instead of a copy.
        mAdapter.shown = mSearchController == null ? mApps : mSearchController.search(query, mApps);
        mAdapter.notifyDataSetChanged();
    }

    private class AppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<AppInfo> shown = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setGravity(Gravity.CENTER_HORIZONTAL);
            view.setMaxLines(2);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final AppInfo app = shown.get(position);
            DeviceProfile profile = Launcher.getLauncher(getContext()).getDeviceProfile();
            TextView view = (TextView) holder.itemView;
            view.setText(app.title);
            view.setCompoundDrawablePadding(profile.iconDrawablePaddingPx);
            // Each cell gets a new drawable from the icon's constant state, so setting bounds here
            // does not resize the icon shared with the model; an icon without a constant state is
            // used as it is.
            Drawable icon = app.icon.getConstantState() == null ? app.icon : app.icon.getConstantState().newDrawable();
            // Sets a square of iconSizePx. For example, 48dp at density 2 is 96 px, and a 1.25
            // icon scale makes it 120 px.
            icon.setBounds(0, 0, profile.iconSizePx, profile.iconSizePx);
            view.setCompoundDrawables(null, icon, null, null);
            // The listener is replaced on each bind, so a recycled cell starts the app it now
            // shows.
            view.setOnClickListener(v -> getContext().startActivity(app.getIntent()));
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }
    }
}

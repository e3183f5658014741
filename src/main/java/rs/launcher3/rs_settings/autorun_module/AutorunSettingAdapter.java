/*
 * Shows each AutorunItem as a row with its icon, label and checkbox, and turns each tick into a
 * stored flag. onBindViewHolder hands the item to its ViewHolder, which keeps it as the row's
 * current item. When the box changes, the holder updates that item, writes the package's boolean
 * to the preferences with apply, and then forwards the change. The item list belongs to the
 * caller, so after changing it the caller must notify the adapter.
 */
package rs.launcher3.rs_settings.autorun_module;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import rs.launcher3.R;

/**
 * Rows of the autorun dialog. Ticking a row's box stores the app's flag in the "mysettings"
 * preferences under its package name, where the launcher looks for apps to start.
 */
public class AutorunSettingAdapter extends RecyclerView.Adapter<AutorunSettingAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, so getItemCount and binding always read the caller's current
     * list.
     */
    private final List<AutorunItem> items;
    /**
     * Told after a flag is stored; may be null.
     */
    private final CompoundButton.OnCheckedChangeListener listener;

    public AutorunSettingAdapter(List<AutorunItem> items, CompoundButton.OnCheckedChangeListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with false lets the row take its layout params from the list while
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rs_item_autorun, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {
        ImageView icon;
        TextView label;
        CheckBox check;
        /**
         * Replaced on every bind, so a recycled holder stores the flag for the app it now shows.
         */
        AutorunItem item;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.autorun_icon);
            label = itemView.findViewById(R.id.autorun_label);
            check = itemView.findViewById(R.id.autorun_check);
        }

        void setData(AutorunItem item) {
            this.item = item;
            icon.setImageDrawable(item.getIcon());
            label.setText(item.getLabel());
            // The listener is taken off first, so showing a recycled row's state stores nothing.
            check.setOnCheckedChangeListener(null);
            check.setChecked(item.isChecked());
            check.setOnCheckedChangeListener(this);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The item is updated as well as the preferences, so scrolling this row away and back
            // shows the new tick.
            item.setChecked(isChecked);
            buttonView.getContext()
                    .getSharedPreferences(AutorunSetting.APP_PREFERENCES, Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean(item.getPackageName(), isChecked)
                    .apply();
            if (listener != null) {
                listener.onCheckedChanged(buttonView, isChecked);
            }
        }
    }
}

/*
 * Shows the presenter's ItemSetting list in a RecyclerView, one row per entry with a title,
 * description, icon and click listener. The constructor takes the presenter from the Launcher of
 * the given context and registers itself with it, so the presenter can reach this adapter. Item
 * count and binding both read getSettings live, so changes to that list need to be reported to the
 * adapter.
 */
package rs.launcher3.rs_settings.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import rs.launcher3.Launcher;
import rs.launcher3.R;

public class SettingsAdapter extends RecyclerView.Adapter<SettingsAdapter.SettingsViewHolder> {

    private SettingsPresenter presenter;

    public SettingsAdapter(Context context) {
        this.presenter = Launcher.getLauncher(context).presenter;
        this.presenter.setAdapter(this);
    }

    @NonNull
    @Override
    public SettingsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.rs_list_item_setting, parent, false);
        return new SettingsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SettingsViewHolder holder, int position) {
        ItemSetting itemSetting = this.presenter.getSettings().get(position);
        holder.setData(itemSetting);
    }

    @Override
    public int getItemCount() {
        return this.presenter.getSettings().size();
    }

    class SettingsViewHolder extends RecyclerView.ViewHolder {
        public SettingsViewHolder(View itemView) {
            super(itemView);
        }

        public void setData(ItemSetting itemSetting) {
            // Looks up each child view on every bind instead of caching the views in the holder.
            TextView title = itemView.findViewById(R.id.setting_title);
            title.setText(itemSetting.getTitle());
            TextView description = itemView.findViewById(R.id.setting_description);
            description.setText(itemSetting.getDescription());
            ImageView icon = itemView.findViewById(R.id.setting_icon);
            icon.setImageResource(itemSetting.getIcon());
            // Replaces any listener left from the row's previous binding, so recycled rows act on
            // their new item.
            itemView.setOnClickListener(itemSetting.getListener());
        }
    }
}

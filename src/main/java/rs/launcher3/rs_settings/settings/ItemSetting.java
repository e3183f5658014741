package rs.launcher3.rs_settings.settings;

import android.view.View;

/**
 * One row of the settings list: a title, a description, an icon resource and the row's click
 * action.
 */
public class ItemSetting {

    private final String title;
    private final String description;
    private final int icon;
    /**
     * Not final, unlike the other fields. It is set after the row is built and stays null until
     * setListener runs.
     */
    private View.OnClickListener listener;

    public ItemSetting(String title, String description, int icon) {
        this.title = title;
        this.description = description;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getIcon() {
        return icon;
    }

    public View.OnClickListener getListener() {
        return listener;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }
}

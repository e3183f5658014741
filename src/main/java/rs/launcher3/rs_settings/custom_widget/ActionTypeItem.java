package rs.launcher3.rs_settings.custom_widget;

import android.view.View;

/**
 * One kind of action a custom widget can run: its name and image on the card, and what a tap on
 * the card does.
 */
public class ActionTypeItem {

    private final String name;
    private final int imageId;
    /**
     * Fixed at construction, so a card's action never changes. The configure screen builds these
     * cards in onCreate.
     */
    private final View.OnClickListener listener;

    public ActionTypeItem(String name, int imageId, View.OnClickListener listener) {
        this.name = name;
        this.imageId = imageId;
        this.listener = listener;
    }

    public String getName() {
        return name;
    }

    public int getImageId() {
        return imageId;
    }

    public View.OnClickListener getListener() {
        return listener;
    }
}

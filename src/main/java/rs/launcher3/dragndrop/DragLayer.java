package rs.launcher3.dragndrop;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The layer that a drag is drawn on.
 */
public class DragLayer extends FrameLayout {

    /**
     * The two-argument constructor is the one that layout inflation calls.
     */
    public DragLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

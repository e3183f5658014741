package rs.launcher3.widget;

/**
 * A widget that is about to be added, while its bind or configure step is pending.
 */
public class PendingAddWidgetInfo {
}

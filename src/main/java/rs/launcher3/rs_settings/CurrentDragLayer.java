/*
 * Identifies which of three pages is active; WidgetsFragment sets WIDGETS on inflation.
 */
package rs.launcher3.rs_settings;

public enum CurrentDragLayer {
    WORKSPACE,
    APPS,
    WIDGETS
}

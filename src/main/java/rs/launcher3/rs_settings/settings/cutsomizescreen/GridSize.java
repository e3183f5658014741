/*
 * Contract for a grid shape: line counts per side and a position index.
 */
package rs.launcher3.rs_settings.settings.cutsomizescreen;

public interface GridSize {
    public int getLargeSideLines();

    public int getSmallSideLines();

    public int getOrdinal();
}

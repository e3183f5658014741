/*
 * Lists general grid shapes as line counts on the larger and smaller side, with NOT_SET carrying
 * zero for both.
 */
package rs.launcher3.rs_settings.settings.cutsomizescreen;

public enum GeneralGridSizes implements GridSize {

    GRID_4X3(4, 3),
    GRID_4X4(4, 4),
    GRID_5X5(5, 5),
    GRID_6X5(6, 5),
    NOT_SET(0, 0);

    public final int largeSideLines;
    public final int smallSideLines;

    private GeneralGridSizes(int largeSideLines, int smallSideLines) {
        this.largeSideLines = largeSideLines;
        this.smallSideLines = smallSideLines;
    }

    @Override
    public int getLargeSideLines() {
        return largeSideLines;
    }

    @Override
    public int getSmallSideLines() {
        return smallSideLines;
    }

    @Override
    public int getOrdinal() {
        // Declaration index: GRID_4X3 is 0 and NOT_SET is 4.
        return ordinal();
    }
}

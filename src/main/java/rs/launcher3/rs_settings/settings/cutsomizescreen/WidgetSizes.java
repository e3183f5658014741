/*
 * Widget sizes measured in cells.
 */
package rs.launcher3.rs_settings.settings.cutsomizescreen;

enum WidgetSizes {

    W_SIZE_1X1(1, 1),
    W_SIZE_2X2(2, 2),
    W_SIZE_1X3(1, 3),
    W_SIZE_2X3(2, 3),
    W_SIZE_2X4(2, 4);

    public final int width;
    public final int height;

    /**
     * Arguments are height first, so W_SIZE_1X3 is 1 cell high and 3 wide.
     */
    private WidgetSizes(int heightCell, int widthCell) {
        this.width = widthCell;
        this.height = heightCell;
    }
}

/*
 * Holds the border settings of a selection of cells in eight parallel arrays indexed by edge: 0
 * top, 1 bottom, 2 left, 3 right, 4 inside horizontal, 5 inside vertical, 6 left diagonal, 7 right
 * diagonal. The indexed methods (isSelected, getStyle, setEdge and the like) and the named
 * per-edge accessors read and write the same slots, so a change made one way is seen the other
 * way. The row and column counts are fixed at construction and decide which shape tests hold,
 * while the border type is a plain stored int.
 */
package emo.sheet.border;

/**
 * Document engine stand-in: only the members the app calls; see README. The borders of a
 * selection as the border pop-ups edit them: for each edge (top, bottom, left, right, inside
 * horizontal and vertical, the two diagonals) whether it is drawn, whether its cells differ, its
 * line style (-1 none), thickness in points and colour; and the shape of the selection.
 */
public class BorderAttr extends emo.basic.table.BorderInfo {
    /**
     * Drawn flag per edge; all start false, so a new object draws no edge.
     */
    private final boolean[] selected = new boolean[8];
    /**
     * Whether the cells under each edge disagree; only the named set…Mixed methods and
     * clearAllBorders write it, and setEdge leaves it as it was.
     */
    private final boolean[] mixed = new boolean[8];
    /**
     * Line style per edge, starting at -1 (no line) for all eight; clearAllBorders puts -1 back.
     */
    private final int[] style = {-1, -1, -1, -1, -1, -1, -1, -1};
    /**
     * Thickness in points per edge, starting at 0; clearAllBorders does not reset it.
     */
    private final float[] thickness = new float[8];
    /**
     * Per-edge value returned by getColor; it starts null for every edge and is not reset by
     * clearAllBorders.
     */
    private final com.android.b.a.g[] color = new com.android.b.a.g[8];
    /**
     * Selection size, fixed after construction; the shape tests compare it with 1, so zero or
     * negative counts match none of the four shapes.
     */
    private final int rows;
    private final int columns;
    /**
     * Stored as given with no range check; 0 until setBorderType is called.
     */
    private int borderType;

    public BorderAttr() {
        // A default object describes a single cell, so hasInsideBorders is false for it.
        this(1, 1);
    }
    /** The borders of a selection of the rows and columns, none drawn. */
    public BorderAttr(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
    }
    public boolean isSingleCell() {
        // Exactly 1 by 1; a 1 by 3 selection counts as a single row instead.
        return rows == 1 && columns == 1;
    }
    public boolean isSingleColumn() {
        // More than one row in one column: 4 by 1 gives true here and false for isSingleRow.
        return rows > 1 && columns == 1;
    }
    public boolean isSingleRow() {
        return rows == 1 && columns > 1;
    }
    public boolean isMultiRowMultiColumn() {
        // Both counts above 1, such as 3 by 4; this is the only shape for which
        // getInsideBorderMode returns 1.
        return rows > 1 && columns > 1;
    }
    public boolean hasInsideBorders() {
        // True for every shape but 1 by 1, including counts of 0 that match none of the shape
        // tests; 0 by 0 gives true.
        return !isSingleCell();
    }
    public int getInsideBorderMode() {
        // 1 for a grid of several rows and columns, 0 otherwise: 3 by 1 gives 0, 3 by 2 gives 1.
        return isMultiRowMultiColumn() ? 1 : 0;
    }
    public int getBorderType() {
        return borderType;
    }
    public void setBorderType(int type) {
        borderType = type;
    }
    /** Whether the edge is drawn. */
    public boolean isSelected(int edge) {
        // The edge index must be 0 to 7; any other value throws ArrayIndexOutOfBoundsException, as
        // in every indexed method here.
        return selected[edge];
    }
    public int getStyle(int edge) {
        return style[edge];
    }
    public float getThickness(int edge) {
        return thickness[edge];
    }
    public com.android.b.a.g getColor(int edge) {
        return color[edge];
    }
    /** Draws the edge (on) or takes it away, in the line style, thickness and colour. */
    public void setEdge(int edge, boolean on, int style, float thickness, com.android.b.a.g color) {
        // The parameters share the field names, so this. picks the arrays; the edge's mixed flag
        // is not touched, so an edge set here can still report mixed.
        this.selected[edge] = on;
        this.style[edge] = style;
        this.thickness[edge] = thickness;
        this.color[edge] = color;
    }
    /** Takes every edge away. */
    public void clearAllBorders() {
        for (int i = 0; i < 8; i++) {
            // The chained assignment clears both flags for the edge in one step.
            selected[i] = mixed[i] = false;
            // Only the style goes back to its initial value; thickness and the color slot stay, so
            // getThickness after clearing returns what was last set.
            style[i] = -1;
        }
    }
    public boolean isTopSelected() {
        // Edge 0; the named accessors below follow the same order, 1 bottom through 7 right
        // diagonal, matching the index setEdge takes.
        return selected[0];
    }
    public void setTopSelected(boolean topSelected) {
        selected[0] = topSelected;
    }
    public boolean isTopMixed() {
        // The mixed state has no indexed getter; the named is…Mixed methods are the only way to
        // read it.
        return mixed[0];
    }
    public void setTopMixed(boolean topMixed) {
        mixed[0] = topMixed;
    }
    public int getTopStyle() {
        return style[0];
    }
    public void setTopStyle(int topStyle) {
        style[0] = topStyle;
    }
    public float getTopThickness() {
        return thickness[0];
    }
    public void setTopThickness(float topThickness) {
        thickness[0] = topThickness;
    }
    public com.android.b.a.g getTopColor() {
        return color[0];
    }
    public void setTopColor(com.android.b.a.g topColor) {
        color[0] = topColor;
    }
    public boolean isBottomSelected() {
        return selected[1];
    }
    public void setBottomSelected(boolean bottomSelected) {
        selected[1] = bottomSelected;
    }
    public boolean isBottomMixed() {
        return mixed[1];
    }
    public void setBottomMixed(boolean bottomMixed) {
        mixed[1] = bottomMixed;
    }
    public int getBottomStyle() {
        return style[1];
    }
    public void setBottomStyle(int bottomStyle) {
        style[1] = bottomStyle;
    }
    public float getBottomThickness() {
        return thickness[1];
    }
    public void setBottomThickness(float bottomThickness) {
        thickness[1] = bottomThickness;
    }
    public com.android.b.a.g getBottomColor() {
        return color[1];
    }
    public void setBottomColor(com.android.b.a.g bottomColor) {
        color[1] = bottomColor;
    }
    public boolean isLeftSelected() {
        return selected[2];
    }
    public void setLeftSelected(boolean leftSelected) {
        selected[2] = leftSelected;
    }
    public boolean isLeftMixed() {
        return mixed[2];
    }
    public void setLeftMixed(boolean leftMixed) {
        mixed[2] = leftMixed;
    }
    public int getLeftStyle() {
        return style[2];
    }
    public void setLeftStyle(int leftStyle) {
        style[2] = leftStyle;
    }
    public float getLeftThickness() {
        return thickness[2];
    }
    public void setLeftThickness(float leftThickness) {
        thickness[2] = leftThickness;
    }
    public com.android.b.a.g getLeftColor() {
        return color[2];
    }
    public void setLeftColor(com.android.b.a.g leftColor) {
        color[2] = leftColor;
    }
    public boolean isRightSelected() {
        return selected[3];
    }
    public void setRightSelected(boolean rightSelected) {
        selected[3] = rightSelected;
    }
    public boolean isRightMixed() {
        return mixed[3];
    }
    public void setRightMixed(boolean rightMixed) {
        mixed[3] = rightMixed;
    }
    public int getRightStyle() {
        return style[3];
    }
    public void setRightStyle(int rightStyle) {
        style[3] = rightStyle;
    }
    public float getRightThickness() {
        return thickness[3];
    }
    public void setRightThickness(float rightThickness) {
        thickness[3] = rightThickness;
    }
    public com.android.b.a.g getRightColor() {
        return color[3];
    }
    public void setRightColor(com.android.b.a.g rightColor) {
        color[3] = rightColor;
    }
    public boolean isInsideHorizontalSelected() {
        // Index 4, kept even for a single cell, where hasInsideBorders is false; nothing here
        // stops it being set.
        return selected[4];
    }
    public void setInsideHorizontalSelected(boolean insideHorizontalSelected) {
        selected[4] = insideHorizontalSelected;
    }
    public boolean isInsideHorizontalMixed() {
        return mixed[4];
    }
    public void setInsideHorizontalMixed(boolean insideHorizontalMixed) {
        mixed[4] = insideHorizontalMixed;
    }
    public int getInsideHorizontalStyle() {
        return style[4];
    }
    public void setInsideHorizontalStyle(int insideHorizontalStyle) {
        style[4] = insideHorizontalStyle;
    }
    public float getInsideHorizontalThickness() {
        return thickness[4];
    }
    public void setInsideHorizontalThickness(float insideHorizontalThickness) {
        thickness[4] = insideHorizontalThickness;
    }
    public com.android.b.a.g getInsideHorizontalColor() {
        return color[4];
    }
    public void setInsideHorizontalColor(com.android.b.a.g insideHorizontalColor) {
        color[4] = insideHorizontalColor;
    }
    public boolean isInsideVerticalSelected() {
        // Index 5; for a 3 by 1 selection getInsideBorderMode is 0, yet this slot can still be
        // set.
        return selected[5];
    }
    public void setInsideVerticalSelected(boolean insideVerticalSelected) {
        selected[5] = insideVerticalSelected;
    }
    public boolean isInsideVerticalMixed() {
        return mixed[5];
    }
    public void setInsideVerticalMixed(boolean insideVerticalMixed) {
        mixed[5] = insideVerticalMixed;
    }
    public int getInsideVerticalStyle() {
        return style[5];
    }
    public void setInsideVerticalStyle(int insideVerticalStyle) {
        style[5] = insideVerticalStyle;
    }
    public float getInsideVerticalThickness() {
        return thickness[5];
    }
    public void setInsideVerticalThickness(float insideVerticalThickness) {
        thickness[5] = insideVerticalThickness;
    }
    public com.android.b.a.g getInsideVerticalColor() {
        return color[5];
    }
    public void setInsideVerticalColor(com.android.b.a.g insideVerticalColor) {
        color[5] = insideVerticalColor;
    }
    public boolean isLeftDiagonalSelected() {
        // Index 6, the first of the two diagonals, which setEdge reaches with 6 and 7.
        return selected[6];
    }
    public void setLeftDiagonalSelected(boolean leftDiagonalSelected) {
        selected[6] = leftDiagonalSelected;
    }
    public boolean isLeftDiagonalMixed() {
        return mixed[6];
    }
    public void setLeftDiagonalMixed(boolean leftDiagonalMixed) {
        mixed[6] = leftDiagonalMixed;
    }
    public int getLeftDiagonalStyle() {
        return style[6];
    }
    public void setLeftDiagonalStyle(int leftDiagonalStyle) {
        style[6] = leftDiagonalStyle;
    }
    public float getLeftDiagonalThickness() {
        return thickness[6];
    }
    public void setLeftDiagonalThickness(float leftDiagonalThickness) {
        thickness[6] = leftDiagonalThickness;
    }
    public com.android.b.a.g getLeftDiagonalColor() {
        return color[6];
    }
    public void setLeftDiagonalColor(com.android.b.a.g leftDiagonalColor) {
        color[6] = leftDiagonalColor;
    }
    public boolean isRightDiagonalSelected() {
        // Index 7, the last slot; any edge index above 7 fails in the indexed methods.
        return selected[7];
    }
    public void setRightDiagonalSelected(boolean rightDiagonalSelected) {
        selected[7] = rightDiagonalSelected;
    }
    public boolean isRightDiagonalMixed() {
        return mixed[7];
    }
    public void setRightDiagonalMixed(boolean rightDiagonalMixed) {
        mixed[7] = rightDiagonalMixed;
    }
    public int getRightDiagonalStyle() {
        return style[7];
    }
    public void setRightDiagonalStyle(int rightDiagonalStyle) {
        style[7] = rightDiagonalStyle;
    }
    public float getRightDiagonalThickness() {
        return thickness[7];
    }
    public void setRightDiagonalThickness(float rightDiagonalThickness) {
        thickness[7] = rightDiagonalThickness;
    }
    public com.android.b.a.g getRightDiagonalColor() {
        return color[7];
    }
    public void setRightDiagonalColor(com.android.b.a.g rightDiagonalColor) {
        color[7] = rightDiagonalColor;
    }
}

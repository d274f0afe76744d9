package emo.sheet.border;

/**
 * Document engine stand-in: only the members the app calls; see README. The borders of a
 * selection as the border pop-ups edit them: for each edge (top, bottom, left, right, inside
 * horizontal and vertical, the two diagonals) whether it is drawn, whether its cells differ, its
 * line style (-1 none), thickness in points and colour; and the shape of the selection.
 */
public class BorderAttr extends emo.basic.table.BorderInfo {
    private final boolean[] selected = new boolean[8];
    private final boolean[] mixed = new boolean[8];
    private final int[] style = {-1, -1, -1, -1, -1, -1, -1, -1};
    private final float[] thickness = new float[8];
    private final com.android.b.a.g[] color = new com.android.b.a.g[8];
    private final int rows;
    private final int columns;
    private int borderType;

    public BorderAttr() {
        this(1, 1);
    }
    /** The borders of a selection of the rows and columns, none drawn. */
    public BorderAttr(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
    }
    public boolean isSingleCell() {
        return rows == 1 && columns == 1;
    }
    public boolean isSingleColumn() {
        return rows > 1 && columns == 1;
    }
    public boolean isSingleRow() {
        return rows == 1 && columns > 1;
    }
    public boolean isMultiRowMultiColumn() {
        return rows > 1 && columns > 1;
    }
    public boolean hasInsideBorders() {
        return !isSingleCell();
    }
    public int getInsideBorderMode() {
        return isMultiRowMultiColumn() ? 1 : 0;
    }
    public int getBorderType() {
        return borderType;
    }
    public void setBorderType(int a0) {
        borderType = a0;
    }
    /** Whether the edge is drawn. */
    public boolean isSelected(int edge) {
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
        this.selected[edge] = on;
        this.style[edge] = style;
        this.thickness[edge] = thickness;
        this.color[edge] = color;
    }
    /** Takes every edge away. */
    public void clearAllBorders() {
        for (int i = 0; i < 8; i++) {
            selected[i] = mixed[i] = false;
            style[i] = -1;
        }
    }
    public boolean isTopSelected() {
        return selected[0];
    }
    public void setTopSelected(boolean a0) {
        selected[0] = a0;
    }
    public boolean isTopMixed() {
        return mixed[0];
    }
    public void setTopMixed(boolean a0) {
        mixed[0] = a0;
    }
    public int getTopStyle() {
        return style[0];
    }
    public void setTopStyle(int a0) {
        style[0] = a0;
    }
    public float getTopThickness() {
        return thickness[0];
    }
    public void setTopThickness(float a0) {
        thickness[0] = a0;
    }
    public com.android.b.a.g getTopColor() {
        return color[0];
    }
    public void setTopColor(com.android.b.a.g a0) {
        color[0] = a0;
    }
    public boolean isBottomSelected() {
        return selected[1];
    }
    public void setBottomSelected(boolean a0) {
        selected[1] = a0;
    }
    public boolean isBottomMixed() {
        return mixed[1];
    }
    public void setBottomMixed(boolean a0) {
        mixed[1] = a0;
    }
    public int getBottomStyle() {
        return style[1];
    }
    public void setBottomStyle(int a0) {
        style[1] = a0;
    }
    public float getBottomThickness() {
        return thickness[1];
    }
    public void setBottomThickness(float a0) {
        thickness[1] = a0;
    }
    public com.android.b.a.g getBottomColor() {
        return color[1];
    }
    public void setBottomColor(com.android.b.a.g a0) {
        color[1] = a0;
    }
    public boolean isLeftSelected() {
        return selected[2];
    }
    public void setLeftSelected(boolean a0) {
        selected[2] = a0;
    }
    public boolean isLeftMixed() {
        return mixed[2];
    }
    public void setLeftMixed(boolean a0) {
        mixed[2] = a0;
    }
    public int getLeftStyle() {
        return style[2];
    }
    public void setLeftStyle(int a0) {
        style[2] = a0;
    }
    public float getLeftThickness() {
        return thickness[2];
    }
    public void setLeftThickness(float a0) {
        thickness[2] = a0;
    }
    public com.android.b.a.g getLeftColor() {
        return color[2];
    }
    public void setLeftColor(com.android.b.a.g a0) {
        color[2] = a0;
    }
    public boolean isRightSelected() {
        return selected[3];
    }
    public void setRightSelected(boolean a0) {
        selected[3] = a0;
    }
    public boolean isRightMixed() {
        return mixed[3];
    }
    public void setRightMixed(boolean a0) {
        mixed[3] = a0;
    }
    public int getRightStyle() {
        return style[3];
    }
    public void setRightStyle(int a0) {
        style[3] = a0;
    }
    public float getRightThickness() {
        return thickness[3];
    }
    public void setRightThickness(float a0) {
        thickness[3] = a0;
    }
    public com.android.b.a.g getRightColor() {
        return color[3];
    }
    public void setRightColor(com.android.b.a.g a0) {
        color[3] = a0;
    }
    public boolean isInsideHorizontalSelected() {
        return selected[4];
    }
    public void setInsideHorizontalSelected(boolean a0) {
        selected[4] = a0;
    }
    public boolean isInsideHorizontalMixed() {
        return mixed[4];
    }
    public void setInsideHorizontalMixed(boolean a0) {
        mixed[4] = a0;
    }
    public int getInsideHorizontalStyle() {
        return style[4];
    }
    public void setInsideHorizontalStyle(int a0) {
        style[4] = a0;
    }
    public float getInsideHorizontalThickness() {
        return thickness[4];
    }
    public void setInsideHorizontalThickness(float a0) {
        thickness[4] = a0;
    }
    public com.android.b.a.g getInsideHorizontalColor() {
        return color[4];
    }
    public void setInsideHorizontalColor(com.android.b.a.g a0) {
        color[4] = a0;
    }
    public boolean isInsideVerticalSelected() {
        return selected[5];
    }
    public void setInsideVerticalSelected(boolean a0) {
        selected[5] = a0;
    }
    public boolean isInsideVerticalMixed() {
        return mixed[5];
    }
    public void setInsideVerticalMixed(boolean a0) {
        mixed[5] = a0;
    }
    public int getInsideVerticalStyle() {
        return style[5];
    }
    public void setInsideVerticalStyle(int a0) {
        style[5] = a0;
    }
    public float getInsideVerticalThickness() {
        return thickness[5];
    }
    public void setInsideVerticalThickness(float a0) {
        thickness[5] = a0;
    }
    public com.android.b.a.g getInsideVerticalColor() {
        return color[5];
    }
    public void setInsideVerticalColor(com.android.b.a.g a0) {
        color[5] = a0;
    }
    public boolean isLeftDiagonalSelected() {
        return selected[6];
    }
    public void setLeftDiagonalSelected(boolean a0) {
        selected[6] = a0;
    }
    public boolean isLeftDiagonalMixed() {
        return mixed[6];
    }
    public void setLeftDiagonalMixed(boolean a0) {
        mixed[6] = a0;
    }
    public int getLeftDiagonalStyle() {
        return style[6];
    }
    public void setLeftDiagonalStyle(int a0) {
        style[6] = a0;
    }
    public float getLeftDiagonalThickness() {
        return thickness[6];
    }
    public void setLeftDiagonalThickness(float a0) {
        thickness[6] = a0;
    }
    public com.android.b.a.g getLeftDiagonalColor() {
        return color[6];
    }
    public void setLeftDiagonalColor(com.android.b.a.g a0) {
        color[6] = a0;
    }
    public boolean isRightDiagonalSelected() {
        return selected[7];
    }
    public void setRightDiagonalSelected(boolean a0) {
        selected[7] = a0;
    }
    public boolean isRightDiagonalMixed() {
        return mixed[7];
    }
    public void setRightDiagonalMixed(boolean a0) {
        mixed[7] = a0;
    }
    public int getRightDiagonalStyle() {
        return style[7];
    }
    public void setRightDiagonalStyle(int a0) {
        style[7] = a0;
    }
    public float getRightDiagonalThickness() {
        return thickness[7];
    }
    public void setRightDiagonalThickness(float a0) {
        thickness[7] = a0;
    }
    public com.android.b.a.g getRightDiagonalColor() {
        return color[7];
    }
    public void setRightDiagonalColor(com.android.b.a.g a0) {
        color[7] = a0;
    }
}

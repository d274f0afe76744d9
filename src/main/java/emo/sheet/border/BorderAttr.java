package emo.sheet.border;

/** Document engine stand-in: only the members the app calls; see README. */
public class BorderAttr {
    public boolean isSingleCell() {
        return false;
    }
    public boolean isSingleColumn() {
        return false;
    }
    public boolean isSingleRow() {
        return false;
    }
    public boolean isTopSelected() {
        return false;
    }
    public boolean isBottomSelected() {
        return false;
    }
    public boolean isLeftSelected() {
        return false;
    }
    public boolean isRightSelected() {
        return false;
    }
    public boolean isInsideHorizontalSelected() {
        return false;
    }
    public boolean isInsideVerticalSelected() {
        return false;
    }
    public boolean isLeftDiagonalSelected() {
        return false;
    }
    public boolean isRightDiagonalSelected() {
        return false;
    }
    public int getBorderType() {
        return 0;
    }
    public int getLeftStyle() {
        return 0;
    }
    public float getLeftThickness() {
        return 0;
    }
    public com.android.b.a.g getLeftColor() {
        return null;
    }
    public int getTopStyle() {
        return 0;
    }
    public float getTopThickness() {
        return 0;
    }
    public com.android.b.a.g getTopColor() {
        return null;
    }
    public int getBottomStyle() {
        return 0;
    }
    public float getBottomThickness() {
        return 0;
    }
    public com.android.b.a.g getBottomColor() {
        return null;
    }
    public int getRightStyle() {
        return 0;
    }
    public float getRightThickness() {
        return 0;
    }
    public com.android.b.a.g getRightColor() {
        return null;
    }
    public int getInsideVerticalStyle() {
        return 0;
    }
    public float getInsideVerticalThickness() {
        return 0;
    }
    public com.android.b.a.g getInsideVerticalColor() {
        return null;
    }
    public int getInsideHorizontalStyle() {
        return 0;
    }
    public float getInsideHorizontalThickness() {
        return 0;
    }
    public com.android.b.a.g getInsideHorizontalColor() {
        return null;
    }
    public int getLeftDiagonalStyle() {
        return 0;
    }
    public float getLeftDiagonalThickness() {
        return 0;
    }
    public com.android.b.a.g getLeftDiagonalColor() {
        return null;
    }
    public int getRightDiagonalStyle() {
        return 0;
    }
    public float getRightDiagonalThickness() {
        return 0;
    }
    public com.android.b.a.g getRightDiagonalColor() {
        return null;
    }
    public void setBorderType(int a0) {
    }
    public boolean hasInsideBorders() {
        return false;
    }
    public int getInsideBorderMode() {
        return 0;
    }
    public void setInsideHorizontalSelected(boolean a0) {
    }
    public void setInsideHorizontalMixed(boolean a0) {
    }
    public boolean isMultiRowMultiColumn() {
        return false;
    }
    public void setInsideVerticalSelected(boolean a0) {
    }
    public void setInsideVerticalMixed(boolean a0) {
    }
    public void setLeftDiagonalSelected(boolean a0) {
    }
    public void setLeftDiagonalMixed(boolean a0) {
    }
    public void setRightDiagonalSelected(boolean a0) {
    }
    public void setRightDiagonalMixed(boolean a0) {
    }
    public void setTopSelected(boolean a0) {
    }
    public void setTopMixed(boolean a0) {
    }
    public void setBottomSelected(boolean a0) {
    }
    public void setBottomMixed(boolean a0) {
    }
    public void setRightSelected(boolean a0) {
    }
    public void setRightMixed(boolean a0) {
    }
    public void setLeftSelected(boolean a0) {
    }
    public void setLeftMixed(boolean a0) {
    }
    public void clearAllBorders() {
    }
    public void setInsideVerticalColor(com.android.b.a.g a0) {
    }
    public void setInsideVerticalStyle(int a0) {
    }
    public void setInsideVerticalThickness(float a0) {
    }
    public boolean isInsideVerticalMixed() {
        return false;
    }
    public void setRightColor(com.android.b.a.g a0) {
    }
    public void setRightStyle(int a0) {
    }
    public void setRightThickness(float a0) {
    }
    public boolean isRightMixed() {
        return false;
    }
    public void setRightDiagonalColor(com.android.b.a.g a0) {
    }
    public void setRightDiagonalStyle(int a0) {
    }
    public void setRightDiagonalThickness(float a0) {
    }
    public boolean isRightDiagonalMixed() {
        return false;
    }
    public void setLeftColor(com.android.b.a.g a0) {
    }
    public void setLeftStyle(int a0) {
    }
    public void setLeftThickness(float a0) {
    }
    public boolean isLeftMixed() {
        return false;
    }
    public void setLeftDiagonalColor(com.android.b.a.g a0) {
    }
    public void setLeftDiagonalStyle(int a0) {
    }
    public void setLeftDiagonalThickness(float a0) {
    }
    public boolean isLeftDiagonalMixed() {
        return false;
    }
    public void setBottomColor(com.android.b.a.g a0) {
    }
    public void setBottomStyle(int a0) {
    }
    public void setBottomThickness(float a0) {
    }
    public boolean isBottomMixed() {
        return false;
    }
    public void setInsideHorizontalColor(com.android.b.a.g a0) {
    }
    public void setInsideHorizontalStyle(int a0) {
    }
    public void setInsideHorizontalThickness(float a0) {
    }
    public boolean isInsideHorizontalMixed() {
        return false;
    }
    public void setTopColor(com.android.b.a.g a0) {
    }
    public void setTopStyle(int a0) {
    }
    public void setTopThickness(float a0) {
    }
    public boolean isTopMixed() {
        return false;
    }
}

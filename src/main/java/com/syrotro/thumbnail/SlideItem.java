package com.syrotro.thumbnail;

/** Document engine stand-in: only the members the app calls; see README. */
public class SlideItem {
    public SlideItem(int a0) {
    }
    public boolean isLoading() {
        return false;
    }
    public long getKey() {
        return 0;
    }
    public boolean isNeedUpdate() {
        return false;
    }
    public void setLoading(boolean a0) {
    }
    public float getPageHeight(int a0, int a1) {
        return 0;
    }
    public void setBounds(float a0, float a1, float a2, float a3) {
    }
    public void setRowColumnIndex(int a0, int a1) {
    }
    public android.graphics.RectF getBounds() {
        return null;
    }
    public java.lang.Object setAspectRatio(float a0) {
        return null;
    }
    public java.lang.Object setMultipleSelect(boolean a0) {
        return null;
    }
    public void setIndex(int a0) {
    }
    public boolean isViweSelect() {
        return false;
    }
    public boolean isSelect() {
        return false;
    }
    public int getIndex() {
        return 0;
    }
    public void setSelect(boolean a0) {
    }
    public void setViweSelect(boolean a0) {
    }
    public void resetTargetBounds() {
    }
    public void resetOriginBounds() {
    }
    public java.lang.Object setNeedUpdate(boolean a0) {
        return null;
    }
    public boolean isVisible(android.graphics.RectF a0) {
        return false;
    }
    public void setNeedLoad(boolean a0) {
    }
    public boolean isNeedLoad() {
        return false;
    }
    public void setSizeNozoom(float a0, float a1) {
    }
    public void setOriginBounds(android.graphics.RectF a0) {
    }
    public void setTargetBounds(android.graphics.RectF a0) {
    }
}

package emo.shape.warp;

/** Document engine stand-in: only the members the app calls; see README. */
public class ArrayModel extends emo.core.sheet.Sheet {
    public ArrayModel() {
        super();
    }
    public java.lang.Object canCopy() {
        return null;
    }
    public emo.api.shape.DrawObject[] getDrawObjects() {
        return null;
    }
    public java.lang.Object getFillColor() {
        return null;
    }
    public java.lang.Object getFillInfo() {
        return null;
    }
    public java.lang.Object getGradientAngle() {
        return null;
    }
    public java.lang.Object[] getGradientInfo() {
        return null;
    }
    public java.lang.Object getGroupItemCount() {
        return null;
    }
    public java.lang.Object getLineColor() {
        return null;
    }
    public java.lang.Object getLineStyle() {
        return null;
    }
    public java.lang.Object getLineWidth() {
        return null;
    }
    public java.lang.Object getStyleInfo() {
        return null;
    }
    public boolean hasLockedObject() {
        return false;
    }
    public boolean hasSelection() {
        return false;
    }
    public java.lang.Object isCopyEnabled() {
        return null;
    }
    public boolean isInTextEdit() {
        return false;
    }
    public boolean isReadOnly() {
        return false;
    }
    public boolean isType(int a0) {
        return false;
    }
}

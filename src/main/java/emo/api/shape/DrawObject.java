package emo.api.shape;

/** Document engine stand-in: only the members the app calls; see README. */
public class DrawObject extends emo.shape.model.GeoHelper implements emo.graphics.shape.ChartShape, emo.table.object.DrawObject {
    public DrawObject() {
        super();
    }
    public emo.model.shape.ObjectContent getContent() {
        return null;
    }
    public java.lang.Object getData() {
        return null;
    }
    public java.lang.Object getDataObject() {
        return null;
    }
    public int getEndColumn() {
        return 0;
    }
    public int getEndRow() {
        return 0;
    }
    public int getLastColumnIndex() {
        return 0;
    }
    public int getLastRowIndex() {
        return 0;
    }
    public int getObjectType() {
        return 0;
    }
    public java.lang.Object getPositionX() {
        return null;
    }
    public java.lang.Object getPositionY() {
        return null;
    }
    public java.lang.Object getShape() {
        return null;
    }
    public static int getStartColumn() {
        return 0;
    }
    public static int getStartRow() {
        return 0;
    }
    public int getType() {
        return 0;
    }
    public boolean hasText() {
        return false;
    }
    public boolean hasTextContent() {
        return false;
    }
    public boolean isConverted() {
        return false;
    }
    public boolean isInShape() {
        return false;
    }
    public boolean isLocked() {
        return false;
    }
    public boolean isTextBox() {
        return false;
    }
    public void setLocked(boolean a0) {
    }
    public void setSelected(java.lang.Object a0, boolean a1) {
    }
    public void setProtected(boolean a0) {
    }
    public void updateCache() {
    }
}

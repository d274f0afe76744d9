package emo.api.shape;

/** Document engine stand-in: only the members the app calls; see README. */
public class DrawObject extends emo.shape.model.GeoHelper implements emo.graphics.shape.ChartShape, emo.table.object.DrawObject {
    /** A selected shape's width and height in points; null for an object of no size. */
    private java.lang.Float width, height;

    public DrawObject() {
        super();
    }
    /** A selected shape of the width and height in points (what 503 and 504 read). */
    public DrawObject(float width, float height) {
        this();
        this.width = width;
        this.height = height;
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
    /** 503: the object's width in points, or null. */
    public java.lang.Object getPositionX() {
        return width;
    }
    /** 504: the object's height in points, or null. */
    public java.lang.Object getPositionY() {
        return height;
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
    public emo.doors.PropertySet getSheet() {
        return null;
    }
    public boolean isGroup() {
        return false;
    }
    public float getWidth() {
        return 0f;
    }
    public float getHeight() {
        return 0f;
    }
    public void setEditType(int a0) {
    }
    public int getEditType() {
        return 0;
    }
    public java.lang.Object getPage() {
        return null;
    }
    public int getId() {
        return 0;
    }
    public boolean isPlaceholder() {
        return false;
    }
    public emo.doors.Workbook getBook() {
        return null;
    }
    public int getShapeIndex() {
        return 0;
    }
    public int getFillAttr() {
        return 0;
    }
    public int getLineAttr() {
        return 0;
    }
    public boolean isFreeText() {
        return false;
    }
    public void updateText() {
    }
    public emo.api.shape.DrawObject[] getChildren() {
        return null;
    }
    public void prepareText() {
    }
    public void setBounds(float a0, float a1, float a2, float a3) {
    }
    public void activate() {
    }
    public int getStyleRow() {
        return 0;
    }
    public int getAttrs() {
        return 0;
    }
    public void setAttrs(int a0) {
    }
    public void setNewObject(boolean a0) {
    }
    public java.lang.Object getPathData(int a0) {
        return null;
    }
    public void setContent(emo.content.EditableContent a0) {
    }
}

package emo.api.shape;

/** Document engine stand-in: only the members the app calls; see README. */
public class DrawObject extends emo.shape.model.GeoHelper implements emo.graphics.shape.ChartShape, emo.table.object.DrawObject {
    /** A selected shape's width and height in points; null for an object of no size. */
    private java.lang.Float width, height;
    /** The object's element in the document's XML (a DrawingML shape or picture, a VML shape), or null. */
    private org.w3c.dom.Element element;

    public DrawObject() {
        super();
    }
    /** A selected shape of the width and height in points (what 503 and 504 read). */
    public DrawObject(float width, float height) {
        this();
        this.width = width;
        this.height = height;
    }
    /** The object of the element in the document's XML (a DrawingML shape or picture, a VML shape). */
    public DrawObject(org.w3c.dom.Element element) {
        this();
        this.element = element;
    }
    /** The object's place in its view's units (a java.awt.geom.Rectangle2D; see emo.draw.model.EditorView), or null. */
    private java.lang.Object shape;
    /** What the object holds: its text's, a picture's or a chart's content (ObjectContent's kinds), else null. */
    private emo.model.shape.ObjectContent content;
    /** Whether it holds text that is edited at a caret of the view's text editor. */
    private boolean text;

    /**
     * The object a view selected, for its menu: its element, its place in the view's units, its
     * content (ObjectContent.Text, Picture, Chart, or null) and whether it holds text that is edited
     * at a caret of the view's text editor (PUtilities.getActiveEditor).
     */
    public DrawObject(org.w3c.dom.Element element, java.lang.Object shape, emo.model.shape.ObjectContent content, boolean text) {
        this(element);
        this.shape = shape;
        this.content = content;
        this.text = text;
    }
    /** The object's element in the document's XML, or null. */
    public org.w3c.dom.Element getElement() {
        return element;
    }
    public emo.model.shape.ObjectContent getContent() {
        return content;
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
        return shape;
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
        return text;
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
    /** Whether the object can't be moved or resized: its DrawingML a:spLocks or a:picLocks noMove, or its VML o:lock position. */
    public boolean isLocked() {
        org.w3c.dom.Element lock = lock(false);
        return lock != null && ("1".equals(lock.getAttribute("noMove")) || "true".equals(lock.getAttribute("noMove")) || "t".equals(lock.getAttribute("position")));
    }
    /**
     * The object's lock element (made where missing and make): a DrawingML shape's a:spLocks or a
     * picture's a:picLocks in its non-visual properties, a VML shape's o:lock; null for none.
     */
    private org.w3c.dom.Element lock(boolean make) {
        if (element == null) {
            return null;
        }
        String a = "http://schemas.openxmlformats.org/drawingml/2006/main";
        boolean vml = "urn:schemas-microsoft-com:vml".equals(element.getNamespaceURI());
        org.w3c.dom.Element holder = element;
        if (!vml) {
            org.w3c.dom.NodeList names = element.getElementsByTagNameNS("*", "cNvSpPr");
            names = names.getLength() > 0 ? names : element.getElementsByTagNameNS("*", "cNvPicPr");
            if (names.getLength() == 0) {
                return null;
            }
            holder = (org.w3c.dom.Element) names.item(0);
        }
        String ns = vml ? "urn:schemas-microsoft-com:office:office" : a;
        String name = vml ? "lock" : "cNvPicPr".equals(holder.getLocalName()) ? "picLocks" : "spLocks";
        org.w3c.dom.NodeList locks = holder.getElementsByTagNameNS(ns, name);
        if (locks.getLength() > 0 || !make) {
            return locks.getLength() > 0 ? (org.w3c.dom.Element) locks.item(0) : null;
        }
        org.w3c.dom.Element lock = holder.getOwnerDocument().createElementNS(ns, (vml ? "o:" : "a:") + name);
        holder.insertBefore(lock, holder.getFirstChild());
        if (vml) {
            lock.setAttributeNS("urn:schemas-microsoft-com:vml", "v:ext", "edit");
        }
        return lock;
    }
    public boolean isTextBox() {
        return false;
    }
    /** 371, 372: locks the object (it can't be moved or resized) or unlocks it, in its XML. */
    public void setLocked(boolean locked) {
        org.w3c.dom.Element lock = lock(locked);
        if (lock == null) {
            return;
        }
        boolean vml = "urn:schemas-microsoft-com:office:office".equals(lock.getNamespaceURI());
        for (String attribute : vml ? new String[] {"position"} : new String[] {"noMove", "noResize"}) {
            if (locked) {
                lock.setAttribute(attribute, vml ? "t" : "1");
            } else {
                lock.removeAttribute(attribute);
            }
        }
    }
    public void setSelected(java.lang.Object a0, boolean a1) {
    }
    /** 574: whether a sheet's shape is locked while its sheet is protected (its xdr:sp's fLocksWithSheet). */
    public void setProtected(boolean lockedWithSheet) {
        if (element != null && "sp".equals(element.getLocalName()) && "http://schemas.openxmlformats.org/drawingml/2006/spreadsheetDrawing".equals(element.getNamespaceURI())) {
            element.setAttribute("fLocksWithSheet", lockedWithSheet ? "1" : "0");
        }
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
    public void setEditType(int type) {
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
    public void setAttrs(int attrs) {
    }
    public void setNewObject(boolean newObject) {
    }
    public java.lang.Object getPathData(int pathIndex) {
        return null;
    }
    public void setContent(emo.content.EditableContent editableContent) {
    }
}

package emo.simpletext.editor;

/** Document engine stand-in: only the members the app calls; see README. */
public class TextEditor extends android.view.View implements emo.api.shape.ShapeView {
    public TextEditor(android.content.Context context) {
        super(context);
    }
    public emo.wp.control.WordActionManager getActionManager() {
        return null;
    }
    private emo.api.text.editor.Caret caret;
    public emo.api.text.editor.Caret getCaret() {
        if (caret == null) {
            caret = new emo.api.text.editor.Caret();
        }
        return caret;
    }
    public emo.doc.io.load.LoadParams getDocument() {
        return null;
    }
    /** The caret's floating-table state: of no type (no table floats here), with nothing to refresh. */
    public static emo.api.table.state.FTState getFTState() {
        return new emo.api.table.state.FTState();
    }
    public emo.wp.funcs.find.FindAllHighlighter getHighlighter() {
        return null;
    }
    private emo.shape.warp.EditController mediator;
    /** The mediator of this editor: its document is the editor's, its view of shapes the editor. */
    public emo.shape.warp.EditController getMediator() {
        if (mediator == null) {
            mediator = new emo.shape.warp.EditController() {
                @Override
                public emo.wp.model.WPDocument getDocument() {
                    return TextEditor.this.getDocument();
                }
                @Override
                @SuppressWarnings("unchecked")
                public <T extends emo.api.shape.ShapeView> T getView() {
                    return (T) TextEditor.this;
                }
                /** The model of the editor's shapes: its objects are the selected ones. */
                private final emo.shape.ObjectView model = new emo.shape.ObjectView() {
                    @Override
                    public emo.api.shape.DrawObject[] getCurrentObjects() {
                        return getSelectedObjects();
                    }
                };
                @Override
                @SuppressWarnings("unchecked")
                public <T extends emo.shape.ObjectView> T getModel() {
                    return (T) model;
                }
                /** Adds a shape of the kind {group, shape} at the caret. */
                @Override
                public void addNewShape(int a0, int a1, int a2) {
                    insertShape(a0, a1);
                }
                /** Fills the selected shape in the colour. */
                @Override
                public void setShapeFillColor(java.lang.Integer fillColor) {
                    fillShape(fillColor);
                }
                /** Takes the selected shape out. */
                @Override
                public void delete(emo.api.shape.DrawObject object) {
                    deleteShape();
                }
                /** Puts a copy of the selected object on the app's clipboard, in a Word document holding it alone. */
                @Override
                public void copy(emo.api.shape.DrawObject object) {
                    java.lang.Object copied = copyShape();
                    if (copied != null) {
                        putClip(28, copied);
                    }
                }
                /** Puts the clipboard's object (clipped) beside the selected one. */
                @Override
                public void paste(emo.api.shape.DrawObject object) {
                    pasteShape(clipped());
                }
                /** Outlines the selected shape in the colour. */
                @Override
                public void setShapeLineColor(java.lang.Integer lineColor) {
                    lineShape(lineColor);
                }
                /** The selected shape's outline in the width (points). */
                @Override
                public void setShapeLineWidth(java.lang.Float lineWidth) {
                    strokeShape(lineWidth, null);
                }
                /** The selected shape's outline in the dash of the index of POI's LineDash. */
                @Override
                public void setShapeLineDash(java.lang.Integer dash) {
                    strokeShape(null, dash);
                }
                /** The selected shape's width and height (points). */
                @Override
                public void formatAutoShapeWidthAndHeight(float width, float height) {
                    sizeShape(width, height);
                }
                /** The selected shape's width (true) or height (points). */
                @Override
                public void formatAutoShapeWidth_Height(boolean isWidth, float length) {
                    sizeShape(isWidth ? length : -1, isWidth ? -1 : length);
                }
                /** Turns or flips the selected shape. */
                @Override
                public void method_flip(int flipType) {
                    turnShape(flipType, 0);
                }
                /** Turns the selected shape to the angle (degrees, clockwise). */
                @Override
                public void method_rotate(float angle) {
                    turnShape(-1, angle);
                }
                /** 242: the selected text box's inner margins (top, bottom, left, right; centimetres). */
                @Override
                public void method_formatTextMargin(float top, float bottom, float left, float right) {
                    marginShape(new float[]{top, bottom, left, right});
                }
                /** 242: the selected text box's inner margins (top, bottom, left, right; centimetres), or null. */
                @Override
                public float[] textMargins() {
                    return shapeMargins();
                }
                /** 376: the editor's shapes and pictures, each {its element, its name}. */
                @Override
                public java.util.List<Object[]> listedObjects() {
                    return shapeList();
                }
                /** 377: the editor's shape or picture at the place is selected. */
                @Override
                public void selectListed(int index) {
                    selectShape(index);
                }
                /** A selected object changed: the editor shows it and the document is to be saved. */
                @Override
                public void fireChangeEvent(java.lang.Object source, int a1) {
                    objectChanged();
                }
                /** The selected shape as the one object of its size, else the selected objects. */
                @Override
                public emo.api.shape.DrawObject[] getSelectedObjects() {
                    float[] size = shapeSize();
                    return size == null ? selectedObjects() : new emo.api.shape.DrawObject[]{new emo.api.shape.DrawObject(size[0], size[1])};
                }
            };
        }
        return mediator;
    }
    /** The selected objects, or none (a text editor has none). */
    protected emo.api.shape.DrawObject[] selectedObjects() {
        return null;
    }
    /** Adds a shape of the kind {group, shape} at the caret (a text editor has none). */
    protected void insertShape(int group, int shape) {
    }
    /** Fills the selected shape in the colour (a text editor has none). */
    protected void fillShape(int colour) {
    }
    /** Takes the selected shape out (a text editor has none). */
    protected void deleteShape() {
    }
    /** A document holding a copy of the selected shape alone, or null (a text editor has none). */
    protected java.lang.Object copyShape() {
        return null;
    }
    /** Puts the shape of the copied document (copyShape's) beside the selected one (a text editor has none). */
    protected void pasteShape(java.lang.Object copied) {
    }
    /** Outlines the selected shape in the colour (a text editor has none). */
    protected void lineShape(int colour) {
    }
    /** The selected shape's outline width (points) and dash (index of POI's LineDash), each where given (a text editor has none). */
    protected void strokeShape(java.lang.Float width, java.lang.Integer dash) {
    }
    /** The shapes and pictures the multiple selection lists, each {its element in the document's XML, its name}, or null (a text editor has none). */
    protected java.util.List<Object[]> shapeList() {
        return null;
    }
    /** Selects the shape or picture at the place among shapeList's (a text editor has none). */
    protected void selectShape(int index) {
    }
    /** A selected object changed (a text editor has none). */
    protected void objectChanged() {
    }
    /** The selected shape's width and height in points, each where not negative (a text editor has none). */
    protected void sizeShape(float width, float height) {
    }
    /** Turns the selected shape to the angle in degrees (-1), a quarter to the left (0) or right (1), or flips it left to right (2) or upside down (3) (a text editor has none). */
    protected void turnShape(int how, float angle) {
    }
    /** The selected text box's inner margins (top, bottom, left, right) in centimetres (a text editor has none). */
    protected void marginShape(float[] margins) {
    }
    /** The selected text box's inner margins (top, bottom, left, right) in centimetres, or null with none selected (a text editor has none). */
    protected float[] shapeMargins() {
        return null;
    }
    /** The selected shape's width and height in points, or null with none selected (a text editor has none). */
    protected float[] shapeSize() {
        return null;
    }
    public int getPageCount() {
        return 0;
    }
    public java.lang.Object getPageIndex(int pageIndex) {
        return null;
    }
    public long getSelectionEnd() {
        return 0L;
    }
    public long getSelectionStart() {
        return 0L;
    }
    public java.lang.String getText() {
        return null;
    }
    public emo.wp.control.UndoManager getUndoManager() {
        return null;
    }
    public com.android.b.a.ae getVisibleRect() {
        return new com.android.b.a.ae(getScrollX(), getScrollY(), getWidth(), getHeight());
    }
    public float getZoom() {
        return 0f;
    }
    public void insertPicOrVideo(java.lang.Object a0, java.lang.Object a1, java.lang.String a2, int a3) {
    }
    public static boolean isFitScreenView() {
        return false;
    }
    public boolean isSelect() {
        return false;
    }
    public void showSoftInput() {
    }
    public void startViewEvent() {
    }
    @Override
    public void dispatchDraw(android.graphics.Canvas canvas) {
        super.dispatchDraw(canvas);
    }
    public java.lang.Object getSelectionArray() {
        return null;
    }
    public void setFireEventForTB(boolean fireEvent) {
    }
    public void stopViewEvent() {
    }
    public void remove(long a0, long a1) {
    }
    /** Puts the text in place of the document's text from start to end, the caret after it; shown. */
    public void replace(long start, long end, String text) {
        getDocument().replaceText(start, (int) (end - start), text);
        getCaret().setDot(start + text.length());
        startViewEvent();
    }
}

package emo.wp.funcs.wpshape;

/** Document engine stand-in: only the members the app calls; see README. */
public class WPShapeMediator {
    public WPShapeMediator() {
    }
    public int getLayerIndex(int shapeIndex) {
        return 0;
    }
    private final java.util.List<Object> list = new java.util.ArrayList<>();
    /** The ink strokes drawn on the document in sign mode, kept while the window is open. */
    public java.lang.Object getList() {
        return list;
    }
    public <T extends emo.shape.ObjectView> T getModel() {
        return null;
    }
    public emo.api.shape.DrawObject[] getSelectedObjects() {
        return null;
    }
    public emo.api.shape.DrawObject[] getSelectedObjects(int a0) {
        return null;
    }
    public <T extends emo.api.shape.ShapeView> T getView() {
        return null;
    }
    /** 121-123, 571: sets the text of the text box selected in Word's view at the top (0), middle (1) or bottom (2) of its box. */
    public void method_formatTextAnchorType(java.lang.Object anchor) {
        Object view = getView();
        if (view instanceof emo.wp.control.WordControl && anchor instanceof Integer) {
            ((emo.wp.control.WordControl) view).anchorTextBox((Integer) anchor);
        }
    }
    /** 242: the selected text box's or shape's inner text margins (top, bottom, left, right) in centimetres, as the margins dialog shows them; null with none selected (the views' mediators answer it). */
    public float[] textMargins() {
        return null;
    }
    public void setMouseInEditor(boolean inEditor) {
    }
}

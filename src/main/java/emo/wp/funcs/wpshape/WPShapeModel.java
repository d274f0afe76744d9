package emo.wp.funcs.wpshape;

/** Document engine stand-in: only the members the app calls; see README. */
public class WPShapeModel extends emo.shape.warp.ArrayModel {
    public WPShapeModel() {
        super();
    }
    public static java.lang.Object canPaste() {
        return null;
    }
    /** 111: whether the selected shape takes a fill. */
    public static java.lang.Object canRedo() {
        return selected() instanceof org.apache.poi.sl.usermodel.SimpleShape || sheetShape() != null || wordRect() != null;
    }
    /** 101: the selected shape's 3-D effect's code (20 none). */
    public static java.lang.Object canUndo() {
        return shapeSelected() ? emo.shape.control.ShapeFormatHelper.depth(properties()) : null;
    }
    /** 114: whether the selected shape's line width can be set: one that takes a fill (111) takes an outline. */
    public static java.lang.Object getArrowShape() {
        return canRedo();
    }
    /** 115: whether the selected shape's line type can be set: one that takes a fill (111) takes an outline. */
    public static java.lang.Object getArrowSize() {
        return canRedo();
    }
    /** 116: the shadows offered: all (20) for a shape whose properties take them, the first few (0) for a picture, none (-1) for other objects. */
    public static java.lang.Object getDashType() {
        return properties() == null ? -1 : getPartFill() ? 20 : 0;
    }
    /**
     * 533 with a selection: a picture (8) on the Word page, the sheet or the slide view, a table on
     * the slide view (2, its cells' text edited), a shape (5) on the slide view, the sheet or the
     * Word page, else none (0).
     */
    public int getEditMode() {
        return pictureSelected() || selected() instanceof org.apache.poi.sl.usermodel.PictureShape ? 8
                : selected() instanceof org.apache.poi.sl.usermodel.TableShape ? 2 : shapeSelected() ? 5 : 0;
    }
    /** 94: the selected shape's line type: 0 solid, else its dash's index. */
    public static java.lang.Object getFillType() {
        if (wordRect() != null) {
            return emo.wp.control.WordControl.lineDash(wordRect());
        }
        if (sheetShape() != null) {
            return emo.ss.control.SheetTable.lineDash(sheetShape());
        }
        org.apache.poi.sl.usermodel.Shape<?, ?> shape = selected();
        if (!(shape instanceof org.apache.poi.sl.usermodel.SimpleShape)) {
            return null;
        }
        org.apache.poi.sl.usermodel.StrokeStyle.LineDash dash = ((org.apache.poi.sl.usermodel.SimpleShape<?, ?>) shape).getStrokeStyle().getLineDash();
        return dash == null ? 0 : dash.ordinal();
    }
    public static java.lang.Object getInkState() {
        return null;
    }
    /** 113: whether the selected shape's line colour can be set: one that takes a fill (111) takes an outline. */
    public static java.lang.Object getLineEndSize() {
        return canRedo();
    }
    /** 117: whether the selected shape takes 3-D effects: one of VML or DrawingML properties. */
    public static boolean getPartFill() {
        return shapeSelected() && properties() != null;
    }
    public emo.api.shape.DrawObject getShapeForIsf(int shapeIndex) {
        return null;
    }
    public static boolean isInkMode() {
        return false;
    }
}

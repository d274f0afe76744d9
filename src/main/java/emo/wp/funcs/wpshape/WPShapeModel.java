package emo.wp.funcs.wpshape;

/** Document engine stand-in: only the members the app calls; see README. */
public class WPShapeModel extends emo.shape.warp.ArrayModel {
    public WPShapeModel() {
        super();
    }
    public static java.lang.Object canPaste() {
        return null;
    }
    public static java.lang.Object canRedo() {
        return null;
    }
    public static java.lang.Object canUndo() {
        return null;
    }
    public static java.lang.Object getArrowShape() {
        return null;
    }
    public static java.lang.Object getArrowSize() {
        return null;
    }
    public static java.lang.Object getDashType() {
        return null;
    }
    public int getEditMode() {
        return 0;
    }
    public static java.lang.Object getFillType() {
        return null;
    }
    public static java.lang.Object getInkState() {
        return null;
    }
    public static java.lang.Object getLineEndSize() {
        return null;
    }
    public static java.lang.Object getPartFill() {
        return null;
    }
    public emo.api.shape.DrawObject getShapeForIsf(int a0) {
        return null;
    }
    public static boolean isInkMode() {
        return false;
    }
}

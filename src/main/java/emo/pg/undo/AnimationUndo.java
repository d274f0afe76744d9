package emo.pg.undo;

/** Document engine stand-in: only the members the app calls; see README. The record of a slide edit, which the stand-in does not undo. */
public class AnimationUndo implements emo.doors.undo.UndoableEdit {
    public AnimationUndo(emo.pg.model.slide.AnimationHolder a0, emo.pg.model.PresentationModel a1, int a2) {
    }
    public AnimationUndo(emo.pg.model.slide.SlideSwitch a0, emo.pg.model.shape.ShapeAnimation a1, emo.pg.model.PresentationModel a2, int a3) {
    }
    public void setBefore(java.lang.Object a0, java.lang.Object a1) {
    }
    public void setAfter(java.lang.Object a0, java.lang.Object a1) {
    }
    public void setOldOthers(short[] a0) {
    }
    public void setNewOthers(short[] a0) {
    }
    public void setPath(java.lang.Object a0) {
    }
    public void setEffects(int a0, int a1, int a2, int a3, boolean a4) {
    }
}

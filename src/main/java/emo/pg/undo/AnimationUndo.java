package emo.pg.undo;

/** Document engine stand-in: only the members the app calls; see README. The record of a slide edit, which the stand-in does not undo. */
public class AnimationUndo implements emo.doors.undo.UndoableEdit {
    public AnimationUndo(emo.pg.model.slide.AnimationHolder holder, emo.pg.model.PresentationModel model, int a2) {
    }
    public AnimationUndo(emo.pg.model.slide.SlideSwitch slideSwitch, emo.pg.model.shape.ShapeAnimation animation, emo.pg.model.PresentationModel model, int a3) {
    }
    public void setBefore(java.lang.Object orderData, java.lang.Object stateData) {
    }
    public void setAfter(java.lang.Object orderData, java.lang.Object stateData) {
    }
    public void setOldOthers(short[] others) {
    }
    public void setNewOthers(short[] others) {
    }
    public void setPath(java.lang.Object path) {
    }
    public void setEffects(int oldType, int oldEffect, int newType, int newEffect, boolean a4) {
    }
}

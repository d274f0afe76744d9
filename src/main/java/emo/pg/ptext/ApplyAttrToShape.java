package emo.pg.ptext;

/** Document engine stand-in: only the members the app calls; see README. */
public class ApplyAttrToShape {
    /** The lines of the text of the shape selected on the slide view a1 times as far apart as single spacing. */
    public static void formateLineSpac(emo.api.shape.DrawObject[] a0, float a1) {
        emo.wp.control.TextActionManager.lineSpace(emo.main.MainApp.getInstance().getPresentationView().getSlideView().getSelected(), a1);
    }
    public static void fireSolidAttrChangeEvent(emo.api.shape.DrawObject[] a0) {
    }
}

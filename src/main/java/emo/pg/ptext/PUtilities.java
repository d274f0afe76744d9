package emo.pg.ptext;

/** Document engine stand-in: only the members the app calls; see README. */
public class PUtilities {
    public PUtilities() {
    }
    /** Makes slide a1 the presentation's current slide. */
    public static void changeSlideNo(emo.pg.model.PresentationModel a0, int a1) {
        a0.setCurrentIndex(a1);
    }
    public static emo.simpletext.editor.TextEditor getActiveEditor() {
        return null;
    }
}

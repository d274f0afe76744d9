package emo.pg.ptext;

/** Document engine stand-in: only the members the app calls; see README. */
public class PUtilities {
    public PUtilities() {
    }
    public static void changeSlideNo(emo.pg.model.PresentationModel a0, int a1) {
    }
    public static emo.simpletext.editor.TextEditor getActiveEditor() {
        return null;
    }
}

package emo.ss.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class Model extends emo.pg.model.PresentationModel {
    public Model() {
        super();
    }
    public static int getSheetCount() {
        return 0;
    }
    public static void markSaved() {
    }
}

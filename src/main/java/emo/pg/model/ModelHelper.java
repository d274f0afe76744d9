package emo.pg.model;

/** Document engine stand-in: only the members the app calls; see README. */
public class ModelHelper {
    public static emo.pg.model.slide.MasterPage copyMaster(emo.pg.model.slide.MasterPage a0, emo.doors.PropertySet a1, int a2) {
        return null;
    }
    /** The template of the name: a design, its colour ("#RRGGBB", as the design lists name them), which slides follow as their master's background; else none. */
    public static emo.pg.model.slide.MasterPage findTemplate(emo.pg.model.PresentationModel a0, java.lang.String a1) {
        return a1.matches("#[0-9A-Fa-f]{6}") ? new emo.pg.model.slide.MasterPage(a0, java.awt.Color.decode(a1)) : null;
    }
    public static boolean isWholeObjectType(int a0) {
        return false;
    }
    public static boolean isTextType(int a0) {
        return false;
    }
    public static void registerSlide(emo.pg.model.slide.Slide a0) {
    }
    public static void registerNote(emo.pg.model.slide.SlideNote a0) {
    }
    public static emo.basic.slide.SlideLayout getLayout(int a0) {
        return null;
    }
    public static boolean isSameMaster(emo.pg.model.slide.Slide[] a0) {
        return false;
    }
}

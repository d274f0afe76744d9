package emo.pg.model;

/** Document engine stand-in: only the members the app calls; see README. */
public class ModelHelper {
    public static emo.pg.model.slide.MasterPage copyMaster(emo.pg.model.slide.MasterPage master, emo.doors.PropertySet sheet, int index) {
        return null;
    }
    /** The template of the name: a design, its colour ("#RRGGBB", as the design lists name them), which slides follow as their master's background; else none. */
    public static emo.pg.model.slide.MasterPage findTemplate(emo.pg.model.PresentationModel model, java.lang.String templateName) {
        return templateName.matches("#[0-9A-Fa-f]{6}") ? new emo.pg.model.slide.MasterPage(model, java.awt.Color.decode(templateName)) : null;
    }
    public static boolean isWholeObjectType(int type) {
        return false;
    }
    public static boolean isTextType(int type) {
        return false;
    }
    public static void registerSlide(emo.pg.model.slide.Slide slide) {
    }
    public static void registerNote(emo.pg.model.slide.SlideNote note) {
    }
    public static emo.basic.slide.SlideLayout getLayout(int actionId) {
        return null;
    }
    public static boolean isSameMaster(emo.pg.model.slide.Slide[] slides) {
        return false;
    }
}

package emo.pg.ptext;

/** Document engine stand-in: only the members the app calls; see README. */
public class ApplyAttrToShape {
    /** The lines of the text of the shape selected on the slide view lineSpacing times as far apart as single spacing, in POI's model. */
    public static void formateLineSpac(emo.api.shape.DrawObject[] objects, float lineSpacing) {
        emo.pg.model.SlideDesign.paragraphs(emo.main.MainApp.getInstance().getPresentationView().getSlideView().getSelected())
                .forEach(paragraph -> paragraph.setLineSpacing(lineSpacing * 100.0));
    }
    /** The selected shapes changed: the slides show them anew, the file is to be saved and the edit can be undone. */
    public static void fireSolidAttrChangeEvent(emo.api.shape.DrawObject[] objects) {
        emo.main.MainApp.getInstance().getActiveMediator().fireChangeEvent(null, 0);
    }
}

package emo.pg.model.slide;

/** Document engine stand-in: only the members the app calls; see README. */
public class BlankTemplate extends emo.pg.model.slide.MasterPage {
    public void init() {
    }
    public void setFileName(java.lang.String fileName) {
    }
    public void setName(java.lang.String name) {
    }
}

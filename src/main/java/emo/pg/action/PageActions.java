package emo.pg.action;

/** Document engine stand-in: only the members the app calls; see README. The slide list's copy (0) and cut (1): the slide copier's. */
public class PageActions {
    private static final PageActions INSTANCE = new PageActions();

    public static PageActions getInstance() {
        return INSTANCE;
    }
    public void perform(int type, emo.pg.view.PresentationView view) {
        emo.pg.copy.SlideCopier.getInstance().copySelection(type, view);
    }
    public void transferSlides(int type, emo.pg.view.PresentationView view) {
        emo.pg.copy.SlideCopier.getInstance().copySelection(type, view);
    }
}

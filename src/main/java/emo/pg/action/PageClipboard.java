package emo.pg.action;

/** Document engine stand-in: only the members the app calls; see README. The slide list's paste: the slide paster's. */
public class PageClipboard {
    private static final PageClipboard INSTANCE = new PageClipboard();

    public static PageClipboard getInstance() {
        return INSTANCE;
    }
    public void paste(emo.pg.model.PresentationModel model) {
        emo.pg.copy.SlidePaster.getInstance().paste(model);
    }
}

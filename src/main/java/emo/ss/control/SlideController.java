package emo.ss.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class SlideController {
    public SlideController() {
    }
    /** The current slide of the open presentation (0 without one). */
    public static int getCurrentSlideIndex() {
        emo.pg.view.PresentationView view = emo.main.MainApp.getInstance() == null ? null : emo.main.MainApp.getInstance().getPresentationView();
        return view == null ? 0 : view.getPresentation().getCurrentSlideIndex();
    }
}

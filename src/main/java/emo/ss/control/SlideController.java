package emo.ss.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class SlideController {
    public SlideController() {
    }
    public static int getCurrentSlideIndex() {
        return 0;
    }
}

package emo.simpletext.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class ZoomKit {
    public ZoomKit() {
    }
    public static int getCurrentViweZoom(emo.wp.control.WordView view) {
        return 0;
    }
}

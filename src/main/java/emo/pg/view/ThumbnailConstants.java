package emo.pg.view;

/** Document engine stand-in: only the members the app calls; see README. The sizes of the slide list's thumbnails. */
public class ThumbnailConstants {
    /** The width in pixels of a thumbnail dragged to another place. */
    public static int dragImageWidth = 120;

    private ThumbnailConstants() {
    }
}

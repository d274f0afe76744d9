package emo.chart.thumbnail;

/** Document engine stand-in: only the members the app calls; see README. */
public class BuildThumbnails {
    public BuildThumbnails() {
    }
    public static android.graphics.Bitmap[] toArray(android.graphics.Bitmap[] a0) {
        return null;
    }
}

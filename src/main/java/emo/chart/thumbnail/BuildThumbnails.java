package emo.chart.thumbnail;

/** Document engine stand-in: only the members the app calls; see README. The chart style thumbnails built, in the styles' order. */
public class BuildThumbnails extends java.util.ArrayList<android.graphics.Bitmap> {
    public BuildThumbnails() {
    }
}

package emo.chart.thumbnail;

/** Document engine stand-in: only the members the app calls; see README. */
public class ChartThumbnails {
    /** The desk's chart style thumbnails: StyleThumbnailBuilder's. */
    public static java.util.List<android.graphics.Bitmap> createStyleThumbnails() {
        return StyleThumbnailBuilder.buildThumbnails();
    }
}

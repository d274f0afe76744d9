package emo.chart.thumbnail;

/** Document engine stand-in: only the members the app calls; see README. */
public class ChartThumbnails {
    public static java.util.List<android.graphics.Bitmap> createStyleThumbnails() {
        return null;
    }
}

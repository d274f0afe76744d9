package emo.chart.thumbnail;

/** Document engine stand-in: only the members the app calls; see README. */
public class StyleThumbnailBuilder {
    public StyleThumbnailBuilder() {
    }
    public static emo.chart.thumbnail.BuildThumbnails buildThumbnails() {
        return null;
    }
}

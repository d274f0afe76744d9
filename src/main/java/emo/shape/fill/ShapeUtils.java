package emo.shape.fill;

/** Document engine stand-in: only the members the app calls; see README. */
public class ShapeUtils {
    public ShapeUtils() {
    }
    public static java.lang.Object getColorData(com.android.b.a.g color) {
        return null;
    }
    /** 600: the thumbnails of the gradients of the colours (see {@link emo.shape.control.ObjectFormatHelper#applyFormat}). */
    public static java.lang.Object getGradientData(com.android.b.a.g[] colors, float[] positions) {
        return emo.shape.control.ObjectFormatHelper.gradientThumbnails(colors);
    }
    /** 598 for a line: the thumbnails of the lines' preset styles. */
    public static java.lang.Object getPresetColors() {
        return emo.shape.control.ObjectFormatHelper.thumbnails(false);
    }
    /** 598: the thumbnails of the shapes' preset styles. */
    public static java.lang.Object getStandardColors() {
        return emo.shape.control.ObjectFormatHelper.thumbnails(true);
    }
}

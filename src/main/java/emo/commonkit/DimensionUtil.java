package emo.commonkit;

/** Document engine stand-in: only the members the app calls; see README. */
public class DimensionUtil {
    public static float DimensionUtil;
    /** Pixels per dp of the display (the TXT reader's page margins). */
    public static float density = android.content.res.Resources.getSystem().getDisplayMetrics().density;
    /** Pixels per point (1/72 inch) of the display (the TXT reader's print margins). */
    public static float pointToPixel = android.content.res.Resources.getSystem().getDisplayMetrics().densityDpi / 72f;
    public static float pixelScale;
    /** Pixels per point of the Word view's page at zoom 1 (the zoom that fits the page's width). */
    public static float scale = density;
    /** Pixels per point of the Word view's page at zoom 1 (the zoom a pinch may reach). */
    public static float unitScale = density;
    public DimensionUtil() {
    }
    /** A length in dp, as whole pixels of the context's display. */
    public static int dipToPx(android.content.Context context, float dip) {
        return Math.round(dip * context.getResources().getDisplayMetrics().density);
    }
    /** A length in centimetres, as points. */
    public static java.lang.Object fromCentimeters(float centimeters) {
        return centimeters / 2.54f * 72;
    }
    /** A length in points, as the display's pixels. */
    public static float toPixels(java.lang.Object points) {
        return (Float) points * pointToPixel;
    }
    /** A length in dp, as whole pixels of the context's display (dipToPx under the name the sub menus call). */
    public static int dpToPx(android.content.Context context, float dip) {
        return dipToPx(context, dip);
    }
    /** A shape's length shown in the menus (centimetres) times this is its length in points. */
    public static float unitFactor = UnitKit.UNIT_SCALE;
    /** Centimetres in points. */
    public static java.lang.Object fromCm(float centimeters) {
        return fromCentimeters(centimeters);
    }
    /** The screen's pixels in points. */
    public static java.lang.Object fromPixel(int pixels) {
        return pixels / pointToPixel;
    }
    /** Points in the screen's pixels. */
    public static int toPixel(java.lang.Object points) {
        return Math.round(toPixels(points));
    }
    /** Points in centimetres. */
    public static float toCm(java.lang.Object points) {
        return (Float) points / 72 * 2.54f;
    }
}

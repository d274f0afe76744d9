package emo.commonkit.font;

/** Document engine stand-in: only the members the app calls; see README. */
public class FontGraphics extends FontCanvas {
    public FontGraphics() {
    }
    public static emo.commonkit.font.FontGraphics create(java.lang.Object context, android.graphics.Canvas canvas, android.graphics.Paint paint) {
        return null;
    }
    public void dispose() {
    }
    public void translate(float x, float y) {
    }
}

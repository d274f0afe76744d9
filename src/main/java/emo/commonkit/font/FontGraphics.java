package emo.commonkit.font;

/** Document engine stand-in: only the members the app calls; see README. */
public class FontGraphics extends FontCanvas {
    public FontGraphics() {
    }
    public static emo.commonkit.font.FontGraphics create(java.lang.Object a0, android.graphics.Canvas a1, android.graphics.Paint a2) {
        return null;
    }
    public void dispose() {
    }
    public void translate(float a0, float a1) {
    }
}

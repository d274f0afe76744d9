package emo.commonkit.font;

/**
 * Document engine stand-in: only the members the app calls; see README. The engine's drawing
 * surface over a canvas; FontGraphics is the same surface under its other name and extends it.
 */
public class FontCanvas {
    public FontCanvas() {
    }
    public static FontCanvas create(android.content.Context context, android.graphics.Canvas canvas) {
        return null;
    }
}

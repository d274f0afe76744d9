package emo.commonkit.drawing;

import android.graphics.RectF;

/** An area strokes may be drawn in, such as one page. */
public class InkRegion {
    public int id;
    public RectF bounds = new RectF();

    public void adjust(float delta) {
        bounds.inset(-delta, -delta);
    }
}

package emo.commonkit.drawing;

/** Builds the live path of the stroke being drawn from its points, joined by straight lines. */
public class PointSampler {
    private float startX, startY;
    private boolean started;

    public void start(float x, float y) {
        startX = x;
        startY = y;
        started = false;
    }

    /** Adds the point to the path; true when the path changed. */
    public boolean add(StrokePath path, float x, float y, float width, boolean fast) {
        if (path == null) {
            return false;
        }
        if (!started) {
            path.moveTo(startX, startY);
            started = true;
        }
        path.lineTo(x, y);
        return true;
    }

    public void finish(StrokePath path, float x, float y) {
        add(path, x, y, -1, false);
    }

    public void setHighlighter(boolean highlighter) {
    }
}

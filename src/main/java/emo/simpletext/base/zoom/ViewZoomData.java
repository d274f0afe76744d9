package emo.simpletext.base.zoom;

/** Document engine stand-in: only the members the app calls; see README. */
public class ViewZoomData {
    public ViewZoomData() {
    }
    public java.lang.Object getScale() {
        return null;
    }
    public int getZoomMode() {
        return 0;
    }
    public java.lang.Object getZoomPercent() {
        return null;
    }
}

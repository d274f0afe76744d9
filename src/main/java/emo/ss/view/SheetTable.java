package emo.ss.view;

/** Document engine stand-in: only the members the app calls; see README. */
public class SheetTable extends emo.ss.control.TableView {
    public SheetTable(android.content.Context a0) {
        super(a0);
    }
    public float getZoom() {
        return 0f;
    }
}

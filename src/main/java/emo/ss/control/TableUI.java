package emo.ss.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class TableUI {
    public TableUI() {
    }
    public void paint(emo.commonkit.font.FontGraphics graphics, int a1, int a2, int a3, int a4) {
    }
}

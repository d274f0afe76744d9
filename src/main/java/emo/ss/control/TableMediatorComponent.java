package emo.ss.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class TableMediatorComponent {
    public TableMediatorComponent() {
    }
    public void draw(emo.commonkit.font.FontGraphics graphics, java.lang.Object a1, com.android.b.a.d.n.b a2) {
    }
}

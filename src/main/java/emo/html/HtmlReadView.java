package emo.html;

/** Document engine stand-in: only the members the app calls; see README. */
public class HtmlReadView extends android.view.View {
    public HtmlReadView(android.app.Activity a0, java.lang.String a1, com.syrotro.office.IYozoApplication.OpenCallback a2) {
        super(a0);
    }
    public void close() {
    }
    public void load() {
    }
}

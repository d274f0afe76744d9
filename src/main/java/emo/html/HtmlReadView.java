package emo.html;

/** Document engine stand-in: only the members the app calls; see README. */
public class HtmlReadView extends android.view.View {
    public HtmlReadView(android.app.Activity activity, java.lang.String filePath, com.syrotro.office.IYozoApplication.OpenCallback openCallback) {
        super(activity);
    }
    public void close() {
    }
    public void load() {
    }
}

package emo.pg.animatic;

/** Document engine stand-in: only the members the app calls; see README. */
public class SlideShowView extends android.view.View {
    public SlideShowView(android.content.Context a0) {
        super(a0);
    }
    public void setSlideShowFileName(java.lang.String a0) {
    }
}

package emo.basic.slide;

/** Document engine stand-in: only the members the app calls; see README. */
public class SlideLayout {
    public int getLayoutType() {
        return 0;
    }
    public int getId() {
        return 0;
    }
    @Override
    public java.lang.Object clone() {
        return new SlideLayout();
    }
}

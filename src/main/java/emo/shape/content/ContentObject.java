package emo.shape.content;

/** Document engine stand-in: only the members the app calls; see README. */
public class ContentObject extends emo.wp.model.WordContent {
    public ContentObject() {
        super();
    }
    public java.lang.Object getContent(int a0, emo.system.link.ClipData2 a1) {
        return null;
    }
    public boolean isType(int a0) {
        return false;
    }
    public void operateContent(int a0, emo.doors.DocumentBinder a1) {
    }
    public void operateContent(int a0, java.lang.Object a1, java.lang.Object a2) {
    }
}

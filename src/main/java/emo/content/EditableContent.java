package emo.content;

/** Document engine stand-in: only the members the app calls; see README. */
public class EditableContent {
    public EditableContent() {
    }
    public java.lang.String getCacheImageName() {
        return null;
    }
    public com.android.b.a.e.e getImage() {
        return null;
    }
}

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
    public EditableContent(java.lang.String a0) {
    }
    public EditableContent(java.lang.String a0, emo.doors.PropertySet a1) {
    }
    public void setPath(java.lang.String a0) {
    }
    public void setSheet(emo.doors.PropertySet a0) {
    }
    public java.lang.String getName(emo.doors.PropertySet a0) {
        return null;
    }
    public void setName(emo.doors.PropertySet a0, java.lang.String a1) {
    }
    public double getImageWidth() {
        return 0d;
    }
    public double getImageHeight() {
        return 0d;
    }
}

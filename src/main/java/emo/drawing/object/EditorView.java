package emo.drawing.object;

/** Document engine stand-in: only the members the app calls; see README. */
public class EditorView {
    public EditorView() {
    }
    public boolean isEditing() {
        return false;
    }
    public boolean isPictureClip() {
        return false;
    }
    public void setPictureClip(java.lang.Object a0) {
    }
}

package emo.simpletext.model;

/** Document engine stand-in: only the members the app calls; see README. */
public class ComposeElement {
    public ComposeElement() {
    }
    public long getLength(emo.api.text.model.TextDocument a0) {
        return 0;
    }
    public long getStartOffset(emo.api.text.model.TextDocument a0) {
        return 0;
    }
    public long getEndOffset(emo.api.text.model.TextDocument a0) {
        return 0;
    }
    public void setSheet(emo.doors.PropertySet a0) {
    }
    public void assignSharedAttr() {
    }
}

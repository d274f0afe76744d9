package emo.simpletext.model;

/** Document engine stand-in: only the members the app calls; see README. */
public class ComposeElement {
    public ComposeElement() {
    }
    public long getLength(emo.api.text.model.TextDocument document) {
        return 0;
    }
    public long getStartOffset(emo.api.text.model.TextDocument document) {
        return 0;
    }
    public long getEndOffset(emo.api.text.model.TextDocument document) {
        return 0;
    }
    public void setSheet(emo.doors.PropertySet sheet) {
    }
    public void assignSharedAttr() {
    }
}

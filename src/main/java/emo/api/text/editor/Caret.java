package emo.api.text.editor;

/** Document engine stand-in: only the members the app calls; see README. */
public class Caret extends emo.simpletext.control.TextCaret {
    /** The caret's offset in the document's text, and the other end of the selection. */
    private long dot, mark;
    private boolean visible;
    public Caret() {
        super();
    }
    public java.lang.Object getBias() {
        return null;
    }
    public long getDot() {
        return dot;
    }
    /** The selection's other end: the dot where no text is selected. */
    public long getMark() {
        return mark;
    }
    public int getHeight() {
        return 0;
    }
    public long getPosition() {
        return dot;
    }
    public int getY() {
        return 0;
    }
    public boolean isActive() {
        return false;
    }
    public boolean isVisible() {
        return visible;
    }
    public void moveDot(long offset, boolean a1) {
        moveDot(offset);
    }
    public void moveTo(long offset, boolean a1) {
    }
    public void setDot(long offset) {
        dot = mark = offset;
    }
    public void setFlashing(boolean flashing) {
    }
    public void setPosition(long offset) {
        setDot(offset);
    }
    public void setVisible(boolean value) {
        visible = value;
    }
    /** Moves the dot and leaves the mark, so that the text between them is selected. */
    public void moveDot(long offset) {
        dot = offset;
    }
}

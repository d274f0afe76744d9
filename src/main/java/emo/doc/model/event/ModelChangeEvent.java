package emo.doc.model.event;

/** Document engine stand-in: only the members the app calls; see README. */
public class ModelChangeEvent {
    public int getType() {
        return 0;
    }
    public int getIndex() {
        return 0;
    }
    public java.util.List getItems() {
        return null;
    }
}

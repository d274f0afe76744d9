package emo.model.event.change;

/** Document engine stand-in: only the members the app calls; see README. */
public class ModelChangeEvent {
    public ModelChangeEvent() {
    }
    public ModelChangeEvent(java.lang.Runnable a0, int a1) {
    }
}

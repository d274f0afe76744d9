package emo.doc.model.event;

/** Document engine stand-in: only the members the app calls; see README. */
public interface ModelChangeListener {
    default android.view.View getView() {
        return null;
    }
    default void modelChanged(emo.model.event.change.ModelChangeEvent event) {
    }
    default void refreshOutline() {
    }
}

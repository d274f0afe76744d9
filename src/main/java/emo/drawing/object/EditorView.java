package emo.drawing.object;

/**
 * Document engine stand-in: only the members the app calls; see README. The view of a document's
 * objects (every {@link emo.api.shape.ShapeView} is one): whether it edits an object's text and
 * whether it crops the selected picture (569).
 */
public interface EditorView {
    default boolean isEditing() {
        return false;
    }
    default boolean isPictureClip() {
        return false;
    }
    /** Crops the selected picture (true: a dragged handle of it cuts its sides) or no more. */
    default void setPictureClip(java.lang.Object clip) {
    }
}

/*
 * Declares what a shape view offers for editing: starting and stopping an edit, with or without a
 * given object, and reading its mode, editor and clip state. Every method is a default that does
 * nothing or returns false, 0 or null, so an implementer overrides only what it uses.
 */
package emo.api.shape;

/** Document engine stand-in: only the members the app calls; see README. */
public interface ShapeView extends emo.drawing.object.EditorView, emo.draw.model.EditorView {
    default void beginEdit() {
    }
    default void beginEdit(boolean a0) {
    }
    default boolean isPictureClip() {
        return false;
    }
    default int getEditMode() {
        return 0;
    }
    default boolean isEditing() {
        return false;
    }
    default boolean isInkMark() {
        return false;
    }
    default java.lang.Object getEditor() {
        return null;
    }
    default void setPictureClip(boolean clip) {
    }
    default void beginEdit(emo.api.shape.DrawObject object) {
    }
    default void beginEdit(emo.api.shape.DrawObject object, boolean a1) {
    }
    default void stopEdit() {
    }
    default void stopEdit(emo.api.shape.DrawObject object) {
    }
}

package emo.api.shape;

/** Document engine stand-in: only the members the app calls; see README. */
public interface ShapeView {
    default void beginEdit() {
    }
    default void beginEdit(boolean a0) {
    }
    default int getAppType() {
        return 0;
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
}

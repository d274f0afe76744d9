package emo.api.shape;

/** Document engine stand-in: only the members the app calls; see README. */
public interface Mediator extends emo.simpletext.control.TextMediator {
    default void insertPicture(java.lang.String path) {
    }
    default emo.api.shape.DrawObject[] getSelectedObjects() {
        return null;
    }
    default <T extends emo.shape.ObjectView> T getModel() {
        return null;
    }
    default <T extends emo.api.shape.ShapeView> T getView() {
        return null;
    }
}

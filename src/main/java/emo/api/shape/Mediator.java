package emo.api.shape;

/** Document engine stand-in: only the members the app calls; see README. */
public interface Mediator extends emo.simpletext.control.TextMediator {
    default void insertPicture(java.lang.String a0) {
    }
}

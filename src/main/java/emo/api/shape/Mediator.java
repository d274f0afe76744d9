package emo.api.shape;

/** Document engine stand-in: only the members the app calls; see README. */
public interface Mediator {
    default void insertPicture(java.lang.String a0) {
    }
}

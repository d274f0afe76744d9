package emo.image;

/** Document engine stand-in: only the members the app calls; see README. */
public interface EditableContent {
}

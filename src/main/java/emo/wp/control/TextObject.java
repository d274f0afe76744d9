package emo.wp.control;

/** Document engine stand-in: only the members the app calls; see README. */
public interface TextObject {
    default java.lang.String getTextString() {
        return null;
    }
}

package emo.common.text.document;

/** Document engine stand-in: only the members the app calls; see README. */
public class Attributes {
    public Attributes() {
    }
}

package emo.resource.text.note;

/** Document engine stand-in: only the members the app calls; see README. */
public class NoteStrings {
    public static final java.lang.String PLACEHOLDER = "";
}

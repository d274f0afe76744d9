package emo.doc.model.text;

/** Document engine stand-in: only the members the app calls; see README. */
public class TextDocument {
    public TextDocument() {
    }
}

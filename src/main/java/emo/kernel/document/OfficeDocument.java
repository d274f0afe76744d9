package emo.kernel.document;

/** Document engine stand-in: only the members the app calls; see README. */
public class OfficeDocument {
    public OfficeDocument() {
    }
}

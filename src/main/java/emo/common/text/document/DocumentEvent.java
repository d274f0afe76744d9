package emo.common.text.document;

/** Document engine stand-in: only the members the app calls; see README. */
public class DocumentEvent {
    public DocumentEvent() {
    }
    public DocumentEvent(java.lang.Object document, long offset, long length, int a3, int a4) {
    }
}

package emo.pdf.core;

/** Document engine stand-in: only the members the app calls; see README. */
public class DocBinder {
    public DocBinder() {
    }
    public DocBinder(android.content.Context context, emo.kernel.document.OfficeDocument document) {
    }
    public emo.pdf.core.Document getDocument() {
        return null;
    }
}

/*
 * Reads and edits bookmarks in the POI model that the window's Word view holds as its sheet
 * binder's source, which the document helper fetches afresh on each call. A bookmark's start
 * carries its name and id, and its end carries only the id, so deleting finds the start by name
 * and then the ends by id. Locating turns a bookmark into a character offset and asks the view for
 * that offset's page. Inserting places an empty start and end pair at the caret. Both edits flag
 * the sheet as modified.
 */
package emo.wp.funcs.bookmark;

/** Document engine stand-in: only the members the app calls; see README. */
public class BookmarkTools {
    private static final String W = "http://schemas.openxmlformats.org/wordprocessingml/2006/main";

    public BookmarkTools() {
    }
    /** Takes the bookmark of the name (its start and its end) out of the window's Word document. */
    public static void deleteBookMark(java.lang.String name) {
        emo.wp.control.WordControl view = emo.main.MainApp.getInstance().getEWord();
        for (org.apache.poi.xwpf.usermodel.XWPFParagraph p : document(view).getParagraphs()) {
            // Walks backwards so that removing the start at i leaves the indices still to visit
            // unchanged; every start of the name is removed, not just the first.
            for (int i = p.getCTP().sizeOfBookmarkStartArray() - 1; i >= 0; i--) {
                org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBookmark mark = p.getCTP().getBookmarkStartArray(i);
                if (mark.getName().equals(name)) {
                    java.math.BigInteger id = mark.getId();
                    p.getCTP().removeBookmarkStart(i);
                    // The end may sit in another paragraph, so every paragraph is searched and
                    // each end with the start's id is removed.
                    for (org.apache.poi.xwpf.usermodel.XWPFParagraph q : document(view).getParagraphs()) {
                        for (int j = q.getCTP().sizeOfBookmarkEndArray() - 1; j >= 0; j--) {
                            if (q.getCTP().getBookmarkEndArray(j).getId().equals(id)) {
                                q.getCTP().removeBookmarkEnd(j);
                            }
                        }
                    }
                    view.getDocument().getSysSheet().setModified(true);
                }
            }
        }
    }
    /** The index of the page that shows the bookmark of the name in the window's Word view; -1 for none. */
    public static int getBookMarkScrollY(java.lang.String name) {
        emo.wp.control.WordControl view = emo.main.MainApp.getInstance().getEWord();
        long offset = 0;
        // Offsets count each paragraph's text plus one for its end, as WPDocument.getParagraph0
        // does: with paragraphs "Hello" and "Hi" and the mark after a run "H" in the second, the
        // offset is 6 + 1 = 7.
        for (org.apache.poi.xwpf.usermodel.XWPFParagraph p : document(view).getParagraphs()) {
            for (org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBookmark mark : p.getCTP().getBookmarkStartList()) {
                if (mark.getName().equals(name)) {
                    org.apache.xmlbeans.XmlCursor at = mark.newCursor();
                    for (org.apache.poi.xwpf.usermodel.XWPFRun run : p.getRuns()) {
                        org.apache.xmlbeans.XmlCursor runAt = run.getCTR().newCursor();
                        // Only runs that lie before the start in document order add their length;
                        // the earlier paragraphs were already summed.
                        if (runAt.comparePosition(at) < 0) {
                            offset += run.text().length();
                        }
                        runAt.dispose();
                    }
                    at.dispose();
                    return view.getPageOf(offset);
                }
            }
            offset += p.getText().length() + 1;
        }
        return -1;
    }
    /** The names of the bookmarks in the paragraphs of the window's Word document, in order. */
    public static java.lang.String[] getBookmarkName() {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (org.apache.poi.xwpf.usermodel.XWPFParagraph p : document(emo.main.MainApp.getInstance().getEWord()).getParagraphs()) {
            for (org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBookmark mark : p.getCTP().getBookmarkStartList()) {
                names.add(mark.getName());
            }
        }
        return names.toArray(new String[0]);
    }
    /** Puts a bookmark of the name at the caret of the window's Word view, in POI's model. */
    public static void insertBookMark(java.lang.String name, java.lang.Object a1) {
        emo.wp.control.WordControl view = emo.main.MainApp.getInstance().getEWord();
        org.apache.poi.xwpf.usermodel.XWPFDocument doc = document(view);
        // The new id is one past the largest start id in the body's paragraphs, and zero when
        // there is none: ids 0 and 3 give 4.
        java.math.BigInteger id = java.math.BigInteger.ZERO;
        for (org.apache.poi.xwpf.usermodel.XWPFParagraph p : doc.getParagraphs()) {
            for (org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBookmark mark : p.getCTP().getBookmarkStartList()) {
                id = id.max(mark.getId().add(java.math.BigInteger.ONE));
            }
        }
        // an empty run at the caret marks the place; the bookmark goes there in its stead
        org.apache.poi.xwpf.usermodel.XWPFRun place = view.getDocument().getRuns(view.getCaret().getDot(), view.getCaret().getDot()).get(0);
        org.apache.poi.xwpf.usermodel.XWPFParagraph p = (org.apache.poi.xwpf.usermodel.XWPFParagraph) place.getParent();
        org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBookmark start = p.getCTP().addNewBookmarkStart();
        start.setId(id);
        start.setName(name);
        p.getCTP().addNewBookmarkEnd().setId(id);
        // addNewBookmarkStart and addNewBookmarkEnd append at the paragraph's end; each pass moves
        // one of them to just before the empty run, the start first, so the end follows it and the
        // bookmark spans nothing.
        for (int i = 0; i < 2; i++) {
            org.apache.xmlbeans.XmlCursor mark = i == 0 ? start.newCursor() : p.getCTP().getBookmarkEndArray(p.getCTP().sizeOfBookmarkEndArray() - 1).newCursor();
            org.apache.xmlbeans.XmlCursor to = place.getCTR().newCursor();
            mark.moveXml(to);
            mark.dispose();
            to.dispose();
        }
        // With both marks moved off it, the empty run is dropped from the paragraph.
        p.removeRun(p.getRuns().indexOf(place));
        view.getDocument().getSysSheet().setModified(true);
    }
    /**
     * Expects the binder's source to be an XWPFDocument; any other model fails the cast.
     */
    private static org.apache.poi.xwpf.usermodel.XWPFDocument document(emo.wp.control.WordControl view) {
        return (org.apache.poi.xwpf.usermodel.XWPFDocument) view.getDocument().getSysSheet().getBinder().getSource();
    }
}

package emo.ss.model.names;

/** Document engine stand-in: only the members the app calls; see README. */
public class NameManager {
    public static emo.ss.model.names.NameManager getInstance(emo.model.book.WorkbookModel model) {
        return null;
    }
    public java.lang.String[] getNames(emo.core.sheet.Sheet sheet) {
        return null;
    }
}

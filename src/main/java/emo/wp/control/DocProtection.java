package emo.wp.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class DocProtection {
    public DocProtection() {
    }
    public static java.lang.Object getProtectionType(java.lang.Object document) {
        return null;
    }
    /** Whether the document may be edited: a .docx whose protection, if any, lets changes be made (tracked). */
    public static boolean isEditable(emo.wp.control.WordControl word) {
        Object model = word.getDocument().getSysSheet().getBinder().getSource();
        if (!(model instanceof org.apache.poi.xwpf.usermodel.XWPFDocument)) {
            return false;
        }
        org.apache.poi.xwpf.usermodel.XWPFDocument doc = (org.apache.poi.xwpf.usermodel.XWPFDocument) model;
        // a document without a settings part has no protection
        return doc.getSettings() == null || !doc.isEnforcedProtection() || doc.isEnforcedTrackedChangesProtection();
    }
    public static void protect(emo.wp.control.WordControl word, int type, java.lang.String password, java.lang.Object a3, java.lang.String a4) {
    }
    public static void unprotect(emo.wp.control.WordControl word) {
    }
}

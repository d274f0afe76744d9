package emo.wp.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class DocProtection {
    public DocProtection() {
    }
    public static java.lang.Object getProtectionType(java.lang.Object a0) {
        return null;
    }
    /** Whether the document may be edited: a .docx whose protection, if any, lets changes be made (tracked). */
    public static boolean isEditable(emo.wp.control.WordControl a0) {
        Object model = a0.getDocument().getSysSheet().getBinder().getSource();
        if (!(model instanceof org.apache.poi.xwpf.usermodel.XWPFDocument)) {
            return false;
        }
        org.apache.poi.xwpf.usermodel.XWPFDocument doc = (org.apache.poi.xwpf.usermodel.XWPFDocument) model;
        // a document without a settings part has no protection
        return doc.getSettings() == null || !doc.isEnforcedProtection() || doc.isEnforcedTrackedChangesProtection();
    }
    public static void protect(emo.wp.control.WordControl a0, int a1, java.lang.String a2, java.lang.Object a3, java.lang.String a4) {
    }
    public static void unprotect(emo.wp.control.WordControl a0) {
    }
}

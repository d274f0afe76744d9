package emo.main;

/**
 * Document engine stand-in: only the members the app calls; see README. A path ending in .pdf is
 * an export: the window's document is written as a PDF (action 155) and the callback told.
 */
public class FileWriterHandler {
    public FileWriterHandler() {
    }
    public FileWriterHandler(android.app.Activity a0, android.view.View a1) {
    }
    public FileWriterHandler(android.content.Context a0, android.view.View a1) {
    }
    public void writeFile(emo.doors.DocumentBinder a0, boolean a1, java.lang.String a2, java.lang.String a3, boolean a4, java.lang.Object a5) {
        if (a2.endsWith(".pdf")) {
            java.io.File pdf = new java.io.File(a2);
            MainApp.getInstance().actionEvent(155, pdf);
            ((FileWriteCallback) a5).onSaveFileEnd(pdf, a0, a1);
        }
    }

    public static class FileWriteCallback {
        public FileWriteCallback() {
        }
        public void onReSave(java.io.File a0, boolean a1) {
        }
        public void onSaveFileEnd(java.io.File a0, emo.doors.DocumentBinder a1, boolean a2) {
        }
    }
}

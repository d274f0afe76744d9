package emo.main;

/**
 * Document engine stand-in: only the members the app calls; see README. Saves the binder's
 * document to the path through FileHelper.saveToMSFile and tells the callback once it is written;
 * a path ending in .pdf is an export: the window's document is written as a PDF (action 155).
 */
public class FileWriterHandler {
    private android.view.View view;

    public FileWriterHandler() {
    }
    public FileWriterHandler(android.app.Activity a0, android.view.View a1) {
        view = a1;
    }
    public FileWriterHandler(android.content.Context a0, android.view.View a1) {
        view = a1;
    }
    public void writeFile(emo.doors.DocumentBinder a0, boolean a1, java.lang.String a2, java.lang.String a3, boolean a4, java.lang.Object a5) {
        java.io.File file = new java.io.File(a2);
        if (a2.endsWith(".pdf")) {
            MainApp.getInstance().actionEvent(155, file);
            ((FileWriteCallback) a5).onSaveFileEnd(file, a0, a1);
        } else if (FileHelper.saveToMSFile(a0, file, view)) {
            ((FileWriteCallback) a5).onSaveFileEnd(file, a0, a1);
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

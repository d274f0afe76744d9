package emo.main;

/**
 * Document engine stand-in: only the members the app calls; see README. Saves the binder's
 * document to the path through FileHelper.saveToMSFile and tells the callback once it is written;
 * a path ending in .pdf is an export: the window's document is written as a PDF (action 155);
 * after any other save the binder is the written file's (a save as goes on in the new file).
 */
public class FileWriterHandler {
    private android.view.View view;

    public FileWriterHandler() {
    }
    public FileWriterHandler(android.app.Activity activity, android.view.View hostView) {
        view = hostView;
    }
    public FileWriterHandler(android.content.Context context, android.view.View hostView) {
        view = hostView;
    }
    public void writeFile(emo.doors.DocumentBinder binder, boolean closeAfterSave, java.lang.String path, java.lang.String filePath, boolean editView, java.lang.Object callback) {
        java.io.File file = new java.io.File(path);
        if (path.endsWith(".pdf")) {
            MainApp.getInstance().actionEvent(155, file);
            ((FileWriteCallback) callback).onSaveFileEnd(file, binder, closeAfterSave);
        } else if (FileHelper.saveToMSFile(binder, file, view)) {
            binder.setFileName(file.getName());
            binder.getFileInfo().setFile(file);
            ((FileWriteCallback) callback).onSaveFileEnd(file, binder, closeAfterSave);
        }
    }

    public static class FileWriteCallback {
        public FileWriteCallback() {
        }
        public void onReSave(java.io.File file, boolean closeAfterSave) {
        }
        public void onSaveFileEnd(java.io.File file, emo.doors.DocumentBinder binder, boolean closeAfterSave) {
        }
    }
}

package emo.main;

/** Document engine stand-in: only the members the app calls; see README. */
public class ExportLongPictureView {
    public ExportLongPictureView() {
    }
    public ExportLongPictureView(com.syrotro.AppFrameActivity a0) {
    }
    public void exportPgSingleImage(java.lang.String a0) {
    }
    public void exportPptImage(java.lang.String a0) {
    }
    public void exportWpImage(emo.simpletext.editor.TextEditor a0, java.lang.String a1) {
    }
    public void exportWpSingleImage(emo.simpletext.editor.TextEditor a0, java.lang.String a1) {
    }
    public emo.main.OutPut getOutPut() {
        return null;
    }
    public java.util.ArrayList<java.lang.String> getSingleImgPathList() {
        return null;
    }
    public boolean isLongPicIsSave() {
        return false;
    }
    public void setBackPressed(boolean a0) {
    }
    public void setOutPut(java.lang.Object a0) {
    }
    public void setShareAndUnSave(boolean a0) {
    }
}

package emo.wp.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class WordControl extends emo.wp.control.EWord {
    public WordControl(android.content.Context a0) {
        super(a0);
    }
    public void clearFindHighlight() {
    }
    public void dispose() {
    }
    public void fireUndoableEditUpdate(java.lang.String a0) {
    }
    public void fitScreenSize() {
    }
    public int getComponentType() {
        return 0;
    }
    public java.lang.Object getHightColor() {
        return null;
    }
    public java.lang.Object getInputAttributes() {
        return null;
    }
    public emo.wp.control.MouseManager getMouseManager() {
        return null;
    }
    public java.lang.Object getProperty(java.lang.String a0) {
        return null;
    }
    public android.graphics.PointF getScalePointCenter() {
        return null;
    }
    public java.lang.Object getScrollInterface() {
        return null;
    }
    public int getScrollXRange() {
        return 0;
    }
    public java.lang.Object getSelectedText() {
        return null;
    }
    public long[] getSelectionArray2() {
        return null;
    }
    public emo.wp.control.StatusControl getStatusControl() {
        return null;
    }
    public emo.wp.control.TableManager getTableManager() {
        return null;
    }
    public java.lang.String getText(long a0, long a1) {
        return null;
    }
    public java.lang.Object getUnderlineType() {
        return null;
    }
    public java.lang.Object getViewPageSpace() {
        return null;
    }
    public emo.wp.control.ViewState getViewState() {
        return null;
    }
    public int getViewType() {
        return 0;
    }
    public int getViewTypeForZoom() {
        return 0;
    }
    public int getWordHeight() {
        return 0;
    }
    public emo.wp.control.WordProcessor getWordProcessor() {
        return null;
    }
    public int getWordWidth() {
        return 0;
    }
    public java.lang.Object getWriteFlag() {
        return null;
    }
    public void hideSoftInput() {
    }
    public void highlightRange(long a0, long a1) {
    }
    public void initView() {
    }
    public boolean isHorizontalScrollLocked() {
        return false;
    }
    public void repaint() {
    }
    public void resetScoll() {
    }
    public void select(long a0, long a1) {
    }
    public void setAdjustVisible(boolean a0) {
    }
    public void setCtrlYEditType(int a0) {
    }
    public void setEditable(boolean a0) {
    }
    public void setFitWidth(boolean a0) {
    }
    public void setForceScroll(boolean a0) {
    }
    public void setHFEditing(boolean a0) {
    }
    public void setHightColor(java.lang.Integer a0) {
    }
    public void setInputEnabled(boolean a0) {
    }
    public void setInputMode(int a0) {
    }
    public void setIsFindSearch(boolean a0) {
    }
    public void setMutilPointZoom(boolean a0) {
    }
    public void setOnlyRead(boolean a0) {
    }
    public void setScalePointCenter(java.lang.Object a0) {
    }
    public void setScaling(boolean a0) {
    }
    public void setUnderlineType(java.lang.Integer a0) {
    }
    public void setViewBackground(com.android.b.a.g a0) {
    }
    public void setViewSize(int a0, int a1, int a2, int a3) {
    }
    public void setWordProcessor(emo.wp.control.WordProcessor a0) {
    }
    public void setWriteFlag(java.lang.Object a0) {
    }
    public void smoothScrollBy(int a0, int a1) {
    }
    public void stopViewEvent() {
    }
    public void switchView(java.lang.Object a0) {
    }
    public void updateScroll() {
    }
    public void viewToModel(int a0, int a1) {
    }
}

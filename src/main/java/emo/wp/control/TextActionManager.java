package emo.wp.control;

/** Document engine stand-in: only the members the app calls; see README. The text actions of a text box being edited on a slide (the base of Word's). */
public class TextActionManager {
    public void barLineSpace(emo.simpletext.editor.TextEditor a0, float a1) {
    }
    public void setFontSize(emo.simpletext.editor.TextEditor a0, float a1) {
    }
    public void setStrike(emo.simpletext.editor.TextEditor a0, java.lang.Boolean a1) {
    }
    public void autoFormateForFT(emo.simpletext.editor.TextEditor a0, int a1, int a2) {
    }
    public void titleRepeatForFT(emo.simpletext.editor.TextEditor a0) {
    }
    public void setFTMoveByText(emo.simpletext.editor.TextEditor a0, java.lang.Boolean a1) {
    }
    public void setFTAllowLap(emo.simpletext.editor.TextEditor a0, java.lang.Boolean a1) {
    }
    public void setFTWrapLevel(emo.simpletext.editor.TextEditor a0, java.lang.Float a1) {
    }
    public void setFTWrapUpAndDown(emo.simpletext.editor.TextEditor a0, java.lang.Integer a1, java.lang.Float a2) {
    }
    public void hideFTTableBorder(emo.simpletext.editor.TextEditor a0, boolean a1) {
    }
    public void setAutoWrap(emo.simpletext.editor.TextEditor a0, java.lang.Boolean a1) {
    }
    public void setCellTextVerAlignment(emo.simpletext.editor.TextEditor a0, byte a1) {
    }
    public void setTableBorder(emo.simpletext.editor.TextEditor a0, emo.basic.table.BorderInfo a1) {
    }
    public void setTableBorder(emo.simpletext.editor.TextEditor a0, int a1, com.android.b.a.g a2, int a3, float a4) {
    }
    public void setTableBorder(emo.simpletext.editor.TextEditor a0, int a1, java.lang.Object a2) {
    }
    public void barReduceIndent(emo.simpletext.editor.TextEditor a0, boolean a1, boolean a2) {
    }
    public void barIncreaseIndent(emo.simpletext.editor.TextEditor a0, boolean a1, boolean a2) {
    }
    public void setTableShade(emo.simpletext.editor.TextEditor a0, java.lang.Integer a1) {
    }
    public void barFontColor(emo.simpletext.editor.TextEditor a0, com.android.b.a.g a1) {
    }
    public void barBold(emo.simpletext.editor.TextEditor a0, boolean a1) {
    }
    public void barFontName(emo.simpletext.editor.TextEditor a0, java.lang.String a1) {
    }
    public void barItalic(emo.simpletext.editor.TextEditor a0, boolean a1) {
    }
    public void barAlignment(emo.simpletext.editor.TextEditor a0, int a1) {
    }
    public void fontUnderLine(emo.simpletext.editor.TextEditor a0, boolean a1) {
    }
    public void insertFTRow(emo.simpletext.editor.TextEditor a0, boolean a1) {
    }
    public void removeFTRow(emo.simpletext.editor.TextEditor a0) {
    }
    public void insertFTColumn(emo.simpletext.editor.TextEditor a0, boolean a1) {
    }
    public void removeFTColumn(emo.simpletext.editor.TextEditor a0) {
    }
    public void mergeFTCell(emo.simpletext.editor.TextEditor a0) {
    }
    public void removeFTTable(emo.simpletext.editor.TextEditor a0) {
    }
    public void insertHyperlink(emo.simpletext.editor.TextEditor a0, java.lang.Object a1) {
    }
    public void editHyperlink(emo.simpletext.editor.TextEditor a0) {
    }
    public void editClearFormat(emo.simpletext.editor.TextEditor a0) {
    }
    public void editSelectAll(emo.simpletext.editor.TextEditor a0) {
    }
    public void editClearContent(emo.simpletext.editor.TextEditor a0) {
    }
    public void splitFTCell(emo.simpletext.editor.TextEditor a0, int a1, int a2, boolean a3) {
    }
    public void barChangeFontSizeByList(emo.simpletext.editor.TextEditor a0, java.lang.Boolean a1) {
    }
    public void setLeafAttributes(emo.simpletext.editor.TextEditor a0, long[] a1, emo.simpletext.model.AttributeSet a2, boolean a3) {
    }
    public static void fontStrike_TextBox(emo.api.shape.DrawObject[] a0, emo.shape.warp.EditController a1, java.lang.Boolean a2) {
    }
}

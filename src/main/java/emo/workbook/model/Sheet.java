package emo.workbook.model;

/** Document engine stand-in: only the members the app calls; see README. */
public class Sheet extends emo.ss1.SheetData {
    public Sheet() {
        super();
    }
    public static emo.workbook.model.MergedRange getMergedRange(int a0, int a1) {
        return null;
    }
    public java.lang.String getSheetName() {
        return null;
    }
    public emo.doors.CellRange getUsedRange() {
        return null;
    }
    public static boolean isEmptySheet() {
        return false;
    }
    public boolean usesViewSize() {
        return false;
    }
    public boolean isFullView() {
        return false;
    }
}

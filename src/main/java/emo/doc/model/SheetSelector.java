package emo.doc.model;

/** Document engine stand-in: only the members the app calls; see README. What selects a workbook's sheets. */
public interface SheetSelector {
    void selectSheetIndex(int index);
}

package emo.api.grid;

/** Document engine stand-in: only the members the app calls; see README. */
public interface Workbook {
    default java.lang.String getNamePath() {
        return null;
    }
    default java.lang.String getOnlyName() {
        return null;
    }
    default emo.table.model.Sheet getSheet() {
        return null;
    }
    default java.lang.String getSheetName(int sheetIndex) {
        return null;
    }
    default emo.core.sheet.Sheet getSheet(java.lang.String name) {
        return null;
    }
}

package emo.ss.view.clip;

/**
 * Document engine stand-in: only the members the app calls; see README. A fill of the workbook's
 * cells by its index; a sheet's filter panel (emo.ss.view.filter.MultiSelectPanel) gives a solid
 * fill the index of its colour (0xRRGGBB), -1 for no fill.
 */
public class ClipContent {
    /** The fill of the index: its colour, or null for no fill. */
    public static com.android.b.a.aa getFill(emo.model.book.WorkbookModel model, int index) {
        return index < 0 ? null : new com.android.b.a.g(index);
    }
}

package emo.table.object;

/** Document engine stand-in: only the members the app calls; see README. */
public interface DrawObject extends emo.workbook.drawing.DrawObject {
}

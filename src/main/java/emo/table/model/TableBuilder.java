package emo.table.model;

/** Document engine stand-in: only the members the app calls; see README. */
public class TableBuilder {
    public static void insertTable(long offset, emo.simpletext.editor.TextEditor editor, emo.basic.TableProperty property, float width, float height, int type) {
    }
}

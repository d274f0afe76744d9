package emo.table.model;

/** Document engine stand-in: only the members the app calls; see README. */
public class TableBuilder {
    public static void insertTable(long a0, emo.simpletext.editor.TextEditor a1, emo.basic.TableProperty a2, float a3, float a4, int a5) {
    }
}

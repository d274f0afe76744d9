package emo.clipboard;

/** Document engine stand-in: only the members the app calls; see README. */
public class ClipContent {
    public int startRow;
    public int startColumn;
    public java.lang.String externalLink;
    public java.lang.String bookName;
    public java.lang.String sheetName;
    public int endRow;
    public int endColumn;
}

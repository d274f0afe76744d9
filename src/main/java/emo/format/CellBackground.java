package emo.format;

/** Document engine stand-in: only the members the app calls; see README. */
public class CellBackground {
    public boolean noFill;
    public java.lang.Integer color;
}

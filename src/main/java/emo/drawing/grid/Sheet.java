package emo.drawing.grid;

/** Document engine stand-in: only the members the app calls; see README. */
public class Sheet {
    public Sheet() {
    }
}

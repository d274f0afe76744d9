package emo.ss.main;

/** Document engine stand-in: only the members the app calls; see README. */
public class SsControl {
    public emo.ss.control.FormulaPanel panel;
    public SsControl() {
    }
}

package emo.chart.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class Heet {
    public Heet() {
    }
    public static java.lang.Object getObject(java.lang.Object chartIndex, int a1) {
        return null;
    }
}

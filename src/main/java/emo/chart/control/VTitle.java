package emo.chart.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class VTitle {
    public VTitle() {
    }
    public boolean isEditing() {
        return false;
    }
}

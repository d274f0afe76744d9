package emo.base.data;

/** Document engine stand-in: only the members the app calls; see README. */
public class ChartData {
    public ChartData() {
    }
    public void setChanged(boolean changed) {
    }
    public void setDirty(boolean dirty) {
    }
}

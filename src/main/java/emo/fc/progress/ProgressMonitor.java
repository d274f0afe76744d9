package emo.fc.progress;

/** Document engine stand-in: only the members the app calls; see README. */
public class ProgressMonitor {
    public ProgressMonitor() {
    }
}

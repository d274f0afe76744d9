package emo.ebeans;

/** Document engine stand-in: only the members the app calls; see README. */
public class ETimer {
    public ETimer() {
    }
    public ETimer(int a0, com.android.b.a.b.b a1) {
    }
    public boolean isRunning() {
        return false;
    }
    public void restart() {
    }
    public void start() {
    }
    public void stop() {
    }
}

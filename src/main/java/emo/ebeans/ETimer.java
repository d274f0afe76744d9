package emo.ebeans;

/**
 * Document engine stand-in: only the members the app calls; see README. A repeating timer on the
 * main looper: once started it calls its listener every delay milliseconds until it is stopped;
 * restart puts the next call a whole delay away.
 */
public class ETimer {
    private final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
    private int delay;
    private com.android.b.a.b.b listener;
    private boolean running;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // the next call is due before the listener runs, which may stop or restart the timer
            handler.postDelayed(this, delay);
            listener.actionPerformed(new com.android.b.a.b.a_2());
        }
    };

    public ETimer() {
    }
    public ETimer(int delayMillis, com.android.b.a.b.b actionListener) {
        delay = delayMillis;
        listener = actionListener;
    }
    public boolean isRunning() {
        return running;
    }
    public void restart() {
        stop();
        start();
    }
    public void start() {
        if (!running) {
            running = true;
            handler.postDelayed(tick, delay);
        }
    }
    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }
}

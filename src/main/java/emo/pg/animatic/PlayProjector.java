package emo.pg.animatic;

/** Document engine stand-in: only the members the app calls; see README. */
public class PlayProjector implements emo.pg.animatic.Projector {
    public PlayProjector() {
    }
    public PlayProjector(emo.pg.animatic.PGPlayActivity a0, java.lang.Object a1, int a2, int a3, int a4) {
    }
    public void pause() {
    }
    public void resume() {
    }
    public void setPaused(boolean a0) {
    }
    public static void setPreviewMode(boolean a0) {
    }
    public void setQuitShown(boolean a0) {
    }
    public void stopPlay() {
    }
    public android.view.View getView() {
        return null;
    }
    public int getCurrentSlide() {
        return 0;
    }
    public java.util.Hashtable getSlideMap() {
        return null;
    }
    public void start() {
    }
    public void exit() {
    }
    public void handleKey(int a0, android.view.KeyEvent a1) {
    }
    public void setListener(emo.pg.animatic.PlayProjector.PlayListener a0) {
    }
    public int getSlideIndexAt(int a0) {
        return 0;
    }
    public boolean isFinished() {
        return false;
    }
    public boolean isRunning() {
        return false;
    }
    public boolean isPaused() {
        return false;
    }
    public int getSlideCount() {
        return 0;
    }
    public emo.draw.core.DrawObject[] getShapes() {
        return null;
    }

    public static class PlayListener {
        public PlayListener() {
        }
        public void onFinish() {
        }
        public void onPauseRequested() {
        }
        public void onSlideChanged(int a0) {
        }
        public void onToggleQuit() {
        }
    }
}

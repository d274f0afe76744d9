package emo.pg.model.slide;

/** Document engine stand-in: only the members the app calls; see README. A page of a presentation: a slide or a master. */
public class BasePage {
    public BasePage() {
    }
    public void setTransitionEffect(int effect) {
    }
    public void setTransitionSpeed(int speed) {
    }
    public void setTransitionSound(int sound) {
    }
    public void setLoopSound(boolean loop) {
    }
    public void setAdvanceOnClick(boolean onClick) {
    }
    public void setAdvanceAuto(boolean auto) {
    }
}

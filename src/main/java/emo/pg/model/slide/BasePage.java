package emo.pg.model.slide;

/** Document engine stand-in: only the members the app calls; see README. A page of a presentation: a slide or a master. */
public class BasePage {
    public BasePage() {
    }
    public void setTransitionEffect(int a0) {
    }
    public void setTransitionSpeed(int a0) {
    }
    public void setTransitionSound(int a0) {
    }
    public void setLoopSound(boolean a0) {
    }
    public void setAdvanceOnClick(boolean a0) {
    }
    public void setAdvanceAuto(boolean a0) {
    }
}

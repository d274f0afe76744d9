package emo.pg.model.slide;

/** Document engine stand-in: only the members the app calls; see README. A page that is switched to in a show: a slide or a master, with its transition and animations. */
public class SlideSwitch extends BasePage {
    public SlideSwitch() {
    }
    /** The page's transitions: none. */
    public TransitionInfo getTransitionInfo() {
        return new TransitionInfo(0);
    }
    public AnimationHolder getAnimationHolder() {
        return null;
    }
    public int getAnimationCount() {
        return 0;
    }
    public void updateAnimations(int a0, int a1) {
    }
    public emo.api.shape.DrawObject getObjectById(int objectId) {
        return null;
    }
    public emo.doors.PropertySet getSheet() {
        return null;
    }
    public boolean isMaster() {
        return false;
    }
    public boolean isSlide() {
        return false;
    }
}

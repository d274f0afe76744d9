package emo.pg.model.slide;

/** Document engine stand-in: only the members the app calls; see README. */
public class AnimationHolder {
    public AnimationList getAnimations() {
        return new AnimationList();
    }
    public java.lang.String getText(emo.api.shape.DrawObject object) {
        return null;
    }
}

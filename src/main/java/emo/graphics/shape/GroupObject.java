package emo.graphics.shape;

/** Document engine stand-in: only the members the app calls; see README. */
public class GroupObject extends emo.api.shape.DrawObject {
    public emo.api.shape.DrawObject[] getSelectedChildren() {
        return null;
    }
}

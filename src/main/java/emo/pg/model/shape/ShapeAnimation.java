package emo.pg.model.shape;

/** Document engine stand-in: only the members the app calls; see README. */
public class ShapeAnimation {
    public ShapeAnimation(emo.doors.PropertySet a0) {
    }
    public void setEffect(int a0, int a1) {
    }
    public void setLevel(int a0) {
    }
    public void setDirectionMode(int a0) {
    }
    public void setTextMode(int a0) {
    }
    public void setParagraph(int a0) {
    }
    public void setDuration(float a0) {
    }
    public int getObjectId() {
        return 0;
    }
    public int getType() {
        return 0;
    }
    public int getEffect() {
        return 0;
    }
    public short[] getOthers() {
        return null;
    }
    public int getPathIndex() {
        return 0;
    }
    public void beginChange() {
    }
    public void endChange() {
    }
    public void setObjectId(int a0) {
    }
}

/*
 * Keeps no state: the constructor ignores its sheet, every setter and the beginChange/endChange
 * pair do nothing, and each getter returns a fixed value, so setObjectId(7) followed by
 * getObjectId() still gives 0.
 */
package emo.pg.model.shape;

/** Document engine stand-in: only the members the app calls; see README. */
public class ShapeAnimation {
    public ShapeAnimation(emo.doors.PropertySet sheet) {
    }
    public void setEffect(int effect, int direction) {
    }
    public void setLevel(int level) {
    }
    public void setDirectionMode(int mode) {
    }
    public void setTextMode(int mode) {
    }
    public void setParagraph(int paragraph) {
    }
    public void setDuration(float duration) {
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
    /**
     * Gives null, not an empty array, so a caller must check it before reading its length.
     */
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
    public void setObjectId(int objectId) {
    }
}

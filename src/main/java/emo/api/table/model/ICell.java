package emo.api.table.model;

/** Document engine stand-in: only the members the app calls; see README. */
public class ICell {
    public ICell() {
    }
    public emo.api.shape.DrawObject getRange() {
        return null;
    }
}

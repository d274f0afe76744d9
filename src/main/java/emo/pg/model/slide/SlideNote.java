/*
 * Keeps nothing: attach, every setter and addObject ignore their arguments, so getObjectCount
 * stays 0 even right after an addObject call.
 */
package emo.pg.model.slide;

/** Document engine stand-in: only the members the app calls; see README. */
public class SlideNote {
    public void attach(emo.pg.model.PresentationModel model, Slide slide) {
    }
    public void setModel(emo.pg.model.PresentationModel model) {
    }
    public void setNoteMaster(java.lang.Object noteMaster) {
    }
    public void setId(int id) {
    }
    public int getObjectCount() {
        return 0;
    }
    /**
     * Gives null for any index, including 0, since the count is 0.
     */
    public emo.api.shape.DrawObject getObject(int index) {
        return null;
    }
    public emo.api.shape.DrawObject[] getObjects() {
        return null;
    }
    public void setNoteElement(emo.simpletext.model.ComposeElement element) {
    }
    public void setSlide(Slide slide) {
    }
    /**
     * Gives null whatever the argument, as do getTextObject and getObjects.
     */
    public emo.api.shape.DrawObject createObject(int a0) {
        return null;
    }
    public emo.api.shape.DrawObject getTextObject() {
        return null;
    }
    public void addObject(emo.api.shape.DrawObject object) {
    }
}

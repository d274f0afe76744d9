package emo.pg.model.slide;

/** Document engine stand-in: only the members the app calls; see README. */
public class SlideNote {
    public void attach(emo.pg.model.PresentationModel a0, Slide a1) {
    }
    public void setModel(emo.pg.model.PresentationModel a0) {
    }
    public void setNoteMaster(java.lang.Object a0) {
    }
    public void setId(int a0) {
    }
    public int getObjectCount() {
        return 0;
    }
    public emo.api.shape.DrawObject getObject(int a0) {
        return null;
    }
    public emo.api.shape.DrawObject[] getObjects() {
        return null;
    }
    public void setNoteElement(emo.simpletext.model.ComposeElement a0) {
    }
    public void setSlide(Slide a0) {
    }
    public emo.api.shape.DrawObject createObject(int a0) {
        return null;
    }
    public emo.api.shape.DrawObject getTextObject() {
        return null;
    }
    public void addObject(emo.api.shape.DrawObject a0) {
    }
}

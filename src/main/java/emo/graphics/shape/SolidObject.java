package emo.graphics.shape;

/** Document engine stand-in: only the members the app calls; see README. */
public class SolidObject extends emo.api.shape.DrawObject {
    public SolidObject() {
    }
    public SolidObject(emo.doors.PropertySet sheet, int a1, int a2, java.lang.Object a3, java.lang.Object mediator) {
    }
    public void setPictureFrame(boolean pictureFrame) {
    }
}

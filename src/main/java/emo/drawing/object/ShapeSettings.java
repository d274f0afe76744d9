package emo.drawing.object;

/** Document engine stand-in: only the members the app calls; see README. */
public class ShapeSettings {
    public static emo.drawing.object.ShapeSettings DEFAULT;
    public ShapeSettings() {
    }
    /** 569: whether the selected object is a picture (on the Word page, the sheet or the slide view), which crops. */
    public static boolean canClipPicture() {
        emo.shape.warp.EditController mediator = emo.main.MainApp.getInstance().getActiveMediator();
        return emo.shape.warp.ArrayModel.pictureSelected() || mediator != null && mediator.getView() instanceof emo.pg.view.SlideView
                && ((emo.pg.view.SlideView) mediator.getView()).getSelected() instanceof org.apache.poi.xslf.usermodel.XSLFPictureShape;
    }
}

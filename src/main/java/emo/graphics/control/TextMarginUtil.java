package emo.graphics.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class TextMarginUtil {
    public TextMarginUtil() {
    }
    /** 242: the inner margins of the text box selected in the mediator's view (see {@link emo.wp.funcs.wpshape.WPShapeMediator#textMargins}), or null. */
    public static java.lang.Object getMargin(emo.wp.funcs.wpshape.WPShapeMediator mediator) {
        return mediator == null ? null : mediator.textMargins();
    }
}

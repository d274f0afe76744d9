package emo.ss.model.policy;

/** Document engine stand-in: only the members the app calls; see README. */
public class ClipboardChecker {
    public ClipboardChecker() {
    }
    /** Whether Paste is offered over a selected object: the app's clipboard holds an object copied in a document of the active window's kind (EditController.clipped). */
    public static boolean isAllowed(android.content.Context context, int a1) {
        return emo.shape.warp.EditController.clipped() != null;
    }
    /** Whether the clipboard holds data of the kind: slides (0) copied in the slide list. */
    public static boolean hasData(android.content.Context context, int kind) {
        return kind == 0 && emo.pg.copy.SlideCopier.getInstance().hasSlides();
    }
}

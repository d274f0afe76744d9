package emo.simpletext.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class DialogHelper {
    public DialogHelper() {
    }
    /**
     * The document's watermark as the watermark dialogs read it: its kind (0 none, 2 text); for a
     * text one also its text, font, colour, size (0 automatic), semitransparency and tilt (POI's
     * watermark is tilted).
     */
    public static void initWatermarkDlg(emo.wp.control.WordControl control, java.util.List values) {
        String text = control.watermark();
        values.add(text == null ? 0 : 2);
        if (text != null) {
            java.util.Collections.addAll(values, text, "", -4144960, 0, true, true);
        }
    }
}

package emo.system;

/**
 * Document engine stand-in: only the members the app calls; see README. A dialog that shows a
 * short message.
 */
public class TipDialog extends android.app.Dialog {
    public TipDialog(android.content.Context a0, java.lang.String a1) {
        super(a0);
        android.widget.TextView text = new android.widget.TextView(a0);
        text.setText(a1);
        text.setPadding(32, 32, 32, 32);
        setContentView(text);
    }
}

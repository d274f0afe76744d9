package emo.system;

/**
 * Document engine stand-in: only the members the app calls; see README. A dialog that shows a
 * short message.
 */
public class TipDialog extends android.app.Dialog {
    public TipDialog(android.content.Context context, java.lang.String message) {
        super(context);
        android.widget.TextView text = new android.widget.TextView(context);
        text.setText(message);
        text.setPadding(32, 32, 32, 32);
        setContentView(text);
    }
}

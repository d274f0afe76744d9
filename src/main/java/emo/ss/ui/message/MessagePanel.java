package emo.ss.ui.message;

/** Document engine stand-in: only the members the app calls; see README. */
public class MessagePanel extends android.view.View {
    public MessagePanel(android.content.Context context) {
        super(context);
    }
    public void setVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }
}

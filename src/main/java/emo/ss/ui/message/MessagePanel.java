package emo.ss.ui.message;

/** Document engine stand-in: only the members the app calls; see README. */
public class MessagePanel extends android.view.View {
    public MessagePanel(android.content.Context a0) {
        super(a0);
    }
    public void setVisible(boolean a0) {
        setVisibility(a0 ? VISIBLE : GONE);
    }
}

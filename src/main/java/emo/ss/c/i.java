package emo.ss.c;

/** Document engine stand-in: only the members the app calls; see README. */
public class i extends android.view.View {
    public i(android.content.Context context) {
        super(context);
    }
}

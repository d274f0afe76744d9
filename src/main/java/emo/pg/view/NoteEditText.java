package emo.pg.view;

/** Document engine stand-in: only the members the app calls; see README. */
public class NoteEditText extends android.widget.EditText {
    public NoteEditText(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}

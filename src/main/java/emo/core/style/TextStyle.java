package emo.core.style;

/** Document engine stand-in: only the members the app calls; see README. */
public class TextStyle {
    public emo.core.style.FontAttributes getFont() {
        return null;
    }
}

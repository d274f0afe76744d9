package emo.system;

/** Document engine stand-in: only the members the app calls; see README. */
public class SystemContext {
    public static emo.text.font.FontInfo currentFont;
}

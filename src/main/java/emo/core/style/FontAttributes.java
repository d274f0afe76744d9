package emo.core.style;

/** Document engine stand-in: only the members the app calls; see README. */
public class FontAttributes extends emo.text.font.FontInfo {
}

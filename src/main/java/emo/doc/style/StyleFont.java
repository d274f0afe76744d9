package emo.doc.style;

/** Document engine stand-in: only the members the app calls; see README. */
public class StyleFont extends emo.text.font.FontInfo {
}

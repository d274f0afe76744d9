package emo.document.text.element;

/** Document engine stand-in: only the members the app calls; see README. */
public class DocumentElement {
}

/*
 * Declares a text object's calls as default methods that do nothing or return null or zero, so an
 * implementing class overrides only the members it needs.
 */
package emo.wp.control;

/** Document engine stand-in: only the members the app calls; see README. */
public interface TextObject {
    /**
     * The default gives null, not an empty string, so callers must check for it.
     */
    default java.lang.String getTextString() {
        return null;
    }
    default void dolayout() {
    }
    default emo.simpletext.editor.TextEditor getEWord() {
        return null;
    }
    default emo.simpletext.model.ComposeElement getRange() {
        return null;
    }
    default emo.api.text.model.TextDocument beginEditDoc() {
        return null;
    }
    /**
     * Both offsets default to 0, giving an empty range unless an implementer overrides them.
     */
    default long getStartOffset() {
        return 0;
    }
    default long getEndOffset() {
        return 0;
    }
    default void endEditDoc(emo.api.text.model.TextDocument document) {
    }
    default void setEditingRange(emo.simpletext.model.ComposeElement element, java.lang.Object a1) {
    }
    default void replaceString(java.lang.String text) {
    }
}

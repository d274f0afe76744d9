/*
 * Declares a text document's reads and edits, addressed by long offsets into its text. Each
 * default returns 0 or null or does nothing, so an implementer overrides only what it uses.
 * Callers must allow a null paragraph, leaf, copy or style manager.
 */
package emo.api.text.model;

/** Document engine stand-in: only the members the app calls; see README. */
public interface TextDocument {
    default long getAreaEndOffset(long offset) {
        return 0;
    }
    default emo.simpletext.model.ComposeElement getParagraph(long offset) {
        return null;
    }
    default java.lang.Object getLeaf(long offset) {
        return null;
    }
    default java.lang.Object copy(emo.doors.Book book, emo.simpletext.model.ComposeElement element) {
        return null;
    }
    default void paste(emo.wp.model.WordContent content, emo.simpletext.model.ComposeElement element) {
    }
    /**
     * Ranges are given as a start offset and a length, not an end offset.
     */
    default void setParagraphAttributes(long start, long length, emo.simpletext.model.AttributeSet attrs) {
    }
    default void setLeafStyle(long start, long length, int style) {
    }
    default void setParagraphStyle(long start, long length, int style) {
    }
    default emo.simpletext.model.STAttrStyleManager getAttributeStyleManager() {
        return null;
    }
    default long getLength(long a0) {
        return 0;
    }
    /**
     * These tell the document's listeners of an undoable edit and of a change.
     */
    default void fireUndoableEditUpdate(emo.doors.undo.UndoableEdit edit) {
    }
    default void fireChangedUpdate(emo.common.text.document.DocumentEvent event) {
    }
}

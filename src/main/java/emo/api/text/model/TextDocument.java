package emo.api.text.model;

/** Document engine stand-in: only the members the app calls; see README. */
public interface TextDocument {
    default long getAreaEndOffset(long a0) {
        return 0;
    }
    default emo.simpletext.model.ComposeElement getParagraph(long a0) {
        return null;
    }
    default java.lang.Object getLeaf(long a0) {
        return null;
    }
    default java.lang.Object copy(emo.doors.Book a0, emo.simpletext.model.ComposeElement a1) {
        return null;
    }
    default void paste(emo.wp.model.WordContent a0, emo.simpletext.model.ComposeElement a1) {
    }
    default void setParagraphAttributes(long a0, long a1, emo.simpletext.model.AttributeSet a2) {
    }
    default void setLeafStyle(long a0, long a1, int a2) {
    }
    default void setParagraphStyle(long a0, long a1, int a2) {
    }
    default emo.simpletext.model.STAttrStyleManager getAttributeStyleManager() {
        return null;
    }
    default long getLength(long a0) {
        return 0;
    }
    default void fireUndoableEditUpdate(emo.doors.undo.UndoableEdit a0) {
    }
    default void fireChangedUpdate(emo.common.text.document.DocumentEvent a0) {
    }
}

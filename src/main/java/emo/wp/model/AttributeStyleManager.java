package emo.wp.model;

/** Document engine stand-in: only the members the app calls; see README. */
public interface AttributeStyleManager {
    /** The paragraph's heading level, 1 to 9; 0 for a paragraph of text. */
    default int getParaLevel(emo.common.text.document.Attributes attributes) {
        return attributes.getHeadingLevel();
    }
    /** A body paragraph of POI's model is of no special type (Integer.MIN_VALUE). */
    default int getParaSpecialType(emo.common.text.document.Attributes attributes) {
        return Integer.MIN_VALUE;
    }
}

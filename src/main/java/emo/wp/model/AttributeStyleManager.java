package emo.wp.model;

/** Document engine stand-in: only the members the app calls; see README. */
public interface AttributeStyleManager {
    default int getParaLevel(emo.common.text.document.Attributes a0) {
        return 0;
    }
    default int getParaSpecialType(emo.common.text.document.Attributes a0) {
        return 0;
    }
}

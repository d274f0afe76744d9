package emo.wp.style.model;

/**
 * Document engine stand-in: only the members the app calls; see README. The phone's name of the
 * styles the desk's sub-menu reads as emo.wp.model.style.ClipContent.
 */
public class StyleModel extends emo.wp.model.style.ClipContent {
    private final java.util.LinkedHashMap<java.lang.String, emo.doc.style.TextStyle> styles;
    private final java.lang.String current;

    public StyleModel() {
        this(new java.util.LinkedHashMap<>(), null);
    }
    /** The styles the Styles page offers, by their names in order, and the name of the caret's. */
    public StyleModel(java.util.LinkedHashMap<java.lang.String, emo.doc.style.TextStyle> styles, java.lang.String current) {
        this.styles = styles;
        this.current = current;
    }
    @Override
    public java.lang.String getCurrentStyleName() {
        return current;
    }
    @Override
    public java.util.HashMap<java.lang.String,emo.doc.style.TextStyle> getStyleMap() {
        return new java.util.HashMap<>(styles);
    }
    @Override
    public java.lang.String[] getStyleNames() {
        return styles.keySet().toArray(new java.lang.String[0]);
    }
}

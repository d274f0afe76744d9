package emo.model.event.change;

/**
 * Document engine stand-in: only the members the app calls; see README. A change of a
 * presentation's slides or masters that its model tells its view of: the source, the kind (103 a
 * slide inserted, 104 slides deleted, 105 another slide current, 107 the ink redrawn, 120 slides
 * hidden or shown...) and what changed.
 */
public class ModelChangeEvent {
    private final java.lang.Object source;
    private final int type;
    private int index = -1;
    private int[] indexes;
    private java.lang.Object[] slides;
    private java.lang.Object scope;
    private java.lang.Object[] masters;

    public ModelChangeEvent() {
        this(null, 0);
    }
    public ModelChangeEvent(java.lang.Object source, int type) {
        this.source = source;
        this.type = type;
    }
    public java.lang.Object getSource() {
        return source;
    }
    public int getType() {
        return type;
    }
    public int getIndex() {
        return index;
    }
    public void setIndex(int index) {
        this.index = index;
    }
    public int[] getIndexes() {
        return indexes;
    }
    public void setIndexes(int[] indexes) {
        this.indexes = indexes;
    }
    public void setSlides(java.lang.Object[] slides) {
        this.slides = slides;
    }
    public void setScope(java.lang.Object scope) {
        this.scope = scope;
    }
    public void setMasters(java.lang.Object[] masters) {
        this.masters = masters;
    }
}

package emo.draw.model;

/**
 * Document engine stand-in: only the members the app calls; see README. The view of a document's
 * objects (every {@link emo.api.shape.ShapeView} is one), as the object menu places itself over
 * the selected object: the object's place (DrawObject.getShape) times the view scale (across; down,
 * divided by the width to height scale), from the view location, lies in the component's pixels.
 */
public interface EditorView {
    /** The kind of document: 0 a sheet, 1 Word, 2 slides. */
    default int getAppType() {
        return 0;
    }
    /** The view the objects are drawn in. */
    default android.view.View getComponent() {
        return null;
    }
    /** Where the objects' origin lies in the component (a java.awt.geom.Point2D, pixels); null at its corner. */
    default java.lang.Object getViewLocation() {
        return null;
    }
    /** The component's pixels a unit of the objects' places spans across. */
    default double getViewScale() {
        return 1d;
    }
    /** The view scale across over the one down. */
    default double getWHScale() {
        return 1d;
    }
}

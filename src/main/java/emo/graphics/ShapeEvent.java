package emo.graphics;

/** Document engine stand-in: only the members the app calls; see README. A change of the state of a view's shapes (emo.shape.ObjectView.fireStateChangeEvent). */
public class ShapeEvent {
    /** The view whose shapes changed, or null. */
    private java.lang.Object view;
    /** The objects changed, or null. */
    private java.lang.Object objects;
    /** The kind of change (147 a chart's settings). */
    private int type;

    public ShapeEvent() {
    }
    /** The event of the view whose objects changed in the way type (a2 not kept). */
    public static java.lang.Object create(java.lang.Object view, java.lang.Object objects, boolean a2, int type) {
        ShapeEvent event = new ShapeEvent();
        event.view = view;
        event.objects = objects;
        event.type = type;
        return event;
    }
    public java.lang.Object getView() {
        return view;
    }
    public java.lang.Object getObjects() {
        return objects;
    }
    public int getType() {
        return type;
    }
}

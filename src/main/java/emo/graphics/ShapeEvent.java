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
    /** The event of the view a0 whose objects a1 changed in the way a3 (a2 not kept). */
    public static java.lang.Object create(java.lang.Object a0, java.lang.Object a1, boolean a2, int a3) {
        ShapeEvent event = new ShapeEvent();
        event.view = a0;
        event.objects = a1;
        event.type = a3;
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

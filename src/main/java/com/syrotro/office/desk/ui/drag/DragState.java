package com.syrotro.office.desk.ui.drag;

/**
 * Local state of a list item drag: the dragged item and the position it started from.
 */
public class DragState {

    public final Object data;
    public final int position;

    public DragState(Object data, int position) {
        this.data = data;
        this.position = position;
    }
}

package com.syrotro.office.phone.ui.drag;

/**
 * Local state of a common-folder drag: the dragged item and the row it was picked up from.
 */
public class DragState {
    public final Object data;
    public final int position;

    public DragState(Object data, int position) {
        this.data = data;
        this.position = position;
    }
}

package com.syrotro.office.desk.ui.drag;

/**
 * The adapter side of a drag reorder driven by {@link DragManager}.
 */
public interface DragListener {

    /**
     * Current position of the dragged item in the list, or -1 when it is not there.
     */
    int getPosition(Object object);

    /**
     * Rebinds the row at pos. dragPos is the hash code of the item being dragged, whose row stays
     * hidden, or -1 to show every row again.
     */
    void notifyItemChange(int pos, int dragPos);

    /**
     * Moves the item at x to y; false when the move is refused.
     */
    boolean onMoveItem(int x, int y);

    /**
     * Whether the item at index may take the dragged item's place.
     */
    boolean canSwap(int index);

    /**
     * Called once when the drag ends, with the item's final position.
     */
    void onDragEnd(int index);
}

package com.syrotro.office.phone.ui.drag;

/**
 * The list adapter's side of a drag reorder run by {@link DragManager}.
 */
public interface DragListener {
    /** Current row of the dragged item, -1 when it is not in the list. */
    int getPosition(Object target);

    /** Rebinds the row; targetHash is the dragged item's hash code (its row stays hidden) or -1. */
    void notifyItemChange(int position, int targetHash);

    /** Moves the item from one row to another; false when the move is refused. */
    boolean onMoveItem(int fromPosition, int toPosition);

    /** Whether the row may take the dragged item's place. */
    boolean canSwap(int itemPosition);

    /** The drag is over; the item ended at itemPosition (-1 when gone). */
    void onDragEnd(int itemPosition);
}

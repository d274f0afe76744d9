package com.syrotro.office.desk.ui.drag;

import android.view.DragEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag listener of a RecyclerView: while an item started with a {@link DragState} is dragged over
 * the list, it moves that item to the row under the pointer, if the {@link DragListener} allows
 * the swap. The dragged row is hidden until the drag ends.
 */
public class DragManager implements View.OnDragListener {

    private final RecyclerView recyclerView;
    private final DragListener dragListener;
    private boolean canDrag;

    public DragManager(RecyclerView recyclerView, DragListener dragListener) {
        this.recyclerView = recyclerView;
        this.dragListener = dragListener;
    }

    public void setCanDrag(boolean canDrag) {
        this.canDrag = canDrag;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        // Drags that do not carry a DragState (or all drags while disabled) are not taken.
        if (!canDrag || !(event.getLocalState() instanceof DragState)) {
            return false;
        }
        DragState state = (DragState) event.getLocalState();
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                dragListener.notifyItemChange(state.position, state.data.hashCode());
                return true;
            case DragEvent.ACTION_DRAG_LOCATION:
                View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
                if (child != null) {
                    int to = recyclerView.getChildAdapterPosition(child);
                    int from = dragListener.getPosition(state.data);
                    if (to != RecyclerView.NO_POSITION && from >= 0 && to != from && dragListener.canSwap(to)) {
                        dragListener.onMoveItem(from, to);
                    }
                }
                return true;
            case DragEvent.ACTION_DRAG_ENDED:
                int end = dragListener.getPosition(state.data);
                if (end >= 0) {
                    dragListener.notifyItemChange(end, -1);
                }
                dragListener.onDragEnd(end);
                return true;
            default:
                return true;
        }
    }
}

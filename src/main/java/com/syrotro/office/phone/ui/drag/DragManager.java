package com.syrotro.office.phone.ui.drag;

import android.view.DragEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag listener of the common-folder list: a drag started with a {@link DragState} moves its item
 * to the row under the finger whenever the {@link DragListener} allows that row; the dragged row
 * is hidden until the drag ends, then the final order is handed to the listener.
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
        if (!canDrag || !(event.getLocalState() instanceof DragState)) {
            return false;
        }
        DragState state = (DragState) event.getLocalState();
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                dragListener.notifyItemChange(state.position, state.data.hashCode());
                return true;
            case DragEvent.ACTION_DRAG_LOCATION: {
                View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
                if (child != null) {
                    int to = recyclerView.getChildAdapterPosition(child);
                    int from = dragListener.getPosition(state.data);
                    if (to != RecyclerView.NO_POSITION && from >= 0 && from != to && dragListener.canSwap(to)) {
                        dragListener.onMoveItem(from, to);
                    }
                }
                return true;
            }
            case DragEvent.ACTION_DRAG_ENDED: {
                int end = dragListener.getPosition(state.data);
                if (end >= 0) {
                    dragListener.notifyItemChange(end, -1);
                }
                dragListener.onDragEnd(end);
                return true;
            }
            default:
                return true;
        }
    }
}

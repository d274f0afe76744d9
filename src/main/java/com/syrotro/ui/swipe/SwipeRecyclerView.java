/*
 * Wraps whatever adapter it is given so that each row's view sits inside a SwipeMenuLayout holding
 * a menu behind it. On each bind the wrapped adapter fills the row, the creator fills the menus,
 * and the right menu becomes the row's icons. Taps, long presses and menu taps are forwarded with
 * the row's adapter position at the time of the touch. Dragging a row sideways slides its view
 * left over the red menu, and on release the row either opens fully or snaps shut.
 */
package com.syrotro.ui.swipe;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list whose rows, swiped to the left, show the menu the creator gives them (its items on red,
 * answering the menu listener); a tap or long press on a row goes to the item listeners.
 */
public class SwipeRecyclerView extends RecyclerView {

    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private OnItemMenuClickListener menuClickListener;
    private SwipeMenuCreator menuCreator;

    public SwipeRecyclerView(Context context) {
        super(context);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    public void setOnItemMenuClickListener(OnItemMenuClickListener listener) {
        menuClickListener = listener;
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        menuCreator = creator;
    }

    /** The rows of the adapter go into swipe rows of the list's own. */
    @Override
    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null ? null : new Wrapper((Adapter<ViewHolder>) adapter));
    }

    private class Wrapper extends Adapter<Row> {
        private final Adapter<ViewHolder> inner;

        Wrapper(Adapter<ViewHolder> inner) {
            this.inner = inner;
            // Each change, insert or removal in the wrapped adapter refreshes the whole list
            // rather than just the range it names.
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @NonNull
        @Override
        public Row onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewHolder content = inner.onCreateViewHolder(parent, viewType);
            // The inner holder is kept in the Row so that the inner adapter's onBindViewHolder
            // gets the holder type it made.
            return new Row(new SwipeMenuLayout(parent.getContext(), content.itemView), content);
        }

        @Override
        public void onBindViewHolder(@NonNull Row row, int position) {
            inner.onBindViewHolder(row.content, position);
            // Both menus are built anew on every bind, so a recycled row never keeps the previous
            // position's items.
            SwipeMenu left = new SwipeMenu();
            SwipeMenu right = new SwipeMenu();
            if (menuCreator != null) {
                menuCreator.onCreateMenu(left, right, position);
            }
            SwipeMenuLayout layout = (SwipeMenuLayout) row.itemView;
            layout.setMenu(right, row);
            row.content.itemView.setOnClickListener(v -> {
                // The position is read at tap time, not captured at bind, so after inserts or
                // removals it is still the row's current one. NO_POSITION, when the row has no
                // current place, drops the tap.
                if (itemClickListener != null && row.getAdapterPosition() != NO_POSITION) {
                    itemClickListener.onItemClick(v, row.getAdapterPosition());
                }
            });
            row.content.itemView.setOnLongClickListener(v -> {
                if (itemLongClickListener != null && row.getAdapterPosition() != NO_POSITION) {
                    itemLongClickListener.onItemLongClick(v, row.getAdapterPosition());
                }
                // The long press is consumed only when a listener exists.
                return itemLongClickListener != null;
            });
        }
    }

    private static class Row extends ViewHolder {
        final ViewHolder content;

        Row(View itemView, ViewHolder content) {
            super(itemView);
            this.content = content;
        }
    }

    /** A row: its menu behind, on the right, and the row's own view over it, which a swipe moves aside. */
    class SwipeMenuLayout extends FrameLayout {
        private final View content;
        private final LinearLayout menu;
        private final int slop;
        private float downX;
        private float downY;
        private float startX;

        SwipeMenuLayout(Context context, View content) {
            super(context);
            this.content = content;
            slop = ViewConfiguration.get(context).getScaledTouchSlop();
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            menu = new LinearLayout(context);
            menu.setBackgroundColor(Color.rgb(0xE5, 0x39, 0x35));
            // Added first, the menu lies under the row's view, pinned to the right edge.
            addView(menu, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, android.view.Gravity.END));
            // A view with no background would let the red menu show through, so it gets white.
            if (content.getBackground() == null) {
                content.setBackgroundColor(Color.WHITE);
            }
            addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        void setMenu(SwipeMenu items, Row row) {
            // A recycled row may have been left open, so it is shut before its icons are replaced.
            close();
            menu.removeAllViews();
            for (SwipeMenuItem item : items.items) {
                ImageView icon = new ImageView(getContext());
                icon.setImageResource(item.image);
                icon.setScaleType(ImageView.ScaleType.CENTER);
                icon.setOnClickListener(v -> {
                    if (menuClickListener != null && row.getAdapterPosition() != NO_POSITION) {
                        // The item's place is its index among the menu's icons at the time of the
                        // tap, and -1 marks the right side.
                        menuClickListener.onItemClick(new SwipeMenuBridge(this, -1, menu.indexOfChild(v)), row.getAdapterPosition());
                    }
                });
                menu.addView(icon, new LinearLayout.LayoutParams(item.width, item.height));
            }
        }

        void close() {
            content.setTranslationX(0);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            // Down only records the start and returns false, so the row's own click and long press
            // still get the touch.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                downY = event.getY();
                startX = content.getTranslationX();
                return false;
            }
            float dx = event.getX() - downX;
            // The swipe takes over only on a move that goes farther sideways than the touch slop,
            // and farther sideways than up or down, and only when the menu has items. With a slop
            // of 8, a move of -20 across and 5 down is taken, while -20 across and 30 down is left
            // to the list.
            return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(dx) > slop
                    && Math.abs(dx) > Math.abs(event.getY() - downY) && menu.getChildCount() > 0;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // The offset is the start plus the finger's travel, clamped between minus the menu
            // width and 0. With a 200 pixel menu and the row starting shut, a travel of -250 gives
            // -200 and a travel of +30 gives 0.
            float x = Math.max(-menu.getWidth(), Math.min(0, startX + event.getX() - downX));
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    startX = content.getTranslationX();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // Stops the RecyclerView from taking the gesture for scrolling while the row
                    // is dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    content.setTranslationX(x);
                    return true;
                // With a 200 pixel menu, an offset of -120 opens the menu to -200, and an offset
                // of -80 shuts it to 0.
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // the menu opens when swiped past half of it, else the row goes back
                    content.setTranslationX(x < -menu.getWidth() / 2f ? -menu.getWidth() : 0);
                    return true;
                default:
                    return true;
            }
        }
    }
}

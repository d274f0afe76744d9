package com.syrotro.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The horizontal list whose items HorizontalAutoCenterAdapter supplies. Written from that caller:
 * it holds only the adapter's interface, as no layout or code shows the list itself.
 */
public class HorizontalAutoCenterView extends RecyclerView {

    public HorizontalAutoCenterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The items: their count, the holder of each, and the change of an item's selection. */
    public interface HAdapter {
        int getCount();

        RecyclerView.ViewHolder getItemView(int position);

        void onSelectStateChanged(RecyclerView.ViewHolder viewHolder, int position, boolean isSelect);
    }
}

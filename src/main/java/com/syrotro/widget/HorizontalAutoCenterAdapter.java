/*
 * Supplies a horizontal auto-centering view with one tab label per string in the names list.
 * getCount and getItemView let the host view build a fresh holder per position, and
 * onSelectStateChanged recolours that holder's label when the host reports selection. getText
 * reads the same list by position, so the list must not change length between these calls.
 */
package com.syrotro.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.office.ui.phone.R;

import java.util.List;

public class HorizontalAutoCenterAdapter implements HorizontalAutoCenterView.HAdapter {

    //添加一个集合将标题name 带入
    List<String> names;

    //定义一个变量承接上下文
    private Context context;

    public HorizontalAutoCenterAdapter(Context context, List<String> names) {
        this.names = names;
        this.context = context;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemView(int position) {

        // A null parent with attachToRoot false returns the view unattached, so the host view is
        // the one that must add it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_horizon_content, null, false);
        HViewHolder hViewHolder = new HViewHolder(view);

        hViewHolder.textView.setBackgroundColor(0xFF000000);
        hViewHolder.textView.setText(names.get(position));
        return hViewHolder;
    }

    @Override
    public void onSelectStateChanged(RecyclerView.ViewHolder viewHolder, int position, boolean isSelect) {
        // Selected labels get one fully opaque text colour and unselected labels another; the cast
        // assumes every holder came from getItemView.
        if (isSelect) {
            ((HViewHolder)viewHolder).textView.setTextColor(0xFFFFFFFF);
        } else {
            ((HViewHolder)viewHolder).textView.setTextColor(0xFF707070);
        }
    }

    public static class HViewHolder extends RecyclerView.ViewHolder{
        public final TextView textView;

        public HViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_tab_name);
        }
    }

    /**
     * No bounds check, so an index outside the list throws IndexOutOfBoundsException.
     */
    public String getText(int position) {
        return names.get(position);
    }
}

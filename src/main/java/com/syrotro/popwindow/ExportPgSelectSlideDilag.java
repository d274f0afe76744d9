/*
 * Shows slide thumbnails in a two-column checkbox grid and lets the user pick which ones to
 * export. The list passed in is kept by reference, so each tap, select-all or select-none writes
 * the checked flag straight into the caller's BitmapItem objects. Cancel and confirm both dismiss
 * first. Confirm then hands the caller a new list of the checked items in slide order, while
 * cancel leaves restoring the previous state to the subclass.
 */
package com.syrotro.popwindow;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.office.ui.desk.R;
import com.syrotro.popwindow.ExportpictrueBaseDialog.BitmapItem;

import java.util.ArrayList;

public abstract  class ExportPgSelectSlideDilag extends Dialog implements View.OnClickListener {

    private TextView all, none, cancel, sure;

    private MyAdapter adapter;
    /**
     * Shared with the creator; items appended to it later appear once
     * getAdapter().notifyDataSetChanged() runs.
     */
    private ArrayList<BitmapItem> bitmapItems;

    /**
     * Receives a new list, but its elements are the same shared item objects.
     */
    abstract void onSureClicked(ArrayList<BitmapItem> bitmapItems);

    /**
     * Runs after dismissal, while any flags changed in this dialog are still set on the shared
     * items.
     */
    abstract void onCancelClicked();
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        @Override
        public int getItemCount() {
            return bitmapItems.size();
        }


        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.imageView.setImageBitmap(bitmapItems.get(position).getBitmap());
            // Labels are 1-based, so position 0 shows page 1.
            holder.page.setText("" + (position + 1));
            holder.checkBox.setChecked(bitmapItems.get(position).checked);
            // The listener keeps this bind's position; flipping the box first and then copying its
            // state keeps the view and the item in step.
            holder.parent.setOnClickListener(v -> {
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
                BitmapItem bitmapItem = bitmapItems.get(position);
                bitmapItem.setChecked(holder.checkBox.isChecked());
            });

        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Log.i("TAG", " -- onCreateViewHolder -- ");
            // Inflated against the parent for layout params but not attached; the RecyclerView
            // attaches it itself.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.yozo_ui_desk_select_pg_item, parent, false);

            return new ViewHolder(view);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            TextView page;
            CheckBox checkBox;

            View parent;
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                parent = itemView;
                imageView = itemView.findViewById(R.id.ui_item_image);
                page = itemView.findViewById(R.id.yozo_ui_pagecount);
                checkBox = itemView.findViewById(R.id.ui_item_select_stroke);
            }
        }
    }

    public ExportPgSelectSlideDilag(@NonNull Context context, ArrayList<BitmapItem> bitmapItems) {
        super(context);
        setContentView(R.layout.yozo_ui_desk_pg_select_silde_dialog);
        this.bitmapItems = bitmapItems;
        RecyclerView recyclerView = findViewById(R.id.yozo_ui_select_slide_recycle);
        // A two-column grid.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new MyAdapter();
        recyclerView.setAdapter(adapter);
        all = findViewById(R.id.yozo_ui_select_pg_all_page);
        none = findViewById(R.id.yozo_ui_select_pg_no_page);
        cancel = findViewById(R.id.yozo_ui_select_pg_cancel);
        sure = findViewById(R.id.yozo_ui_select_pg_page_ok);

        all.setOnClickListener(this);
        none.setOnClickListener(this);
        cancel.setOnClickListener(this);
        sure.setOnClickListener(this);
    }

    /**
     * Filters the shared list in order; with nothing checked it returns an empty list, not null.
     */
    private ArrayList<BitmapItem> getSelectBitmap() {
        ArrayList<BitmapItem> bitmaps = new ArrayList<>();
        for(BitmapItem bitmapItem : bitmapItems) {
            if(bitmapItem.isChecked()) {
                bitmaps.add(bitmapItem);
            }
        }
        return bitmaps;
    }

    /**
     * Lets the exporting dialog refresh this grid as new thumbnails arrive.
     */
    public MyAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.yozo_ui_select_pg_all_page) {
            //全选状态
            for(BitmapItem bitmapItem : bitmapItems) {
                bitmapItem.setChecked(true);
                adapter.notifyDataSetChanged();
            }
        } else if(v.getId() == R.id.yozo_ui_select_pg_no_page) {
            //全部不选状态
            for(BitmapItem bitmapItem : bitmapItems) {
                bitmapItem.setChecked(false);
                adapter.notifyDataSetChanged();
            }
        } else if(v.getId() == R.id.yozo_ui_select_pg_cancel) {
            //关闭
            dismiss();
            // The subclass resets checked flags only after this dialog has been dismissed.
            onCancelClicked();

        } else if(v.getId() == R.id.yozo_ui_select_pg_page_ok) {
            dismiss();
            // With slides 1 to 4 and only 2 and 4 checked, this yields those two items in that
            // order.
            ArrayList<BitmapItem> selectBitmap = getSelectBitmap();
            onSureClicked(selectBitmap);
        }
    }
}

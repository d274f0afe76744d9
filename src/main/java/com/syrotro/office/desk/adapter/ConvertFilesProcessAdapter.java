/*
 * Shows one row per file in a conversion batch, with the file name and, when present, an error
 * reason. While the converting flag is set, each row's DrawCheckMarkView is visible and draws a
 * check for a successful file or a cross for a failed one. When the flag is off, the mark is
 * hidden. setIsConverting and setData only store state, so rows change only after the caller
 * triggers a rebind.
 */
package com.syrotro.office.desk.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.io.model.convent.ConvertFileModel;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.view.DrawCheckMarkView;

import java.util.List;

public class ConvertFilesProcessAdapter extends RecyclerView.Adapter<ConvertFilesProcessAdapter.MyViewHolder> {

    /**
     * Values compared with getFileConvertStatus. Only SUCCESS and FAIL start a drawing; CONVERTING
     * and FAIL_ALL skip both branches and start no drawing.
     */
    public static int CONVERT_STATUS_CONVERTING = 0;
    public static int CONVERT_STATUS_CONVERT_SUCCESS = 1;
    public static int CONVERT_STATUS_CONVERT_FAIL = 2;
    public static int CONVERT_STATUS_CONVERT_FAIL_ALL = 3;

    private Context context;
    private List<ConvertFileModel> mConvertFiles;
    private boolean mIsConverting;

    public ConvertFilesProcessAdapter(Context context, List<ConvertFileModel> mConvertFiles) {
        this.context = context;
        this.mConvertFiles = mConvertFiles;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView fileName;
        TextView errorReason;
        DrawCheckMarkView drawCheckMarkView;

        public MyViewHolder(View itemView) {
            super(itemView);

            fileName = itemView.findViewById(R.id.tv_convert_file_item_name);
            errorReason = itemView.findViewById(R.id.error_reason);
            drawCheckMarkView = itemView.findViewById(R.id.view_draw);
        }
    }

    @Override
    public int getItemCount() {
        return mConvertFiles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        if (mConvertFiles.size() > 0) {
            myViewHolder.fileName.setText(mConvertFiles.get(position).getFilename());
            // TextUtils.isEmpty treats null and an empty string alike, so both hide the reason
            // line.
            if (TextUtils.isEmpty(mConvertFiles.get(position).getErrorReason())) {
                myViewHolder.errorReason.setVisibility(View.GONE);
            } else {
                myViewHolder.errorReason.setVisibility(View.VISIBLE);
                myViewHolder.errorReason.setText(mConvertFiles.get(position).getErrorReason());
            }
            // The mark is shown only during a conversion. INVISIBLE rather than GONE keeps its
            // space in the row layout.
            if (mIsConverting) {
                myViewHolder.drawCheckMarkView.setVisibility(View.VISIBLE);
                if (mConvertFiles.get(position).getFileConvertStatus() == CONVERT_STATUS_CONVERT_SUCCESS) {
                    // true selects the check and false the cross. setOnDrawCheckMark then starts
                    // drawing the chosen mark.
                    myViewHolder.drawCheckMarkView.setDrawingCheckOrCross(true);
                    myViewHolder.drawCheckMarkView.setOnDrawCheckMark();
                } else if (mConvertFiles.get(position).getFileConvertStatus() == CONVERT_STATUS_CONVERT_FAIL) {
                    myViewHolder.drawCheckMarkView.setDrawingCheckOrCross(false);
                    myViewHolder.drawCheckMarkView.setOnDrawCheckMark();
                }
            } else {
                myViewHolder.drawCheckMarkView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.desk_yozo_ui_convert_files_item, parent, false);
        return new MyViewHolder(itemView);
    }

    public void setIsConverting(boolean isConverting) {
        // Stores the flag only, so visible rows keep their current mark state until they are
        // rebound.
        this.mIsConverting = isConverting;
    }

    public void setData(List<ConvertFileModel> list){
        // Replaces the list reference without notifying the adapter, so getItemCount and bindings
        // use the new list only on the next refresh.
        this.mConvertFiles = list;
    }
}

/*
 * RecyclerView adapter that lists files being converted, showing each file's name, an optional
 * error reason, and a check or cross drawn by DrawCheckMarkView. The list and the converting flag
 * are replaced through setters. Rows pick their appearance from those values only when they are
 * bound.
 */
package com.syrotro.office.phone.ui.page.convert_tools;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.io.model.convent.ConvertFileModel;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.ui.view.DrawCheckMarkView;

import java.util.List;

public class ConvertFilesProcessAdapter extends RecyclerView.Adapter<ConvertFilesProcessAdapter.MyViewHolder> {

    private List<ConvertFileModel> mConvertFiles;
    /**
     * This field is not initialised, so it holds the int default 0. The status fields are also not
     * final and can be reassigned anywhere.
     */
    public static  int CONVERT_STATUS_CONVERTING;
    public static  int  CONVERT_STATUS_CONVERT_SUCCESS = 1;
    public static  int  CONVERT_STATUS_CONVERT_FAIL = 2;
    public static  int  CONVERT_STATUS_CONVERT_FAIL_ALL = 3;
    /**
     * While this is false, every row hides its mark view and ignores the per-file status.
     */
    private boolean mIsConverting;
    private Context context;

    public ConvertFilesProcessAdapter(Context context, List<ConvertFileModel> convertFileModels) {
        this.context = context;
        this.mConvertFiles = convertFileModels;
    }
    @Override
    public int getItemCount() {
        return mConvertFiles.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.yozo_ui_convert_files_item, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Guards the list reads. With an empty list getItemCount is 0, so normally no row is
        // bound.
        if(mConvertFiles.size()>0){
            holder.fileName.setText(mConvertFiles.get(position).getFilename());
            // TextUtils.isEmpty treats both null and "" as empty, so the error line is hidden in
            // either case.
            if(TextUtils.isEmpty(mConvertFiles.get(position).getErrorReason())){
                holder.errorReason.setVisibility(View.GONE);
            }else{
                holder.errorReason.setVisibility(View.VISIBLE);
                holder.errorReason.setText(mConvertFiles.get(position).getErrorReason());
            }
            if(mIsConverting){
                holder.drawCheckMarkView.setVisibility(View.VISIBLE);
                // Only success (1) draws a check and only fail (2) draws a cross. Other statuses,
                // such as 0 or 3, leave the view visible without starting a new drawing.
                if(mConvertFiles.get(position).getFileConvertStatus() == CONVERT_STATUS_CONVERT_SUCCESS){
                    holder.drawCheckMarkView.setDrawingCheckOrCross(true);
                    holder.drawCheckMarkView.setOnDrawCheckMark();
                }else if(mConvertFiles.get(position).getFileConvertStatus() == CONVERT_STATUS_CONVERT_FAIL){
                    holder.drawCheckMarkView.setDrawingCheckOrCross(false);
                    holder.drawCheckMarkView.setOnDrawCheckMark();
                }
            }else{
                holder.drawCheckMarkView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView fileName;
        TextView errorReason;
        DrawCheckMarkView drawCheckMarkView;

        public MyViewHolder(View view) {
            super(view);
            fileName = (TextView) view.findViewById(R.id.tv_convert_file_item_name);
            errorReason = (TextView) view.findViewById(R.id.error_reason);
            drawCheckMarkView = view.findViewById(R.id.view_draw);
        }
    }


    /**
     * Neither setter notifies the RecyclerView, so rows change only when the caller triggers a
     * refresh.
     */
    public void setData(List<ConvertFileModel> result) {
        mConvertFiles = result;
    }

    public void setIsConverting(boolean isConverting) {
        mIsConverting = isConverting;
    }
}

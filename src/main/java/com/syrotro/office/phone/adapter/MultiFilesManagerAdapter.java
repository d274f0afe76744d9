/*
 * Shows one row per ManagerMultFileModel with its message, a progress percentage and a
 * check-or-cross indicator. Each bind registers a StateChangedCallBack on the model, and the
 * model's state changes then drive the row's text and DrawCheckMarkView. The holder's boundModel
 * records which model the holder was last bound to. Every callback first compares against it, so
 * updates from a model whose holder has since been rebound to another row are dropped. The list is
 * passed once to the constructor, and the adapter never changes it.
 */
package com.syrotro.office.phone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.architecture.tools.Loger;
import com.syrotro.office.model.ManagerMultFileModel;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.ui.view.DrawCheckMarkView;

import java.util.List;

public class MultiFilesManagerAdapter extends RecyclerView.Adapter<MultiFilesManagerAdapter.MyViewHolder> {

    private Context context;
    private List<ManagerMultFileModel> downLoadMultFileModels;

    /**
     * The list is kept by reference, so getItemCount and binding read the caller's list directly.
     */
    public MultiFilesManagerAdapter(Context context, @NonNull List<ManagerMultFileModel> downLoadMultFileModels) {

        this.context = context;
        this.downLoadMultFileModels = downLoadMultFileModels;

    }


    @Override
    public int getItemCount() {
        return downLoadMultFileModels.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        ManagerMultFileModel managerMultFileModel = downLoadMultFileModels.get(position);

        holder.textView.setText(managerMultFileModel.getMessage());

        // The indicator starts hidden on each bind, and onStart or onCancel makes it visible
        // again.
        holder.drawCheckMarkView.setVisibility(View.INVISIBLE);
        // Set before the callback is registered, so the guard in each callback compares against
        // this exact model.
        holder.boundModel = managerMultFileModel;

        managerMultFileModel.registerCallBack(new ManagerMultFileModel.StateChangedCallBack() {
            @Override
            public void onLoading(final int progress) {
                // Stops a stale callback from writing progress into a holder that now shows
                // another model.
                if (holder.boundModel != managerMultFileModel) return;
                Loger.i(progress + "%");
                holder.progress.setText(progress + "%");
            }

            @Override
            public void onFail() {
                if (holder.boundModel != managerMultFileModel) return;
                // The flag is set to false before drawing; onSuccess sets it back to true.
                holder.drawCheckMarkView.setDrawingCheckOrCross(false);
                holder.drawCheckMarkView.setOnDrawCheckMark();
                holder.progress.setText("");
            }

            @Override
            public void onSuccess() {
                if (holder.boundModel != managerMultFileModel) return;
                holder.drawCheckMarkView.setDrawingCheckOrCross(true);
                holder.drawCheckMarkView.setOnDrawCheckMark();
                holder.progress.setText("");
            }

            @Override
            public void onCancel() {
                if (holder.boundModel != managerMultFileModel) return;
                holder.drawCheckMarkView.setVisibility(View.VISIBLE);
                holder.drawCheckMarkView.setDrawingCheckOrCross(false);
                holder.drawCheckMarkView.setOnDrawCheckMark();
                holder.progress.setText("");
            }

            @Override
            public void onStart() {
                if (holder.boundModel != managerMultFileModel) return;

                holder.drawCheckMarkView.setVisibility(View.VISIBLE);
            }
        });
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.yozo_ui_download_multfiles_listitem, viewGroup, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    /**
     * boundModel is the link the callbacks check, so it must hold the model most recently bound to
     * this holder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        DrawCheckMarkView drawCheckMarkView;
        TextView textView;
        TextView progress;
        ManagerMultFileModel boundModel;

        MyViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_file_item_name);
            progress = (TextView) itemView.findViewById(R.id.progress);
            drawCheckMarkView = (DrawCheckMarkView) itemView.findViewById(R.id.view_draw);
        }
    }
}

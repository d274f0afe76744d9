/*
 * Lists a fixed set of ManagerMultFileModel jobs. Each row shows the job's message, a percentage
 * and a check-mark view that draws a tick on success or a cross on failure or cancel. Binding
 * registers a StateChangedCallBack on the row's model. Every callback first checks the holder's
 * boundModel, so a holder recycled for another job ignores events from the job it showed before.
 */
package com.syrotro.office.desk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.architecture.tools.Loger;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.view.DrawCheckMarkView;
import com.syrotro.office.model.ManagerMultFileModel;

import java.util.List;

public class MultiFilesManagerAdapter extends RecyclerView.Adapter<MultiFilesManagerAdapter.MyViewHolder> {

    private Context context;

    /**
     * The caller's list is stored as given; its size and order define the rows.
     */
    private List<ManagerMultFileModel> downLoadMultFileModels;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textView;
        TextView progress;
        DrawCheckMarkView drawCheckMarkView;
        /**
         * The model this holder was last bound to; callbacks compare against it to drop stale
         * updates.
         */
        ManagerMultFileModel boundModel;

        MyViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.tv_file_item_name);
            progress = view.findViewById(R.id.progress);
            drawCheckMarkView = view.findViewById(R.id.view_draw);
        }
    }

    public MultiFilesManagerAdapter(Context context, @NonNull List<ManagerMultFileModel> downLoadMultFileModels) {
        this.context = context;
        this.downLoadMultFileModels = downLoadMultFileModels;
    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.desk_yozo_ui_download_multfiles_listitem, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Payloads are ignored: the super call falls through to the full bind below, which
        // registers the callback again.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ManagerMultFileModel downLoadMultFileModel = downLoadMultFileModels.get(position);
        holder.boundModel = downLoadMultFileModel;
        holder.textView.setText(downLoadMultFileModel.getMessage());
        // The mark starts hidden on each bind and appears only once onStart or onCancel runs.
        holder.drawCheckMarkView.setVisibility(View.INVISIBLE);
        downLoadMultFileModel.registerCallBack(new ManagerMultFileModel.StateChangedCallBack() {
            @Override
            public void onStart() {
                // Returns early when the holder now shows another model; without this check a
                // recycled row would display the old job's state.
                if (holder.boundModel != downLoadMultFileModel) return;
                holder.drawCheckMarkView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoading(int progress) {
                if (holder.boundModel != downLoadMultFileModel) return;
                Loger.i(progress + "%");
                holder.progress.setText(progress + "%");
            }

            @Override
            public void onSuccess() {
                if (holder.boundModel != downLoadMultFileModel) return;
                // true draws a tick and false a cross; visibility is left as it is, so the mark
                // shows only if onStart ran first.
                holder.drawCheckMarkView.setDrawingCheckOrCross(true);
                holder.drawCheckMarkView.setOnDrawCheckMark();
                holder.progress.setText("");
            }

            @Override
            public void onFail() {
                if (holder.boundModel != downLoadMultFileModel) return;

                holder.drawCheckMarkView.setDrawingCheckOrCross(false);
                holder.drawCheckMarkView.setOnDrawCheckMark();
                holder.progress.setText("");
            }

            @Override
            public void onCancel() {
                if (holder.boundModel != downLoadMultFileModel) return;
                // Unlike onFail, cancel makes the mark visible itself, so a cross shows even when
                // onStart never ran.
                holder.drawCheckMarkView.setVisibility(View.VISIBLE);
                holder.drawCheckMarkView.setDrawingCheckOrCross(false);
                holder.drawCheckMarkView.setOnDrawCheckMark();
                holder.progress.setText("");
            }


        });
    }

    @Override
    public int getItemCount() {
        return downLoadMultFileModels.size();
    }

}

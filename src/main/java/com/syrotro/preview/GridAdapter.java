/*
 * RecyclerView adapter that shows one thumbnail cell per page of a PDF, taking the page count from
 * PdfiumCore once at construction. Each bind asks PreviewUtils to load the page into the cell's
 * image view, labels the cell with the 1-based page number, and marks the current page with a
 * visible background view and accent-coloured text. Detaching a cell cancels its pending load, and
 * taps go to an optional GridEvent with the 0-based position.
 */
package com.syrotro.preview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PdfFile;
import com.syrotro.R;
import com.syrotro.pdfium.PdfDocument;
import com.syrotro.pdfium.PdfiumCore;

public class GridAdapter extends RecyclerView.Adapter<GridAdapter.GridViewHolder> {
    private PdfiumCore pdfiumCore;
    private PdfDocument pdfDocument;
    private int totalPageNum;
    private GridEvent delegate;
    private Context context;
    private String pdfName;
    /**
     * The value -1 marks no page, because positions start at 0.
     */
    private int currentPage = -1;

    public GridAdapter(Context context, PdfFile pdfFile,
                       String pdfName) {
        this.context = context;
        this.pdfiumCore = pdfFile.getPdfiumCore();
        this.pdfDocument = pdfFile.getPdfDocument();
        this.pdfName = pdfName;
        // The count is fixed here and is not re-read, so the grid size stays as it was when the
        // adapter was created.
        totalPageNum = pdfiumCore.getPageCount(pdfDocument);
    }

    @Override
    public int getItemCount() {
        return totalPageNum;
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {
        PreviewUtils.getInstance().loadBitmapFromPdf(context, holder.ivPage, pdfiumCore, pdfDocument, pdfName, position);

        // The label is 1-based, so position 0 shows "1".
        String pageNum = String.valueOf(position + 1);
        holder.tvPageNum.setText(pageNum);

        // Both branches set visibility and colour because holders are recycled. Without the else,
        // a cell reused from the highlighted page would stay highlighted.
        if (currentPage == position) {
            holder.ivPageBg.setVisibility(View.VISIBLE);
            holder.tvPageNum.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.yozo_ui_pdf_style_color));
        } else {
            holder.ivPageBg.setVisibility(View.INVISIBLE);
            holder.tvPageNum.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.white));
        }

        // The listener is replaced on each bind so the captured position matches the page now
        // shown in this holder.
        holder.ivPage.setOnClickListener(v -> {
            if (delegate != null) {
                delegate.onGridItemClick(position);
            }
        });
    }

    @Override
    @NonNull
    public GridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GridViewHolder(LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false));
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull GridViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        try{
            if (holder.ivPage != null) {
                // The image view's tag, turned into a string, is the key passed to cancel. Any
                // exception, such as one caused by a null tag, is caught and printed so detaching
                // never throws.
                PreviewUtils.getInstance().cancelLoadBitmapFromPdf(holder.ivPage.getTag().toString());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void setGridEvent(GridEvent delegate) {
        this.delegate = delegate;
    }

    /**
     * Rebinds every cell so the old page loses its highlight and the new one gains it. For
     * example, moving from 2 to 5 changes both cells.
     */
    public void setNowPage(int nowPage) {
        currentPage = nowPage;
        notifyDataSetChanged();
    }

    class GridViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPage;
        private TextView tvPageNum;
        private View ivPageBg;

        GridViewHolder(View itemView) {
            super(itemView);
            ivPageBg = itemView.findViewById(R.id.iv_page_bg);
            ivPage = itemView.findViewById(R.id.iv_page);
            tvPageNum = itemView.findViewById(R.id.tv_pagenum);
        }
    }

    /**
     * Receives the 0-based position of a tapped thumbnail.
     */
    public interface GridEvent {
        void onGridItemClick(int position);
    }
}

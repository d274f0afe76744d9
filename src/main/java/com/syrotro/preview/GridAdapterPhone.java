/*
 * RecyclerView adapter for a page-thumbnail grid that sizes each cell from that page's aspect
 * ratio. Each bind works out a height from a fixed width resource, asks PreviewUtils to load the
 * page at that size, labels the cell with the 1-based page number, and tints the image background
 * and text for the current page. Detaching a cell cancels its pending load, and taps go to an
 * optional GridEvent with the 0-based position.
 */
package com.syrotro.preview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PdfFile;
import com.syrotro.R;
import com.syrotro.pdfium.PdfDocument;
import com.syrotro.pdfium.PdfiumCore;
import com.syrotro.pdfium.util.SizeF;

public class GridAdapterPhone extends RecyclerView.Adapter<GridAdapterPhone.GridViewHolder> {
    private PdfiumCore pdfiumCore;
    /**
     * Kept for the per-page sizes read in onBindViewHolder.
     */
    private PdfFile pdfFile;
    private PdfDocument pdfDocument;
    private int totalPageNum;
    private GridEvent delegate;
    private Context context;
    private String pdfName;
    /**
     * The value -1 marks no page, because positions start at 0.
     */
    private int currentPage = -1;

    public GridAdapterPhone(Context context, PdfFile pdfFile,
                            String pdfName) {
        this.context = context;
        this.pdfFile = pdfFile;
        this.pdfiumCore = pdfFile.getPdfiumCore();
        this.pdfDocument = pdfFile.getPdfDocument();
        this.pdfName = pdfName;
        totalPageNum = pdfiumCore.getPageCount(pdfDocument);
    }

    @Override
    public int getItemCount() {
        return totalPageNum;
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, int position) {
        SizeF pageSize = pdfFile.getPageSize(position);
        // Width divided by height: a 600 by 800 page gives 0.75.
        float ratio = pageSize.getWidth() / pageSize.getHeight();
        int width = context.getResources().getDimensionPixelSize(R.dimen.yozo_pdf_preview_bitmap_width);
        // Height is the fixed width divided by the ratio, truncated to an int. With a 150-pixel
        // width and ratio 0.75, the height is 200.
        int height = (int) ((float) width / ratio);
        // This overload takes the target size, unlike the one used in GridAdapter.
        PreviewUtils.getInstance().loadBitmapFromPdf(context, holder.ivPage, pdfiumCore, pdfDocument, pdfName, position, width, height);

        String pageNum = String.valueOf(position + 1);
        holder.tvPageNum.setText(pageNum);

        // Both branches set colours because holders are recycled. The current page gets the accent
        // colour behind the image and on its number, and every other page gets white.
        if (currentPage == position) {
            holder.ivPage.setBackgroundColor(context.getResources().getColor(R.color.yozo_ui_pdf_style_color));
            holder.tvPageNum.setTextColor(context.getResources().getColor(R.color.yozo_ui_pdf_style_color));
        } else {
            holder.ivPage.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.tvPageNum.setTextColor(context.getResources().getColor(R.color.white));
        }

        // The listener is replaced on each bind so the captured position matches the page now
        // shown in this holder.
        holder.ivPage.setOnClickListener(v -> {
            if (delegate != null) {
                delegate.onGridItemClick(position);
            }
        });
        // The cast requires ivPage to sit in a RelativeLayout. The view's size is set to the same
        // width and height passed to the loader.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.ivPage.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
    }

    @Override
    @NonNull
    public GridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GridViewHolder(LayoutInflater.from(context).inflate(R.layout.grid_phone_item, parent, false));
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull GridViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        try {
            if (holder.ivPage != null) {
                // The image view's tag, turned into a string, is the key passed to cancel. Any
                // exception, such as one caused by a null tag, is caught and printed so detaching
                // never throws.
                PreviewUtils.getInstance().cancelLoadBitmapFromPdf(holder.ivPage.getTag().toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setGridEvent(GridEvent delegate) {
        this.delegate = delegate;
    }

    /**
     * Rebinds every cell so the highlight moves from the previous page to nowPage. Passing -1
     * clears it.
     */
    public void setNowPage(int nowPage) {
        currentPage = nowPage;
        notifyDataSetChanged();
    }

    class GridViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPage;
        private TextView tvPageNum;

        GridViewHolder(View itemView) {
            super(itemView);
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

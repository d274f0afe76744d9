package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Stand-in for the PDF view fork's scroll handle (no registry serves it): a label at the right
 * edge of the view that shows the current page number while the pages move.
 */
public class DefaultScrollHandle extends TextView {

    public DefaultScrollHandle(Context context) {
        super(context);
        setBackgroundColor(0xCC424242);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        int pad = (int) (6 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
    }

    /** Called by PDFView when the handle is set up on it. */
    public void setupLayout(RelativeLayout pdfView) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_END);
        pdfView.addView(this, lp);
    }

    /** Shows the page number (0-based page) of the given page count. */
    public void setPageNum(int page, int pageCount) {
        setText((page + 1) + "/" + pageCount);
    }
}

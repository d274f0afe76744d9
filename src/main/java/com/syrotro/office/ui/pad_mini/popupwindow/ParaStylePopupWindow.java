/*
 * Paragraph style popup that reuses the shared paragraph text style window, adding its own label
 * string and asking for a title bar.
 */
package com.syrotro.office.ui.pad_mini.popupwindow;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.pad_mini.R;
import com.syrotro.popwindow.WPParaTextStylePopWindow;

public class ParaStylePopupWindow extends WPParaTextStylePopWindow {


    public ParaStylePopupWindow(AppFrameActivityAbstract context) {
        super(context);

    }

    @Override
    public String getTextString() {
        return mContext.getString(R.string.paragraph_style);
    }

    /**
     * Always true, so this popup always requests a title bar.
     */
    @Override
    public boolean showTitleBar() {
        return true;
    }
}

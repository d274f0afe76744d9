package com.syrotro.txtreader;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.syrotro.office.home.ui.R;

/**
 * The small menu shown over a text selection in the reader: copy the selected text, or select the
 * whole text (offered for files the model lays out whole, up to 1 MB). It sits above the
 * selection, or below it when there is no room above, and goes once an action is chosen.
 */
public class TextSelectDialog extends Dialog {

    /** What the reader screen does for the menu's actions. */
    public interface TextSelectActionInterface {
        void actionSelectAll();

        void actionCopy(String text);
    }

    /** Largest file whose whole text can be selected. */
    private static final long SELECT_ALL_LIMIT = 1048576;

    private final View anchor;
    private final TextSelectedInfo info;

    public TextSelectDialog(Activity activity, View anchor, TextSelectedInfo info,
                            TextSelectActionInterface listener, long fileLength) {
        super(activity);
        this.anchor = anchor;
        this.info = info;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.yozo_ui_txt_select_menu);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.yozo_ui_txt_select_copy).setOnClickListener(v -> {
            dismiss();
            listener.actionCopy(info.getText());
        });
        View selectAll = findViewById(R.id.yozo_ui_txt_select_all);
        selectAll.setVisibility(fileLength <= SELECT_ALL_LIMIT ? View.VISIBLE : View.GONE);
        selectAll.setOnClickListener(v -> {
            dismiss();
            listener.actionSelectAll();
        });
    }

    /**
     * Places the menu by the selection; false when no part of the selection is in view above the
     * bottom bar of the given height.
     */
    public boolean canShow(float bottomBarHeight) {
        int[] at = new int[2];
        anchor.getLocationOnScreen(at);
        RectF start = info.getStartLFRect();
        RectF end = info.getEndRBRect();
        float visibleBottom = anchor.getHeight() - Math.max(0, bottomBarHeight);
        if (end.bottom < 0 || start.top > visibleBottom) {
            return false;
        }
        int menuHeight = anchor.getResources().getDimensionPixelSize(R.dimen.yozo_ui_txt_select_menu_height);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.x = at[0] + (int) Math.max(0, start.left);
        float above = start.top - menuHeight;
        lp.y = at[1] + (int) (above >= 0 ? above : Math.min(end.bottom, visibleBottom - menuHeight));
        getWindow().setAttributes(lp);
        return true;
    }
}

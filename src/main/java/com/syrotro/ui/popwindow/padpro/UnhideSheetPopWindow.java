/*
 * Builds a vertical list inside a 240dp wide pop-up: a grey title, then one row per hidden sheet
 * name that action 400 returns. Tapping a row closes the pop-up, has the active table's tab bar
 * unhide that name and then updates undo.
 */
package com.syrotro.ui.popwindow.padpro;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syrotro.office.base.R;

import emo.main.MainApp;
import emo.main.Utils;
import emo.ss.control.SheetTable;

/** The workbook's hidden sheets (the phone's rows); a tap shows the sheet again and makes it the active one. */
public class UnhideSheetPopWindow extends PopupWindow {

    public UnhideSheetPopWindow(Context context, MainApp app) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xFFFFFFFF);
        TextView title = new TextView(context);
        title.setText(R.string.yozo_ui_sheets_unhide_sheet);
        title.setTextColor(0xFF757575);
        title.setPadding(Utils.dip2px(context, 12), Utils.dip2px(context, 8), Utils.dip2px(context, 12), Utils.dip2px(context, 8));
        list.addView(title);
        // A null answer counts as no hidden sheets, leaving only the title.
        String[] hidden = (String[]) app.getActionValue(400, null);
        for (String name : hidden == null ? new String[0] : hidden) {
            View row = View.inflate(context, R.layout.yozo_office_ss_listview_item_sheet_unhide_phone, null);
            ((TextView) row.findViewById(R.id.tv_ss_sheet_hide_name)).setText(name);
            // Each row's listener keeps its own name, so a tap unhides the sheet shown on that
            // row.
            row.setOnClickListener(v -> {
                dismiss();
                SheetTable table = app.getActiveTable();
                table.getSheetTabBar().setUnHideSheet(name);
                app.updateUndo(true);
            });
            list.addView(row);
        }
        setContentView(list);
        setWidth(Utils.dip2px(context, 240));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable, together with focus and outside touch, lets a tap outside the
        // pop-up close it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }
}

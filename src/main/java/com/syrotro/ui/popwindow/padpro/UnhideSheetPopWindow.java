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

    public UnhideSheetPopWindow(Context a0, MainApp a1) {
        super(a0);
        LinearLayout list = new LinearLayout(a0);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xFFFFFFFF);
        TextView title = new TextView(a0);
        title.setText(R.string.yozo_ui_sheets_unhide_sheet);
        title.setTextColor(0xFF757575);
        title.setPadding(Utils.dip2px(a0, 12), Utils.dip2px(a0, 8), Utils.dip2px(a0, 12), Utils.dip2px(a0, 8));
        list.addView(title);
        String[] hidden = (String[]) a1.getActionValue(400, null);
        for (String name : hidden == null ? new String[0] : hidden) {
            View row = View.inflate(a0, R.layout.yozo_office_ss_listview_item_sheet_unhide_phone, null);
            ((TextView) row.findViewById(R.id.tv_ss_sheet_hide_name)).setText(name);
            row.setOnClickListener(v -> {
                dismiss();
                SheetTable table = a1.getActiveTable();
                table.getSheetTabBar().setUnHideSheet(name);
                a1.updateUndo(true);
            });
            list.addView(row);
        }
        setContentView(list);
        setWidth(Utils.dip2px(a0, 240));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }
}

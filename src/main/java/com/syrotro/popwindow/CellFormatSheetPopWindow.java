/*
 * Sheet-format popup with rename, hide and unhide entries; the constructor's type argument hides
 * rename when it is 0. The unhide entry is disabled and faded when action value 400 returns an
 * empty array. Rename opens a dialog seeded with the active sheet's name, taken from action value
 * 559. Hide sends action 397. Unhide opens a separate popup centred on the activity window. The
 * back button reopens the parent given through setParentPopWindow, using the same device-dependent
 * offset as the row and column popups.
 */
package com.syrotro.popwindow;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.architecture.DeviceInfo;
import com.syrotro.office.ui.desk.R;
import com.syrotro.ui.dialog.SheetRenamePadProDialog;
import com.syrotro.ui.popwindow.padpro.UnhideSheetPopWindow;

import emo.main.MainApp;
import emo.main.Utils;
import emo.main.YozoApplication;
import emo.ss.control.SheetTable;

public class CellFormatSheetPopWindow extends BasePopupWindow {
    private View view;
    private TextView tv_unhide;

    private BasePopupWindow parentPopWindow;

    public CellFormatSheetPopWindow(final AppFrameActivityAbstract app, int type) {
        super(app);
        view = LayoutInflater.from(app).inflate(R.layout.yozo_ui_desk_popwindow_cell_format_sheet, null);
        init();
        // Kept as a field so the constructor can disable it once the array from action 400 has
        // been read.
        tv_unhide = (TextView) view.findViewById(R.id.textView_sheet_unhide);
        setContainerWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int id1 = R.id.textView_sheet_rename;
        // Only type 0 hides rename; the format menu passes 1, so the entry shows there.
        view.findViewById(id1).setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        view.findViewById(id1).setOnClickListener(this);
        view.findViewById(R.id.textView_sheet_hide).setOnClickListener(this);
        view.findViewById(R.id.textView_sheet_unhide).setOnClickListener(this);
        // The value is cast to a String array. Null leaves unhide enabled, and only a non-null
        // array of length 0 greys it out.
        String[] hidesheet = (String[]) app.getActionValue(400);
        if (hidesheet != null && hidesheet.length == 0) {
            tv_unhide.setEnabled(false);
            tv_unhide.setAlpha(0.5f);
        }
    }

    /**
     * 获取选中的sheet名字
     */
    private String getSelectSheetName() {
        // A null value yields an empty string; otherwise it must be a SheetTable, and the name
        // comes from its active sheet.
        Object object = app.getActionValue(559);

        String sheetTable = "";
        if (object != null) {
            SheetTable table = (SheetTable) object;
            sheetTable = table.getActiveSheet().getName();
        }

        return sheetTable;
    }

    @Override
    protected View getContainerView() {
        return view;
    }

    @Override
    public String getTextString() {
        int strId = R.string.yozo_ui_desk_popwindow_cell_format_sheet;
        return mContext.getString(strId);
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public int getTextStyle() {
        return 0;
    }

    @Override
    public boolean showTitleBar() {
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Closed before dispatch, so the dialog or popup that follows replaces it.
        dismiss();

        if (id == R.id.textView_sheet_rename) {
            SheetRenamePadProDialog sheetRenameDialog =
                    new SheetRenamePadProDialog(mContext, getSelectSheetName());
            sheetRenameDialog.show();
        } else if (id == R.id.textView_sheet_hide) {
            // The argument 0 is passed as is; this entry needs no other input.
            app.performAction(397, 0);
        } else if (id == R.id.textView_sheet_unhide) {
            YozoApplication yapp = YozoApplication.getInstance();
            // The main app is taken from the application-wide instance and cast to MainApp for the
            // unhide popup.
            MainApp mainApp = (MainApp) yapp.getMainApp();
            UnhideSheetPopWindow unhideSheetPopWindow = new UnhideSheetPopWindow(mContext, mainApp);
            // Shown centred on the activity's window, with zero offsets.
            unhideSheetPopWindow.showAtLocation(app.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        } else if (id == R.id.yozo_ui_base_popupwindow_title_bar_back) {
            if (parentPopWindow != null) {
                dismiss();
                // Zero on device type 3; otherwise the anchor width minus 172dp, the same shift
                // the format menu used when it opened this popup.
                int widthOffset0 = DeviceInfo.getCurrentDeviceType() == 3 ? 0 : anchor.getWidth()
                        - Utils.dip2px(mContext, 172.0f);
                parentPopWindow.showAsDropDown(anchor, true, widthOffset0, 0);
            }
            return;
        }
    }

    public void setParentPopWindow(BasePopupWindow parentPopWindow) {
        this.parentPopWindow = parentPopWindow;
    }
}

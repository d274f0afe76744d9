/*
 * Top-level cell-format menu with row, column and sheet entries. Each entry closes this popup,
 * builds the matching sub-popup, registers this popup as its parent and shows it at the same
 * anchor. On device types other than 3, the sub-popup is shifted by the anchor width minus 172dp.
 * This is the same offset the sub-popups use when their back buttons reopen this menu, so it
 * reappears where the sub-popup was. The back button is shown only on device type 3.
 */
package com.syrotro.popwindow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.architecture.DeviceInfo;
import com.syrotro.office.ui.desk.R;

import emo.main.Utils;

public class CellFormatPopWindow extends BasePopupWindow {

    private View view;
    private BasePopupWindow parentPopWindow;

    public CellFormatPopWindow(AppFrameActivityAbstract yozoFrameActivity) {
        super(yozoFrameActivity);
        view = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_desk_popwindow_cell_format, null);
        init();

        view.findViewById(R.id.rl_format_row).setOnClickListener(this);
        view.findViewById(R.id.rl_format_column).setOnClickListener(this);
        view.findViewById(R.id.rl_format_sheet).setOnClickListener(this);
        // The size is set after the listeners, once the layout has been inflated and init() has
        // run.
        setContainerWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected View getContainerView() {
        return view;
    }

    @Override
    public String getTextString() {
        int strId = R.string.yozo_ui_desk_sub_menu_item_cell_format;
        return mContext.getString(strId);
    }

    @Override
    public boolean showBackButton() {
        // The back control appears only on device type 3.
        return DeviceInfo.getCurrentDeviceType() == 3;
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
        // Dismissed before the ID is inspected, so every branch starts with this popup closed.
        dismiss();
        int id = v.getId();

        if (id == R.id.rl_format_row) {
            CellFormatRowPopWindow cellFormatRowPopWindow = new CellFormatRowPopWindow(app);
            cellFormatRowPopWindow.setParentPopWindow(this);

            // Offset 0 on device type 3; otherwise the anchor width minus 172dp, for example 500px
            // minus 258px at density 1.5 gives 242.
            int widthOffset0 = DeviceInfo.getCurrentDeviceType() == 3 ?
                    0 : anchor.getWidth()
                    - Utils.dip2px(mContext, 172.0f);
            cellFormatRowPopWindow.showAsDropDown(anchor, true, widthOffset0, 0);
        } else if (id == R.id.rl_format_column) {
            CellFormatColPopWindow cellFormatColPopWindow = new CellFormatColPopWindow(app);
            cellFormatColPopWindow.setParentPopWindow(this);
            int widthOffset0 = DeviceInfo.getCurrentDeviceType() == 3 ? 0 : anchor.getWidth()
                    - Utils.dip2px(mContext, 172.0f);
            cellFormatColPopWindow.showAsDropDown(anchor, true, widthOffset0, 0);
        } else if (id == R.id.rl_format_sheet) {
            // Type 1 keeps the rename entry visible, since the sheet popup hides it only for type
            // 0.
            CellFormatSheetPopWindow cellFormatSheetPopWindow = new CellFormatSheetPopWindow(app, 1);
            cellFormatSheetPopWindow.setParentPopWindow(this);
            int widthOffset0 = DeviceInfo.getCurrentDeviceType() == 3 ?
                    0 : anchor
                    .getWidth() - Utils.dip2px(mContext, 172.0f);
            cellFormatSheetPopWindow.showAsDropDown(anchor, true, widthOffset0, 0);
        } else if (v.getId() == R.id.yozo_ui_base_popupwindow_title_bar_back) {
            if (parentPopWindow != null) {
                // The parent, if any, reappears with zero offsets, unlike the sub-popups, which
                // shift when they reopen this one.
                parentPopWindow.showAsDropDown(anchor, true, 0, 0);
            }
            return;
        }
    }

    public void setParentPopWindow(BasePopupWindow parentPopWindow) {
        this.parentPopWindow = parentPopWindow;
    }
}

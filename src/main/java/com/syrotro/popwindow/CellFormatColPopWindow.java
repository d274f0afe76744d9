/*
 * Column-format popup that wraps its content size. The width entry opens CellFormatSizePopupWindow
 * with type 1; autofit, hide and unhide send actions 351, 356 and 358. The back button reopens the
 * parent given through setParentPopWindow, shifted by an offset that depends on the device type.
 * Each click closes this popup before anything else happens.
 */
package com.syrotro.popwindow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.architecture.DeviceInfo;
import com.syrotro.office.ui.desk.R;

import emo.main.Utils;

public class CellFormatColPopWindow extends BasePopupWindow {
    private View view;
    private BasePopupWindow parentPopWindow;

    public CellFormatColPopWindow(final AppFrameActivityAbstract yozoFrameActivity) {
        super(yozoFrameActivity);
        view = LayoutInflater.from(yozoFrameActivity).inflate(R.layout.yozo_ui_desk_popwindow_cell_format_col, null);
        init();
        // Wrap-content sizing lets the popup shrink to its four entries.
        setContainerWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        view.findViewById(R.id.yozo_ui_popup_id_cell_formats_col_width).setOnClickListener(this);
        view.findViewById(R.id.yozo_ui_popup_id_cell_formats_autofit_col_width).setOnClickListener(this);
        view.findViewById(R.id.yozo_ui_popup_id_cell_formats_col_hide).setOnClickListener(this);
        view.findViewById(R.id.yozo_ui_popup_id_cell_formats_col_unhide).setOnClickListener(this);
    }

    @Override
    protected View getContainerView() {
        return view;
    }

    @Override
    public String getTextString() {
        int strId = R.string.yozo_ui_desk_popwindow_cell_format_column;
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
        // Closed first, so that any popup opened below appears without this one.
        dismiss();

        if (id == R.id.yozo_ui_popup_id_cell_formats_col_width) {
            CellFormatSizePopupWindow popWindow = new CellFormatSizePopupWindow(app
                    , 1);
            popWindow.show();
        } else if (id == R.id.yozo_ui_popup_id_cell_formats_autofit_col_width) {
            performAction(351, null);
        } else if (id == R.id.yozo_ui_popup_id_cell_formats_col_hide) {
            performAction(356, null);
        } else if (id == R.id.yozo_ui_popup_id_cell_formats_col_unhide) {
            performAction(358, null);
        } else if (id == R.id.yozo_ui_base_popupwindow_title_bar_back) {
            if (parentPopWindow != null) {
                dismiss();
                // Device type 3 uses offset 0; otherwise it is the anchor width minus 172dp in
                // pixels, for example 400px minus 344px at density 2 gives 56.
                int widthOffset0 = DeviceInfo.getCurrentDeviceType() == 3 ? 0 : anchor.getWidth()
                        - Utils.dip2px(mContext, 172.0f);
                // Same anchor, and the horizontal offset computed above.
                parentPopWindow.showAsDropDown(anchor, true, widthOffset0, 0);
            }
            return;
        }
    }

    public void setParentPopWindow(BasePopupWindow parentPopWindow) {
        this.parentPopWindow = parentPopWindow;
    }

}

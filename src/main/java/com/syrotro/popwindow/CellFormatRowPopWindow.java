/*
 * Row counterpart of the column-format popup. The height entry opens CellFormatSizePopupWindow
 * with type 0; autofit, hide and unhide send actions 352, 355 and 357. The back button reopens the
 * parent with the device-dependent offset. Each click first closes this popup.
 */
package com.syrotro.popwindow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.architecture.DeviceInfo;
import com.syrotro.office.ui.desk.R;

import emo.main.Utils;

public class CellFormatRowPopWindow extends BasePopupWindow {
    private View view;
    private BasePopupWindow parentPopWindow;

    public CellFormatRowPopWindow(final AppFrameActivityAbstract app) {

        super(app);
        view = LayoutInflater.from(app).inflate(R.layout.yozo_ui_desk_popwindow_cell_format_row, null);
        init();
        // Wrap-content sizing fits the popup to its four entries.
        setContainerWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        view.findViewById(R.id.yozo_ui_popup_id_cell_formats_row_height).setOnClickListener(this);
        view.findViewById(R.id.yozo_ui_popup_id_cell_formats_autofit_row_height).setOnClickListener(this);
        view.findViewById(R.id.yozo_ui_popup_id_cell_formats_row_hide).setOnClickListener(this);
        view.findViewById(R.id.yozo_ui_popup_id_cell_formats_row_unhide).setOnClickListener(this);
    }

    @Override
    protected View getContainerView() {
        return view;
    }

    @Override
    public String getTextString() {
        int stringId = R.string.yozo_ui_desk_popwindow_cell_format_row;
        return mContext.getString(stringId);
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
        // Closed before dispatch, so the size dialog or the parent replaces it.
        dismiss();

        if (id == R.id.yozo_ui_popup_id_cell_formats_row_height) {
            CellFormatSizePopupWindow popWindow = new CellFormatSizePopupWindow(app
                    , 0);
            popWindow.show();
        } else if (id == R.id.yozo_ui_popup_id_cell_formats_autofit_row_height) {
            performAction(352, null);
        } else if (id == R.id.yozo_ui_popup_id_cell_formats_row_hide) {
            performAction(355, null);
        } else if (id == R.id.yozo_ui_popup_id_cell_formats_row_unhide) {
            performAction(357, null);
        } else if (id == R.id.yozo_ui_base_popupwindow_title_bar_back) {
            if (parentPopWindow != null) {
                dismiss();
                // Zero on device type 3; otherwise the anchor width minus 172dp, matching the
                // offset the parent menu used to open this popup.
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

/*
 * A spreadsheet start sub-menu for the pad UI that opens font, digit-format and cell pop-ups. It
 * remembers the last font name, font size and digit-format text, so the next pop-up starts from
 * them. Font choices go to the chart or to cells depending on editType, which is checked at the
 * moment each choice is made.
 */
package com.syrotro.office.ui.pad_mini;

import android.view.View;

import com.syrotro.SsSubMenuAbstract;
import com.syrotro.SubMenuSsStart;
import com.syrotro.office.ui.pad_mini.popupwindow.SsCellPopupWindow;
import com.syrotro.office.ui.pad_mini.popupwindow.SsDigitPopupWindow;
import com.syrotro.office.ui.pad_mini.popupwindow.SsFontPopupWindow;
import com.syrotro.utils.MenuUtils;

public class PadSubMenuSsStart extends SubMenuSsStart {
	/**
	 * The last font name picked for cells; it is null until one is picked and is not changed by
	 * chart edits.
	 */
	private String fontNameStr;
	/**
	 * The last font size picked for cells, held as text; chart sizes do not update it.
	 */
	private String fontSizeStr;
	/**
	 * The digit-format label taken from stringNumberFormat; it is null until the first
	 * setDigitFormatTvValue call and is passed to the digit pop-up as it stands.
	 */
	private String digitFormatStr;

	@Override
	protected int getLayoutResId() {
		return R.layout.yozo_ui_pad_sub_menu_ss_start;
	}


	@Override
	protected void onMenuItemClicked(View v) {
		super.onMenuItemClicked(v);
		if (v.getId() == R.id.yozo_ui_sub_menu_ss_start_font_revise) {
			showFontReviseDialog(v);
		} else if (v.getId() == R.id.yozo_ui_sub_menu_ss_start_cell_digit_format) {// 单元格表格格式下拉框
			new SsDigitPopupWindow(viewController.getActivity(), digitFormatStr).showAsDropDown(v);
		} else if (v.getId() == R.id.yozo_ui_sub_menu_ss_start_cell) {// 单元格操作下拉框
			new SsCellPopupWindow(viewController.getActivity()).showAsDropDown(v);
		}
	}

	@Override
	protected void onMenuItemDropDown(View v) {
		super.onMenuItemDropDown(v);
		// The font pop-up opens on both a click and a drop-down of the same item.
		if (v.getId() == R.id.yozo_ui_sub_menu_ss_start_font_revise) {
			showFontReviseDialog(v);
		}
	}

	@Override
	protected void setDigitFormatTvValue(int i) {
		// i must be a valid index into stringNumberFormat, or this throws.
		digitFormatStr = stringNumberFormat[i];
	}

	void showFontReviseDialog(View v) {
		// The font-name callback's parameter shadows the field, which is why the field is written
		// through PadSubMenuSsStart.this. For a chart, the name is sent with action 165 and not
		// stored. For cells, it is stored and shown, but no action is sent here.
		SsFontPopupWindow pw = new SsFontPopupWindow(viewController, fontNameStr, fontSizeStr, (textView, clickView) -> MenuUtils.showFontNamePopWindow(viewController.getActivity(), textView, fontNameStr -> {
			if (editType == SsSubMenuAbstract.SelectType.CHART) {
				// chart font name
				performAction(165, fontNameStr);
			} else {
				PadSubMenuSsStart.this.fontNameStr = fontNameStr;
				clickView.setText(fontNameStr);
			}
		}), (textView, clickView) -> MenuUtils.showFontSizePopWindow(viewController.getActivity(), textView, value -> {
			// The size text is shown in both modes. The key starts at 164 for a chart and becomes
			// 124 for cells, where the size is also stored. For example, picking 12 for cells
			// sends 124 with 12.0f and stores "12".
			clickView.setText(String.valueOf(value));
			// chart font size
			int key = 164;
			if (editType != SsSubMenuAbstract.SelectType.CHART) {
				PadSubMenuSsStart.this.fontSizeStr = String.valueOf(value);
				// cell font size
				key = 124;
			}
			// The size is cast to float before it is sent.
			performAction(key, (float) value);
		}, getOriginFontSize()), this::reviseFontSize);
		pw.showAsDropDown(v);
	}


}

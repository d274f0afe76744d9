/*
 * Lists paragraph and text styles, each drawn in its own font, and applies the one checked. The
 * constructor reads a ClipContent through getActionValue(42). Its style names give the rows, and
 * its style map, keyed by name, gives each row's FontAttributes. Checking a row sends that name as
 * action 61. The current name from getActionValue(61) is searched among the names to preselect a
 * row.
 */
package com.syrotro.popwindow;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.desk.R;
import com.syrotro.widget.MenuGroupItemAdapterStyledText;
import com.syrotro.widget.MenuGroupItemRecyclerView;

import emo.core.style.FontAttributes;
import emo.core.style.TextStyle;
import emo.wp.model.style.ClipContent;

import java.util.HashMap;

public class WPParaTextStylePopWindow extends BasePopupWindow {
	private MenuGroupItemRecyclerView styleRecyclerView;
	private View view;

	public WPParaTextStylePopWindow(AppFrameActivityAbstract app) {
		super(app);
		view = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_desk_menu_para_text_style_popupwindow,null);
		styleRecyclerView = view.findViewById(R.id.yozo_ui_pop_wp_start_para_style);

		// The same ClipContent supplies the row names, the fonts and the list searched for the
		// current style.
		final ClipContent clipContent = (ClipContent) getActionValue(42);

		final String[] texts = clipContent.getStyleNames();
		final HashMap styleMap = clipContent.getStyleMap();
		styleRecyclerView.setData(new MenuGroupItemAdapterStyledText.GetDataCallbackStyledText() {
			@Override
			public int getItemCount() {
				return texts.length;
			}

			@Override
			public FontAttributes getItemFont(int position) {
				// Each map value is cast to TextStyle, so every listed name needs a TextStyle
				// entry in the map.
				return ((TextStyle) styleMap.get(texts[position])).getFont();
			}

			@Override
			public String getItemText(int position) {
				return texts[position];
			}
		});

		styleRecyclerView.setCallback(new MenuGroupItemRecyclerView.Callback() {
			@Override
			public void onItemClicked(MenuGroupItemRecyclerView container, View itemView, int position) {

			}

			@Override
			public void onItemChecked(MenuGroupItemRecyclerView container, View itemView, int position) {
				String name = texts[position];
				performAction(61,name);
			}

			@Override
			public void onItemCheckedChanged(MenuGroupItemRecyclerView container, View itemView, int position, boolean selected) {

			}});

		// getActionValue(61) returns the current style name, which the same action id takes as the
		// value when a row is checked.
		String styleName = (String) getActionValue(61);

		String[] styles = clipContent.getStyleNames();

		// Stays -1 when the current name matches no listed style.
		int index = -1;
		for (int i = 0; i < styles.length; i++){
			if (styleName.equals(styles[i])){
				index = i;
				break;
			}
		}

		// An index of -1 is passed through as is when no style matched.
		styleRecyclerView.setCheckedItem(index);
		// init runs only after the list is built, and the popup size then comes from dimension
		// resources.
		init();
		setContainerWidthAndHeight(mContext.getResources().getDimensionPixelSize(R.dimen.yozo_ui_desk_para_text_style_popupwindow_width),
				mContext.getResources().getDimensionPixelSize(R.dimen.yozo_ui_desk_para_text_style_popupwindow_height));
	}

	private static class ViewHolder extends RecyclerView.ViewHolder {

		public ViewHolder(@NonNull View itemView) {
			super(itemView);
		}

		<T extends View>T itemView(){return (T)itemView;}
	}

	@Override
	public boolean showBackButton() {
		return false;
	}

	@Override
	public boolean showTitleBar() {
		return false;
	}

	@Override
	protected View getContainerView() {
		return view;
	}

	@Override
	public int getTextStyle() {
		return 0;
	}

	@Override
	public String getTextString() {
		return null;
	}

	@Override
	public void onClick(View v) {

	}

}

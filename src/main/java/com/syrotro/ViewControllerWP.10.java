package com.syrotro;

import android.view.View;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.dialog.ShapeSizeAndMarginSettingDialog;
import com.syrotro.ui.widget.OptionGroupRecyclerView;
import com.syrotro.utils.SharePrefsHelper;

import java.util.ArrayList;

/*
 * Shape option handling of the word-processing view controller: click handling for shape
 * tools and the setup of the shape option panel from the current action values.
 */
public class ViewControllerWP extends ViewControllerBase implements AppFrameActivityAbstract.ViewModeCallback {

	/**
	 * Shape option page of the word-processing view: it dispatches clicks from the option groups
	 * and quick options, and setViewState syncs visibility and checked items with the current
	 * action values.
	 */
	private class WpShapeOption extends OptionAbstract implements View.OnClickListener, OptionGroupRecyclerView.Callback {

		private View detailView;

		private OptionGroupRecyclerView quickFunView;
		private OptionGroupRecyclerView textAlignView;
		private OptionGroupRecyclerView fillColorView;
		private OptionGroupRecyclerView borderColorView;
		private OptionGroupRecyclerView borderTypeView;
		private OptionGroupRecyclerView borderWidthView;
		private OptionGroupRecyclerView shapeEffectView;
		private SharePrefsHelper sharePrefsHelper;
		private ArrayList<Integer> currentShapeIndexList;

		WpShapeOption() {
			detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_wp_shape, null);

			quickFunView = detailView.findViewById(R.id.yozo_ui_wp_option_id_shape_quick_function);

		}


		@Override
		public void onItemClicked(OptionGroupRecyclerView groupRecyclerView, int itemId) {
			int viewId = groupRecyclerView.getId();
			if (viewId == R.id.yozo_ui_wp_option_id_shape_quick_function) {
				// Rotation shares action 524 and flipping shares action 525; the boolean argument
				// tells the two directions of each apart.
				if (itemId == R.id.yozo_ui_wp_option_id_shape_rotate_left) {
					performAction(524, false);
				} else if (itemId == R.id.yozo_ui_wp_option_id_shape_rotate_right) {
					performAction(524, true);
				} else if (itemId == R.id.yozo_ui_wp_option_id_shape_flip_horizontal) {
					performAction(525, true);
				} else if (itemId == R.id.yozo_ui_wp_option_id_shape_flip_vertical) {
					performAction(525, false);

				} else if (itemId == R.id.yozo_ui_wp_option_id_shape_size) {
					// The dialog opens only when the checked action value is non-null; otherwise a
					// select-an-object hint is shown. Size checks action 503, and margin checks
					// action 242 through the activity.
					if (getActionValue(503) != null) {
						ShapeSizeAndMarginSettingDialog dialog = new ShapeSizeAndMarginSettingDialog(activity,
								R.string.yozo_ui_shape_option_size_text);
						dialog.show();
					} else {
						ToastUtil.showShort(R.string.yozo_ui_ss_option_text_select_object_hint);
					}
				} else if (itemId == R.id.yozo_ui_wp_option_id_shape_margin) {
					if (activity.getActionValue(242) != null) {
						ShapeSizeAndMarginSettingDialog dialog = new ShapeSizeAndMarginSettingDialog(activity,
								R.string.yozo_ui_shape_option_magin_text);
						dialog.show();
					} else {
						ToastUtil.showShort(R.string.yozo_ui_ss_option_text_select_object_hint);

					}
				}

			} else if (viewId == R.id.yozo_ui_wp_option_id_shape_insert) {
				// Each fixed insert item performs its action and then passes its own index to
				// processCurrentShape. The "more" item only opens the wider option list.
				if (itemId == R.id.yozo_ui_wp_option_id_shape_insert_01) {
					performAction(39, null);
					processCurrentShape(6);
				} else if (itemId == R.id.yozo_ui_wp_option_id_shape_insert_02) {
					performAction(38, new int[] { 1, 1 });
					processCurrentShape(0);

				} else if (itemId == R.id.yozo_ui_wp_option_id_shape_insert_03) {

					performAction(38, new int[] { 2, 1 });
					processCurrentShape(13);
				} else if (itemId == R.id.yozo_ui_wp_option_id_shape_insert_04) {
					performAction(38, new int[] { 2, 9 });
					processCurrentShape(7);
				} else if (itemId == R.id.yozo_ui_wp_option_id_shape_insert_05) {
					performAction(38, new int[] { 2, 7 });
					processCurrentShape(8);
				} else if (itemId == R.id.yozo_ui_wp_option_id_shape_insert_more) {
					showOption(R.id.yozo_ui_wp_option_id_shape_insert_more);
				}
			} else if (viewId == R.id.yozo_ui_wp_option_id_shape_fill_color) {
				if (itemId == R.id.yozo_ui_wp_option_id_shape_fill_color_more) {
					showOption(R.id.yozo_ui_wp_option_id_shape_fill_color_more);
				}

			} else if (viewId == R.id.yozo_ui_wp_option_id_shape_border_color) {
				if (itemId == R.id.yozo_ui_wp_option_id_shape_border_color_more) {
					showOption(R.id.yozo_ui_wp_option_id_shape_border_color_more);
				}
			} else if (viewId == R.id.yozo_ui_wp_option_id_shape_border_type) {

				if (itemId == R.id.yozo_ui_wp_option_id_shape_border_type_more) {
					showOption(R.id.yozo_ui_wp_option_id_shape_border_type_more);
				}
			} else if (viewId == R.id.yozo_ui_wp_option_id_shape_border_width) {

				if (itemId == R.id.yozo_ui_wp_option_id_shape_border_width_more) {
					showOption(R.id.yozo_ui_wp_option_id_shape_border_width_more);
				}
			} else if (viewId == R.id.yozo_ui_wp_option_id_shape_effect_type) {

				if (itemId == R.id.yozo_ui_wp_option_id_shape_effect_more) {
					showOption(R.id.yozo_ui_wp_option_id_shape_effect_more);
				}
			}
		}

		/**
		 * The fill, border and align items expand the panel and scroll to an item inside it.
		 * Surround and layer expand it and then open a separate option through showOption.
		 */
		@Override
		public void onQuickOptionClicked(int itemId) {
			if (itemId == R.id.yozo_ui_quick_option_wp_shape_style) {
				// The style quick option has no action here.
			} else if (itemId == R.id.yozo_ui_quick_option_wp_shape_fill) {
				optionView.setExpanded(true);
				optionView.makeOptionItemVisible(R.id.yozo_ui_option_label_wp_shape_fill_color);
			} else if (itemId == R.id.yozo_ui_quick_option_wp_shape_border) {
				optionView.setExpanded(true);
				optionView.makeOptionItemVisible(R.id.yozo_ui_option_label_wp_shape_border_color);
			} else if (itemId == R.id.yozo_ui_quick_option_wp_shape_surround) {
				optionView.setExpanded(true);
				showOption(R.id.yozo_ui_wp_option_id_shape_surround);
			} else if (itemId == R.id.yozo_ui_quick_option_wp_shape_align) {
				optionView.setExpanded(true);
				optionView.makeOptionItemVisible(R.id.yozo_ui_wp_option_id_shape_text_align);
			} else if (itemId == R.id.yozo_ui_quick_option_wp_shape_layer) {
				optionView.setExpanded(true);
				showOption(R.id.yozo_ui_wp_option_id_shape_layer);
			}

		}

		/**
		 * Rebuilds the page from live action values each time it is called; the value argument is
		 * not read.
		 */
		@Override
		void setViewState(Object value) {

			sharePrefsHelper = new SharePrefsHelper(activity, "Yozo_InsertShape");
			currentShapeIndexList = (ArrayList<Integer>) sharePrefsHelper.getObject("CurrentShape");
			// A missing stored list is replaced by an empty one, so later code can use the list
			// without null checks. The list is reloaded from preferences on every call.
			if (currentShapeIndexList == null) {
				currentShapeIndexList = new ArrayList<>();
			}

			// The cast unboxes the returned value, so action 386 must yield a non-null Boolean or
			// this throws NullPointerException; the same holds for every other primitive cast of
			// getActionValue in this method.
			boolean isTextMode = (boolean) getActionValue(386);
			// The quick-function group depends on two flags. Text mode gets the full group;
			// otherwise line shapes get the line group, and all other shapes get the group named
			// for no rotation.
			if (isTextMode) {
				quickFunView.setData(
						R.array.yozo_ui_option_group_wp_shape_quick_function_group);
			} else {
				boolean isLineType=(boolean)  getActionValue(526);
				if (isLineType){
					quickFunView.setData(
							R.array.yozo_ui_option_group_wp_shape_quick_function_group_for_line);
				}else{
					quickFunView.setData(
							R.array.yozo_ui_option_group_wp_shape_quick_function_group_for_no_rotate);
				}

			}

			boolean isFillColorSupported = (boolean) getActionValue(111);
			if (isFillColorSupported) {
				detailView.findViewById(R.id.yozo_ui_option_label_wp_shape_fill_color).setVisibility(View.VISIBLE);
				fillColorView.setVisibility(View.VISIBLE);
				detailView.findViewById(R.id.yozo_ui_wp_option_id_shape_fill_color_div).setVisibility(View.VISIBLE);
				int fillStyle = (int) getActionValue(84);
				int currentIndex = -1;
				// Each map row is {action value, item index}, and the first matching row wins. For
				// example, a row {v, 3} checks item 3 when the fill style is v. With no match the
				// index stays -1 and is passed on unchanged.
				for (int i = 0; i < SHAPE_FILL_COLOR_MAP.length; i++) {
					if (fillStyle == SHAPE_FILL_COLOR_MAP[i][0]) {
						currentIndex = SHAPE_FILL_COLOR_MAP[i][1];
						break;
					}
				}
				fillColorView.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_shape_fill_color_group, currentIndex);
			} else {
				detailView.findViewById(R.id.yozo_ui_option_label_wp_shape_fill_color).setVisibility(View.GONE);
				fillColorView.setVisibility(View.GONE);
				detailView.findViewById(R.id.yozo_ui_wp_option_id_shape_fill_color_div).setVisibility(View.GONE);
			}

			boolean isLineColorSupported = (boolean) getActionValue(113);
			boolean isLineTypeSupported = (boolean) getActionValue(115);
			boolean isLineWidthSupported = (boolean) getActionValue(114);
			// The border label and divider are hidden only when all three line capabilities are
			// off. Otherwise they are shown, and each of the colour, type and width rows is shown
			// or hidden separately below.
			if (!isLineColorSupported && !isLineTypeSupported && !isLineWidthSupported) {
				detailView.findViewById(R.id.yozo_ui_option_label_wp_shape_border_color).setVisibility(View.GONE);
				borderColorView.setVisibility(View.GONE);
				borderTypeView.setVisibility(View.GONE);
				borderWidthView.setVisibility(View.GONE);
				detailView.findViewById(R.id.yozo_ui_wp_option_id_shape_border_div).setVisibility(View.GONE);
			} else {
				detailView.findViewById(R.id.yozo_ui_option_label_wp_shape_border_color).setVisibility(View.VISIBLE);
				detailView.findViewById(R.id.yozo_ui_wp_option_id_shape_border_div).setVisibility(View.VISIBLE);
				if (isLineColorSupported) {
					borderColorView.setVisibility(View.VISIBLE);
					int style = (int) getActionValue(92);
					int currentIndex = -1;
					for (int i = 0; i < SHAPE_BORDER_COLOR_MAP.length; i++) {
						if (style == SHAPE_BORDER_COLOR_MAP[i][0]) {
							currentIndex = SHAPE_BORDER_COLOR_MAP[i][1];
							break;
						}
					}
					OptionGroupRecyclerView optionGroupRecyclerView = detailView
							.findViewById(R.id.yozo_ui_wp_option_id_shape_border_color);
					optionGroupRecyclerView
							.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_shape_border_color_group, currentIndex);
				} else {
					borderColorView.setVisibility(View.GONE);
				}
				if (isLineTypeSupported) {
					borderTypeView.setVisibility(View.VISIBLE);
					int style = (int) getActionValue(94);
					int currentIndex = -1;
					for (int i = 0; i < SHAPE_BORDER_TYPE_MAP.length; i++) {
						if (style == SHAPE_BORDER_TYPE_MAP[i][0]) {
							currentIndex = SHAPE_BORDER_TYPE_MAP[i][1];
							break;
						}
					}
					OptionGroupRecyclerView optionGroupRecyclerView = detailView
							.findViewById(R.id.yozo_ui_wp_option_id_shape_border_type);
					optionGroupRecyclerView.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_shape_border_type_group,
							currentIndex);
				} else {
					borderTypeView.setVisibility(View.GONE);
				}
				if (isLineWidthSupported) {
					borderWidthView.setVisibility(View.VISIBLE);
					float width = (float) getActionValue(93);
					int currentIndex = -1;
					for (int i = 0; i < SHAPE_BORDER_WIDTH_MAP.length; i++) {
						// This is exact float equality, so only a width identical to a map entry
						// selects an item; any other width leaves the index at -1.
						if (width == SHAPE_BORDER_WIDTH_MAP[i][0]) {
							currentIndex = SHAPE_BORDER_WIDTH_MAP[i][1];
							break;
						}
					}
					OptionGroupRecyclerView optionGroupRecyclerView = detailView
							.findViewById(R.id.yozo_ui_wp_option_id_shape_border_width);
					optionGroupRecyclerView.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_shape_border_width_group,
							currentIndex);
				} else {
					borderWidthView.setVisibility(View.GONE);
				}
			}

			int shadowType = (int) getActionValue(116);
			// A shadow type of -1 hides the whole effect section, including its label and divider;
			// any other value shows it and checks the current shadow.
			if (shadowType != -1) {
				detailView.findViewById(R.id.yozo_ui_wp_option_id_shape_effect_type_tv).setVisibility(View.VISIBLE);
				shapeEffectView.setVisibility(View.VISIBLE);
				detailView.findViewById(R.id.yozo_ui_wp_option_id_shape_effect_type_div).setVisibility(View.VISIBLE);
				int shadowID = (int) getActionValue(96);
				int currentIndex = -1;
				for (int i = 0; i < SHAPE_EFFECT_SHADOW_MAP.length; i++) {
					if (shadowID == SHAPE_EFFECT_SHADOW_MAP[i][0]) {
						currentIndex = SHAPE_EFFECT_SHADOW_MAP[i][1];
						break;
					}
				}
				OptionGroupRecyclerView optionGroupRecyclerView = detailView
						.findViewById(R.id.yozo_ui_wp_option_id_shape_effect_type);
				optionGroupRecyclerView.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_shape_effect_group, currentIndex);
			} else {
				detailView.findViewById(R.id.yozo_ui_wp_option_id_shape_effect_type_tv).setVisibility(View.GONE);
				shapeEffectView.setVisibility(View.GONE);
				detailView.findViewById(R.id.yozo_ui_wp_option_id_shape_effect_type_div).setVisibility(View.GONE);
			}

			// The alignment rows follow the same text-mode flag that chose the quick-function
			// group, so both switch together.
			boolean wordTextBox = isTextMode;
			if (wordTextBox) {
				textAlignView.setVisibility(View.VISIBLE);
				detailView.findViewById(R.id.yozo_ui_wp_option_id_shape_text_align_div).setVisibility(View.VISIBLE);
				Object[] paraAttributes = (Object[]) getActionValue(52);
				// A null attribute array leaves both alignment groups as they were. Elements 7 and
				// 12 are read as the horizontal and vertical values and must be Integers.
				if (paraAttributes != null) {
					int horValue = (int) paraAttributes[7];
					int currentHorIndex = -1;
					for (int i = 0; i < SHAPE_PARA_HOR_ALIGN_MAP.length; i++) {
						if (horValue == SHAPE_PARA_HOR_ALIGN_MAP[i][0]) {
							currentHorIndex = SHAPE_PARA_HOR_ALIGN_MAP[i][1];
							break;
						}
					}
					OptionGroupRecyclerView optionGroupRecyclerView = detailView
							.findViewById(R.id.yozo_ui_wp_option_id_shape_text_align);
					optionGroupRecyclerView
							.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_shape_para_hor_group, currentHorIndex);
					int verValue = (int) paraAttributes[12];
					int currentVerIndex = -1;
					for (int i = 0; i < SHAPE_PARA_VER_ALIGN_MAP.length; i++) {
						if (verValue == SHAPE_PARA_VER_ALIGN_MAP[i][0]) {
							currentVerIndex = SHAPE_PARA_VER_ALIGN_MAP[i][1];
							break;
						}
					}
					optionGroupRecyclerView = detailView.findViewById(R.id.yozo_ui_wp_option_id_shape_text_align);
					optionGroupRecyclerView
							.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_shape_para_ver_group, currentVerIndex);
				}
			} else {
				textAlignView.setVisibility(View.GONE);
				detailView.findViewById(R.id.yozo_ui_wp_option_id_shape_text_align_div).setVisibility(View.GONE);
			}
		}
	}
}

package com.syrotro;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.dialog.ColorPickerDialog;
import com.syrotro.ui.dialog.SelecetSavePathBaseDialog;
import com.syrotro.ui.widget.OptionGroupRecyclerView;
import com.syrotro.ui.widget.OptionGroupSeekBar;

public abstract class ViewControllerBase extends ViewControllerAbstract implements Handler.Callback,
		View.OnClickListener, View.OnTouchListener,
		AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener,
		OptionView.Callback,
		SelecetSavePathBaseDialog.SaveClickCallback {
	OptionView optionView;
	
	/**
	 * 字体颜色
	 */
	abstract class GridColorOption extends OptionAbstract
			implements View.OnClickListener, ColorPickerDialog.OnColorPickedListener,
			OptionGroupRecyclerView.Callback,
			OptionGroupSeekBar.OnValueChangeListener {
		/**
		 * 是否有透明度
		 */
		private boolean withAlpha;
		/**
		 * 是否有渐变
		 */
		private boolean hasGradient;
		
		private View detailView;
		
		private int currentColor;
		private int currentAlpha;
		
		private int groupCheckedId;
		private int[] allColors;
		
		/* package */
		GridColorOption(String t) {
			this(t, false);
		}
		
		/* package */
		GridColorOption(String t, boolean aa) {
			this(t, true, true, aa);
		}
		
		/* package */
		GridColorOption(String t, boolean gc, boolean all, boolean aa) {
			this(t, gc, all, aa, false);
		}
		
		/* package */
		GridColorOption(String t, boolean circle, boolean gc, boolean all, boolean aa) {
			super(t);
			// withAlpha comes from the fourth argument and hasGradient from the fifth. The shorter
			// constructors always pass false as the fifth, so through them the gradient button
			// stays hidden, and withAlpha equals their last boolean. The circle and gc arguments
			// are not read here.
			withAlpha = all;
			hasGradient = aa;
			
			groupCheckedId = R.id.yozo_ui_wp_option_id_circle_color_group;

			// The palette is read once per option. An entry that cannot be read as a color becomes
			// white.
			TypedArray typedArray = activity.getResources().obtainTypedArray(R.array.yozo_ui_option_group_font_color_group_all);
			int length = typedArray.length();
			allColors = new int[length];
			for (int i = 0; i < length; i++) {
				allColors[i] = typedArray.getColor(i, Color.WHITE);
			}
			typedArray.recycle();
			
			int service = R.layout.yozo_ui_option_page_layout_color_all_circle_solid;
			detailView = View.inflate(activity, service, null);
			OptionGroupRecyclerView groupView = detailView.findViewById(R.id.yozo_ui_option_id_color_all);
			groupView.setCanScrollVertically(true);
			groupView.setCallback(this);
			if (all) {
				OptionGroupSeekBar alphaView = detailView.findViewById(R.id.yozo_ui_option_id_alpha);
				alphaView.setOnValueChangeListener(this);
			} else {
				detailView.findViewById(R.id.yozo_ui_option_alpha_container).setVisibility(View.GONE);
			}

			if (aa) { // 渐变
				detailView.findViewById(R.id.yozo_ui_option_id_color_gradient).setOnClickListener(this);
			} else {
				detailView.findViewById(R.id.yozo_ui_option_id_color_gradient_div).setVisibility(View.GONE);
				detailView.findViewById(R.id.yozo_ui_option_id_color_gradient).setVisibility(View.GONE);
			}
			
			// 其他颜色
			detailView.findViewById(R.id.yozo_ui_option_id_color_others).setOnClickListener(this);
		}
		
		private void initView(int color, int alpha) {
			// A color not in the palette leaves index at -1, which is passed on as the checked
			// position.
			int index = -1;
			for (int i = 0; i < allColors.length; i++) {
				if (allColors[i] == color) {
					index = i;
					break;
				}
			}
			OptionGroupRecyclerView groupView = detailView.findViewById(R.id.yozo_ui_option_id_color_all);
			groupView.setGroupCheckedItem(groupCheckedId, index);
			OptionGroupSeekBar alphaView = detailView.findViewById(R.id.yozo_ui_option_id_alpha);
			// Alpha is a percentage from 0 to 100, the same scale the picker dialog converts from
			// and back to.
			alphaView.setMaxAndValue(100, alpha);
			currentColor = color;
			currentAlpha = alpha;
		}
		
		/**
		 * 渐变面板，{@link #hasGradient}为true时由渐变按钮触发
		 */
		/*package*/
		void createGradientPanel() {
		}
		
		/*package*/
		Integer getColor() {
			// Options built with alpha must override getColorAndAlpha(); otherwise this throws.
			if (withAlpha) {
				throw new UnsupportedOperationException("请覆盖getColorAndAlpha()方法！");
			} else {
				return Color.BLACK;
			}
		}
		
		/*package*/ Integer[] getColorAndAlpha() {
			if (withAlpha) {
				throw new UnsupportedOperationException("请覆盖getColorAndAlpha()方法！");
			} else {
				// Without alpha, the alpha slot is always 0.
				return new Integer[] {getColor(), 0};
			}
		}
		
		@Override
		public View getView() {
			return detailView;
		}
		
		@Override
		/*package*/
		void setViewState(Object object) {
			Integer[] colorAndAlpha = getColorAndAlpha();
			// A null color falls back to the platform's transparent color before the views are
			// updated.
			colorAndAlpha[0] = colorAndAlpha[0] != null ? colorAndAlpha[0] : activity.getResources().getColor(android.R.color.transparent);
			initView(colorAndAlpha[0], colorAndAlpha[1]);
		}
		
		@Override
		public void onClick(View view) {
			if (view.getId() == R.id.yozo_ui_option_id_color_others) {
				try {
					// The stored percentage becomes the picker's 0..1 fraction, so 50 becomes 0.5.
					float alpha = currentAlpha / 100.f;
					int initialColor = currentColor;
					ColorPickerDialog dialogCompat = new ColorPickerDialog.Builder(activity, initialColor, alpha)
							.setOnColorPickedListener(this)
							.setTitle(activity.getResources().getString(R.string.yozo_ui_option_text_color_others)).build(withAlpha);

					dialogCompat.show();
					// The option panel collapses only after the dialog has shown. If building or
					// showing the dialog throws, the exception is only printed and the panel stays
					// as it is.
					if (optionView != null) {
						optionView.setExpanded(false, false);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else
			if (view.getId() == R.id.yozo_ui_option_id_color_gradient) {
				createGradientPanel();
			}
		}
		
		/**
		 * 不带透明度时，请覆盖本方法，否则不更新
		 * @param color 要设置的颜色
		 */
		void onColorChanged(int color) {
			if (withAlpha) {
				throw new UnsupportedOperationException("请覆盖onColorChanged(int color, int alpha)方法！");
			} else {
				System.out.println("onColorChanged:" + Integer.toHexString(color));
			}
		}
		
		/**
		 * 带透明度时，请覆盖本方法；不带透明度时转给{@link #onColorChanged(int)}
		 * @param colorRGB 要设置的颜色
		 * @param colorA 要设置的透明度
		 */
		void onColorChanged(int colorRGB, int colorA) {
			if (withAlpha) {
				throw new UnsupportedOperationException("请覆盖onColorChanged(int color, int alpha)方法！");
			} else {
				// Without alpha, the alpha value is dropped and only the color is forwarded.
				onColorChanged(colorRGB);
			}
		}
		
		@Override
		public void onColorPicked(float alpha, int color) {
			int alv = Math.round(alpha * 100);
			// The picked color is forced opaque and its transparency is kept separately as a
			// percentage. For example, 0x00336699 becomes 0xFF336699, and alpha 0.5 becomes 50.
			initView(color | 0xFF000000, alv);

			// This reports the opaque color and percentage that initView just stored.
			onColorChanged(currentColor, currentAlpha);
		}
		
		@Override
		public void onGroupCheckedChanged(OptionGroupRecyclerView parent, int checkedId, int checkedIndex) {
			if (parent.getId() == R.id.yozo_ui_option_id_color_all) {
				// checkedIndex is used directly as an index into allColors, so the group's items
				// must be in the same order as the color array.
				currentColor = allColors[checkedIndex];
				onColorChanged(currentColor, currentAlpha);
			}
		}
		
		@Override
		public void onItemCheckedChanged(OptionGroupRecyclerView parent, int groupId, boolean isChecked) {
		
		}
		
		@Override
		public void onItemClicked(OptionGroupRecyclerView parent, int itemIndex) {
		
		}
		
		@Override
		public void onValueChanged(OptionGroupSeekBar parent, int value, int progress) {
			if (parent.getId() ==  R.id.yozo_ui_option_id_alpha) {
				currentAlpha = value;
				onColorChanged(currentColor, currentAlpha);
			}
		}
		
	}
	
	/**
	 * 项目符号
	 */
	abstract class EditItemBulletsNumbersOption extends OptionAbstract
			implements OptionGroupRecyclerView.Callback {
		private View detailView;
		private OptionGroupRecyclerView itemBulletsView;
		private OptionGroupRecyclerView itemNumbersView;
		
		EditItemBulletsNumbersOption() {
			super(activity.getResources().getString(R.string.yozo_ui_pg_option_text_edit_item_bullets));
			
			int service = R.layout.yozo_ui_option_page_layout_wp_edit_item_bullets_numbers;
			detailView = View.inflate(activity, service, null);
			itemBulletsView = detailView.findViewById(R.id.yozo_ui_wp_option_id_item_bullets);
			itemNumbersView = detailView.findViewById(R.id.yozo_ui_wp_option_id_item_numbers);
			itemBulletsView.setCallback(this);
			itemNumbersView.setCallback(this);
			
		}
		
		/*package*/ abstract Integer getBullet();
		
		@Override
		public View getView() {
			return detailView;
		}
		
		@Override
		/*package*/ void setViewState(Object object) {
			Integer bullet
					= getBullet();
			// A null bullet leaves both lists unchanged.
			if (bullet != null) {
				// Code 0 checks the shared "none" item in both lists.
				if (bullet == 0) {
					itemBulletsView.setGroupCheckedItem(
							R.id.yozo_ui_wp_option_id_item_bullets_group,
							R.id.yozo_ui_wp_option_id_item_bullets_numbers_none);
					itemNumbersView.setGroupCheckedItem(
							R.id.yozo_ui_wp_option_id_item_numbers_group,
							R.id.yozo_ui_wp_option_id_item_bullets_numbers_none);
				} else {
					// Codes without a case, such as 7 and 14, keep this placeholder id. Code -1
					// selects numbers_07, while clicking numbers_07 reports 14.
					int itemId = -10000;
					switch (bullet) {
						case -1 : itemId = R.id.yozo_ui_wp_option_id_item_numbers_07; break;
						case 1 : itemId = R.id.yozo_ui_wp_option_id_item_bullets_01; break;
						case 2 : itemId = R.id.yozo_ui_wp_option_id_item_bullets_02; break;
						case 3 : itemId = R.id.yozo_ui_wp_option_id_item_bullets_03; break;
						case 4 : itemId = R.id.yozo_ui_wp_option_id_item_bullets_04; break;
						case 5 : itemId = R.id.yozo_ui_wp_option_id_item_bullets_05; break;
						case 6 : itemId = R.id.yozo_ui_wp_option_id_item_bullets_06; break;
						case 8 : itemId = R.id.yozo_ui_wp_option_id_item_numbers_01; break;
						case 9 : itemId = R.id.yozo_ui_wp_option_id_item_numbers_02; break;
						case 10 : itemId = R.id.yozo_ui_wp_option_id_item_numbers_03; break;
						case 11 : itemId = R.id.yozo_ui_wp_option_id_item_numbers_04; break;
						case 12 : itemId = R.id.yozo_ui_wp_option_id_item_numbers_05; break;
						case 13 : itemId = R.id.yozo_ui_wp_option_id_item_numbers_06; break;
					}

					OptionGroupRecyclerView checkedView, clearedView;
					int checkedGroupId, clearedGroupId;
					// Codes 1 to 7 select in the bullets list. All other codes, including -1 and 8
					// and above, select in the numbers list.
					if (bullet < 8 && bullet > 0) {
						checkedView = itemBulletsView; checkedGroupId = R.id.yozo_ui_wp_option_id_item_bullets_group;
						clearedView = itemNumbersView; clearedGroupId = R.id.yozo_ui_wp_option_id_item_numbers_group;
					} else {
						checkedView = itemNumbersView; checkedGroupId = R.id.yozo_ui_wp_option_id_item_numbers_group;
						clearedView = itemBulletsView; clearedGroupId = R.id.yozo_ui_wp_option_id_item_bullets_group;
					}
					checkedView.setGroupCheckedItem(checkedGroupId, itemId);
					// Unchecking the other list keeps at most one selection across both lists.
					clearedView.setGroupCheckedItem(clearedGroupId, -1);
				}
			}
		}
		
		/**
		 * 随项目符号改变而发生
		 * @param bullet 项目符号：0为无，1-6为符号样式，8-14为编号样式，-1为未识别的项
		 */
		/*package*/ abstract void onBulletChanged(int bullet);
		
		@Override
		public void onGroupCheckedChanged(OptionGroupRecyclerView parent, int groupId, int itemId) {
			int id = -1;
			if (groupId == R.id.yozo_ui_wp_option_id_item_bullets_group) {
				// Picking a bullet unchecks the numbers list, so only one list shows a selection.
				itemNumbersView.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_item_numbers_group, -1);
				if (itemId != R.id.yozo_ui_wp_option_id_item_bullets_numbers_none) {
					if (itemId == R.id.yozo_ui_wp_option_id_item_bullets_01) {
						id = 1;
					} else if (itemId == R.id.yozo_ui_wp_option_id_item_bullets_02) {
						id = 2;
					} else if (itemId == R.id.yozo_ui_wp_option_id_item_bullets_03) {
						id = 3;
					} else if (itemId == R.id.yozo_ui_wp_option_id_item_bullets_04) {
						id = 4;
					} else if (itemId == R.id.yozo_ui_wp_option_id_item_bullets_05) {
						id = 5;
					} else if (itemId == R.id.yozo_ui_wp_option_id_item_bullets_06) {
						id = 6;
					} else {
						// An item not matched here is reported as -1.
						id = -1;
					}
				} else {
					id = 0;
				}
			} else
			if (groupId == R.id.yozo_ui_wp_option_id_item_numbers_group) {
				// Picking a number unchecks the bullets list.
				itemBulletsView.setGroupCheckedItem(R.id.yozo_ui_wp_option_id_item_bullets_group, -1);
				if (itemId != R.id.yozo_ui_wp_option_id_item_bullets_numbers_none) {
					if (itemId == R.id.yozo_ui_wp_option_id_item_numbers_01) {
						id = 8;
					} else if (itemId == R.id.yozo_ui_wp_option_id_item_numbers_02) {
						id = 9;
					} else if (itemId == R.id.yozo_ui_wp_option_id_item_numbers_03) {
						id = 10;
					} else if (itemId == R.id.yozo_ui_wp_option_id_item_numbers_04) {
						id = 11;
					} else if (itemId == R.id.yozo_ui_wp_option_id_item_numbers_05) {
						id = 12;
					} else if (itemId == R.id.yozo_ui_wp_option_id_item_numbers_06) {
						id = 13;
					} else if (itemId == R.id.yozo_ui_wp_option_id_item_numbers_07) {
						id = 14;
					} else {
						id = -1;
					}
				} else {
					id = 0;
				}
			} else {
				// Events from any other group are ignored and onBulletChanged is not called.
				return;
			}
			onBulletChanged(id);
		}
		
		@Override
		public void onItemCheckedChanged(OptionGroupRecyclerView parent, int itemId, boolean isChecked) {
		
		}
		
		@Override
		public void onItemClicked(OptionGroupRecyclerView parent, int itemIndex) {
		
		}
	}
	
}

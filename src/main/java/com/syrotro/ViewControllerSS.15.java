package com.syrotro;

import android.content.DialogInterface;
import android.view.View;

import com.android.b.a.g;
import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.dialog.CellSizeSettingDialog;
import com.syrotro.ui.widget.HorizontalNumberPicker;
import com.syrotro.ui.widget.OptionGroupIconText;
import com.syrotro.ui.widget.OptionGroupRecyclerView;
import java.util.Vector;

public class ViewControllerSS extends ViewControllerBase
{
	/**
	 * Only values 1 and 2 are checked in onItemClicked. Any other value, including this initial 0,
	 * reads the cell formatting.
	 */
	private int editMode = 0;

	/**
	 * Handles clicks, group selections and item toggles for the spreadsheet edit page, dispatching
	 * on the view or group id. Ids not listed are ignored.
	 */
	private class SsEditOption extends OptionAbstract implements
			OptionGroupRecyclerView.Callback,
			OptionGroupIconText.OnCheckedChangeListener,
			HorizontalNumberPicker.Callback,
			View.OnClickListener
	{
		/**
		 * Inflated once per instance with no parent. It is also the view that posts the
		 * keyboard-hiding runnable.
		 */
		private View detailView = View.inflate(activity, R.layout.yozo_ui_option_page_layout_ss_edit, null);

		@Override
		public void onClick(View v)
		{
			// Ids not matched below fall through without any action.
			int viewId = v.getId();
			if(viewId == R.id.yozo_ui_ss_option_id_font_name)
			{
				showOption(R.id.yozo_ui_ss_option_id_font_name);
			}
			else if(viewId == R.id.yozo_ui_ss_option_id_font_size)
			{

			}
			else if(viewId == R.id.yozo_ui_ss_option_id_para_line_space)
			{
				showOption(R.id.yozo_ui_ss_option_id_para_line_space);
			}
			else if(viewId == R.id.yozo_ui_ss_option_id_resize_cell_fit_height)
			{
				performAction(352, null);
			}
			else if(viewId == R.id.yozo_ui_ss_option_id_resize_cell_fit_width)
			{
				performAction(351, null);
			}
			else if(viewId == R.id.yozo_ui_ss_option_id_insert_cell)
			{
				showOption(R.id.yozo_ui_ss_option_id_insert_cell);
			}
			else if(viewId == R.id.yozo_ui_ss_option_id_delete_cell)
			{
				showOption(R.id.yozo_ui_ss_option_id_delete_cell);
			}
			else if(viewId == R.id.yozo_ui_ss_option_id_clear_cell)
			{
				showOption(R.id.yozo_ui_ss_option_id_clear_cell);
			}
			else if(viewId == R.id.yozo_ui_ss_option_id_resize_cell_manual)
			{
				// A new dialog is created on every click. Its only listener hides the soft input
				// once it is dismissed.
				CellSizeSettingDialog dlg = new CellSizeSettingDialog(activity);
				dlg.setOnDismissListener(new DialogInterface.OnDismissListener()
				{
					@Override
					public void onDismiss(DialogInterface dialog)
					{
						// Posting defers hiding the keyboard until after the dismiss callback has
						// returned, on the UI thread's message queue.
						detailView.post(new Runnable()
						{
							public void run()
							{
								activity.hideSoftInput();
							}
						});
					}
				});
				dlg.show();
			}
		}

		@Override
		public void onGroupCheckedChanged(OptionGroupRecyclerView group, int checkedId, int selectedViewId)
		{
			if(group.getId()  == R.id.yozo_ui_ss_option_id_font_color)
			{
				int fontColor;
				if(selectedViewId == R.id.yozo_ui_ss_option_id_font_color_blue)
				{
					fontColor = activity.getResources().getColor(R.color.yozo_ui_color_blue);
				}
				else if(selectedViewId == R.id.yozo_ui_ss_option_id_font_color_green)
				{
					fontColor =  activity.getResources().getColor(R.color.yozo_ui_color_green);
				}
				else if(selectedViewId == R.id.yozo_ui_ss_option_id_font_color_yellow)
				{
					fontColor =  activity.getResources().getColor(R.color.yozo_ui_color_yellow);
				}
				else if(selectedViewId == R.id.yozo_ui_ss_option_id_font_color_red)
				{
					fontColor =  activity.getResources().getColor(R.color.yozo_ui_color_red);
				}
				else
				{
					// Every unlisted selection falls back to this color, so action 58 always
					// receives a non-null int.
					fontColor =  activity.getResources().getColor(R.color.yozo_ui_color_black_ss);
				}
				performAction(58, fontColor);
			}

			else if(group.getId() == R.id.yozo_ui_ss_option_id_edit_item_bullets_numbers)
			{
				if(selectedViewId == R.id.yozo_ui_ss_option_id_item_bullets_01)
				{
					// These branches call the activity directly, while most others go through this
					// option's performAction.
					activity.performAction(59, 1);
				}
				else if(selectedViewId == R.id.yozo_ui_ss_option_id_item_bullets_02)
				{
					activity.performAction(59, 2);
				}
				else if(selectedViewId == R.id.yozo_ui_ss_option_id_item_bullets_03)
				{
					activity.performAction(59, 3);
				}
				else if(selectedViewId == R.id.yozo_ui_ss_option_id_item_bullets_04)
				{
					activity.performAction(59, 4);
				}
				else if(selectedViewId == R.id.yozo_ui_ss_option_id_item_bullets_05)
				{
					activity.performAction(59, 5);
				}
			}

			else if(group.getId() == R.id.yozo_ui_ss_option_id_edit_para_hor_align)
			{
				if(selectedViewId ==  R.id.yozo_ui_ss_option_id_para_hor_align_left)
				{
					performAction(46, 0);
				}
				else if(selectedViewId ==  R.id.yozo_ui_ss_option_id_para_hor_align_center)
				{
					performAction(45, 1);
				}
				else if(selectedViewId ==  R.id.yozo_ui_ss_option_id_para_hor_align_right)
				{
					performAction(47, 2);
				}
				else if(selectedViewId ==  R.id.yozo_ui_ss_option_id_para_hor_align_both)
				{
					performAction(48, 3);
				}
				else if(selectedViewId ==  R.id.yozo_ui_ss_option_id_para_hor_align_disperse)
				{
					performAction(562, 4);
				}
			}

			else if(group.getId() == R.id.yozo_ui_ss_option_id_cell_fill_color)
			{
				// stays null when no predefined color was picked
				Integer fontColor = null;
				if(selectedViewId == R.id.yozo_ui_ss_option_id_cell_fill_color_blue)
				{
					fontColor = activity.getResources().getColor(R.color.yozo_ui_color_blue);
				}
				else if(selectedViewId == R.id.yozo_ui_ss_option_id_cell_fill_color_green)
				{
					fontColor = activity.getResources().getColor(R.color.yozo_ui_color_green);
				}
				else if(selectedViewId == R.id.yozo_ui_ss_option_id_cell_fill_color_yellow)
				{
					fontColor = activity.getResources().getColor(R.color.yozo_ui_color_yellow);
				}
				else if(selectedViewId == R.id.yozo_ui_ss_option_id_cell_fill_color_red)
				{
					fontColor = activity.getResources().getColor(R.color.yozo_ui_color_red);
				}
				// Sent even when fontColor is null, which happens for any selection other than the
				// four predefined colors.
				performAction(233, fontColor);
			}

			else if(group.getId() == R.id.yozo_ui_ss_option_id_cell_align)
			{
				// checkedId tells which sub-group changed (horizontal or vertical), and
				// selectedViewId picks the option within it.
				if(checkedId == R.id.yozo_ui_ss_option_id_cell_hor_align_group)
				{
					if(selectedViewId == R.id.yozo_ui_ss_option_id_cell_hor_align_left)
					{
						performAction(46, 1);
					}
					else if(selectedViewId == R.id.yozo_ui_ss_option_id_cell_hor_align_center)
					{
						performAction(45, 1);
					}
					else if(selectedViewId == R.id.yozo_ui_ss_option_id_cell_hor_align_right)
					{
						performAction(47, 1);
					}
				}
				else if(checkedId == R.id.yozo_ui_ss_option_id_cell_ver_align_group)
				{
					if(selectedViewId == R.id.yozo_ui_ss_option_id_cell_ver_align_top)
					{
						performAction(121, 1);
					}
					else if(selectedViewId == R.id.yozo_ui_ss_option_id_cell_ver_align_middle)
					{
						performAction(122, 1);
					}
					else if(selectedViewId == R.id.yozo_ui_ss_option_id_cell_ver_align_bottom)
					{
						performAction(123, 1);
					}
				}
			}
		}
		@Override
		public void onItemCheckedChanged(OptionGroupRecyclerView group, int itemId, boolean checked)
		{
			if(group.getId()==R.id.yozo_ui_ss_option_id_font_style)
			{
				if(itemId == R.id.yozo_ui_ss_option_id_font_bold)
				{
					// The checked flag is passed through, so the same action both sets and clears
					// each style.
					performAction(53, checked);
				}
				else if(itemId == R.id.yozo_ui_ss_option_id_font_italic)
				{
					performAction(54, checked);
				}
				else if(itemId == R.id.yozo_ui_ss_option_id_font_underline)
				{
					performAction(57, checked);
				}
				else if(itemId == R.id.yozo_ui_ss_option_id_font_strickout)
				{
					performAction(56, checked);
				}
			}
		}


		@Override
		public void onItemClicked(OptionGroupRecyclerView group, int itemId)
		{
			int viewId = group.getId();
			if(viewId == R.id.yozo_ui_ss_option_id_font_color)
			{
				if(itemId == R.id.yozo_ui_ss_option_id_font_color_more)
				{
					Integer fontcolor = null;
					// edit modes 1 and 2 read the text formatting, other modes the cell formatting
					if (editMode==1 || editMode==2) {
						// The color is read from index 2 of an Object[]. A result of another shape
						// throws ClassCastException here.
						Object[] gridFormatting=(Object[])getActionValue(52);
						if(gridFormatting != null)
						{
							fontcolor = (Integer)gridFormatting[2];
						}
					}else {
						// The cell formatting is read as a Vector whose element at index 2 is the
						// color. A null result leaves fontcolor null.
						Vector cellFormatting = (Vector) getActionValue(290);
						if(cellFormatting != null)
						{
							fontcolor = (Integer)(cellFormatting.get(2));
						}
					}
					// -1 is passed when no formatting could be read, so the option always receives
					// an int.
					showOption(R.id.yozo_ui_ss_option_id_font_color_more, fontcolor!= null? fontcolor : -1);
				}
			}


			else if(viewId == R.id.yozo_ui_ss_option_id_edit_item_bullets_numbers)
			{
				if(itemId == R.id.yozo_ui_ss_option_id_item_bullets_numbers_more)
				{
					showOption(R.id.yozo_ui_ss_option_id_item_bullets_numbers_more);
				}
			}
			else if(viewId == R.id.yozo_ui_ss_option_id_edit_para_indent)
			{
				if(itemId == R.id.yozo_ui_ss_option_id_para_indent_decrease)
				{
					performAction(380, null);
				}
				else if(itemId == R.id.yozo_ui_ss_option_id_para_indent_increase)
				{
					performAction(381, null);
				}
			}


			else if(viewId == R.id.yozo_ui_ss_option_id_cell_fill_color)
			{
				if(itemId == R.id.yozo_ui_ss_option_id_cell_fill_color_more)
				{
					showOption(R.id.yozo_ui_ss_option_id_cell_fill_color_more);
				}
			}

			else if(viewId == R.id.yozo_ui_ss_option_id_cell_border)
			{
				// Stays 0 for items not matched below, which then apply the same border type as
				// "all border".
				int type = 0;
				if(itemId == R.id.yozo_ui_ss_option_id_cell_border_all_border)
				{
					type = 0;
				}
				else if(itemId == R.id.yozo_ui_ss_option_id_cell_border_outside_border)
				{
					type = 1;
				}
				else if(itemId == R.id.yozo_ui_ss_option_id_cell_border_inside_border)
				{
					type = 2;
				}
				else if(itemId == R.id.yozo_ui_ss_option_id_cell_border_border_none)
				{
					type = 3;
				}
				else if(itemId == R.id.yozo_ui_ss_option_id_cell_border_top_border)
				{
					type = 4;
				}
				else if(itemId == R.id.yozo_ui_ss_option_id_cell_border_more)
				{
					showOption(R.id.yozo_ui_ss_option_id_cell_border_more);
					return;
				}
				// Types 0 to 4 come from the item clicked. Any other item in this group leaves
				// type at 0, and "more" returns before this point, so it sends no border action.
				performAction(142, new Object[]{type, g.j.d(), 0, 0.5f});
			}

			else if(viewId == R.id.yozo_ui_ss_option_id_number_format)
			{
				if(itemId == R.id.yozo_ui_ss_option_id_number_format_01)
				{
					performAction(204, null);
				}else if(itemId == R.id.yozo_ui_ss_option_id_number_format_02)
				{
					performAction(209, 0);
				}
				else if(itemId == R.id.yozo_ui_ss_option_id_number_format_03)
				{
					// This format is applied as three separate actions, issued in this order.
					performAction(206, true);
					performAction(207, 0);
					performAction(205, 2);
				}else if(itemId == R.id.yozo_ui_ss_option_id_number_format_04)
				{
					performAction(218, 1);
				}else if(itemId == R.id.yozo_ui_ss_option_id_number_format_05)
				{
					performAction(218, -1);
				}else if(itemId == R.id.yozo_ui_ss_option_id_number_format_more)
				{
					showOption(R.id.yozo_ui_ss_option_id_number_format_more);
				}
			}

			else if (viewId == R.id.yozo_ui_ss_option_id_table_style) {
				if (itemId == R.id.yozo_ui_ss_option_id_table_style_01) {
					// Each preset item maps to a fixed style number. Unlisted items send nothing.
					activity.performAction(126, 18);
				} else if (itemId == R.id.yozo_ui_ss_option_id_table_style_02) {
					activity.performAction(126, 25);
				} else if (itemId == R.id.yozo_ui_ss_option_id_table_style_03) {
					activity.performAction(126, 32);
				} else if (itemId == R.id.yozo_ui_ss_option_id_table_style_04) {
					activity.performAction(126, 39);
				} else if (itemId == R.id.yozo_ui_ss_option_id_table_style_05) {
					activity.performAction(126, 46);
				} else if (itemId == R.id.yozo_ui_ss_option_id_table_style_more) {
					showOption(R.id.yozo_ui_ss_option_id_table_style_more);
				}
			}
		}

		@Override
		public void onQuickOptionClicked(int viewId)
		{
			// Quick options bypass the id dispatch here and go straight to the shared handler.
			quickClickAction(viewId);
		}

	}

}

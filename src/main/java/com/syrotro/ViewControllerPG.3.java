package com.syrotro;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;

import com.android.b.a.g;
import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.dialog.SplitCellDialog;
import com.syrotro.ui.widget.OptionGroupRecyclerView;
import emo.editing.selection.EditorSelectionState;
import emo.main.MainApp;
import emo.pg.ptext.PUtilities;
import emo.simpletext.editor.TextEditor;
import emo.ss.table.SheetTable;

public class ViewControllerPG extends ViewControllerBase {

	class PgTableOption extends OptionAbstract implements
			View.OnClickListener, OptionGroupRecyclerView.Callback {



		private View detailView;

		// Pairs of { color value, option item id }
		private final int[][] FILL_COLOR_MAP = {
				{ activity.getResources().getColor(
						R.color.yozo_ui_color_none),
						R.id.yozo_ui_wp_option_id_cell_fill_color_none },
				{ activity.getResources().getColor(
						R.color.yozo_ui_color_blue),
						R.id.yozo_ui_wp_option_id_cell_fill_color_blue },
				{ activity.getResources().getColor(
						R.color.yozo_ui_color_green),
						R.id.yozo_ui_wp_option_id_cell_fill_color_green },
				{ activity.getResources().getColor(
						R.color.yozo_ui_color_yellow),
						R.id.yozo_ui_wp_option_id_cell_fill_color_yellow }, {
				activity.getResources().getColor(
						R.color.yozo_ui_color_red),
				R.id.yozo_ui_wp_option_id_cell_fill_color_red } };

		int borderColor = Color.BLACK;
		Object value;

		/**
		 * Border items 01 to 05 select positions 0 to 4 here. Any other item falls back to
		 * position 0.
		 */
		private final int[] TABLE_Border_INDEX = { 0, 3, 13, 10, 4, 6, 7, 9,
				5, 8, 11, 12 };

		// Pairs of { table style index, option item id }
		private final int[][] TABLE_STYLE = {
				{ 18, R.id.yozo_ui_wp_option_id_table_style_01 },
				{ 25, R.id.yozo_ui_wp_option_id_table_style_02 },
				{ 32, R.id.yozo_ui_wp_option_id_table_style_03 },
				{ 39, R.id.yozo_ui_wp_option_id_table_style_04 },
				{ 46, R.id.yozo_ui_wp_option_id_table_style_05 } };

		PgTableOption() {
			super(true);
			// Read once at construction. Later border clicks take their color from this snapshot.
			value = getActionValue(142);
			detailView = View
					.inflate(
							activity,
							R.layout.yozo_ui_option_page_layout_wp_table,
							null);
			// The layout carries word-processor insert, delete, merge and split text entries. They
			// are hidden, and the pg controls below get this listener.
			detailView.findViewById(
					R.id.yozo_ui_wp_table_option_id_insert_table).setVisibility(View.GONE);
			detailView.findViewById(
					R.id.yozo_ui_wp_table_option_id_delete_table).setVisibility(View.GONE);
			detailView.findViewById(
					R.id.yozo_ui_wp_option_id_merge_cell_textview).setVisibility(View.GONE);
			detailView.findViewById(
					R.id.yozo_ui_wp_option_id_split_cell_textview).setVisibility(View.GONE);
			detailView.findViewById(
					R.id.yozo_ui_pg_table_option_id_insert_table).setOnClickListener(this);
			detailView.findViewById(
					R.id.yozo_ui_pg_table_option_id_delete_table).setOnClickListener(this);
			detailView.findViewById(R.id.yozo_ui_wp_option_id_merge_cell)
					.setOnClickListener(this);
			detailView.findViewById(R.id.yozo_ui_wp_option_id_split_cell)
					.setOnClickListener(this);
			((OptionGroupRecyclerView) detailView
					.findViewById(R.id.yozo_ui_wp_option_id_table_style))
					.setCallback(this);
			((OptionGroupRecyclerView) detailView
					.findViewById(R.id.yozo_ui_wp_option_id_cells_fill_color))
					.setCallback(this);
			((OptionGroupRecyclerView) detailView
					.findViewById(R.id.yozo_ui_wp_option_id_table_border))
					.setCallback(this);
		}

		@Override
		public int getQuickOptionRes(boolean expanded) {
			// When expanded, 0 is returned and no quick-option array is used.
			return expanded ? 0 : R.array.yozo_ui_quick_option_pg_table;
		}

		@Override
		public View getView() {
			return detailView;
		}

		@Override
		void setViewState(Object state) {

			int modal = EditorSelectionState.getSelectionMode(
					emo.pg.ptext.PUtilities.getActiveEditor(), (byte) 1);
			OptionGroupRecyclerView optionGroup = (OptionGroupRecyclerView) detailView
					.findViewById(R.id.yozo_ui_wp_option_id_cells_fill_color);
			Integer color = (Integer) getActionValue(144);
			// A missing fill color counts as "none" unless the selection mode is 0. In mode 0
			// nothing is checked.
			if (color == null) {
				if (modal != 0)
					color = activity.getResources().getColor(
							R.color.yozo_ui_color_none);
			}
			// -1 stands for no matching item.
			int optionId = -1;
			if (color != null) {
				for (int i = 0; i < FILL_COLOR_MAP.length; i++) {
					if (color.intValue() == FILL_COLOR_MAP[i][0]) {
						optionId = FILL_COLOR_MAP[i][1];
						break;
					}
				}
			}
			optionGroup
					.setGroupCheckedItem(
							R.id.yozo_ui_wp_option_id_cell_fill_color_group,
							optionId);


			optionGroup = (OptionGroupRecyclerView) detailView
					.findViewById(R.id.yozo_ui_wp_option_id_table_style);
			int[] table_style = (int[]) getActionValue(126);
			optionId = -1;
			if (table_style != null) {
				for (int i = 0; i < TABLE_STYLE.length; i++) {
					// Only element 0 of the returned array is compared.
					if (table_style[0] == TABLE_STYLE[i][0]) {
						optionId = TABLE_STYLE[i][1];
						break;
					}
				}
			}
			optionGroup.setGroupCheckedItem(
					R.id.yozo_ui_wp_option_id_table_style_group, optionId);
			// Merge is enabled in every selection mode except 8, 0, 1 and 5.
			if (modal == 8 || modal == 0 || modal == 1 || modal == 5) {
				detailView.findViewById(R.id.yozo_ui_wp_option_id_merge_cell)
						.setEnabled(false);
			} else {
				detailView.findViewById(R.id.yozo_ui_wp_option_id_merge_cell)
						.setEnabled(true);
			}
		}

		@Override
		public void onGroupCheckedChanged(OptionGroupRecyclerView group,
				int groupId, int itemId) {
			int id = group.getId();
			if (id == R.id.yozo_ui_wp_option_id_table_style) {
				if (itemId == R.id.yozo_ui_wp_option_id_table_style_01) {
					activity.performAction(126,
							new Integer(18));
				} else if (itemId == R.id.yozo_ui_wp_option_id_table_style_02) {
					activity.performAction(126,
							new Integer(25));
				} else if (itemId == R.id.yozo_ui_wp_option_id_table_style_03) {
					activity.performAction(126,
							new Integer(32));
				} else if (itemId == R.id.yozo_ui_wp_option_id_table_style_04) {
					activity.performAction(126,
							new Integer(39));
				} else if (itemId == R.id.yozo_ui_wp_option_id_table_style_05) {
					activity.performAction(126,
							new Integer(46));
				}
			} else if (id == R.id.yozo_ui_wp_option_id_cells_fill_color) {
				// An item missing from the map sends -1.
				int color = -1;
				for (int i = 0; i < FILL_COLOR_MAP.length; i++) {
					if (itemId == FILL_COLOR_MAP[i][1]) {
						color = FILL_COLOR_MAP[i][0];
						break;
					}
				}
				ViewControllerPG.this.performAction(144, color);
			} else if (id == R.id.yozo_ui_wp_option_id_table_border) {
				if (value != null) {
					// Element 1 of value must be an Integer; any other shape throws
					// ClassCastException.
					borderColor = (Integer) ((Object[]) value)[1];
				}
				int index = 0;
				if (itemId == R.id.yozo_ui_wp_option_id_table_border_01) {
					index = 0;
				} else if (itemId == R.id.yozo_ui_wp_option_id_table_border_02) {
					index = 1;
				} else if (itemId == R.id.yozo_ui_wp_option_id_table_border_03) {
					index = 2;
				} else if (itemId == R.id.yozo_ui_wp_option_id_table_border_04) {
					index = 3;
				} else if (itemId == R.id.yozo_ui_wp_option_id_table_border_05) {
					index = 4;
				}
				Object[] objects = new Object[] { TABLE_Border_INDEX[index],
						g.j.d(), 1, 0.5f };
				ViewControllerPG.this.performAction(142, objects);

			}
		}

		@Override
		public void onItemCheckedChanged(OptionGroupRecyclerView group,
				int itemId, boolean isChecked) {

		}

		@Override
		public void onItemClicked(OptionGroupRecyclerView group, int itemId) {
			System.out
					.println("onItemClicked(OptionGroupItemView groupItemView, int itemId):"
							+ itemId);
			int id = group.getId();
			if (id == R.id.yozo_ui_wp_option_id_table_style) {
				if (itemId == R.id.yozo_ui_wp_option_id_table_style_more) {
					showOption(R.id.yozo_ui_wp_option_id_table_style_more);
				}
			} else if (id == R.id.yozo_ui_wp_option_id_cells_fill_color) {
				if (itemId == R.id.yozo_ui_wp_option_id_cell_fill_color_more) {
					showOption(R.id.yozo_ui_wp_option_id_cell_fill_color_more);
				}
			} else if (id == R.id.yozo_ui_wp_option_id_table_border) {
				if (itemId == R.id.yozo_ui_wp_option_id_table_border_more) {
					showOption(R.id.yozo_ui_wp_option_id_table_border_more);
				}
			} 
		}





		@Override
		public void onQuickOptionClicked(int itemId) {
			if (itemId == R.id.yozo_ui_quick_option_pg_insert_top) {
				ViewControllerPG.this.performAction(362, null);
			} else if (itemId == R.id.yozo_ui_quick_option_pg_insert_bottom) {
				ViewControllerPG.this.performAction(363, null);
			} else if (itemId == R.id.yozo_ui_quick_option_pg_insert_left) {
				ViewControllerPG.this.performAction(365, null);
			} else if (itemId == R.id.yozo_ui_quick_option_pg_insert_right) {
				ViewControllerPG.this.performAction(366, null);
			} else if (itemId == R.id.yozo_ui_quick_option_pg_table_style) {
				optionView.setExpanded(true);
				optionView
						.makeOptionItemVisible(R.id.yozo_ui_wp_option_id_table_style);
			} else if (itemId == R.id.yozo_ui_quick_option_pg_table_clear) {
				TextEditor tEditor = emo.pg.ptext.PUtilities
						.getActiveEditor();
				// With no active editor, nothing is cleared and no table is refreshed.
				if (tEditor == null)
					return;
				tEditor.getActionManager().editClearContent(tEditor);

				// getActiveTable may return null, so refresh runs only when a table is active.
				SheetTable table = MainApp.getInstance().getActiveTable();
				if (table != null) {
					table.refresh();
				}
			}
		}

		@Override
		public void onClick(View v) {

			TextEditor tEditor = PUtilities.getActiveEditor();
			int id = v.getId();
			if (id == R.id.yozo_ui_pg_table_option_id_insert_table)
				showOption(R.id.yozo_ui_pg_table_option_id_insert_table);
			else if (id == R.id.yozo_ui_pg_table_option_id_delete_table) {
				showOption(R.id.yozo_ui_pg_table_option_id_delete_table);
			} else if (id == R.id.yozo_ui_wp_option_id_merge_cell) {
				int modal = EditorSelectionState.getSelectionMode(tEditor, (byte) 1);
				// Mode 0 returns without merging. This matches setViewState, which disables the
				// merge item in that mode.
				if (modal == 0) {
					return;
				}

				ViewControllerPG.this.performAction(546, null);

			} else if (id == R.id.yozo_ui_wp_option_id_split_cell) {
				if (tEditor == null)
					return;
				SplitCellDialog dialog = new SplitCellDialog(activity);
				dialog.show();
			}
		}

	}
	
	private class PgTableStyleOption
	extends OptionAbstract
	implements OptionGroupRecyclerView.Callback {

private OptionGroupRecyclerView detailView;
private int type = -1;
/**
 * A position from allStyle, halved, indexes this array. The style group resource may therefore
 * list at most 40 items.
 */
private int[] TABLE_STYLE_INDEX = {10, 11, 12, 13, 14, 17, 24, 31, 38, 45, 18, 25, 32, 39, 46, 19, 26, 33, 40, 47, 20, 27, 34, 41, 48, 21, 28, 35, 42, 49, 22, 29, 36, 43, 50, 23, 30, 37, 44, 51};
// Maps an item id to its position in the style group array
private SparseIntArray allStyle = new SparseIntArray();

PgTableStyleOption() {
	super(ViewControllerPG.this.activity.getString(R.string.yozo_ui_option_table_style));
	this.detailView = ((OptionGroupRecyclerView)View.inflate(ViewControllerPG.this.activity, R.layout.yozo_ui_option_page_layout_wp_table_style_item, null));
	this.detailView.setCallback(this);

	// The style group array is laid out in pairs; only the first of each pair is an item id
	TypedArray ta = ViewControllerPG.this.activity.getResources().obtainTypedArray(R.array.yozo_ui_main_option_group_wp_table_style_group);
	int ilegth = ta.length();
	for (int i = 0; i < ilegth; i += 2) {
		this.allStyle.put(ta.getResourceId(i, 0), i);
	}
	// The TypedArray must not be used after recycle.
	ta.recycle();
}

/**
 * Type 1 sends action 40 on item click. The no-arg constructor leaves type at -1, which sends
 * action 126.
 */
PgTableStyleOption(int type)
{
	this();
	this.type = type;
}

public View getView()
{
	return (View)this.detailView;
}

void setViewState(Object state)
{
}

public void onGroupCheckedChanged(OptionGroupRecyclerView group, int groupId, int itemId)
{
}

public void onItemClicked(OptionGroupRecyclerView group, int itemId)
{
	// Stored positions are even, so halving gives the item's ordinal. For example, position 6
	// gives i = 3 and style 13. SparseIntArray.get returns 0 for an unknown id, so such an item
	// selects style 10.
	int i = this.allStyle.get(itemId) / 2;
	if (this.type == 1) {
		ViewControllerPG.this.activity.performAction(40, Integer.valueOf(this.TABLE_STYLE_INDEX[i]));
	} else {
		ViewControllerPG.this.activity.performAction(126, Integer.valueOf(this.TABLE_STYLE_INDEX[i]));
	}
}

public void onItemCheckedChanged(OptionGroupRecyclerView group, int itemId, boolean isChecked)
{
}
}

}

package com.syrotro;

import android.view.View;
import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.widget.OptionGroupButton;
import com.syrotro.ui.widget.OptionGroupCheckbox;
import com.syrotro.ui.widget.OptionGroupIconText;
import com.syrotro.ui.widget.OptionGroupRecyclerView;
import com.syrotro.utils.SharePrefsHelper;
import emo.ss.c.SheetTable;
import emo.system.PromptDialog;

public class ViewControllerSS extends ViewControllerBase
{
	private class SsViewOption extends OptionAbstract implements View.OnClickListener, OptionGroupCheckbox.OnCheckedChangeListener, OptionGroupIconText.OnCheckedChangeListener, OptionGroupRecyclerView.Callback
	{
		private View detailView = View.inflate(activity,R.layout.yozo_ui_option_page_layout_ss_view,null);

		private OptionGroupButton freezeView = (OptionGroupButton) detailView.findViewById(R.id.yozo_ui_ss_option_id_ll_freeze);
		private OptionGroupButton unFreezeView = (OptionGroupButton) detailView.findViewById(R.id.yozo_ui_ss_option_id_ll_unfreeze);
		private OptionGroupButton splitView = (OptionGroupButton) detailView.findViewById(R.id.yozo_ui_ss_option_id_split);
		private OptionGroupButton unSplitView = (OptionGroupButton) detailView.findViewById(R.id.yozo_ui_ss_option_id_unsplit);

		private OptionGroupIconText hideLineView = (OptionGroupIconText) detailView.findViewById(R.id.yozo_ui_ss_option_id_hide_line);

		private SharePrefsHelper sharePrefsHelper;

		SsViewOption()
		{
			super(true);
			unFreezeView.setOnClickListener(this);
			freezeView.setOnClickListener(this);
			splitView.setOnClickListener(this);
			unSplitView.setOnClickListener(this);

			detailView.findViewById(R.id.yozo_ui_ss_option_id_ll_find).setOnClickListener(this);

			detailView.findViewById(R.id.yozo_ui_ss_option_id_position).setOnClickListener(this);
			detailView.findViewById(R.id.yozo_ui_ss_option_id_filter).setOnClickListener(this);
			detailView.findViewById(R.id.yozo_ui_ss_option_id_ascend).setOnClickListener(this);
			detailView.findViewById(R.id.yozo_ui_ss_option_id_descend).setOnClickListener(this);

			detailView.findViewById(R.id.yozo_ui_ss_option_id_zoom_origin).setOnClickListener(this);

			detailView.findViewById(R.id.yozo_ui_ss_option_id_full_screen).setOnClickListener(this);

			((OptionGroupIconText) detailView.findViewById(R.id.yozo_ui_ss_option_id_hide_editor)).setOnCheckedChangeListener(this);
			((OptionGroupIconText) detailView.findViewById(R.id.yozo_ui_ss_option_id_hide_header)).setOnCheckedChangeListener(this);
			hideLineView.setOnCheckedChangeListener(this);

			sharePrefsHelper = new SharePrefsHelper(activity,"Yozo_options");

			((OptionGroupCheckbox) detailView.findViewById(R.id.yozo_ui_ss_option_id_filter)).setTrackRes(R.drawable.yozo_ui_ss_icon_filter_track);
			((OptionGroupCheckbox) detailView.findViewById(R.id.yozo_ui_ss_option_id_filter)).setOnCheckedChangeListener(this);

		}

		private void updateFreezeSplitViewState()
		{
			// A value above -1 means the pane is frozen or split; -1 means neither is active.
			int freeze = (int)getActionValue(341);
			int split = (int)getActionValue(345);

			// Freeze wins over split: when frozen, only unfreeze is offered and both split buttons
			// stay hidden.
			if(freeze>-1)
			{
				freezeView.setVisibility(View.GONE);
				unFreezeView.setVisibility(View.VISIBLE);
			}
			else if(split>-1)
			{
				freezeView.setVisibility(View.VISIBLE);
				unFreezeView.setVisibility(View.GONE);
				splitView.setVisibility(View.GONE);
				unSplitView.setVisibility(View.VISIBLE);
				// Returning here skips the trailing hide, so unsplit stays visible only while
				// split is active and freeze is not.
				return;
			}
			else
			{
				freezeView.setVisibility(View.VISIBLE);
				unFreezeView.setVisibility(View.GONE);
			}
			splitView.setVisibility(View.GONE);
			unSplitView.setVisibility(View.GONE);
		}

		@Override
		public int getQuickOptionRes(boolean isPortrait)
		{
			return R.array.yozo_ui_quick_option_ss_common;
		}

		@Override
		public View getView()
		{
			return detailView;
		}


		@Override
		void setViewState(Object additional)
		{
			boolean isFilterChecked = (boolean)getActionValue(455);
			((OptionGroupCheckbox)detailView.findViewById(R.id.yozo_ui_ss_option_id_filter)).setChecked(isFilterChecked);

			Object activeTable = getActionValue(559);
			// A table with locked gridlines disables the gridline toggle but leaves its checked
			// state to the flags below.
			if(null != activeTable && ((SheetTable)activeTable).isGridlineLocked())
			{
				hideLineView.setEnabled(false);
			}
			else
			{
				hideLineView.setEnabled(true);
			}

			boolean formulaBar = sharePrefsHelper.getBoolean("formula_bar_visibility",true);
			((OptionGroupIconText) detailView.findViewById(R.id.yozo_ui_ss_option_id_hide_editor)).setChecked(!formulaBar);
			// The saved preference is the source of the formula bar state; it is pushed to the
			// engine only when the two differ.
			if(formulaBar != (boolean)getActionValue(538))
			{
				performAction(538,formulaBar);
			}

			Object activeTableObj = getActionValue(291);
			int activeTableFlags=0;
			// With no flags object both bits read as 0, so both the header and gridline toggles
			// show as checked.
			if(null!=activeTableObj)
			{
				activeTableFlags = (int)activeTableObj;
			}

			// bit 24 drives the gridline toggle, bit 25 the header toggle
			boolean isHideLine  = (((activeTableFlags >> 24) & 0x1) == 1);
			boolean isHideHeader = (((activeTableFlags >> 25) & 0x1) == 1);

			((OptionGroupIconText) detailView.findViewById(R.id.yozo_ui_ss_option_id_hide_header)).setChecked(!isHideHeader);
			((OptionGroupIconText) detailView.findViewById(R.id.yozo_ui_ss_option_id_hide_line)).setChecked(!isHideLine);

			updateFreezeSplitViewState();

			// Find mode 0 shows the plain find label, hides the formula bar toggle and offers full
			// screen; any other mode does the reverse.
			int findMode = (int)getActionValue(477);
			String findText = findMode == 0 ? activity.getString(R.string.yozo_ui_wp_option_text_view_find) : activity.getString(R.string.yozo_ui_wp_option_text_view_find_replace);
			((OptionGroupButton)detailView.findViewById(R.id.yozo_ui_ss_option_id_ll_find)).setText(findText);

			((OptionGroupIconText) detailView.findViewById(R.id.yozo_ui_ss_option_id_hide_editor)).setVisibility(findMode == 0?View.GONE:View.VISIBLE);
			((OptionGroupIconText) detailView.findViewById(R.id.yozo_ui_ss_option_id_full_screen)).setVisibility(findMode == 0?View.VISIBLE:View.GONE);
		}


		@Override
		public void onItemClicked(OptionGroupRecyclerView optionGroupRecyclerView, int position)
		{

		}

		@Override
		public void onGroupCheckedChanged(OptionGroupRecyclerView optionGroupRecyclerView, int selectId, int checkedItemCount)
		{

		}

		@Override
		public void onItemCheckedChanged(OptionGroupRecyclerView optionGroupRecyclerView, int selectId, boolean isChecked)
		{

		}

		@Override
		public void onClick(View v)
		{
			// Find and position open the same find layout, in modes 0 and 1.
			int id = v.getId();
			if(id == R.id.yozo_ui_ss_option_id_ll_find)
			{
				((AppFrameActivity)activity).showFindLayout(0);
			}
			else if(id == R.id.yozo_ui_ss_option_id_ll_unfreeze)
			{
				performAction(341,false);
				updateFreezeSplitViewState();
				// Unfreezing changes the document, so save is enabled right after.
				setToolbarItemEnabled(R.id.yozo_ui_toolbar_button_save,true);
			}
			else if(id == R.id.yozo_ui_ss_option_id_ll_freeze)
			{
				// Freeze opens a further option page instead of acting at once.
				showOption(R.id.yozo_ui_ss_option_id_ll_freeze);
			}
			else if(id == R.id.yozo_ui_ss_option_id_split)
			{
				// Action 345 with null is used both to split and, after confirmation, to unsplit.
				performAction(345, null);
				updateFreezeSplitViewState();
			}
			else if(id == R.id.yozo_ui_ss_option_id_unsplit)
			{
				// Unsplitting asks first; dismissing the prompt leaves the split in place.
				PromptDialog.showPrompt(activity, "w2_split", result ->
				{
					// -1 is the positive button
					if(-1 == result)
					{
						performAction(345, null);
						updateFreezeSplitViewState();
					}
				});
			}
			else if(id == R.id.yozo_ui_ss_option_id_ascend)
			{
				performAction(346, null);
			}
			else if(id == R.id.yozo_ui_ss_option_id_descend)
			{
				performAction(347, null);
			}
			else if(id == R.id.yozo_ui_ss_option_id_zoom_origin)
			{
				performAction(268,null);
			}
			else if(id == R.id.yozo_ui_ss_option_id_position)
			{
				((AppFrameActivity)activity).showFindLayout(1);
			}
			else if(id == R.id.yozo_ui_ss_option_id_full_screen)
			{
				showFullScreen();
			}
		}

		@Override
		public void onQuickOptionClicked(int itemRes)
		{
			quickClickAction(itemRes);
		}

		@Override
		public void onCheckedChanged(OptionGroupCheckbox groupCheckbox, boolean isChecked)
		{
			int id = groupCheckbox.getId();
			if(id == R.id.yozo_ui_ss_option_id_filter)
			{
				// The filter action takes no value and flips the state; the checkbox is then reset
				// from the engine's state so the two stay in step.
				performAction(455,null);
				boolean isFilterChecked = (boolean)getActionValue(455);
				((OptionGroupCheckbox)detailView.findViewById(R.id.yozo_ui_ss_option_id_filter)).setChecked(isFilterChecked);
			}
		}

		@Override
		public void onCheckedChanged(OptionGroupIconText optionGroupIconText, boolean isChecked)
		{
			int id = optionGroupIconText.getId();
			if(id == R.id.yozo_ui_ss_option_id_hide_editor)
			{
				// The preference stores visibility, the opposite of the "hide" checkbox, and is
				// written before the engine call so setViewState reads the same value.
				sharePrefsHelper.setBoolean("formula_bar_visibility",!isChecked);
				performAction(538,!isChecked);
			}
			else if(id == R.id.yozo_ui_ss_option_id_hide_header)
			{
				// Each toggle passes the negation of its checked state to its action.
				performAction(150,!isChecked);
			}
			else if(id == R.id.yozo_ui_ss_option_id_hide_line)
			{
				performAction(136,!isChecked);
			}
		}
	}
}

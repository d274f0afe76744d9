/*
 * Shows a grid of table style thumbnails, eight per row, and applies the one tapped. The
 * constructor inflates and sizes the layout, fills the drawable list from a resource array,
 * attaches the adapter and then reads the current style with getActionValue(126).
 * TABLE_STYLE_INDEX turns a grid position into a style value. A tap sends that value as action 40
 * when type is 0 or as action 126 when type is 1, then dismisses.
 */
package com.syrotro.popwindow;

import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.office.ui.desk.R;

import emo.main.Utils;

import java.util.ArrayList;

public class TableStylePopWindow extends BasePopupWindow{
	private View view;
	private int width;
	private int height;
	private int type; //0 表示插入表格的类型 1表示修改表格的类型

	private ArrayList<Integer> tableStyleDrawableList = new ArrayList<>();
	private RecyclerView recyclerView;
	private TableStyleItemAdapter tableStyleAdapter;
	/**
	 * 48 style values, one per grid cell in six rows of eight; each row starts with one of 10 to
	 * 15 followed by seven consecutive values, so position 8 maps to 11 and position 9 maps to 24.
	 */
	private int[] TABLE_STYLE_INDEX = {10,17,18,19,20,21,22,23,11,24,25,26,27,28,29,30,12,31,32,33,34,35,36,37,13,38,39,40,41,42,43,44,14,45,46,47,48,49,50,51,15,52,53,54,55,56,57,58};
	private int[] style;

	public TableStylePopWindow(AppFrameActivityAbstract app, int type) {
		super(app);
		this.type = type;
		view = LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_desk_menu_table_style_popwindow, null);
		// Sizes are given in dp and converted to pixels, 341 by 238, before init and
		// setContainerWidthAndHeight use them.
		width = Utils.dip2px(mContext, 341);
		height = Utils.dip2px(mContext, 238);
		init();
		setContainerWidthAndHeight(width, height);
		recyclerView = view.findViewById(R.id.recyclerView_table_style);
		recyclerView.setLayoutManager(new GridLayoutManager(mContext, 8));
		initTableStyleList();
		// Read after the adapter is attached; binding checks for null before using it.
		style = (int[]) getActionValue(126);
	}

	private void initTableStyleList() {
		TypedArray ta = mContext.getResources().obtainTypedArray(R.array.yozo_ui_desk_ss_popwindow_table_style_list);
		for (int i = 0; i < ta.length(); ++i){
			tableStyleDrawableList.add(ta.getResourceId(i,0));
		}
		ta.recycle();
		// The popup's type is passed as from, which picks the action in onClick.
		tableStyleAdapter = new TableStyleItemAdapter(type);
		tableStyleAdapter.setTableStyleList(tableStyleDrawableList);
		recyclerView.setAdapter(tableStyleAdapter);
	}

	private class TableStyleItemAdapter extends RecyclerView.Adapter implements View.OnClickListener{

		public ArrayList<Integer> tableStyleList;
		private int from;
		public TableStyleItemAdapter(int from) {
			this.from = from;
		}

		@Override
		public int getItemCount() {
			return tableStyleList == null ? 0 : tableStyleList.size();
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			TableItemHolder tableItemHolder = (TableItemHolder) holder;
			// The position is stored as the image's tag so the shared click listener can recover
			// which cell was tapped.
			tableItemHolder.position = position;
			tableItemHolder.imageView.setImageResource(tableStyleList.get(tableItemHolder.position));
			tableItemHolder.imageView.setTag(tableItemHolder.position);
			tableItemHolder.imageView.setOnClickListener(this);
			if (style != null) {
				// Example: if style[0] is 24, only position 9 binds as selected.
				tableItemHolder.imageView.setSelected(style[0] == TABLE_STYLE_INDEX[position]);
			}

		}

		@Override
		public void onClick(View v) {
			int index = (int) v.getTag();
			// A from value other than 0 or 1 sends nothing and only dismisses.
			if (from == 0) {
				//插入表格
				app.performAction(40,TABLE_STYLE_INDEX[index]);
			}else if (from == 1){
				//修改表格
				app.performAction(126,TABLE_STYLE_INDEX[index]);
			}
			dismiss();
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new TableItemHolder(LayoutInflater.from(mContext).inflate(R.layout.yozo_ui_desk_menu_table_style_popwindow_item,parent,false));
		}

		//设置表格样式图片列表
		public void setTableStyleList( ArrayList<Integer> list){
			tableStyleList = list;
		}
	}

	private class TableItemHolder extends RecyclerView.ViewHolder {
		public ImageView imageView;
		public int position;
		public TableItemHolder(View itemView) {
			super(itemView);
			imageView = (ImageView) itemView.findViewById(R.id.yozo_ui_item_view_table_style);

		}
	}
	@Override
	public boolean showBackButton() {
		return false;
	}

	@Override
	public boolean showTitleBar() {
		return true;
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
		return mContext.getString(R.string.yozo_ui_desk_sub_menu_item_table_style);
	}

	@Override
	public void onClick(View v) {

	}
}

package com.syrotro;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.syrotro.architecture.tools.ToastUtil;
import com.syrotro.ui.dialog.ShapeSizeAndMarginSettingDialog;
import com.syrotro.ui.swipe.OnItemClickListener;
import com.syrotro.ui.swipe.OnItemLongClickListener;
import com.syrotro.ui.swipe.OnItemMenuClickListener;
import com.syrotro.ui.swipe.SwipeMenu;
import com.syrotro.ui.swipe.SwipeMenuBridge;
import com.syrotro.ui.swipe.SwipeMenuCreator;
import com.syrotro.ui.swipe.SwipeMenuItem;
import com.syrotro.ui.swipe.SwipeRecyclerView;
import com.syrotro.ui.swipe.adapter.MainAdapter;
import com.syrotro.ui.swipe.widget.YozoListItemDecoration;
import com.syrotro.ui.widget.OptionGroupRecyclerView;
import emo.wp.funcs.bookmark.BookmarkTools;
import java.util.Arrays;

public class ViewControllerWP extends ViewControllerBase implements AppFrameActivityAbstract.ViewModeCallback {


	/**
	 * The bookmark list page. Field initializers run in textual order, so detailView is inflated
	 * before swipeRecyclerView is looked up in it. The layout manager and decoration are also
	 * created before the constructor body runs.
	 */
	private class WpBookMarkOption extends OptionAbstract implements OnItemClickListener, OnItemLongClickListener {

		private View detailView = View.inflate(activity, com.syrotro.office.ui.phone.R.layout.yozo_ui_book_mark_layout, null);
		private SwipeRecyclerView swipeRecyclerView = detailView.findViewById(com.syrotro.office.ui.phone.R.id.book_mark_recyclerview);

		private OnItemMenuClickListener mMenuItemClickListener;
		private MainAdapter adapter;

		private String[] bookMarkNameList;
		private SwipeMenuCreator swipeMenuCreator;

		private RecyclerView.LayoutManager mLayoutManager = createLayoutManager();
		private RecyclerView.ItemDecoration mItemDecoration = createItemDecoration();

		private TextView noBookMarkTextView;
		WpBookMarkOption() {
			super(activity.getString(com.syrotro.office.ui.phone.R.string.yozo_ui_pg_option_book_mark_list));

			swipeRecyclerView.setLayoutManager(mLayoutManager);
			swipeRecyclerView.addItemDecoration(mItemDecoration);

			noBookMarkTextView = detailView.findViewById(com.syrotro.office.ui.phone.R.id.no_book_bark_text_view);
			// initView must run before the two setters below. It is what assigns swipeMenuCreator
			// and mMenuItemClickListener; calling the setters first would pass null.
			initView();
			swipeRecyclerView.setOnItemClickListener(this);
			swipeRecyclerView.setOnItemLongClickListener(this);
			swipeRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
			swipeRecyclerView.setOnItemMenuClickListener(mMenuItemClickListener);


			// This only picks which view is visible. bookMarkNameList and adapter stay unset until
			// setViewState runs, and both click handlers index bookMarkNameList while the delete
			// handler also uses adapter. So setViewState must run before any item or menu click.
			String[] bookmarkName = BookmarkTools.getBookmarkName();
			if (bookmarkName == null || bookmarkName.length == 0) {
				swipeRecyclerView.setVisibility(View.GONE);
				noBookMarkTextView.setVisibility(View.VISIBLE);
			} else {
				swipeRecyclerView.setVisibility(View.VISIBLE);
				noBookMarkTextView.setVisibility(View.GONE);
			}
		}

		private void initView() {

			swipeMenuCreator = new SwipeMenuCreator() {
				@Override
				public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
					int width = activity.getResources().getDimensionPixelSize(com.syrotro.office.ui.phone.R.dimen.yozo_ui_delete_button_width);

					SwipeMenuItem deleteItem = new SwipeMenuItem(activity)
							.setImage(com.syrotro.office.ui.phone.R.drawable.yozo_ui_icon_pg_note_delete)
							.setWidth(width)
							.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
					rightMenu.addMenuItem(deleteItem);

				}
			};
			mMenuItemClickListener = new OnItemMenuClickListener() {
				@Override
				public void onItemClick(SwipeMenuBridge menuBridge, int position) {

					menuBridge.closeMenu();

					int direction = menuBridge.getDirection();
					menuBridge.getPosition();

					String mText = activity.getResources().getString(com.syrotro.office.ui.phone.R.string.yozo_ui_wp_option_delete_book_mark);

					// -1: the menu on the right side was used
					if (direction == -1) {

						// position indexes the list as it was before deletion. The name is read
						// for the toast and the delete before the list is fetched again.
						ToastUtil.showShort(mText + bookMarkNameList[position]);
						BookmarkTools.deleteBookMark(bookMarkNameList[position]);

						// The list is fetched again instead of removing one entry locally, so it
						// always matches what BookmarkTools now holds. It may come back null,
						// which the check below treats like an empty list.
						bookMarkNameList = BookmarkTools.getBookmarkName();

						if (bookMarkNameList == null || bookMarkNameList.length == 0) {
							swipeRecyclerView.setVisibility(View.GONE);
							noBookMarkTextView.setVisibility(View.VISIBLE);
						} else {
							swipeRecyclerView.setVisibility(View.VISIBLE);
							noBookMarkTextView.setVisibility(View.GONE);
						}

						// A null list is passed as null rather than as an empty list.
						adapter.notifyDataSetChanged(bookMarkNameList == null ? null : Arrays.asList(bookMarkNameList));

					}

				}
			};
		}

		protected RecyclerView.ItemDecoration createItemDecoration() {
			return new YozoListItemDecoration(activity);
		}


		protected RecyclerView.LayoutManager createLayoutManager() {
			return new LinearLayoutManager(activity);
		}

		@Override
		public View getView() {
			return detailView;
		}

		@Override
		public void onItemClick(View view, int position) {
			activity.setScrollFlag(false);
			// A negative result means there is no position to go to. The scroll flag above is
			// still cleared in that case.
			int pageNumber = BookmarkTools.getBookMarkScrollY(bookMarkNameList[position]);
			if (pageNumber < 0) {
				return;
			}

			// The lookup value counts from zero and gotoPate counts from one, so 0 opens page 1.
			activity.gotoPate(pageNumber + 1);

		}

		@Override
		public void onItemLongClick(View view, int position) {

		}

		@Override
		void setViewState(Object state) {
			bookMarkNameList = BookmarkTools.getBookmarkName();

			if (bookMarkNameList == null || bookMarkNameList.length == 0) {
				swipeRecyclerView.setVisibility(View.GONE);
				noBookMarkTextView.setVisibility(View.VISIBLE);
			} else {
				swipeRecyclerView.setVisibility(View.VISIBLE);
				noBookMarkTextView.setVisibility(View.GONE);
			}
			adapter = new MainAdapter(activity);
			adapter.notifyDataSetChanged(bookMarkNameList == null ? null :  Arrays.asList(bookMarkNameList));
			swipeRecyclerView.setAdapter(adapter);
		}
	}


	private class WpEditFontNameOption extends CommonEditFontNameOption {
		private WpEditFontNameOption() {
			super();
		}

		@Override
		String getDefaultFont() {
			// 52: current font; the name is the second value
			Object[] args = (Object[]) getActionValue(52);
			// Returns null when action 52 yields no value. Otherwise it returns the second element
			// of the array.
			String curFontName = null;
			if (args != null) curFontName = (String) args[1];
			return curFontName;
		}
	}

	/**
	 * WP图片
	 */
	private class WpPictureOption extends OptionAbstract implements View.OnClickListener,OptionGroupRecyclerView.Callback {

		/**
		 * View
		 */
		private View detailView = View.inflate(activity, com.syrotro.office.ui.phone.R.layout.yozo_ui_option_page_layout_wp_picture, null);
		/**
		 * The picture options page. Group check changes send formatting actions; "more" items and
		 * the surround and layer buttons open further option pages.
		 */
		private OptionGroupRecyclerView pictureEffectView, borderColorView, borderTypeView, borderWidthView;

		/**
		 * 效果:阴影
		 */
		private final int[][] SHAPE_EFFECT_SHADOW_MAP = {
				{0, com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_shade_08},
				{1, com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_shade_01},
				{3, com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_shade_02},
				{9, com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_shade_03},
				{7, com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_shade_04}
		};

		/**
		 * 边框：类型
		 */
		private final int[][] SHAPE_BORDER_TYPE_MAP = {
				{0, com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_type_01},
				{1, com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_type_02},
				{2, com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_type_03},
				{4, com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_type_04},
				{3, com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_type_05}
		};

		/**
		 * 边框：宽度
		 */
		private final int[][] SHAPE_BORDER_WIDTH_MAP = {
				{1, com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_width_01},
				{2, com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_width_02},
				{3, com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_width_03},
				{4, com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_width_04},
				{5, com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_width_05}
		};

		/**
		 * 边框：颜色映射
		 */
		private final int[][] BORDER_COLOR_MAP = {
				{com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_color_none,
						activity.getResources().getColor(com.syrotro.office.ui.phone.R.color.yozo_ui_color_none)},
				{com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_color_black,
						activity.getResources().getColor(com.syrotro.office.ui.phone.R.color.yozo_ui_color_black)},
				{com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_color_green,
						activity.getResources().getColor(com.syrotro.office.ui.phone.R.color.yozo_ui_color_green)},
				{
						com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_color_yellow,
						activity.getResources().getColor(com.syrotro.office.ui.phone.R.color.yozo_ui_color_yellow)
				},
				{com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_color_red,
						activity.getResources().getColor(com.syrotro.office.ui.phone.R.color.yozo_ui_color_red)}
		};

		{
			// This initializer runs after the field initializers above, so detailView is already
			// inflated here.
			OptionGroupRecyclerView picEditView = detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_edit);
			picEditView.setCallback(this);
			pictureEffectView = detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_effect);
			pictureEffectView.setCallback(this);
			borderColorView = detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_broad);
			borderColorView.setCallback(this);
			borderTypeView = detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_type);
			borderTypeView.setCallback(this);
			borderWidthView = detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_width);
			borderWidthView.setCallback(this);

			detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_surround).setOnClickListener(this);
			detailView.findViewById(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_layer).setOnClickListener(this);
		}

		WpPictureOption() {
			super(true);
		}

		@Override
		public int getQuickOptionRes(boolean isShape) {
			// Pictures use the collapsed quick option array. For a shape this returns 0.
			return isShape ? 0 : com.syrotro.office.ui.phone.R.array.yozo_ui_quick_option_wp_picture_collapsed;
		}

		@Override
		public View getView() {
			return detailView;
		}

		/************************************* click *************************************/

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_layer) {
				showOption(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_layer);
			} else if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_surround) {
				showOption(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_surround);
			}
		}

		@Override
		public void onGroupCheckedChanged(OptionGroupRecyclerView optionGroup, int groupId, int checkedId) {

			int id = optionGroup.getId();
			if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_effect) {
				// If checkedId matches no row, 0 is sent. Border type and width fall back to 0 the
				// same way.
				int pictureEffectShadow = 0;
				for (int i = 0; i < SHAPE_EFFECT_SHADOW_MAP.length; i++) {
					if (checkedId == SHAPE_EFFECT_SHADOW_MAP[i][1]) {
						pictureEffectShadow = SHAPE_EFFECT_SHADOW_MAP[i][0];
						break;
					}
				}

				// 96: shadow effect
				performAction(96, pictureEffectShadow);
			} else if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_broad) {
				// Unlike the other groups, an unmatched id sends nothing here.
				for (int i = 0; i < BORDER_COLOR_MAP.length; i++) {
					if (checkedId == BORDER_COLOR_MAP[i][0]) {
						// 92: border color
						performAction(92, BORDER_COLOR_MAP[i][1]);
						break;
					}
				}
			} else if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_type) {
				int shapeBorderType = 0;
				for (int i = 0; i < SHAPE_BORDER_TYPE_MAP.length; i++) {
					if (checkedId == SHAPE_BORDER_TYPE_MAP[i][1]) {
						shapeBorderType = SHAPE_BORDER_TYPE_MAP[i][0];
						break;
					}
				}

				// 94: border type
				performAction(94, shapeBorderType);
			} else if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_width) {
				int shapeBorderWidth = 0;
				for (int i = 0; i < SHAPE_BORDER_WIDTH_MAP.length; i++) {
					if (checkedId == SHAPE_BORDER_WIDTH_MAP[i][1]) {
						shapeBorderWidth = SHAPE_BORDER_WIDTH_MAP[i][0];
						break;
					}
				}

				// 93: border width
				performAction(93, (float) shapeBorderWidth);
			}
		}

		@Override
		public void onItemCheckedChanged(OptionGroupRecyclerView optionGroup, int groupId, boolean isChecked) {

		}

		@Override
		public void onItemClicked(OptionGroupRecyclerView optionGroup, int itemId) {
			int id = optionGroup.getId();
			if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_edit) {
				// 524: rotate (true = right), 525: flip (true = horizontal)
				if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_rotate_right) {
					performAction(524, true);
				} else if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_rotate_left) {
					performAction(524, false);
				} else if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_flip_horizontal) {
					performAction(525, true);
				} else if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_flip_vertical) {
					performAction(525, false);
				} else if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_resize) {
					// 503: the selected object, if any
					if (getActionValue(503) == null) {
						ToastUtil.showShort(com.syrotro.office.ui.phone.R.string.yozo_ui_ss_option_text_select_object_hint);
					} else {
						new ShapeSizeAndMarginSettingDialog(activity, com.syrotro.office.ui.phone.R.string.yozo_ui_shape_option_size_text).show();
					}
				} else if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_clip) {
					// 569: clip picture
					performAction(569, null);
				}
			} else if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_effect) {
				if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_effect_more)
					showOption(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_effect_more);
			} else if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_broad) {
				if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_color_more)
					showOption(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_color_more);
			} else if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_type) {
				if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_type_more)
					showOption(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_type_more);
			} else if (id == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_width) {
				if (itemId == com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_width_more)
					showOption(com.syrotro.office.ui.phone.R.id.yozo_ui_wp_option_id_picture_border_width_more);
			}
		}
	}


}

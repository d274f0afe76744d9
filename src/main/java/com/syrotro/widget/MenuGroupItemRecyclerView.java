/*
 * RecyclerView for menu item groups, configured once from XML attributes into final fields. The
 * item type picks the adapter class and the view type picks the layout manager. Items are supplied
 * through setData with a GetDataCallback. The first call creates the adapter, fills it, then
 * builds the layout manager, and later calls refill the existing adapter and refresh it. Check
 * state lives in the adapter's itemCheckedInfo array. setCheckedItem only acts in single-choice
 * mode and setItemChecked only in multiple-choice mode, and each updates the array first and then
 * any bound item view.
 */
package com.syrotro.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.office.ui.desk.R;

import java.util.Arrays;

public class MenuGroupItemRecyclerView extends RecyclerView {

    // 单行
    public static final int VIEW_TYPE_LINE = 0;
    // 横向滚动列表
    public static final int VIEW_TYPE_HOR_LIST = 1;
    // 纵向滚动列表
    public static final int VIEW_TYPE_VER_LIST = 2;
    // 表格
    public static final int VIEW_TYPE_GRID = 3;
    // 图标加文字
    public static final int ITEM_TYPE_ICON_TEXT = 0;
    // 文字加样式
    public static final int ITEM_TYPE_STYLED_TEXT = 1;
    // item none checkable
    public static final int CHOICE_MODE_NONE = 0;
    // item single checkable
    public static final int CHOICE_MODE_SINGLE = 1;
    // item multiple checkable
    public static final int CHOICE_MODE_MULTIPLE = 2;

    final int viewType;
    final int itemLayoutWidth;
    final int itemLayoutHeight;
    final float itemIconSize;
    final float itemTextSize;
    final int columnCount;
    final int itemPadding;
    final int choiceMode;
    final int itemType;

    private MenuGroupItemAdapterAbstract adapter;
    private LayoutManager layoutManager;
    /**
     * Package-visible listener set by setCallback, so classes in this package can reach it without
     * a getter.
     */
    Callback callback;

    public MenuGroupItemRecyclerView(Context context) {
        this(context, null);
    }

    public MenuGroupItemRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenuGroupItemRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.yozo_ui_desk_menu_group_item_recycler_view);
        int itemCount = typedArray.getIndexCount();
        int viewType = VIEW_TYPE_LINE;
        int itemIconListId = 0;
        int itemTextListId = 0;
        int columnCount = 0;
        int itemLayoutWidth = 0;
        int itemLayoutHeight = 0;
        float itemIconSize = 0;
        float itemTextSize = 0;
        int choiceMode = CHOICE_MODE_NONE;
        int itemType = ITEM_TYPE_ICON_TEXT;
        int itemPadding = 0;
        for (int i = 0; i < itemCount; i++) {
            int attrIndex = typedArray.getIndex(i);
            // Each attribute keeps its default unless it is present. The loop only visits indexes
            // the XML actually set.
            if (attrIndex == R.styleable.yozo_ui_desk_menu_group_item_recycler_view_yozo_ui_desk_view_type) {
                viewType = typedArray.getInteger(attrIndex, viewType);
            } else if (attrIndex == R.styleable.yozo_ui_desk_menu_group_item_recycler_view_yozo_ui_desk_column_count){
                columnCount = typedArray.getInteger(attrIndex, columnCount);
            } else if (attrIndex == R.styleable.yozo_ui_desk_menu_group_item_recycler_view_yozo_ui_desk_item_icon_list) {
                itemIconListId = typedArray.getResourceId(attrIndex, itemIconListId);
            } else if (attrIndex == R.styleable.yozo_ui_desk_menu_group_item_recycler_view_yozo_ui_desk_item_text_list) {
                itemTextListId = typedArray.getResourceId(attrIndex, itemTextListId);
            } else if (attrIndex == R.styleable.yozo_ui_desk_menu_group_item_recycler_view_yozo_ui_desk_item_layout_width) {
                // getLayoutDimension also accepts match_parent and wrap_content, returning their
                // negative LayoutParams constants instead of a pixel size.
                itemLayoutWidth = typedArray.getLayoutDimension(attrIndex, itemLayoutWidth);
            } else if (attrIndex == R.styleable.yozo_ui_desk_menu_group_item_recycler_view_yozo_ui_desk_item_layout_height) {
                itemLayoutHeight = typedArray.getLayoutDimension(attrIndex, itemLayoutHeight);
            } else if (attrIndex == R.styleable.yozo_ui_desk_menu_group_item_recycler_view_yozo_ui_desk_item_icon_size) {
                itemIconSize = typedArray.getDimension(attrIndex, itemIconSize);
            } else if (attrIndex == R.styleable.yozo_ui_desk_menu_group_item_recycler_view_yozo_ui_desk_item_text_size) {
                itemTextSize = typedArray.getDimension(attrIndex, itemTextSize);
            } else if (attrIndex == R.styleable.yozo_ui_desk_menu_group_item_recycler_view_yozo_ui_desk_choice_mode) {
                choiceMode = typedArray.getInteger(attrIndex, choiceMode);
            } else if (attrIndex == R.styleable.yozo_ui_desk_menu_group_item_recycler_view_yozo_ui_desk_item_type) {
                itemType = typedArray.getInteger(attrIndex, itemType);
            } else if (attrIndex == R.styleable.yozo_ui_desk_menu_group_item_recycler_view_yozo_ui_desk_item_padding) {
                // Padding is rounded to whole pixels, while icon and text sizes above keep float
                // pixel values.
                itemPadding = typedArray.getDimensionPixelSize(attrIndex, itemPadding);
            }
        }
        // Recycled only after every value has been copied out, since a recycled TypedArray must
        // not be read again.
        typedArray.recycle();
        this.viewType = viewType;
        this.columnCount = columnCount;
        this.itemLayoutWidth = itemLayoutWidth;
        this.itemLayoutHeight =itemLayoutHeight;
        this.itemIconSize = itemIconSize;
        this.itemTextSize = itemTextSize;
        this.choiceMode = choiceMode;
        this.itemType = itemType;
        this.itemPadding = itemPadding;
        // XML item arrays are only loaded for the icon-plus-text type, and only when at least one
        // array resource was given. getResourceId returns the default 0 when the attribute is
        // absent.
        if (this.itemType == ITEM_TYPE_ICON_TEXT && (itemIconListId > 0 || itemTextListId > 0)){
            setDataIconText(itemIconListId, itemTextListId);
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends MenuGroupItemAdapterAbstract> T createAdapterInstance(){
        // Any item type other than styled text, including unknown values, gets the icon-plus-text
        // adapter.
        switch (itemType){
            case ITEM_TYPE_STYLED_TEXT:
                return (T)new MenuGroupItemAdapterStyledText(this);
            case ITEM_TYPE_ICON_TEXT:
            default:
                return (T) new MenuGroupItemAdapterIconText(this);
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends MenuGroupItemAdapterAbstract> T adapter(){
        return (T) adapter;
    }

    private LayoutManager createLayoutManager(Context context){
        LayoutManager manager;
        switch (viewType){
            case VIEW_TYPE_GRID:
                // The grid type needs an explicit positive column count, because the default stays
                // 0.
                if (columnCount <= 0){
                    throw new IllegalArgumentException("attr value error, columnCount:" + columnCount);
                }
                manager = new GridLayoutManager(context, columnCount);
                break;
            case VIEW_TYPE_VER_LIST:
                manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                break;
            case VIEW_TYPE_HOR_LIST:
                manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                break;
            case VIEW_TYPE_LINE:
                // Line mode uses one grid column per item so all items sit in a single row; for
                // example, five items give five spans. This reads the adapter's count, so setData
                // must fill the adapter before calling here.
                int itemCount = adapter.getItemCount();
                manager = new GridLayoutManager(context, itemCount);
                break;
            default:
                throw new IllegalArgumentException("unknown attr value, viewType:" + viewType);
        }
        return manager;
    }

    private void setDataIconText(int itemIconsId, int itemTextsId) {
        if (itemType != ITEM_TYPE_ICON_TEXT) {
            throw new IllegalStateException("itemType参数当前的值不能调用此方法。");
        }
        Resources resources = getResources();
        String[] itemText = null;
        Drawable[] itemIcon = null;
        // Drawables are copied into a plain array so the TypedArray can be recycled right away. An
        // empty array leaves itemIcon null.
        if (itemIconsId > 0){
            TypedArray typedArray = resources.obtainTypedArray(itemIconsId);
            int itemCount = typedArray.length();
            if (itemCount > 0) {
                itemIcon = new Drawable[itemCount];
                for (int i = 0; i < itemCount; i++) {
                    itemIcon[i] = typedArray.getDrawable(i);
                }
            }
            typedArray.recycle();
        }
        if (itemTextsId > 0){
            itemText = resources.getStringArray(itemTextsId);
        }
        String[] finalItemText = itemText;
        Drawable[] finalItemIcon = itemIcon;
        setData(new MenuGroupItemAdapterIconText.GetDataCallbackIconText() {
            @Override
            public int getItemCount() {
                // The icon array's length takes precedence; the text array's length is used only
                // when no icons were loaded.
                return finalItemIcon != null ? finalItemIcon.length :
                        (finalItemText != null ? finalItemText.length : 0);
            }

            @Override
            public Drawable getItemIcon(int position) {
                return finalItemIcon != null ? finalItemIcon[position] : null;
            }

            @Override
            public String getItemText(int position) {
                return finalItemText != null ? finalItemText[position] : null;
            }
        });
    }

    @SuppressWarnings("unchecked")
    <T extends View> T findItemView(int position){
        if (adapter != null){
            ViewHolder viewHolder = (ViewHolder) findViewHolderForItemId(position);
            if (viewHolder != null) {
                return viewHolder.itemView();
            }
        }
        return null;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Clears every entry and then checks only the given position. An out-of-range position, such
     * as -1, leaves every item unchecked. Visible item views are then updated to match the array.
     */
    public void setCheckedItem(int position){
        if (choiceMode == CHOICE_MODE_SINGLE && adapter != null && adapter.itemCheckedInfo != null){
            Arrays.fill(adapter.itemCheckedInfo, false);
            if(position >= 0 && position < adapter.itemCheckedInfo.length){
                adapter.itemCheckedInfo[position] = true;
            }
            int itemCount = adapter.getItemCount();
            for (int i = 0; i < itemCount; i++) {
                Checkable checkableItemView = findItemView(i);
                if (checkableItemView != null) {
                    checkableItemView.setChecked(adapter.itemCheckedInfo[i]);
                }
            }
        }
    }

    public void setData(GetDataCallback callback) {
        if (adapter == null){
            // Order matters here: the adapter must hold its data before createLayoutManager,
            // because line mode sizes its span count from the item count.
            adapter = createAdapterInstance();
            adapter.setItemData(callback);
            layoutManager = createLayoutManager(getContext());
            setLayoutManager(layoutManager);
            setAdapter(adapter);
        }else{
            adapter.setItemData(callback);
            // On later calls, line mode resizes the span count to the new item count; for example,
            // going from 3 to 6 items gives 6 spans in one row.
            if (viewType == VIEW_TYPE_LINE && layoutManager instanceof GridLayoutManager){
                ((GridLayoutManager) layoutManager).setSpanCount(adapter.getItemCount());
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The old state is read before super.setEnabled changes it, so rows are rebound only when
        // the enabled state really flips.
        boolean isChanged = enabled != isEnabled();
        super.setEnabled(enabled);
        // 需要重新绘制。
        if(isChanged && adapter != null)adapter.notifyDataSetChanged();
    }

    public void setItemChecked(int position, boolean checked){
        if (choiceMode == CHOICE_MODE_MULTIPLE && adapter != null && adapter.itemCheckedInfo != null){
            // Out-of-range positions are ignored. The stored state changes even when the row is
            // not currently bound to a view.
            if(position >= 0 && position < adapter.itemCheckedInfo.length){
                adapter.itemCheckedInfo[position] = checked;
                Checkable checkableItemView = findItemView(position);
                if (checkableItemView != null) {
                    checkableItemView.setChecked(checked);
                }
            }
        }
    }

    public interface Callback{
        void onItemChecked(MenuGroupItemRecyclerView groupItemRecyclerView, View view, int zeroBasedIndex);
        void onItemCheckedChanged(MenuGroupItemRecyclerView groupItemRecyclerView, View checkedTextView, int zeroBasedIndex, boolean isChecked);
        void onItemClicked(MenuGroupItemRecyclerView groupItemRecyclerView, View view, int itemNumber);
    }

    public abstract static class GetDataCallback{
        public abstract int getItemCount();
        public abstract Object[] getItemData(int position);
    }

    /**
     * itemView() casts to whatever view type the caller assigns to, which saves casts at call
     * sites. A wrong target type throws ClassCastException at that assignment.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        <T extends View>T itemView(){
            return (T) itemView;
        }
    }
}

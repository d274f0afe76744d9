/*
 * Backs a list of checkable menu rows loaded from array resources. The rows are a fixed list set
 * by setMenuItemList, plus an optional dynamic item that, when present, is always the last row.
 * Each row is a CompoundButton whose view id is set to its item's id, so onClick reads the id from
 * the view and asks the Callback whether the selection should move. The checked id is the only
 * selection state; changing it, or a refused click, rebinds all rows so that their checked marks
 * match it.
 */
package com.syrotro.pdfdesk;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.ArrayRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.architecture.tools.Loger;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面菜单的RecyclerView适配器；
 */

public final class MainMenuAdapter extends RecyclerView.Adapter<ViewHolder> implements View.OnClickListener {
    /**
     * NO_ID marks that no row is checked or that there is no dynamic item; NO_RES is the resource
     * id meaning nothing to load.
     */
    public static final int NO_ID = -1;
    public static final int NO_RES = 0;
    //动态的加载项，为空时不显示；
    private MenuItem dynamicItem;
    //菜单项；
    private ArrayList<MenuItem> menuItems = new ArrayList<MenuItem>();
    //点击回调；
    private Callback callback;

    /**
     * Starts with no row checked.
     */
    private int checkedMenuItemId = NO_ID;
    private Context context;

    MainMenuAdapter(@NonNull Callback callback, @NonNull Context context) {
        this.callback = callback;
        this.context = context;
    }

    /**
     * 加载菜单项列表；
     *
     * @param menuItemArrayId 菜单项数组资源；
     */
    public void setMenuItemList(@ArrayRes int menuItemArrayId) {
        // Replaces the fixed rows but does not notify the RecyclerView itself.
        menuItems.clear();
        menuItems.addAll(loadMenuItemList(context, menuItemArrayId));
    }

    /**
     * 加入动态项；
     *
     * @param menuItemListId 菜单项的资源id；
     * @return true：动态项发生了改变
     */
    public boolean setDynamicItem(int menuItemListId) {
        // Passing NO_RES loads null, which removes the dynamic row.
        return setDynamicItem(loadMenuItem(context, menuItemListId));
    }

    private boolean setDynamicItem(MenuItem item) {
        // Compares field by field, so reloading the same resource changes nothing and returns
        // false.
        if (!MenuItem.equals(dynamicItem, item)) {
            int preSize = getItemCount();
            dynamicItem = item;
            int curSize = getItemCount();
            // The dynamic row is always last, so only the last position changes. With 3 fixed
            // rows, adding it makes 4 rows and inserts at 3; removing it goes from 4 rows to 3 and
            // removes at 3; swapping one item for another keeps 4 rows and changes position 3.
            if (curSize > preSize) {
                notifyItemInserted(curSize - 1);
            } else if (curSize < preSize) {
                notifyItemRemoved(preSize - 1);
            } else {
                notifyItemChanged(curSize - 1);
            }
            return true;
        }
        return false;
    }

    /**
     * 手动触发点击事件；
     *
     * @param resId 触发点击事件 menu_item的资源id;
     */
    public void checkMenuItem(@IdRes int resId) {
        // Same path as a tap but with isFromUserAction false; the callback decides whether the
        // checked row moves.
        if (callback.onItemClicked(resId, false)) {
            setCheckedMenuItemId(resId);
        } else {
            notifyDataSetChanged();
        }
    }

    public int getDynamicItemId() {
        return dynamicItem == null ? NO_ID : dynamicItem.id;
    }

    public int getCheckedMenuItemId() {
        return checkedMenuItemId;
    }

    @Override
    public int getItemCount() {
        // The dynamic item adds one row when it is set.
        return menuItems.size() + (dynamicItem == null ? 0 : 1);
    }

    /**
     * True if the id belongs to any fixed row or to the current dynamic item.
     */
    public boolean isChild(int idRes) {
        for (MenuItem item : menuItems) {
            if (item.id == idRes) {
                return true;
            }
        }
        return dynamicItem != null && dynamicItem.id == idRes;
    }

    private MenuItem getItem(int position) {
        // Positions past the fixed rows map to the dynamic item.
        return position < menuItems.size() ? menuItems.get(position) : dynamicItem;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        MenuItem item = getItem(position);
        CompoundButton view = (CompoundButton) viewHolder.itemView;
        view.setText(item.textRes);
        // The view id carries the item id, so onClick can tell which item was tapped without a
        // position lookup.
        view.setId(item.id);
        // Only the row whose id equals checkedMenuItemId is shown checked.
        view.setChecked(item.id == checkedMenuItemId);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // A CompoundButton has already toggled itself by the time this runs; when the callback
        // refuses, the full rebind puts its checked state back.
        if (callback.onItemClicked(id, true)) {
            setCheckedMenuItemId(id);
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.yozo_ui_desk_pdf_menu_item_radiobutton, group, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // One listener, this adapter, serves every row.
        view.setOnClickListener(this);
        return viewHolder;
    }

    public void setCheckedMenuItemId(int checkedMenuItemId) {
        // Setting the same id again triggers no rebind.
        if (this.checkedMenuItemId != checkedMenuItemId) {
            this.checkedMenuItemId = checkedMenuItemId;
            notifyDataSetChanged();
        }
    }

    public interface Callback {
        /**
         * 菜单项点击回调；
         *
         * @param pressedId        被点击的menu资源id；
         * @param isFromUserAction true：用户点击；false：手动触发；
         * @return true：改变选中项；false：不改变；
         */
        boolean onItemClicked(@IdRes int pressedId, boolean isFromUserAction);
    }

    /**
     * The array resource is read by position: index 0 is the item's id resource, 1 its integer
     * type and 2 its text resource. iconRes and otherRes are never filled and stay 0.
     */
    private static MenuItem loadMenuItem(Context context, int menuId) {
        Resources resources = context.getResources();
        MenuItem menuItem = null;
        if (menuId != NO_RES) {
            menuItem = new MenuItem();
            TypedArray item = resources.obtainTypedArray(menuId);
            menuItem.id = item.getResourceId(0, 0);
            Loger.i("defaultMainMenuId load:" + menuItem.id);
            menuItem.type = item.getInteger(1, 0);
            menuItem.textRes = item.getResourceId(2, 0);
            // Recycling releases the TypedArray once the three values are read.
            item.recycle();
        }
        return menuItem;
    }

    private ArrayList<MenuItem> loadMenuItemList(Context context, int menuItemListId) {
        Resources resources = context.getResources();
        ArrayList<MenuItem> items = new ArrayList<MenuItem>();
        if (menuItemListId != NO_RES) {
            TypedArray menuItems = resources.obtainTypedArray(menuItemListId);
            for (int i = 0, size = menuItems.length(); i < size; i++) {
                // Each entry of the outer array names a per-item array; an entry that is not a
                // resource reads as 0 and becomes a null item.
                items.add(loadMenuItem(context, menuItems.getResourceId(i, 0)));
            }
            menuItems.recycle();
        }
        return items;
    }

    /**
     * Value holder for one menu row; only id, type and textRes are loaded into it.
     */
    private static final class MenuItem {
        public int id;
        public int type;
        public int textRes;
        public int iconRes;
        public int otherRes;

        /**
         * Null-tolerant, field-by-field equality: two nulls are equal, but one null against a
         * non-null item is not.
         */
        public static boolean equals(MenuItem item1, MenuItem item2) {
            if (item1 == item2) {
                return true;
            }
            if (item1 == null || item2 == null) {
                return false;
            }
            return item1.id == item2.id &&
                    item1.type == item2.type &&
                    item1.textRes == item2.textRes &&
                    item1.iconRes == item2.iconRes &&
                    item1.otherRes == item2.otherRes;
        }

        /**
         * Compares lists element by element in order; both lists need to be non-null unless they
         * are the same object.
         */
        public static boolean equals(List<MenuItem> itemList1, List<MenuItem> itemList2) {
            if (itemList1 == itemList2) {
                return true;
            }
            if (itemList1.size() != itemList2.size()) {
                return false;
            }
            for (int i = 0, size = itemList1.size(); i < size; ++i) {
                if (!equals(itemList1.get(i), itemList2.get(i))) {
                    return false;
                }
            }
            return true;
        }
    }
}

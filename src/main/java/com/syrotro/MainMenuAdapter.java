/*
 * Backs the main menu list with items read from typed-array resources: a fixed list loaded by
 * setMenuItemList, plus at most one dynamic item that always sits in the last position. Each row
 * is a CompoundButton whose view id is the menu item id, so a click can be mapped back to its
 * item. Every check change, from a click or from checkMenuItem, is first offered to the Callback.
 * If the Callback accepts, checkedMenuItemId is updated and all rows are rebound; if it refuses,
 * the rows are rebound to undo the toggle already shown on screen.
 */
package com.syrotro;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.CompoundButton;

import androidx.annotation.ArrayRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用主界面菜单选项的Adapter，用于动态展示一个选项的界面。
 */
public final class MainMenuAdapter extends RecyclerView.Adapter<ViewHolder> implements View.OnClickListener {

    /**
     * Zero is the resource id that means no resource, both as an argument and as the default when
     * a typed-array slot is empty.
     */
    public static final int NO_RES = 0x0000_0000;
    /**
     * Value of checkedMenuItemId when no row is checked.
     */
    public static final int NO_ID = -1;

    private static final class MenuItem {

        int id;
        int type;
        @StringRes
        int textRes;
        @DrawableRes
        int iconRes;
        @ArrayRes
        int otherRes;

        /**
         * Null-safe comparison of all five fields; two nulls are equal and one null is not.
         */
        public static boolean equals(MenuItem a, MenuItem b) {

            if (a == b) {
                return true;
            }

            return (a != null && b != null)
                    && a.id == b.id
                    && a.type == b.type
                    && a.textRes == b.textRes
                    && a.iconRes == b.iconRes
                    && a.otherRes == b.otherRes;
        }

        /**
         * Element-wise and order-sensitive; both lists must be non-null unless they are the same
         * reference.
         */
        public static boolean equals(List<MenuItem> l, List<MenuItem> r) {

            if (l == r) {
                return true;
            }

            if (l.size() != r.size()) {
                return false;
            }

            for (int i = 0, size = l.size(); i < size; ++i) {
                if (!equals(l.get(i), r.get(i))) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * The item array holds the id at index 0, the type at 1 and the text string at 2; iconRes and
     * otherRes keep their default 0. Returns null for NO_RES.
     */
    private static MenuItem loadMenuItem(Context context, @ArrayRes int arrayRes) {

        final Resources res = context.getResources();
        MenuItem item = null;
        if (arrayRes != NO_RES) {
            item = new MenuItem();
            TypedArray array = res.obtainTypedArray(arrayRes);
            item.id = array.getResourceId(0, NO_RES);
            item.type = array.getInteger(1, 0);
            item.textRes = array.getResourceId(2, NO_RES);
            // Recycle only after every slot is read, because the array can't be used again.
            array.recycle();
        }

        return item;
    }

    /**
     * The outer array lists one item-array resource per entry, and the list keeps that order.
     */
    private static ArrayList<MenuItem> loadMenuItemList(Context context, @ArrayRes int arrayRes) {

        final Resources res = context.getResources();
        final ArrayList<MenuItem> list = new ArrayList<>();

        if (arrayRes != NO_RES) {
            TypedArray array = res.obtainTypedArray(arrayRes);
            final int size = array.length();
            for (int i = 0; i < size; ++i) {
                @ArrayRes final int menuId = array.getResourceId(i, NO_RES);
                MenuItem item = loadMenuItem(context, menuId);
                list.add(item);
            }
            array.recycle();
        }

        return list;
    }

    private ArrayList<MenuItem> menuItems = new ArrayList<>();

    private MenuItem dynamicItem;

    private int checkedMenuItemId = NO_ID;

    /**
     * Read only in onCreateViewHolder, so it affects only rows created after it is set.
     */
    private boolean canClearCheck = false;

    private Callback callback;

    MainMenuAdapter(Callback callback) {
        if (callback == null) {
            throw new NullPointerException("必须给一个callback，不然干不了活。");
        }
        this.callback = callback;
    }

    private MenuItem getItem(int position) {
        // Positions past the fixed list map to the dynamic item; with 3 fixed items, position 3 is
        // the dynamic one.
        return position < menuItems.size() ? menuItems.get(position) : dynamicItem;
    }

    private boolean setDynamicItem(MenuItem item) {

        // Counts are taken before and after the change to pick the notification. With 3 fixed
        // items, adding gives 3→4 and inserts at 3, removing gives 4→3 and removes at 3, and
        // replacing keeps 4 and changes 3.
        if (!MenuItem.equals(dynamicItem, item)) {

            final int oldSize = getItemCount();
            dynamicItem = item;
            final int newSize = getItemCount();
            if (newSize > oldSize) {
                notifyItemInserted(newSize - 1);
            } else if (newSize < oldSize) {
                notifyItemRemoved(oldSize - 1);
            } else {
                notifyItemChanged(newSize - 1);
            }

            return true;
        }

        return false;
    }

    public void setCheckedMenuItemId(int checkedMenuItemId) {

        if (this.checkedMenuItemId != checkedMenuItemId) {
            this.checkedMenuItemId = checkedMenuItemId;
            // A full rebind, since both the newly and the previously checked row must redraw.
            notifyDataSetChanged();
        }
    }

    public int getCheckedMenuItemId() {
        return checkedMenuItemId;
    }

    public void setCanClearCheck(boolean canClearCheck) {
        this.canClearCheck = canClearCheck;
    }

    public void setMenuItemList(@ArrayRes int arrayRes) {
        menuItems.clear();
        // Raises no change notification of its own.
        menuItems.addAll(loadMenuItemList(callback.getContext(), arrayRes));
    }

    public boolean setDynamicItem(@ArrayRes int arrayRes) {
        return setDynamicItem(loadMenuItem(callback.getContext(), arrayRes));
    }

    public int getDynamicItemId() {
        // -1 here is the same value as NO_ID.
        return dynamicItem != null ? dynamicItem.id : -1;
    }

    public boolean isChild(int menuItemId) {

        for (MenuItem menuItem : menuItems) {
            if (menuItem.id == menuItemId) {
                return true;
            }
        }

        return dynamicItem != null && dynamicItem.id == menuItemId;
    }

    public void checkMenuItem(int menuItemId) {
        // A check made in code, so byUser is false; on refusal the rebind leaves the display
        // unchanged.
        if (callback.onItemClicked(menuItemId, true, false)) {
            setCheckedMenuItemId(menuItemId);
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return menuItems.size() + (dynamicItem != null ? 1 : 0);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        @LayoutRes int itemRes = com.syrotro.office.ui.desk.R.layout.yozo_ui_desk_main_menu_item_radiobutton;
        if (canClearCheck) {
            itemRes = com.syrotro.office.ui.desk.R.layout.yozo_ui_desk_main_menu_item_checkbox;
        }

        View item = LayoutInflater.from(parent.getContext()).inflate(itemRes, parent, false);
        // One listener serves every row and reads the item from the view id set in
        // onBindViewHolder.
        item.setOnClickListener(this);
        return new ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final MenuItem item = getItem(position);
        // The inflated layout root must be a CompoundButton, or this cast fails.
        CompoundButton itemView = (CompoundButton) holder.itemView;
        itemView.setText(item.textRes);
        itemView.setId(item.id);
        itemView.setChecked(item.id == checkedMenuItemId);
    }

    @Override
    public void onClick(View v) {

        final int menuItemId = v.getId();
        // CompoundButton toggles itself before calling the click listener, so this is the new
        // state. For a checkbox it can be false, which clears the check.
        final boolean checked = (v instanceof Checkable) && ((Checkable) v).isChecked();

        if (callback.onItemClicked(menuItemId, checked, true)) {
            setCheckedMenuItemId(!checked ? NO_ID : menuItemId);
        } else {
            // Refused: rebinding restores each row from checkedMenuItemId and undoes the toggle.
            notifyDataSetChanged();
        }
    }

    public interface Callback {
        Context getContext();

        /**
         * Return true to accept the new check state.
         */
        boolean onItemClicked(int menuItemId, boolean checked, boolean byUser);
    }
}

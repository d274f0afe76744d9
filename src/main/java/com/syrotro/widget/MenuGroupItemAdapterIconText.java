/*
 * Menu group adapter that shows icons, text, or both per item. Data comes from a callback
 * returning an icon and text pair per position. setItemData collects these into arrays, drops an
 * array whose entries are all null, records which arrays remain as bit flags in item, then resets
 * checked state. The item flags pick the layout: icon-only lists use image or compound-button
 * views, and anything with text uses TextViews with the icon drawn above.
 */
package com.syrotro.widget;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syrotro.office.ui.desk.R;

public class MenuGroupItemAdapterIconText extends MenuGroupItemAdapterAbstract {
    /**
     * Bit flags combined into item; 3 means both icons and text are present.
     */
    private static final int ITEM_ICON = 1;
    private static final int ITEM_TEXT = 2;

    private String[] itemText;
    private Drawable[] itemIcon;
    /**
     * Stays 0 until data is set, which selects the text layouts.
     */
    private int item = 0;

    MenuGroupItemAdapterIconText(MenuGroupItemRecyclerView recyclerView) {
        super(recyclerView);
    }

    private void setItemData(Drawable[] itemIcon, String[] itemText) {
        // Both arrays null, or both present with different lengths, are rejected.
        if (itemText == null && itemIcon == null) {
            throw new IllegalArgumentException("没有参数，请检查。");
        }
        if (itemText != null && itemIcon != null && itemText.length != itemIcon.length) {
            throw new IllegalArgumentException("参数列表长度不同，请检查。");
        }
        this.itemText = itemText;
        this.itemIcon = itemIcon;
        // Reset first so a flag from earlier data does not survive.
        item = 0;
        if (itemText != null) {
            item = item | ITEM_TEXT;
        }
        if (itemIcon != null) {
            item = item | ITEM_ICON;
        }
        // Resizes the checked array to the new count.
        notifySetData();
    }

    @Override
    public int getItemCount() {
        // Icon length wins; when both arrays exist their lengths were checked to be equal.
        return itemIcon != null ? itemIcon.length : itemText != null ? itemText.length : 0;
    }

    @Override
    protected void bindView(@NonNull MenuGroupItemRecyclerView.ViewHolder holder, int position) {
        // Only icon-only data (item 1) uses image views; text-only and combined data (2 or 3) go
        // through the TextView branch.
        if (item == ITEM_ICON) {
            switch (recyclerView.choiceMode) {
                case 1:
                case 2:
                    CompoundButton compoundButton = (CompoundButton) holder.itemView();
                    if (itemIcon != null) {
                        compoundButton.setButtonDrawable(itemIcon[position]);
                    }
                    break;
                default:
                    ImageView imageView = (ImageView) holder.itemView();
                    if (itemIcon != null) {
                        imageView.setImageDrawable(itemIcon[position]);
                    }
                    break;
            }
        } else {
            TextView textView = (TextView) holder.itemView();
            if (itemText != null) {
                textView.setText(itemText[position]);
            }
            if (itemIcon != null) {
                // A null icon at this position sets no top drawable.
                textView.setCompoundDrawablesWithIntrinsicBounds(null, itemIcon[position], null, null);
            }
        }
    }

    @Override
    protected void setItemData(MenuGroupItemRecyclerView.GetDataCallback getCallback) {
        int count = getCallback.getItemCount();
        Drawable[] icons = new Drawable[count];
        String[] texts = new String[count];
        boolean itemIcon = false;
        boolean itemText = false;
        for (int i = 0; i < count; i++) {
            Object[] data = getCallback.getItemData(i);
            // Element 0 must be a Drawable or null and element 1 a String or null, or the cast
            // throws ClassCastException.
            Drawable icon = (Drawable) data[0];
            String text = (String) data[1];
            // An array is kept if any entry is non-null. For texts "A", null, "C", the texts are
            // kept and position 1 binds null text, which shows as empty.
            if (!itemIcon && icon != null) {
                itemIcon = true;
            }
            if (!itemText && text != null) {
                itemText = true;
            }
            icons[i] = icon;
            texts[i] = text;
        }
        // A count of 0 gives two null arrays, which the private setItemData rejects with
        // IllegalArgumentException.
        setItemData(itemIcon ? icons : null,
                itemText ? texts : null);
    }

    @Override
    protected int getItemViewLayoutId() {
        // Reads item, so data must be set before views are created, or the text layouts are
        // chosen.
        boolean hasImage = item == ITEM_ICON;
        switch (recyclerView.choiceMode) {
            case 1:
                return hasImage ?
                        R.layout.yozo_ui_desk_menu_group_item_recycler_view_item_image_radio_button :
                        R.layout.yozo_ui_desk_menu_group_item_recycler_view_item_radio_button;
            case 2:
                return hasImage ?
                        R.layout.yozo_ui_desk_menu_group_item_recycler_view_item_image_checkbox :
                        R.layout.yozo_ui_desk_menu_group_item_recycler_view_item_checkbox;
            default:
                return hasImage ?
                        R.layout.yozo_ui_desk_menu_group_item_recycler_view_item_image_view :
                        R.layout.yozo_ui_desk_menu_group_item_recycler_view_item_text_view;
        }
    }

    /**
     * Callback that takes icon and text from two methods and packs them in the icon-then-text
     * order that setItemData expects.
     */
    public static abstract class GetDataCallbackIconText extends MenuGroupItemRecyclerView.GetDataCallback {

        public abstract Drawable getItemIcon(int position);

        public abstract String getItemText(int position);

        @Override
        public Object[] getItemData(int position) {
            return new Object[]{
                    getItemIcon(position),
                    getItemText(position)
            };
        }
    }
}

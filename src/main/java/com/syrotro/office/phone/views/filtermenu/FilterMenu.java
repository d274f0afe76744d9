package com.syrotro.office.phone.views.filtermenu;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The floating new-document menu: a list of item icons shown by a {@link FilterMenuLayout}
 * around its toggle button, and the listener told about expand, collapse and item taps.
 */
public class FilterMenu {

    /** Callbacks of the menu; position is the index of the item in the order it was added. */
    public interface OnMenuChangeListener {
        void onMenuItemClick(View view, int position);

        void onMenuCollapse();

        void onMenuExpand();
    }

    final List<Integer> itemIcons;
    OnMenuChangeListener listener;
    private FilterMenuLayout layout;

    private FilterMenu(List<Integer> itemIcons) {
        this.itemIcons = itemIcons;
    }

    public void expand() {
        if (layout != null) {
            layout.expand();
        }
    }

    public void collapse() {
        if (layout != null) {
            layout.collapse();
        }
    }

    public static class Builder {
        private final Context context;
        private final List<Integer> itemIcons = new ArrayList<>();
        private FilterMenuLayout layout;
        private OnMenuChangeListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        /** Adds an item shown with the given drawable. */
        public Builder addItem(int drawableRes) {
            itemIcons.add(drawableRes);
            return this;
        }

        /** The layout that shows the menu. */
        public Builder attach(FilterMenuLayout layout) {
            this.layout = layout;
            return this;
        }

        public Builder withListener(OnMenuChangeListener listener) {
            this.listener = listener;
            return this;
        }

        /** Creates the menu and puts its items into the attached layout. */
        public FilterMenu build() {
            FilterMenu menu = new FilterMenu(new ArrayList<>(itemIcons));
            menu.listener = listener;
            menu.layout = layout;
            if (layout != null) {
                layout.setMenu(menu);
            }
            return menu;
        }
    }
}

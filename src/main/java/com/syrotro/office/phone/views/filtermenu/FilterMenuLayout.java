/*
 * Lays out a toggle button in the bottom end corner and, under it, one hidden image view per menu
 * icon. setMenu builds the item views from a FilterMenu. expand animates the items out on a
 * quarter circle and sets the expanded flag; collapse hides them and clears the flag; both report
 * to the menu's listener. The layout itself is clickable only while expanded, which lets touches
 * pass through it when it is closed.
 */
package com.syrotro.office.phone.views.filtermenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts a {@link FilterMenu}: a round "+" toggle in the bottom end corner; a tap on it spreads
 * the menu items on a quarter circle above and beside it, a tap on an item or on the free area
 * closes it again. While closed, touches outside the toggle pass through to the views below.
 */
public class FilterMenuLayout extends FrameLayout {
    private static final int BUTTON_DP = 56;
    private static final int ITEM_DP = 48;
    private static final int MARGIN_DP = 16;
    private static final int RADIUS_DP = 110;
    private static final long DURATION = 200;

    private final TextView toggle;
    private final List<View> itemViews = new ArrayList<>();
    private FilterMenu menu;
    /**
     * Guards expand and collapse so each runs once per state change and each listener callback
     * fires once.
     */
    private boolean expanded;

    public FilterMenuLayout(Context context) {
        this(context, null);
    }

    public FilterMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FilterMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        toggle = new TextView(context);
        toggle.setText("+");
        toggle.setTextColor(Color.WHITE);
        toggle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        toggle.setGravity(Gravity.CENTER);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.rgb(0x2B, 0x6C, 0xE4));
        toggle.setBackground(circle);
        toggle.setOnClickListener(v -> {
            if (expanded) {
                collapse();
            } else {
                expand();
            }
        });
        // Added first; items are later inserted before it, so the toggle stays the last child and
        // draws on top.
        addView(toggle, cornerParams(BUTTON_DP, 0));
        setOnClickListener(v -> collapse());
        // setOnClickListener makes a view clickable, so this call must come after it to let
        // touches through while the menu is closed.
        setClickable(false);
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    /** Parameters that put a view of the given size centred on the toggle's centre. */
    private LayoutParams cornerParams(int sizeDp, int extraMarginDp) {
        // Items get an extra margin of (56 - 48) / 2 = 4 dp. A 20 dp margin plus half of 48 puts
        // their centre 44 dp from the corner, the same as the toggle's 16 + 28.
        LayoutParams lp = new LayoutParams(dp(sizeDp), dp(sizeDp), Gravity.BOTTOM | Gravity.END);
        int margin = dp(MARGIN_DP + extraMarginDp);
        lp.setMargins(margin, margin, margin, margin);
        return lp;
    }

    void setMenu(FilterMenu menu) {
        this.menu = menu;
        // Removes the views of an earlier menu, so calling setMenu again replaces the items.
        for (View view : itemViews) {
            removeView(view);
        }
        itemViews.clear();
        for (int i = 0; i < menu.itemIcons.size(); i++) {
            ImageView item = new ImageView(getContext());
            item.setImageResource(menu.itemIcons.get(i));
            item.setScaleType(ImageView.ScaleType.FIT_CENTER);
            item.setVisibility(View.GONE);
            // Index in itemIcons, reported to the listener as the position.
            final int position = i;
            item.setOnClickListener(v -> {
                // Closes the menu before calling back, so the listener sees it collapsed.
                collapse();
                if (this.menu != null && this.menu.listener != null) {
                    this.menu.listener.onMenuItemClick(v, position);
                }
            });
            addView(item, getChildCount() - 1, cornerParams(ITEM_DP, (BUTTON_DP - ITEM_DP) / 2));
            itemViews.add(item);
        }
        expanded = false;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /** Spreads the items from 180 degrees (beside the toggle) to 270 degrees (above it). */
    public void expand() {
        if (expanded) {
            return;
        }
        expanded = true;
        int count = itemViews.size();
        int radius = dp(RADIUS_DP);
        for (int i = 0; i < count; i++) {
            // Angles run from pi (beside the toggle, toward the start) to 1.5 pi (straight up,
            // since y grows downward). Three items get pi, 1.25 pi and 1.5 pi. A lone item sits at
            // 1.25 pi, about 78 dp toward the start and 78 dp up for the 110 dp radius.
            double angle = count == 1 ? Math.PI * 1.25 : Math.PI + (Math.PI / 2) * i / (count - 1);
            View item = itemViews.get(i);
            float x = (float) (radius * Math.cos(angle));
            float y = (float) (radius * Math.sin(angle));
            // End gravity is on the left in right-to-left layouts, so the items are mirrored to
            // open rightward.
            if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                x = -x;
            }
            // Each expand restarts the items from the toggle's centre, fully transparent.
            item.setTranslationX(0);
            item.setTranslationY(0);
            item.setAlpha(0f);
            item.setVisibility(View.VISIBLE);
            item.animate().translationX(x).translationY(y).alpha(1f).setDuration(DURATION).start();
        }
        // Turns the plus into a cross while the menu is open.
        toggle.animate().rotation(45f).setDuration(DURATION).start();
        setClickable(true);
        if (menu != null && menu.listener != null) {
            menu.listener.onMenuExpand();
        }
    }

    public void collapse() {
        if (!expanded) {
            return;
        }
        expanded = false;
        for (View item : itemViews) {
            // Cancels an unfinished expand animation so it does not keep moving the item after it
            // is reset.
            item.animate().cancel();
            item.setTranslationX(0);
            item.setTranslationY(0);
            item.setVisibility(View.GONE);
        }
        toggle.animate().rotation(0f).setDuration(DURATION).start();
        setClickable(false);
        if (menu != null && menu.listener != null) {
            menu.listener.onMenuCollapse();
        }
    }
}

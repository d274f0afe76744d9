package com.syrotro.ui.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.TooltipCompat;

/**
 * Tooltips (shown on long press or mouse hover) for tool buttons.
 */
public class TooltipCompatHandler {

    public static void setTooltipText(View view, CharSequence text) {
        if (view != null) {
            TooltipCompat.setTooltipText(view, text);
        }
    }

    /** Gives the view, and every view inside it, its content description as tooltip. */
    public static void setShowContentDescription(View view) {
        if (view == null) {
            return;
        }
        if (view.getContentDescription() != null) {
            TooltipCompat.setTooltipText(view, view.getContentDescription());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setShowContentDescription(group.getChildAt(i));
            }
        }
    }
}

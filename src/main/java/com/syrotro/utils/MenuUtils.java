package com.syrotro.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.View;

import com.syrotro.AppFrameActivityAbstract;
import com.syrotro.popwindow.FontNamePopWindow;
import com.syrotro.popwindow.FontSizePopWindow;

/**
 * Helpers of the document sub menus: the font name and size pickers, and tool icons that show the
 * current colour.
 */
public class MenuUtils {

    /** Opens (or, when open, closes) the font name list under the anchor. */
    public static void showFontNamePopWindow(AppFrameActivityAbstract activity, View anchor,
                                             FontNamePopWindow.FontNameSelectListener listener) {
        FontNamePopWindow popWindow = new FontNamePopWindow(activity);
        popWindow.setFontNameSelectListener(listener);
        popWindow.show(anchor);
    }

    /** Opens the font size list under the anchor, scrolled to the current size. */
    public static void showFontSizePopWindow(AppFrameActivityAbstract activity, View anchor,
                                             FontSizePopWindow.FontSizeSelectListener listener, int size) {
        FontSizePopWindow popWindow = new FontSizePopWindow(activity, size);
        popWindow.setFontSizeSelectListener(listener);
        popWindow.show(anchor);
    }

    /**
     * The icon with a bar of the colour along its bottom edge (a fifth of its height); the icon
     * alone when there is no colour.
     */
    public static Drawable makeColorIcon(Context context, Drawable icon, Integer color) {
        if (icon == null || color == null) {
            return icon;
        }
        Drawable base = icon.getConstantState() != null ? icon.getConstantState().newDrawable().mutate() : icon;
        int width = Math.max(base.getIntrinsicWidth(), 1);
        int height = Math.max(base.getIntrinsicHeight(), 1);
        GradientDrawable bar = new GradientDrawable();
        bar.setColor(color);
        bar.setSize(width, Math.max(height / 5, 1));
        LayerDrawable layers = new LayerDrawable(new Drawable[]{base, bar});
        layers.setLayerGravity(1, Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
        return layers;
    }
}

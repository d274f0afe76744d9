package com.syrotro.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Immersive status bar: the window draws under a transparent status bar, and the given title views
 * are moved down by the status bar's height so their content stays visible. Also keeps a forced
 * show/hide state of the status bar per activity (e.g. a full-screen reading mode).
 */
public class ActivityStatusBarUtil {

    /** Forced state per activity: true shown, false hidden; absent when not forced. */
    private static final Map<Activity, Boolean> forced = new WeakHashMap<>();

    /** Immersive bar with dark icons; the view with the id (0 for none) is moved below the bar. */
    public static void setupStatusBarStyle2(Activity activity, int viewId) {
        setupStatusBarStyle2(activity, new int[]{viewId}, true);
    }

    public static void setupStatusBarStyle2(Activity activity, int[] viewIds) {
        setupStatusBarStyle2(activity, viewIds, true);
    }

    public static void setupStatusBarStyle2(Activity activity, int viewId, boolean darkIcons) {
        setupStatusBarStyle2(activity, new int[]{viewId}, darkIcons);
    }

    /**
     * @param viewIds   views (title bars) to move below the status bar
     * @param darkIcons dark status bar icons for a light title, else light icons
     */
    public static void setupStatusBarStyle2(Activity activity, int[] viewIds, boolean darkIcons) {
        if (activity == null) {
            return;
        }
        setupWindow(activity.getWindow(), darkIcons);
        int height = StatusBarUtil.getStatusBarHeight(activity);
        for (int id : viewIds) {
            if (id != 0) {
                padBelowStatusBar(activity.findViewById(id), height);
            }
        }
    }

    /** The same for a full-screen dialog's window. */
    public static void setupStatusBarStyle2(Dialog dialog, int viewId) {
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        setupWindow(dialog.getWindow(), true);
        if (viewId != 0) {
            padBelowStatusBar(dialog.findViewById(viewId), StatusBarUtil.getStatusBarHeight(dialog.getContext()));
        }
    }

    /** Switches between dark and light status bar icons. */
    public static void updateStatusBarStyle(Activity activity, boolean darkIcons) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /** Forces the status bar shown or hidden until {@link #clearStatusBarShowOrHide(Activity)}. */
    public static void setStatusBarShowOrHide(Activity activity, boolean show) {
        forced.put(activity, show);
        if (show) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** Drops the forced state; the status bar is shown again. */
    public static void clearStatusBarShowOrHide(Activity activity) {
        forced.remove(activity);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** The forced state, or null when none is set. */
    public static Boolean isStatusBarForceShowOrHide(Activity activity) {
        return forced.get(activity);
    }

    private static void setupWindow(Window window, boolean darkIcons) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /** Adds the bar's height to the view's top padding (and to a fixed height), once per view. */
    private static void padBelowStatusBar(View view, int height) {
        if (view == null || height <= 0 || Boolean.TRUE.equals(view.getTag(com.syrotro.R.id.yozo_ui_status_bar_padded))) {
            return;
        }
        view.setTag(com.syrotro.R.id.yozo_ui_status_bar_padded, Boolean.TRUE);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null && lp.height > 0) {
            lp.height += height;
            view.setLayoutParams(lp);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height,
                view.getPaddingRight(), view.getPaddingBottom());
    }
}

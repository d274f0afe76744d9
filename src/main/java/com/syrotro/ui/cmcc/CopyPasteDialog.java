package com.syrotro.ui.cmcc;

/**
 * The edit menu that pops up over a selection or a slide: a row of buttons (cut, copy, paste and
 * the like) in a pop-up window, which wraps onto further rows where it is too wide; one menu at a
 * time.
 */
public class CopyPasteDialog {
    private static CopyPasteDialog instance;
    private com.google.android.flexbox.FlexboxLayout buttons;
    private android.widget.PopupWindow window;

    public CopyPasteDialog() {
    }
    private CopyPasteDialog(android.content.Context context) {
        buttons = new com.google.android.flexbox.FlexboxLayout(context);
        buttons.setFlexWrap(com.google.android.flexbox.FlexWrap.WRAP);
        buttons.setBackgroundColor(android.graphics.Color.DKGRAY);
        window = new android.widget.PopupWindow(buttons, android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    /** Adds a button with the text label to the row; width its width in pixels, -1 as wide as its text. */
    public android.view.View addButton(java.lang.String label, int width, int a2) {
        android.widget.TextView button = new android.widget.TextView(buttons.getContext());
        button.setText(label);
        button.setTextColor(android.graphics.Color.WHITE);
        button.setPadding(24, 16, 24, 16);
        buttons.addView(button, width == -1 ? android.view.ViewGroup.LayoutParams.WRAP_CONTENT : width,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        return button;
    }
    /** Removes the buttons, for the menu to be filled anew. */
    public void removeAll() {
        buttons.removeAllViews();
    }
    public void addOnDismissListener(android.widget.PopupWindow.OnDismissListener listener) {
        window.setOnDismissListener(listener);
    }
    /** Closes the menu shown. */
    public static void closeCopyPasteInstance() {
        if (instance != null) {
            instance.window.dismiss();
            instance = null;
        }
    }
    public static void dispose() {
        closeCopyPasteInstance();
    }
    /** Closes this menu. */
    public void dismiss() {
        window.dismiss();
    }
    /** The menu, made for the context when none is open. */
    public static com.syrotro.ui.cmcc.CopyPasteDialog getCreateInstance(java.lang.Object context) {
        if (instance == null) {
            instance = new CopyPasteDialog((android.content.Context) context);
        }
        return instance;
    }
    /**
     * Shows the menu over the view anchor inside the bounds area, centred on the rectangle rect (both in
     * screen pixels) and above it, below it where area leaves no room above; its rows as wide as area.
     */
    public void showbyRect(android.view.View anchor, android.graphics.Rect area, android.graphics.Rect rect, float zoom) {
        buttons.measure(android.view.View.MeasureSpec.makeMeasureSpec(area.width(), android.view.View.MeasureSpec.AT_MOST), android.view.View.MeasureSpec.UNSPECIFIED);
        int width = buttons.getMeasuredWidth(), height = buttons.getMeasuredHeight();
        window.setWidth(width);
        int x = Math.max(area.left, Math.min(rect.centerX() - width / 2, area.right - width));
        int y = rect.top - height >= area.top ? rect.top - height : Math.min(rect.bottom, area.bottom - height);
        window.showAtLocation(anchor, android.view.Gravity.NO_GRAVITY, x, y);
    }
    /** Shows the menu over the view anchor centred on x and above y (in screen pixels). */
    public void show(android.view.View anchor, int x, int y) {
        window.dismiss();
        window.setWidth(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        buttons.measure(android.view.View.MeasureSpec.UNSPECIFIED, android.view.View.MeasureSpec.UNSPECIFIED);
        window.showAtLocation(anchor, android.view.Gravity.NO_GRAVITY, x - buttons.getMeasuredWidth() / 2, Math.max(0, y - buttons.getMeasuredHeight()));
    }
}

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
    /** Adds a button with the text a0 to the row; a1 its width in pixels, -1 as wide as its text. */
    public android.view.View addButton(java.lang.String a0, int a1, int a2) {
        android.widget.TextView button = new android.widget.TextView(buttons.getContext());
        button.setText(a0);
        button.setTextColor(android.graphics.Color.WHITE);
        button.setPadding(24, 16, 24, 16);
        buttons.addView(button, a1 == -1 ? android.view.ViewGroup.LayoutParams.WRAP_CONTENT : a1,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        return button;
    }
    /** Removes the buttons, for the menu to be filled anew. */
    public void removeAll() {
        buttons.removeAllViews();
    }
    public void addOnDismissListener(android.widget.PopupWindow.OnDismissListener a0) {
        window.setOnDismissListener(a0);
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
    /** The menu, made for the context a0 when none is open. */
    public static com.syrotro.ui.cmcc.CopyPasteDialog getCreateInstance(java.lang.Object a0) {
        if (instance == null) {
            instance = new CopyPasteDialog((android.content.Context) a0);
        }
        return instance;
    }
    /**
     * Shows the menu over the view a0 inside the bounds a1, centred on the rectangle a2 (both in
     * screen pixels) and above it, below it where a1 leaves no room above; its rows as wide as a1.
     */
    public void showbyRect(android.view.View a0, android.graphics.Rect a1, android.graphics.Rect a2, float a3) {
        buttons.measure(android.view.View.MeasureSpec.makeMeasureSpec(a1.width(), android.view.View.MeasureSpec.AT_MOST), android.view.View.MeasureSpec.UNSPECIFIED);
        int width = buttons.getMeasuredWidth(), height = buttons.getMeasuredHeight();
        window.setWidth(width);
        int x = Math.max(a1.left, Math.min(a2.centerX() - width / 2, a1.right - width));
        int y = a2.top - height >= a1.top ? a2.top - height : Math.min(a2.bottom, a1.bottom - height);
        window.showAtLocation(a0, android.view.Gravity.NO_GRAVITY, x, y);
    }
    /** Shows the menu over the view a0 centred on x and above y (in screen pixels). */
    public void show(android.view.View a0, int x, int y) {
        window.dismiss();
        window.setWidth(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        buttons.measure(android.view.View.MeasureSpec.UNSPECIFIED, android.view.View.MeasureSpec.UNSPECIFIED);
        window.showAtLocation(a0, android.view.Gravity.NO_GRAVITY, x - buttons.getMeasuredWidth() / 2, Math.max(0, y - buttons.getMeasuredHeight()));
    }
}

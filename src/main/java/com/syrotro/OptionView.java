package com.syrotro;

/**
 * Document engine stand-in: only the members the app calls; see README. The phone window's option
 * panel: a row of the main options (an array of [id, title] arrays) and, under it, the page of the
 * option the window shows; a tapped main option goes to the callback.
 */
public class OptionView extends android.widget.LinearLayout {
    private final android.widget.LinearLayout mainOptions;
    private final android.widget.FrameLayout page;
    private Callback callback;

    public OptionView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(android.graphics.Color.WHITE);
        mainOptions = new android.widget.LinearLayout(context);
        page = new android.widget.FrameLayout(context);
        page.setVisibility(GONE);
        addView(mainOptions);
        addView(page);
    }
    public int titleHeight;
    public OptionView(android.content.Context a0) {
        this(a0, null);
    }
    public int currentMainOption() {
        return 0;
    }
    public int currentMainOptionRes() {
        return 0;
    }
    public void hideOptionTypePopup() {
    }
    public boolean isExpanded() {
        return page.getVisibility() == VISIBLE;
    }
    public void makeOptionItemVisible(int a0) {
    }
    public boolean optionBack() {
        return false;
    }
    public void refreshCurrentOption() {
    }
    public void setCallback(com.syrotro.ViewControllerBase a0) {
        callback = a0;
    }
    public void setExpanded(boolean a0) {
        page.setVisibility(a0 ? VISIBLE : GONE);
    }
    public void setExpanded(boolean a0, boolean a1) {
        setExpanded(a0);
    }
    public void setMainOptions(int a0) {
        mainOptions.removeAllViews();
        android.content.res.TypedArray options = getResources().obtainTypedArray(a0);
        for (int i = 0; i < options.length(); i++) {
            android.content.res.TypedArray option = getResources().obtainTypedArray(options.getResourceId(i, 0));
            final int id = option.getResourceId(0, 0);
            final String title = option.getString(1);
            option.recycle();
            android.widget.TextView button = new android.widget.TextView(getContext());
            button.setText(title);
            button.setPadding(32, 24, 32, 24);
            button.setOnClickListener(v -> callback.onMainOptionSelected(id, title));
            mainOptions.addView(button);
        }
        options.recycle();
    }
    public void setMainOptions(int a0, int a1) {
        setMainOptions(a0);
    }
    public void showOptionDetail(com.syrotro.OptionView.OptionInterface a0) {
        showOptionMain(a0);
    }
    public void showOptionMain(com.syrotro.OptionView.OptionInterface a0) {
        android.view.View view = a0.getView();
        if (view.getParent() != null) {
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        }
        page.removeAllViews();
        page.addView(view);
        setExpanded(true);
    }
    public void switchMainOption(int a0) {
    }
    public void switchMainOption(int a0, boolean a1) {
    }

    public static interface Callback {
        default void gotoLocationCell(java.lang.String a0) {
        }
        default void hideSoftInput(java.lang.Runnable a0) {
        }
        default void onExpandAnimator(boolean a0) {
        }
        default void onExpandChanged(boolean a0) {
        }
        default void onMainOptionSelected(int a0, java.lang.String a1) {
        }
        default void onOptionBack(com.syrotro.OptionView.OptionInterface a0) {
        }
    }

    public static interface OptionInterface {
        default void actionEnd(emo.wp.control.WordControl a0, int a1) {
        }
        default void barAcceptAll(emo.wp.control.WordControl a0) {
        }
        default void barAcceptTrack(emo.wp.control.WordControl a0) {
        }
        default void barChangeFontSizeByList(emo.wp.control.WordControl a0, java.lang.Boolean a1) {
        }
        default void barForwardComment(emo.wp.control.WordControl a0) {
        }
        default void barNextComment(emo.wp.control.WordControl a0) {
        }
        default void barRefuseAll(emo.wp.control.WordControl a0) {
        }
        default void barRefuseTrack(emo.wp.control.WordControl a0) {
        }
        default void barTrackChange(emo.wp.control.WordControl a0) {
        }
        default void barTrackChange(emo.wp.control.WordControl a0, boolean a1) {
        }
        default void barZoomOrder(emo.wp.control.WordControl a0, int a1) {
        }
        default void editClearContent(emo.simpletext.editor.TextEditor a0) {
        }
        default void editCopy(emo.wp.control.WordControl a0) {
        }
        default void editCut(emo.wp.control.WordControl a0) {
        }
        default void editPaste(emo.wp.control.WordControl a0, int a1) {
        }
        default void formatBackground(emo.wp.control.WordControl a0, java.util.Vector a1) {
        }
        default void formatWatermark(emo.wp.control.WordControl a0, java.util.Vector a1) {
        }
        default int getQuickOptionRes(boolean a0) {
            return 0;
        }
        default java.lang.String getTitle() {
            return null;
        }
        default android.view.View getView() {
            return null;
        }
        default void insertChart(emo.wp.control.WordControl a0, int[] a1) {
        }
        default void insertFTColumn(emo.wp.control.WordControl a0, boolean a1) {
        }
        default void insertFTRow(emo.wp.control.WordControl a0, boolean a1) {
        }
        default void insertHyperlink(java.lang.Object a0) {
        }
        default void mergeFTCell(emo.wp.control.WordControl a0) {
        }
        default void onQuickOptionClicked(android.view.View a0) {
        }
        default void onQuickOptionClicked(int a0) {
        }
        default void prepareShow() {
        }
        default void removeFTColumn(emo.wp.control.WordControl a0) {
        }
        default void removeFTRow(emo.wp.control.WordControl a0) {
        }
        default void removeFTTable(emo.wp.control.WordControl a0) {
        }
        default void setParam(java.lang.Object a0) {
        }
        default void showReviewStat(emo.wp.control.WordControl a0, int a1) {
        }
        default void splitFTCell(emo.wp.control.WordControl a0, int a1, int a2, boolean a3) {
        }
        default void viewPageHeaderAndFooter(emo.wp.control.WordControl a0, int a1) {
        }
    }
}

package com.syrotro;

/**
 * The phone window's option panel: a row of the main options (an array of [id, title] arrays) and,
 * under it, the page of the option the window shows; a tapped main option goes to the callback. A
 * page opened from another (a detail page) shows a bar with Back and its title over it; Back (or
 * {@link #optionBack}) returns to the page it came from and tells the callback. Above them, the
 * quick options of the option shown (its array of [id, title] arrays), which it takes when tapped.
 */
public class OptionView extends android.widget.LinearLayout {
    private final android.widget.LinearLayout mainOptions;
    private final com.google.android.flexbox.FlexboxLayout quickOptions;
    private final android.widget.LinearLayout detailBar;
    private final android.widget.TextView detailTitle;
    private final android.widget.ScrollView scroll;
    private final android.widget.FrameLayout page;
    /** The pages shown, the one on top last: a main page and the detail pages opened from it. */
    private final java.util.ArrayDeque<OptionInterface> pages = new java.util.ArrayDeque<>();
    private int mainOptionsRes;
    private int current;
    private Callback callback;

    public OptionView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(android.graphics.Color.WHITE);
        mainOptions = new android.widget.LinearLayout(context);
        quickOptions = new com.google.android.flexbox.FlexboxLayout(context);
        // the quick options wrap, so each of them shows on a narrow screen
        quickOptions.setFlexWrap(com.google.android.flexbox.FlexWrap.WRAP);
        detailBar = new android.widget.LinearLayout(context);
        android.widget.TextView back = new android.widget.TextView(context);
        back.setText(com.syrotro.office.ui.phone.R.string.yozo_ui_back);
        back.setPadding(32, 24, 32, 24);
        back.setOnClickListener(v -> optionBack());
        detailTitle = new android.widget.TextView(context);
        detailTitle.setPadding(16, 24, 32, 24);
        detailTitle.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
        detailBar.addView(back);
        detailBar.addView(detailTitle);
        detailBar.setVisibility(GONE);
        scroll = new android.widget.ScrollView(context);
        page = new android.widget.FrameLayout(context);
        page.setVisibility(GONE);
        scroll.addView(page);
        addView(quickOptions);
        addView(mainOptions);
        addView(detailBar);
        addView(scroll);
    }
    public int titleHeight;
    public OptionView(android.content.Context a0) {
        this(a0, null);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mainOptions.getChildCount() == 0) {
            // it shows no options, so it takes no height from the document above it
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), 0);
            return;
        }
        // the page scrolls within a third of the window, the document keeps the rest
        int most = MeasureSpec.getSize(heightMeasureSpec) / 3;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(most, MeasureSpec.AT_MOST));
    }
    public int currentMainOption() {
        return current;
    }
    public int currentMainOptionRes() {
        return mainOptionsRes;
    }
    public void hideOptionTypePopup() {
    }
    public boolean isExpanded() {
        return page.getVisibility() == VISIBLE;
    }
    /** Opens the panel and scrolls the page shown to the item with the id. */
    public void makeOptionItemVisible(int a0) {
        setExpanded(true);
        android.view.View item = page.findViewById(a0);
        if (item == null) {
            return;
        }
        int top = 0;
        for (android.view.View v = item; v != page && v != null; v = (android.view.View) v.getParent()) {
            top += v.getTop();
        }
        final int y = top;
        scroll.post(() -> scroll.scrollTo(0, y));
    }
    /** Goes back from a detail page to the page it was opened from; false on a main page. */
    public boolean optionBack() {
        if (pages.size() < 2) {
            return false;
        }
        OptionInterface left = pages.pop();
        show(pages.peek());
        if (callback != null) {
            callback.onOptionBack(left);
        }
        return true;
    }
    /** Sets the page shown from the document's state again. */
    public void refreshCurrentOption() {
        if (!pages.isEmpty()) {
            pages.peek().prepareShow();
        }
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
    /** Shows the main options of the array; the option shown stays if it is one of them. */
    public void setMainOptions(int a0) {
        setMainOptions(a0, current);
    }
    /** Shows the main options of the array and the option a1 (else the first). */
    public void setMainOptions(int a0, int a1) {
        mainOptionsRes = a0;
        mainOptions.removeAllViews();
        android.content.res.TypedArray options = getResources().obtainTypedArray(a0);
        int selected = 0;
        for (int i = 0; i < options.length(); i++) {
            int id = addOption(mainOptions, options.getResourceId(i, 0), this::switchMainOption);
            selected = selected == 0 || id == a1 ? id : selected;
        }
        options.recycle();
        if (selected != 0) {
            switchMainOption(selected);
        }
    }
    /** Adds a button for the [id, title] array to the row, which passes the id on when tapped; returns the id. */
    private int addOption(android.view.ViewGroup row, int array, java.util.function.IntConsumer tapped) {
        android.content.res.TypedArray option = getResources().obtainTypedArray(array);
        final int id = option.getResourceId(0, 0);
        final String title = option.getString(1);
        option.recycle();
        android.widget.TextView button = new android.widget.TextView(getContext());
        button.setText(title);
        button.setPadding(32, 24, 32, 24);
        button.setOnClickListener(v -> tapped.accept(id));
        row.addView(button);
        return id;
    }
    /** Shows the option's page over the page shown, with Back to it. */
    public void showOptionDetail(com.syrotro.OptionView.OptionInterface a0) {
        if (pages.peek() != a0) {
            pages.push(a0);
        }
        show(a0);
    }
    /** Shows the option's page under the main options, its state set first. */
    public void showOptionMain(com.syrotro.OptionView.OptionInterface a0) {
        pages.clear();
        pages.push(a0);
        show(a0);
    }
    private void show(com.syrotro.OptionView.OptionInterface a0) {
        detailBar.setVisibility(pages.size() > 1 ? VISIBLE : GONE);
        detailTitle.setText(a0.getTitle());
        scroll.scrollTo(0, 0);
        android.view.View view = a0.getView();
        page.removeAllViews();
        if (view == null) {
            return;
        }
        if (view.getParent() != null) {
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        }
        page.addView(view);
        a0.prepareShow();
        setExpanded(true);
        quickOptions.removeAllViews();
        int quick = a0.getQuickOptionRes(false);
        if (quick != 0) {
            android.content.res.TypedArray options = getResources().obtainTypedArray(quick);
            for (int i = 0; i < options.length(); i++) {
                addOption(quickOptions, options.getResourceId(i, 0), a0::onQuickOptionClicked);
            }
            options.recycle();
        }
    }
    /** Selects the main option: the window's controller shows its page. */
    public void switchMainOption(int a0) {
        switchMainOption(a0, true);
    }
    public void switchMainOption(int a0, boolean a1) {
        current = a0;
        if (callback != null) {
            callback.onMainOptionSelected(a0, null);
        }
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

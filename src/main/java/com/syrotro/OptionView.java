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
    public OptionView(android.content.Context context) {
        this(context, null);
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
    public void makeOptionItemVisible(int id) {
        setExpanded(true);
        android.view.View item = page.findViewById(id);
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
    public void setCallback(com.syrotro.ViewControllerBase controller) {
        callback = controller;
    }
    public void setExpanded(boolean expanded) {
        page.setVisibility(expanded ? VISIBLE : GONE);
    }
    public void setExpanded(boolean expanded, boolean animate) {
        setExpanded(expanded);
    }
    /** Shows the main options of the array; the option shown stays if it is one of them. */
    public void setMainOptions(int array) {
        setMainOptions(array, current);
    }
    /** Shows the main options of the array and the option optionId (else the first). */
    public void setMainOptions(int array, int optionId) {
        mainOptionsRes = array;
        mainOptions.removeAllViews();
        android.content.res.TypedArray options = getResources().obtainTypedArray(array);
        int selected = 0;
        for (int i = 0; i < options.length(); i++) {
            int id = addOption(mainOptions, options.getResourceId(i, 0), this::switchMainOption);
            selected = selected == 0 || id == optionId ? id : selected;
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
    public void showOptionDetail(com.syrotro.OptionView.OptionInterface option) {
        if (pages.peek() != option) {
            pages.push(option);
        }
        show(option);
    }
    /** Shows the option's page under the main options, its state set first. */
    public void showOptionMain(com.syrotro.OptionView.OptionInterface option) {
        pages.clear();
        pages.push(option);
        show(option);
    }
    private void show(com.syrotro.OptionView.OptionInterface option) {
        detailBar.setVisibility(pages.size() > 1 ? VISIBLE : GONE);
        detailTitle.setText(option.getTitle());
        scroll.scrollTo(0, 0);
        android.view.View view = option.getView();
        page.removeAllViews();
        if (view == null) {
            return;
        }
        if (view.getParent() != null) {
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        }
        page.addView(view);
        option.prepareShow();
        setExpanded(true);
        quickOptions.removeAllViews();
        int quick = option.getQuickOptionRes(false);
        if (quick != 0) {
            android.content.res.TypedArray options = getResources().obtainTypedArray(quick);
            for (int i = 0; i < options.length(); i++) {
                addOption(quickOptions, options.getResourceId(i, 0), option::onQuickOptionClicked);
            }
            options.recycle();
        }
    }
    /** Selects the main option: the window's controller shows its page. */
    public void switchMainOption(int id) {
        switchMainOption(id, true);
    }
    public void switchMainOption(int id, boolean animate) {
        current = id;
        if (callback != null) {
            callback.onMainOptionSelected(id, null);
        }
    }

    public static interface Callback {
        default void gotoLocationCell(java.lang.String cell) {
        }
        default void hideSoftInput(java.lang.Runnable runnable) {
        }
        default void onExpandAnimator(boolean expand) {
        }
        default void onExpandChanged(boolean expand) {
        }
        default void onMainOptionSelected(int id, java.lang.String title) {
        }
        default void onOptionBack(com.syrotro.OptionView.OptionInterface option) {
        }
    }

    public static interface OptionInterface {
        default void actionEnd(emo.wp.control.WordControl word, int a1) {
        }
        default void barAcceptAll(emo.wp.control.WordControl word) {
        }
        default void barAcceptTrack(emo.wp.control.WordControl word) {
        }
        default void barChangeFontSizeByList(emo.wp.control.WordControl word, java.lang.Boolean a1) {
        }
        default void barForwardComment(emo.wp.control.WordControl word) {
        }
        default void barNextComment(emo.wp.control.WordControl word) {
        }
        default void barRefuseAll(emo.wp.control.WordControl word) {
        }
        default void barRefuseTrack(emo.wp.control.WordControl word) {
        }
        default void barTrackChange(emo.wp.control.WordControl word) {
        }
        default void barTrackChange(emo.wp.control.WordControl word, boolean a1) {
        }
        default void barZoomOrder(emo.wp.control.WordControl word, int a1) {
        }
        default void editClearContent(emo.simpletext.editor.TextEditor editor) {
        }
        default void editCopy(emo.wp.control.WordControl word) {
        }
        default void editCut(emo.wp.control.WordControl word) {
        }
        default void editPaste(emo.wp.control.WordControl word, int a1) {
        }
        default void formatBackground(emo.wp.control.WordControl word, java.util.Vector a1) {
        }
        default void formatWatermark(emo.wp.control.WordControl word, java.util.Vector a1) {
        }
        default int getQuickOptionRes(boolean expanded) {
            return 0;
        }
        default java.lang.String getTitle() {
            return null;
        }
        default android.view.View getView() {
            return null;
        }
        default void insertChart(emo.wp.control.WordControl word, int[] a1) {
        }
        default void insertFTColumn(emo.wp.control.WordControl word, boolean a1) {
        }
        default void insertFTRow(emo.wp.control.WordControl word, boolean a1) {
        }
        default void mergeFTCell(emo.wp.control.WordControl word) {
        }
        default void onQuickOptionClicked(android.view.View view) {
        }
        default void onQuickOptionClicked(int id) {
        }
        default void prepareShow() {
        }
        default void removeFTColumn(emo.wp.control.WordControl word) {
        }
        default void removeFTRow(emo.wp.control.WordControl word) {
        }
        default void removeFTTable(emo.wp.control.WordControl word) {
        }
        default void setParam(java.lang.Object params) {
        }
        default void showReviewStat(emo.wp.control.WordControl word, int a1) {
        }
        default void splitFTCell(emo.wp.control.WordControl word, int a1, int a2, boolean a3) {
        }
        default void viewPageHeaderAndFooter(emo.wp.control.WordControl word, int a1) {
        }
    }
}

package com.syrotro;

/** Document engine stand-in: only the members the app calls; see README. */
public class OptionView extends android.view.View {
    public OptionView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public int titleHeight;
    public OptionView(android.content.Context a0) {
        super(a0);
    }
    /** No options are shown, so the panel wraps to no height rather than filling its parent. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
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
        return false;
    }
    public void makeOptionItemVisible(int a0) {
    }
    public boolean optionBack() {
        return false;
    }
    public void refreshCurrentOption() {
    }
    public void setCallback(com.syrotro.ViewControllerBase a0) {
    }
    public void setExpanded(boolean a0) {
    }
    public void setExpanded(boolean a0, boolean a1) {
    }
    public void setMainOptions(int a0) {
    }
    public void setMainOptions(int a0, int a1) {
    }
    public void showOptionDetail(com.syrotro.OptionView.OptionInterface a0) {
    }
    public void showOptionMain(com.syrotro.OptionView.OptionInterface a0) {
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

package com.syrotro.txtreader;

/**
 * What the reader's views report to the screen that shows them: layout and page changes, taps on
 * the left, right and centre of a turned page, scrolling and dragging, and a text selection.
 */
public interface TxtEventListener {

    enum CallbackType {
        LayoutChange, CurrentPageChange, Onclick_Left, Onclick_Right, Onclick_Center
    }

    void onCallback(CallbackType type);

    /** The pages in view are drawn. */
    void onViewPageLoadFinished();

    /** The selection handles are shown. */
    void onShowSelectedAnchor();

    /** The view scrolled to the given vertical position. */
    void onScrolling(int scrollY);

    /** The position label may go (scrolling stopped for a while). */
    void onPageNumberDismiss();

    /** A drag moves the view to the given position; false stops it. */
    boolean onDragging(int y);

    void onDraggingEnd();

    /** Text is selected: the screen offers its actions (copy, select all). */
    void showTextSelectedDialog(TextSelectedInfo info);
}

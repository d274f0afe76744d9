/*
 * Callbacks from a document view about page layout, taps, dragging and scrolling. Each has a
 * default body, so a listener overrides only the events it needs; onDragging answers false unless
 * overridden.
 */
package com.pdfview.listener;

/** Document engine stand-in: only the members the app calls; see README. */
public interface DocumentViewListener {
    default void fireEventSheetView(int id) {
    }
    default void onCurrentPageIndex(int index) {
    }
    default void onDocumentViewDisposed() {
    }
    default void onDocumentViewPageLayout(int page) {
    }
    default void onDocumentViewSingleTapConfirmed() {
    }
    default boolean onDragging(int a0) {
        return false;
    }
    default void onDraggingEnd() {
    }
    default void onPageNumberDismiss() {
    }
    default void onScrolling(int position) {
    }
    default void onScrollingStopped() {
    }
    default void onScrollingTopOrBottom(boolean top) {
    }
}

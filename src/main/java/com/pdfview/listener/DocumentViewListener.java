package com.pdfview.listener;

/** Document engine stand-in: only the members the app calls; see README. */
public interface DocumentViewListener {
    default void fireEventSheetView(int a0) {
    }
    default void onCurrentPageIndex(int a0) {
    }
    default void onDocumentViewDisposed() {
    }
    default void onDocumentViewPageLayout(int a0) {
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
    default void onScrolling(int a0) {
    }
    default void onScrollingStopped() {
    }
    default void onScrollingTopOrBottom(boolean a0) {
    }
}

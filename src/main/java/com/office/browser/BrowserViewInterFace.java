/*
 * Declares what the app asks of a document's read view: page index, zoom, ink flag, resizing and
 * disposal. Only isShown is abstract, and an implementing View subclass already has it; every
 * other method gives 0, 0.0, false, null or no action.
 */
package com.office.browser;

/** Document engine stand-in: only the members the app calls; see README. */
public interface BrowserViewInterFace {
    default void ConfigurationChanged() {
    }
    default void dispose() {
    }
    default com.office.browser.MyGallery getMyGallery() {
        return null;
    }
    default int getPageIndex() {
        return 0;
    }
    default double getZoomValue() {
        return 0d;
    }
    default boolean isInkModify() {
        return false;
    }
    default void resizeView() {
    }
    default void setInkModifyFlag(boolean inkModify) {
    }
    default void setPageIndex(int pageIndex) {
    }
    default void setZoomValue(java.lang.Object zoom) {
    }
    boolean isShown();
}

/*
 * Gives a drawing view's mediator default behaviour for pen marking, the rubber window, selection,
 * margins and setup. Every default does nothing or returns null, 0 or false, so an implementer
 * overrides only what it supports.
 */
package emo.graphics.control;

/** Document engine stand-in: only the members the app calls; see README. */
public interface MainMediator {
    default void endMark() {
    }
    default java.lang.Object getMarkLineWidth() {
        return null;
    }
    default int getMarkPenType() {
        return 0;
    }
    default boolean getMarkRubberMode() {
        return false;
    }
    default java.lang.Object getMarkTexture() {
        return null;
    }
    default emo.api.shape.DrawObject[] getSelectedObjectsAndComment(int a0) {
        return null;
    }
    /**
     * T is inferred at each call site, so the null default fits whatever ShapeView subtype the
     * caller assigns it to, with no cast.
     */
    default <T extends emo.api.shape.ShapeView> T getView() {
        return null;
    }
    default void initData() {
    }
    default java.lang.Object isMarkHide() {
        // This getter returns Object, so callers get null rather than a Boolean and must check for
        // it.
        return null;
    }
    default void method_formatTextMargin(float top, float bottom, float left, float right) {
    }
    default void setMarkHide(java.lang.Boolean hide, boolean a1) {
    }
    default void setMarkLineStyle(float width) {
    }
    default void setMarkRubberMode(boolean rubber) {
    }
    default void setMarkTexture(com.android.b.a.g color) {
    }
    default void showRubberWindow() {
    }
    default void startMark() {
    }
    default void stopRubberWindow() {
    }
    default void stopRubberWindow(boolean a0) {
    }
}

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
    default <T extends emo.api.shape.ShapeView> T getView() {
        return null;
    }
    default void initData() {
    }
    default java.lang.Object isMarkHide() {
        return null;
    }
    default void method_formatTextMargin(float a0, float a1, float a2, float a3) {
    }
    default void setMarkHide(java.lang.Boolean a0, boolean a1) {
    }
    default void setMarkLineStyle(float a0) {
    }
    default void setMarkRubberMode(boolean a0) {
    }
    default void setMarkTexture(com.android.b.a.g a0) {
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

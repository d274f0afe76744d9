package emo.main;

/**
 * Document engine stand-in: only the members the app calls; see README. The scroll of a document's
 * view for the desk's scroll bars: the view's scroll position over what it draws (its range, in
 * pixels, at least the view's size).
 */
public class ViewScroll implements com.syrotro.office.IYozoApplication.AppScrollInterface {
    private final android.view.View view;
    private final java.util.function.ToIntFunction<Boolean> range;

    public ViewScroll(android.view.View view, java.util.function.ToIntFunction<Boolean> range) {
        this.view = view;
        this.range = range;
    }
    @Override
    public void scrollTo(int hOffset, int vOffset) {
        view.scrollTo(hOffset, vOffset);
    }
    @Override
    public int getScrollOffset(boolean horizontal) {
        return horizontal ? view.getScrollX() : view.getScrollY();
    }
    @Override
    public int getThumbExtent(boolean horizontal) {
        return horizontal ? view.getWidth() : view.getHeight();
    }
    @Override
    public int getScrollRange(boolean horizontal) {
        return Math.max(getThumbExtent(horizontal), range.applyAsInt(horizontal));
    }
    @Override
    public void setCallback(com.syrotro.office.IYozoApplication.AppScrollCallback callback) {
        if (callback != null) {
            callback.onAppScrollParamChanged(this, true, true);
        }
    }
}

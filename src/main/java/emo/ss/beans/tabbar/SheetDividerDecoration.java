package emo.ss.beans.tabbar;

/** Document engine stand-in: only the members the app calls; see README. */
public class SheetDividerDecoration extends androidx.recyclerview.widget.RecyclerView.ItemDecoration {
    public SheetDividerDecoration() {
        super();
    }
    public SheetDividerDecoration(android.content.Context context, int orientation) {
        super();
    }
    public void setDivider(android.graphics.drawable.Drawable divider) {
    }
}

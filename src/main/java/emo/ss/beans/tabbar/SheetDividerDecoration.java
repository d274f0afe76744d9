package emo.ss.beans.tabbar;

/** Document engine stand-in: only the members the app calls; see README. */
public class SheetDividerDecoration extends androidx.recyclerview.widget.RecyclerView.ItemDecoration {
    public SheetDividerDecoration() {
        super();
    }
    public SheetDividerDecoration(android.content.Context a0, int a1) {
        super();
    }
    public void setDivider(android.graphics.drawable.Drawable a0) {
    }
}

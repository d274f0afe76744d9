package emo.ss.beans.tabbar;

/** Document engine stand-in: only the members the app calls; see README. */
public class MaxListView extends android.view.View {
    public MaxListView(android.content.Context a0) {
        super(a0);
    }
    public MaxListView(android.content.Context a0, android.util.AttributeSet a1) {
        super(a0, a1);
    }
    public void setAdapter(android.widget.BaseAdapter a0) {
    }
    public void setListViewHeight(int a0) {
    }
    public void setOnItemClickListener(java.lang.Object a0) {
    }
}

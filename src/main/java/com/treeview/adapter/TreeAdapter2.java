package com.treeview.adapter;

/** Document engine stand-in: only the members the app calls; see README. */
public class TreeAdapter2<T> extends android.widget.BaseAdapter {
    public TreeAdapter2() {
    }
    public TreeAdapter2(com.syrotro.AppFrameActivityAbstract a0, android.widget.ListView a1, java.util.List<?> a2, int a3) throws java.lang.IllegalAccessException {
    }
    public void setData(java.util.List<emo.main.MainApp.WPDocumentStructureParam> a0) {
    }
    public void setOnExpandOrCollapseListener(OnExpandOrCollapseListener a0) {
    }
    public void setOnNodeClickListener(java.lang.Object a0) {
    }
    public int getCount() {
        return 0;
    }
    public java.lang.Object getItem(int a0) {
        return null;
    }
    public long getItemId(int a0) {
        return 0L;
    }
    public android.view.View getView(int a0, android.view.View a1, android.view.ViewGroup a2) {
        return null;
    }

    public static interface OnExpandOrCollapseListener {
        default android.view.View getView() {
            return null;
        }
        default void onExpandOrCollapse() {
        }
    }
}

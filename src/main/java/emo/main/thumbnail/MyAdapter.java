package emo.main.thumbnail;

/** Document engine stand-in: only the members the app calls; see README. */
public class MyAdapter implements android.widget.ListAdapter {
    public MyAdapter() {
    }
    public MyAdapter(com.syrotro.AppFrameActivityAbstract a0, java.util.List<java.lang.String> a1, int a2) {
    }
    public void notifyDataSetChanged() {
    }
    public void registerDataSetObserver(android.database.DataSetObserver a0) {
    }
    public void unregisterDataSetObserver(android.database.DataSetObserver a0) {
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
    public boolean hasStableIds() {
        return false;
    }
    public android.view.View getView(int a0, android.view.View a1, android.view.ViewGroup a2) {
        return null;
    }
    public int getItemViewType(int a0) {
        return 0;
    }
    public int getViewTypeCount() {
        return 0;
    }
    public boolean isEmpty() {
        return false;
    }
    public boolean areAllItemsEnabled() {
        return false;
    }
    public boolean isEnabled(int a0) {
        return false;
    }
}

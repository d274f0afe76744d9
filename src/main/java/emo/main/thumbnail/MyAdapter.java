package emo.main.thumbnail;

/** Document engine stand-in: only the members the app calls; see README. */
public class MyAdapter extends android.widget.BaseAdapter {
    public MyAdapter() {
    }
    public MyAdapter(com.syrotro.AppFrameActivityAbstract a0, java.util.List<java.lang.String> a1, int a2) {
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
}

/*
 * A list adapter that reports no items; its constructors keep none of their arguments.
 */
package emo.main.thumbnail;

/** Document engine stand-in: only the members the app calls; see README. */
public class MyAdapter extends android.widget.BaseAdapter {
    public MyAdapter() {
    }
    public MyAdapter(com.syrotro.AppFrameActivityAbstract activity, java.util.List<java.lang.String> data, int layoutId) {
    }
    /**
     * A count of zero means a list asks for no rows, so the null getView is not reached.
     */
    public int getCount() {
        return 0;
    }
    public java.lang.Object getItem(int position) {
        return null;
    }
    public long getItemId(int position) {
        return 0L;
    }
    public android.view.View getView(int position, android.view.View convertView, android.view.ViewGroup parent) {
        return null;
    }
}

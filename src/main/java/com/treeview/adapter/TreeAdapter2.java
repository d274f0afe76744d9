/*
 * Shows a document's structure entries in a ListView, one TextView per entry, indented by its
 * level. A tap on a row reports that entry's start offset to the node click listener. The click
 * handler reads the entries and the listener only when the tap happens, so setData and
 * setOnNodeClickListener may be called after construction.
 */
package com.treeview.adapter;

/** Document engine stand-in: only the members the app calls; see README. */
public class TreeAdapter2<T> extends android.widget.BaseAdapter {
    private android.content.Context context;
    /**
     * Starts empty, so getCount returns 0 until setData is called.
     */
    private java.util.List<emo.main.MainApp.WPDocumentStructureParam> nodes = java.util.Collections.emptyList();
    private com.treeview.node.listener.TreeListeners.OnNodeClickListener nodeClickListener;

    public TreeAdapter2() {
    }
    /** The document's headings in the list, each indented by its level; a tap on one tells the node listener. */
    public TreeAdapter2(com.syrotro.AppFrameActivityAbstract activity, android.widget.ListView listView, java.util.List<?> data, int a3) throws java.lang.IllegalAccessException {
        context = activity;
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (nodeClickListener != null) {
                java.util.HashMap<Integer, Long> values = new java.util.HashMap<>();
                // The map holds a single entry keyed by the row. For example, a tap on row 2 whose
                // entry starts at offset 1500 sends {2=1500} and TreeNode(2).
                values.put(position, nodes.get(position).getStartOffset());
                nodeClickListener.onClick(values, new com.treeview.node.TreeNode(position), position);
            }
        });
    }
    public void setData(java.util.List<emo.main.MainApp.WPDocumentStructureParam> data) {
        // Copies the list, so later changes to the caller's list don't alter the rows until
        // setData is called again.
        nodes = new java.util.ArrayList<>(data);
    }
    public void setOnExpandOrCollapseListener(OnExpandOrCollapseListener listener) {
    }
    public void setOnNodeClickListener(java.lang.Object listener) {
        // The argument is cast, so any other type throws ClassCastException. Null is accepted and
        // makes taps do nothing.
        nodeClickListener = (com.treeview.node.listener.TreeListeners.OnNodeClickListener) listener;
    }
    public int getCount() {
        return nodes.size();
    }
    public java.lang.Object getItem(int position) {
        return nodes.get(position);
    }
    public long getItemId(int position) {
        return position;
    }
    public android.view.View getView(int position, android.view.View convertView, android.view.ViewGroup parent) {
        // Reuses the recycled row only when it is a TextView.
        android.widget.TextView text = convertView instanceof android.widget.TextView ? (android.widget.TextView) convertView : new android.widget.TextView(context);
        emo.main.MainApp.WPDocumentStructureParam node = nodes.get(position);
        text.setText(node.getText().trim());
        text.setTextSize(15);
        // The left padding is 24 plus 32 for each level past the first: level 1 gives 24, level 3
        // gives 88.
        text.setPadding(24 + 32 * (node.getLevel() - 1), 20, 24, 20);
        return text;
    }

    public static interface OnExpandOrCollapseListener {
        default android.view.View getView() {
            return null;
        }
        default void onExpandOrCollapse() {
        }
    }
}

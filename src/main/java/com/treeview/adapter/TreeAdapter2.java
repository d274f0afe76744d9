package com.treeview.adapter;

/** Document engine stand-in: only the members the app calls; see README. */
public class TreeAdapter2<T> extends android.widget.BaseAdapter {
    private android.content.Context context;
    private java.util.List<emo.main.MainApp.WPDocumentStructureParam> nodes = java.util.Collections.emptyList();
    private com.treeview.node.listener.TreeListeners.OnNodeClickListener nodeClickListener;

    public TreeAdapter2() {
    }
    /** The document's headings in the list, each indented by its level; a tap on one tells the node listener. */
    public TreeAdapter2(com.syrotro.AppFrameActivityAbstract a0, android.widget.ListView a1, java.util.List<?> a2, int a3) throws java.lang.IllegalAccessException {
        context = a0;
        a1.setOnItemClickListener((parent, view, position, id) -> {
            if (nodeClickListener != null) {
                java.util.HashMap<Integer, Long> values = new java.util.HashMap<>();
                values.put(position, nodes.get(position).getStartOffset());
                nodeClickListener.onClick(values, new com.treeview.node.TreeNode(position), position);
            }
        });
    }
    public void setData(java.util.List<emo.main.MainApp.WPDocumentStructureParam> a0) {
        nodes = new java.util.ArrayList<>(a0);
    }
    public void setOnExpandOrCollapseListener(OnExpandOrCollapseListener a0) {
    }
    public void setOnNodeClickListener(java.lang.Object a0) {
        nodeClickListener = (com.treeview.node.listener.TreeListeners.OnNodeClickListener) a0;
    }
    public int getCount() {
        return nodes.size();
    }
    public java.lang.Object getItem(int a0) {
        return nodes.get(a0);
    }
    public long getItemId(int a0) {
        return a0;
    }
    public android.view.View getView(int a0, android.view.View a1, android.view.ViewGroup a2) {
        android.widget.TextView text = a1 instanceof android.widget.TextView ? (android.widget.TextView) a1 : new android.widget.TextView(context);
        emo.main.MainApp.WPDocumentStructureParam node = nodes.get(a0);
        text.setText(node.getText().trim());
        text.setTextSize(15);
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

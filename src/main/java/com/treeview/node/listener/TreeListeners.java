package com.treeview.node.listener;

/** Document engine stand-in: only the members the app calls; see README. */
public class TreeListeners {
    public TreeListeners() {
    }

    public static class OnNodeClickListener {
        public OnNodeClickListener() {
        }
        public void onClick(java.util.HashMap<java.lang.Integer,java.lang.Long> nodeValues, com.treeview.node.TreeNode node, int position) {
        }
    }
}

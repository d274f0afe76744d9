package com.treeview.node;

/** Document engine stand-in: only the members the app calls; see README. */
public class TreeNode {
    public TreeNode() {
    }
    public java.lang.Object getId() {
        return null;
    }
}

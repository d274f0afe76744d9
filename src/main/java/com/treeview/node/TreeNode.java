package com.treeview.node;

/** Document engine stand-in: only the members the app calls; see README. */
public class TreeNode {
    private Integer id;

    public TreeNode() {
    }
    public TreeNode(int id) {
        this.id = id;
    }
    public java.lang.Object getId() {
        return id;
    }
}

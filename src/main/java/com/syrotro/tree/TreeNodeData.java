/*
 * Holds one catalogue entry, which TreeAdapter reads to build and draw its list.
 */
package com.syrotro.tree;

import java.util.List;

/** One entry of a catalogue (PDF outline): title, page (0-based), level (1 = top), sub-entries. */
public class TreeNodeData {
    private String name;
    private int pageNum;
    private int treeLevel;
    /**
     * Starts false, so a new tree shows only its roots until arrows are tapped.
     */
    private boolean expanded;
    /**
     * May be null; the adapter treats null like an empty list, with no arrow and no children
     * shown.
     */
    private List<TreeNodeData> subset;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getTreeLevel() {
        return treeLevel;
    }

    public void setTreeLevel(int treeLevel) {
        this.treeLevel = treeLevel;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public List<TreeNodeData> getSubset() {
        return subset;
    }

    public void setSubset(List<TreeNodeData> subset) {
        this.subset = subset;
    }
}

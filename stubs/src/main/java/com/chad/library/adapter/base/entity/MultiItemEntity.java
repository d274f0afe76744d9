package com.chad.library.adapter.base.entity;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.9.x, which no registry serves: a list item that says which
 * item type (layout) it is shown with.
 */
public interface MultiItemEntity {
    int getItemType();
}

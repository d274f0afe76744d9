package com.scwang.smartrefresh.layout.listener;

/**
 * Stand-in for the SmartRefreshLayout 1.1.x library, which no registry serves: both refresh and
 * load-more callbacks.
 */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}

package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x's layout interface, as its refresh listener receives it.
 */
public interface RefreshLayout {
    RefreshLayout finishRefresh();
}

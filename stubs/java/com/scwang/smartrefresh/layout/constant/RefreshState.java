// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout.constant.RefreshState):
// what a SmartRefreshLayout is doing.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    /** Idle. */
    None,
    /** Waiting for finishRefresh(). */
    Refreshing,
    /** Waiting for finishLoadMore(). */
    Loading
}

// A small working replacement of SmartRefreshLayout 1.0.5's API subset this project calls, written from this
// project's callers: the states of the pull-down refresh.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, RefreshFinish
}

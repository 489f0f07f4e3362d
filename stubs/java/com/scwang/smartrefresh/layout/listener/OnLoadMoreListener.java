// A small working replacement of SmartRefreshLayout 1.0.5's API subset this project calls, written from this
// project's callers: the load-more callback (this replacement has no pull-up: every caller disables load-more).
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}

// A small working replacement of SmartRefreshLayout 1.0.5's API subset this project calls, written from this
// project's callers: called once on the main thread when a pull-down passes the threshold.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}

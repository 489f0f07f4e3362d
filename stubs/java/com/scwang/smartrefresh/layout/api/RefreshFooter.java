// A small working replacement of SmartRefreshLayout 1.0.5's API subset this project calls, written from this
// project's callers: a footer view (held only: this replacement has no pull-up).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();
}

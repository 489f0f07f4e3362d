// A small working replacement of SmartRefreshLayout 1.0.5's API subset this project calls, written from this
// project's callers: the classic header (state text and last update time) and its static labels, which the app sets for
// localisation. REFRESH_HEADER_LASTTIME is a SimpleDateFormat pattern, as in the library.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends LinearLayout implements RefreshHeader {
    public static String REFRESH_HEADER_PULLDOWN = "Pull down to refresh";
    public static String REFRESH_HEADER_REFRESHING = "Refreshing...";
    public static String REFRESH_HEADER_LOADING = "Loading...";
    public static String REFRESH_HEADER_RELEASE = "Release to refresh";
    public static String REFRESH_HEADER_FINISH = "Refresh finished";
    public static String REFRESH_HEADER_FAILED = "Refresh failed";
    public static String REFRESH_HEADER_LASTTIME = "'Last update' M-d HH:mm";

    private final TextView title;
    private final TextView lastUpdate;

    public ClassicsHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setMinimumHeight(DensityUtil.dp2px(60));
        // The library's header also shows an arrow and a progress image; this stub shows only the
        // title text and, after a finished refresh, the update time.
        title = new TextView(context);
        title.setText(REFRESH_HEADER_PULLDOWN);
        lastUpdate = new TextView(context);
        lastUpdate.setVisibility(GONE);
        addView(title);
        addView(lastUpdate);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case ReleaseToRefresh:
                title.setText(REFRESH_HEADER_RELEASE);
                break;
            case Refreshing:
                title.setText(REFRESH_HEADER_REFRESHING);
                break;
            case RefreshFinish:
                title.setText(REFRESH_HEADER_FINISH);
                lastUpdate.setText(formatNow());
                lastUpdate.setVisibility(VISIBLE);
                break;
            default:
                title.setText(REFRESH_HEADER_PULLDOWN);
        }
    }

    private static String formatNow() {
        try {
            return new SimpleDateFormat(REFRESH_HEADER_LASTTIME, Locale.getDefault()).format(new Date());
        } catch (IllegalArgumentException notAPattern) {
            return REFRESH_HEADER_LASTTIME + " " + new SimpleDateFormat("M-d HH:mm", Locale.getDefault()).format(new Date());
        }
    }
}

/*
 * Application subclass that, in onCreate, publishes itself and its context through static getters,
 * starts crash reporting, opens the ipBroadcast.db database behind one shared DaoSession,
 * localizes the pull-to-refresh texts and registers a foreground listener. That listener restarts
 * the WebSocket service when the app returns to the foreground with a cached host IP, a connection
 * status of 1 and the service not running. Until onCreate has run, getContext and getDaoInstant
 * return null and getInstance throws.
 */
package com.branevia.ipnewprotocol.application;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.bean.dao.DaoMaster;
import com.branevia.ipnewprotocol.bean.dao.DaoSession;
import com.branevia.ipnewprotocol.cache.AppDataCache;
import com.branevia.ipnewprotocol.channels.ForegroundCallbacksControl;
import com.branevia.ipnewprotocol.channels.websocket.MyWebSocketClient;
import com.branevia.ipnewprotocol.channels.websocket.WebSocketTool;
import com.branevia.ipnewprotocol.utils.AppUtil;
import com.branevia.ipnewprotocol.utils.LanguageJudgeUtil;
import com.branevia.ipnewprotocol.utils.StringUtil;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Locale;

import ren.solid.skinloader.application.SkinBaseApplication;

public class IPBroadcastApplication extends SkinBaseApplication {
    private static Context context = null;
    private static IPBroadcastApplication application = null;
    private static DaoSession daoSession;

    /**
     * Throws instead of returning null when called before onCreate has stored the instance, so a
     * caller that runs too early fails at once.
     */
    public static synchronized IPBroadcastApplication getInstance() {
        if (application == null){
            throw new IllegalStateException("Application is not created.");
        }
        return application;
    }

    private static int currentLanguage=0;

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance and context are stored before the database and listener setup, because the
        // foreground callback later reads them through getInstance.
        application = this;
        context = getApplicationContext();
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        setupDatabase();
        resetHeaderText();
        initAppStatusListener();
    }

    public void resetHeaderText(){
        // Reads the saved multi_language key and maps it to a Locale, so every text below is
        // looked up in that locale rather than the system one. The targets are static fields of
        // ClassicsHeader and ClassicsFooter, so one call relabels them all, and the public method
        // can be run again after the saved language changes.
        Locale locale = LanguageJudgeUtil.getLocale(AppDataCache.getInstance().getString("multi_language"));
        ClassicsHeader.REFRESH_HEADER_PULLDOWN = LanguageJudgeUtil.getStringWithLocale(this, R.string.header_pull_can_refresh, locale);
        ClassicsHeader.REFRESH_HEADER_REFRESHING = LanguageJudgeUtil.getStringWithLocale(this, R.string.header_refreshing, locale);
        ClassicsHeader.REFRESH_HEADER_LOADING = LanguageJudgeUtil.getStringWithLocale(this, R.string.header_loading, locale);
        ClassicsHeader.REFRESH_HEADER_RELEASE = LanguageJudgeUtil.getStringWithLocale(this, R.string.header_release_refresh_immediately, locale);
        ClassicsHeader.REFRESH_HEADER_FINISH = LanguageJudgeUtil.getStringWithLocale(this, R.string.header_refresh_over, locale);
        ClassicsHeader.REFRESH_HEADER_FAILED = LanguageJudgeUtil.getStringWithLocale(this, R.string.header_refresh_error, locale);
        ClassicsHeader.REFRESH_HEADER_LASTTIME= LanguageJudgeUtil.getStringWithLocale(this, R.string.header_last_update, locale);

        ClassicsFooter.REFRESH_FOOTER_PULLUP = LanguageJudgeUtil.getStringWithLocale(this, R.string.footer_pull_up_load_more, locale);
        ClassicsFooter.REFRESH_FOOTER_RELEASE = LanguageJudgeUtil.getStringWithLocale(this, R.string.footer_release_now_load, locale);
        // The footer's loading and refreshing texts reuse the header strings.
        ClassicsFooter.REFRESH_FOOTER_LOADING = LanguageJudgeUtil.getStringWithLocale(this, R.string.header_loading, locale);
        ClassicsFooter.REFRESH_FOOTER_REFRESHING = LanguageJudgeUtil.getStringWithLocale(this, R.string.header_refreshing, locale);
        ClassicsFooter.REFRESH_FOOTER_FINISH = LanguageJudgeUtil.getStringWithLocale(this, R.string.footer_load_over, locale);
        ClassicsFooter.REFRESH_FOOTER_FAILED = LanguageJudgeUtil.getStringWithLocale(this, R.string.footer_load_error, locale);
        ClassicsFooter.REFRESH_FOOTER_ALLLOADED = LanguageJudgeUtil.getStringWithLocale(this, R.string.footer_no_more_data, locale);
    }

    private void initAppStatusListener() {
        ForegroundCallbacksControl.init(this).addListener(new ForegroundCallbacksControl.Listener() {
            @Override
            public void onBecameForeground() {

                // All three checks must hold: the status equals 1, the service named by
                // AppUtil.SERVICE_NAME is not running, and a host IP is cached. The status is set
                // to 0 before the service is started.
                if (MyWebSocketClient.Companion.getConnectionSuccessStatus()==1
                        && !AppUtil.isServiceRunning(IPBroadcastApplication.getInstance(), AppUtil.SERVICE_NAME)
                        && !StringUtil.isEmpty(AppDataCache.getInstance().getString("hostIp"))){
                    MyWebSocketClient.Companion.setConnectionSuccessStatus(0);
                    WebSocketTool.Companion.startWebSocketService();
                }

            }

            @Override
            public void onBecameBackground() {

            }
        });
    }

    public static Context getContext() {return context;}
    private void setupDatabase() {
        // DevOpenHelper opens or creates ipBroadcast.db. The writable handle feeds a DaoMaster,
        // and its session is kept statically for the process and handed out by getDaoInstant.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "ipBroadcast.db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    public static DaoSession getDaoInstant() {
        return daoSession;
    }
}

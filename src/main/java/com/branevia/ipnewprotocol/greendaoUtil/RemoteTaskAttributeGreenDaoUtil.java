/*
 * Keeps engine records and display-property records in two greenDAO tables behind one lazily
 * created instance. Each insert method replaces its whole table in a single transaction: existing
 * rows are deleted, then each list item is inserted. The query methods load every row of their
 * table, giving an empty list when none are stored.
 */
package com.branevia.ipnewprotocol.greendaoUtil;

import android.util.Log;

import com.branevia.ipnewprotocol.application.IPBroadcastApplication;
import com.branevia.ipnewprotocol.bean.dao.DaoSession;
import com.branevia.ipnewprotocol.bean.dao.DisplayPropsDao;
import com.branevia.ipnewprotocol.bean.dao.EngineDao;

import java.util.List;

/**
 * 存储引擎信息和远程任务分屏布局信息
 */
public class RemoteTaskAttributeGreenDaoUtil {

    private static RemoteTaskAttributeGreenDaoUtil infoGreenDaoUtil;

    public static RemoteTaskAttributeGreenDaoUtil getInstance() {
        if (infoGreenDaoUtil == null) {
            synchronized (TerminalGreenDaoUtil.class) {
                if (infoGreenDaoUtil == null) {
                    infoGreenDaoUtil = new RemoteTaskAttributeGreenDaoUtil();
                }
            }
        }
        return infoGreenDaoUtil;
    }

    /**
     * 插入引擎信息，先清空已有数据
     *
     * @param engineDaoList 引擎信息
     */
    public void insertEngineInfo(final List<EngineDao> engineDaoList) {
        final DaoSession daoSession = IPBroadcastApplication.getDaoInstant();
        daoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                List<EngineDao> daoList = daoSession.queryBuilder(EngineDao.class).list();
                // Existing rows are loaded only to decide whether deleteAll is needed.
                if (daoList != null && daoList.size() > 0) {
                    daoSession.getEngineDaoDao().deleteAll();
                }
                // Unlike the group and endpoint helpers, a null or empty list still runs the
                // delete above, leaving the table empty.
                if (engineDaoList != null && engineDaoList.size() > 0) {
                    for (EngineDao engineDao : engineDaoList) {
                        daoSession.insert(engineDao);
                    }
                }

            }
        });
    }

    /**
     * Same replace-all pattern for display properties; each insert returns the new row id, which
     * is logged.
     */
    public void insertDisplayPropsInfo(final List<DisplayPropsDao> displayPropsDaoList) {
        final DaoSession daoSession = IPBroadcastApplication.getDaoInstant();
        daoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                List<DisplayPropsDao> daoList = daoSession.queryBuilder(DisplayPropsDao.class).list();
                if (daoList != null && daoList.size() > 0) {
                    daoSession.getDisplayPropsDaoDao().deleteAll();
                }
                if (displayPropsDaoList != null && displayPropsDaoList.size() > 0) {
                    for (DisplayPropsDao displayPropsDao : displayPropsDaoList) {
                        long l = daoSession.insert(displayPropsDao);
                        Log.i("fefee", "run: " + l);
                    }
                }

            }
        });
    }

    //查询引擎信息
    public List<EngineDao> queryCurEngineInfo() {
        return IPBroadcastApplication.getDaoInstant().loadAll(EngineDao.class);
    }

    public List<DisplayPropsDao> queryCurDisplayPropsInfo() {
        return IPBroadcastApplication.getDaoInstant().loadAll(DisplayPropsDao.class);
    }







}

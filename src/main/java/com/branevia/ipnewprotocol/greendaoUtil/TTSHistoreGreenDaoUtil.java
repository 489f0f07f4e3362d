/*
 * Stores TTS history entries as TTSHistoryBean rows in the shared greenDAO session, through one
 * lazily created instance. Inserts and updates each run in their own transaction. Reads either
 * load every row or filter by server IP and user account together. Deletes go by the entry's Id or
 * clear the whole table.
 */
package com.branevia.ipnewprotocol.greendaoUtil;

import com.branevia.ipnewprotocol.application.IPBroadcastApplication;
import com.branevia.ipnewprotocol.bean.dao.DaoSession;
import com.branevia.ipnewprotocol.bean.dao.TTSHistoryBean;
import com.branevia.ipnewprotocol.bean.dao.TTSHistoryBeanDao;

import java.util.List;

public class TTSHistoreGreenDaoUtil {
    private static TTSHistoreGreenDaoUtil ttsHistoreGreenDaoUtil;

    public static TTSHistoreGreenDaoUtil getInstance(){
        if(ttsHistoreGreenDaoUtil == null){
            synchronized (TTSHistoreGreenDaoUtil.class){
                if(ttsHistoreGreenDaoUtil == null){
                    ttsHistoreGreenDaoUtil = new TTSHistoreGreenDaoUtil();
                }
            }
        }
        return ttsHistoreGreenDaoUtil;
    }

    /**
     * 插入数据
     * @param ttsHistoryBean
     */
    public void insertTTSHistoryArray(final TTSHistoryBean ttsHistoryBean){
        final DaoSession daoSession = IPBroadcastApplication.getDaoInstant();
        daoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                // A plain insert is used, so a failure such as a key clash makes runInTx roll back
                // and rethrow to the caller.
                daoSession.insert(ttsHistoryBean);
            }
        });
    }

    /**
     * 更新数据
     * @param ttsHistoryBean
     */
    public void updateTTSHistoryArray(final TTSHistoryBean ttsHistoryBean){
        try {
            // Unlike the insert, any failure here, including one from runInTx, is caught and only
            // printed. Callers therefore cannot tell whether the row changed.
            IPBroadcastApplication.getDaoInstant().runInTx((new Runnable() {
                @Override
                public void run() {
                    IPBroadcastApplication.getDaoInstant().update(ttsHistoryBean);
                }
            }));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取所有数据
     * @return
     */
    public List<TTSHistoryBean> queryAllTTSHistoryArray(){
        return IPBroadcastApplication.getDaoInstant().loadAll(TTSHistoryBean.class);
    }

    /**
     * 根据条件查询数据
     * @return
     */
    public List<TTSHistoryBean> queryTTSHistoryArrayByCond(String serverIp, String userAccount){
        // where() ANDs both conditions, so a row must match serverIp and userAccount. An empty
        // list comes back when none match.
        return IPBroadcastApplication.getDaoInstant()
                .queryBuilder(TTSHistoryBean.class)
                .where(TTSHistoryBeanDao.Properties.ServerIp.eq(serverIp),
                        TTSHistoryBeanDao.Properties.UserAccount.eq(userAccount))
                .list();
    }

    /**
     * 删除数据
     */
    public void delHistoryData(TTSHistoryBean ttsHistoryBean){
        // Looks the row up by the bean's Id first, so deleting an entry that is already gone does
        // nothing. More than one match makes unique() throw to the caller.
        TTSHistoryBean historyBean = IPBroadcastApplication.getDaoInstant()
                .queryBuilder(TTSHistoryBean.class)
                .where(TTSHistoryBeanDao.Properties.Id.eq(ttsHistoryBean.getId()))
                .unique();

        if(historyBean != null){
            IPBroadcastApplication.getDaoInstant().delete(historyBean);
        }
    }

    /**
     * 删除整个表中的数据
     */
    public void delAllTTSHistoryArray(){
        // Clears the table without a transaction wrapper. The null check guards the generated Dao
        // getter.
        TTSHistoryBeanDao ttsHistoryBeanDao = IPBroadcastApplication.getDaoInstant().getTTSHistoryBeanDao();
        if (ttsHistoryBeanDao != null) {
            ttsHistoryBeanDao.deleteAll();
        }
    }
}

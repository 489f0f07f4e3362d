/*
 * Manages saved TTS phrases as TTSPhraseBean rows in the shared greenDAO session, through one
 * lazily created instance. Inserts and updates run in transactions. The filtered read by server IP
 * and user account returns its rows with the highest Id first. Deletes work by bean, by raw id,
 * over a list, or across the whole table, and the list delete reuses the single-bean delete, so
 * each element costs one lookup and one delete.
 */
package com.branevia.ipnewprotocol.greendaoUtil;

import com.branevia.ipnewprotocol.application.IPBroadcastApplication;
import com.branevia.ipnewprotocol.bean.dao.DaoSession;
import com.branevia.ipnewprotocol.bean.dao.TTSPhraseBean;
import com.branevia.ipnewprotocol.bean.dao.TTSPhraseBeanDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TTSPhraseGreenDaoUtil {
    private static TTSPhraseGreenDaoUtil ttsPhraseGreenDaoUtil;

    public static TTSPhraseGreenDaoUtil getInstance(){
        if(ttsPhraseGreenDaoUtil == null){
            synchronized (TTSPhraseGreenDaoUtil.class){
                if(ttsPhraseGreenDaoUtil == null){
                    ttsPhraseGreenDaoUtil = new TTSPhraseGreenDaoUtil();
                }
            }
        }
        return ttsPhraseGreenDaoUtil;
    }

    /**
     * 插入数据
     * @param ttsPhraseBean
     */
    public void insertTTSPhraseArray(final TTSPhraseBean ttsPhraseBean){
        final DaoSession daoSession = IPBroadcastApplication.getDaoInstant();
        daoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                // A failing insert makes runInTx roll back and rethrow, so the error reaches the
                // caller.
                daoSession.insert(ttsPhraseBean);
            }
        });
    }

    /**
     * 更新数据
     * @param ttsPhraseBean
     */
    public void updateTTSPhraseArray(final TTSPhraseBean ttsPhraseBean){
        try {
            // Failures are caught and printed, so the caller gets no signal when the update fails.
            IPBroadcastApplication.getDaoInstant().runInTx(new Runnable() {
                @Override
                public void run() {
                    IPBroadcastApplication.getDaoInstant().update(ttsPhraseBean);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取所有数据
     * @return
     */
    public List<TTSPhraseBean> queryAllTTSPhraseArray(){
        return IPBroadcastApplication.getDaoInstant().loadAll(TTSPhraseBean.class);
    }

    /**
     * 根据ip和用户ID查询数据
     * @param severIP
     * @param userId
     * @return
     */
    public List<TTSPhraseBean> queryTTSPhraseByIPAndIds(String severIP, String userId){
        // The query rows are copied into a new ArrayList, so the sort works on a list this method
        // owns rather than on the one the query returned.
        List<TTSPhraseBean> resultList = new ArrayList<>();
        List<TTSPhraseBean> phraseBeanList = IPBroadcastApplication.getDaoInstant().queryBuilder(TTSPhraseBean.class)
                .where(TTSPhraseBeanDao.Properties.ServerIp.eq(severIP)
                        , TTSPhraseBeanDao.Properties.UserAccount.eq(userId))
                .list();
        resultList.addAll(phraseBeanList);

        // Sorts by Id in descending order. For stored ids 3, 7 and 5 the result is 7, 5, 3. Equal
        // ids compare as 0 and keep their relative order.
        Collections.sort(resultList, new Comparator<TTSPhraseBean>() {
            @Override
            public int compare(TTSPhraseBean ttsPhraseBean, TTSPhraseBean t1) {
                if (ttsPhraseBean.getId() > t1.getId()) {
                    return -1;
                } else if (ttsPhraseBean.getId() < t1.getId()) {
                    return 1;
                } else {
                    return 0;
                }
            }
        });

        return resultList;
    }

    /**
     * 删除数据
     */
    public void deleteTTSPhraseData(TTSPhraseBean phraseBean){
        // The lookup by Id means a phrase that was already deleted is skipped silently.
        TTSPhraseBean ttsPhraseBean = IPBroadcastApplication.getDaoInstant().queryBuilder(TTSPhraseBean.class)
                .where(TTSPhraseBeanDao.Properties.Id.eq(phraseBean.getId()))
                .unique();

        if(ttsPhraseBean != null){
            IPBroadcastApplication.getDaoInstant().delete(ttsPhraseBean);
        }
    }

    /**
     * 删除数据
     */
    public void deleteTTSPhraseData(long id){
        // Does the same as the bean overload but takes the id directly, so a caller without a
        // loaded bean can delete. An unknown id does nothing.
        TTSPhraseBean ttsPhraseBean = IPBroadcastApplication.getDaoInstant().queryBuilder(TTSPhraseBean.class)
                .where(TTSPhraseBeanDao.Properties.Id.eq(id))
                .unique();

        if(ttsPhraseBean != null){
            IPBroadcastApplication.getDaoInstant().delete(ttsPhraseBean);
        }
    }

    /**
     * 删除数据
     */
    public void deleteTTSPhraseLists(List<TTSPhraseBean> list){
        // Each element is deleted separately, with no shared transaction, so a failure partway
        // leaves the earlier elements deleted. A null list throws here.
        for(TTSPhraseBean ttsPhraseBean : list){
            deleteTTSPhraseData(ttsPhraseBean);
        }
    }

    /**
     * 删除整个表中的数据
     */
    public void delAllTTSPhraseArray(){
        // Clears the table directly, outside any transaction. The null check guards the generated
        // Dao getter.
        TTSPhraseBeanDao ttsPhraseBeanDao = IPBroadcastApplication.getDaoInstant().getTTSPhraseBeanDao();
        if (ttsPhraseBeanDao != null) {
            ttsPhraseBeanDao.deleteAll();
        }
    }
}

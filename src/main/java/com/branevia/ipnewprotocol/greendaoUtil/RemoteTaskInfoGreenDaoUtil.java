/*
 * Stores and retrieves remote task rows through the application's shared greenDAO session, which
 * each method fetches from IPBroadcastApplication.getDaoInstant() instead of holding it. Callers
 * share one instance from getInstance(). insertMultRemoteTask replaces the stored mp3 tasks with a
 * received list, updateRemoteTaskList edits rows matched by RemoteID, and the delete methods
 * remove rows by TaskID, RemoteID or task type. getRemoteTaskInfoGreenDao turns incoming
 * RemoteTaskInfoBean objects into RemoteTaskInfoGreenDao rows, and getRemoteTaskInfo maps them
 * back. After a batch insert or update, the registered listener is called from inside the
 * transaction.
 */
package com.branevia.ipnewprotocol.greendaoUtil;

import com.branevia.ipnewprotocol.application.IPBroadcastApplication;
import com.branevia.ipnewprotocol.bean.AudioPropBean;
import com.branevia.ipnewprotocol.bean.RemoteTaskInfoBean;
import com.branevia.ipnewprotocol.bean.dao.DaoSession;
import com.branevia.ipnewprotocol.bean.dao.RemoteTaskInfoGreenDao;
import com.branevia.ipnewprotocol.bean.dao.RemoteTaskInfoGreenDaoDao;

import java.util.Arrays;
import java.util.List;

public class RemoteTaskInfoGreenDaoUtil {

    /**
     * Created lazily by getInstance; the lock there is taken only while this is still null.
     */
    private static RemoteTaskInfoGreenDaoUtil remoteTaskGreenDaoUtil = null;
    /**
     * A single callback slot that the batch methods read inside their transactions, so it runs
     * before they commit.
     */
    private RemoteTaskInfoListener taskInfoListener;

    /**
     * Null is checked both before and after taking the class lock, so concurrent first callers
     * build only one instance and later calls skip the lock.
     */
    public static RemoteTaskInfoGreenDaoUtil getInstance(){
        if (remoteTaskGreenDaoUtil == null) {
            synchronized (RemoteTaskInfoGreenDaoUtil.class) {
                if (remoteTaskGreenDaoUtil == null) {
                    remoteTaskGreenDaoUtil = new RemoteTaskInfoGreenDaoUtil();
                }
            }
        }
        return remoteTaskGreenDaoUtil;
    }
    public void insertRemoteTask(RemoteTaskInfoGreenDao bean) {
        // insertOrReplace overwrites a row with the same key instead of failing, and no listener
        // is notified.
        IPBroadcastApplication.getDaoInstant().insertOrReplace(bean);
    }
    /**
     * Synchronized on the singleton, so it never overlaps queryAllRemoteTask or another call of
     * itself. A null or empty list still clears and commits the mp3 rows, but it returns before
     * the listener is called.
     */
    synchronized public void insertMultRemoteTask(final List<RemoteTaskInfoBean> list) {
        try{
            IPBroadcastApplication.getDaoInstant().runInTx(new Runnable() {
                @Override
                public void run() {
                    // Exceptions here are not caught inside the runnable, so they escape runInTx
                    // and roll back whatever was already deleted or inserted. They are then caught
                    // below.
                    // Clearing comes first, so an existing RemoteID blocks an insert only when a
                    // non-mp3 row holds it.
                    deleteAllRemoteForMp3TaskInfo();
                    if (list == null || list.size() == 0) {
                        return;
                    }
                    for (RemoteTaskInfoBean infoBean : list) {
                        // Inserts made earlier in this loop are visible to this query, so a later
                        // bean that repeats an already inserted RemoteID is skipped.
                        List<RemoteTaskInfoGreenDao> dataList = queryTerminalByQueryBuilder(infoBean.getRemoteID());
                        if (dataList.size() == 0) {
                            // Conversion runs before the type check, so a new bean with a null
                            // audio prop throws here even when it is not mp3, and the whole batch
                            // is rolled back.
                            RemoteTaskInfoGreenDao convertedDao = getRemoteTaskInfoGreenDao(infoBean);
                            if ("mp3".equals(convertedDao.getTaskType())) {
                                IPBroadcastApplication.getDaoInstant().insert(convertedDao);
                            }
                        }
                    }
                    if (taskInfoListener != null) {
                        // This runs before runInTx commits, so a listener that throws rolls back
                        // the batch and is then caught below.
                        taskInfoListener.taskInfoListener();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Finds the stored row by TaskID, copies its RemoteID onto the incoming object and updates
     * with that object, so the other fields take the incoming values. Returns false when no row
     * has the TaskID or when any step throws, for example unique() finding several rows for one
     * TaskID.
     */
    public boolean updateRemoteTaskByTaskId(RemoteTaskInfoGreenDao infoGreenDao) {
        try{
            RemoteTaskInfoGreenDao storedDao = IPBroadcastApplication.getDaoInstant().queryBuilder(RemoteTaskInfoGreenDao.class).where(RemoteTaskInfoGreenDaoDao.Properties.TaskID.eq(infoGreenDao.getTaskID())).unique();
            if(storedDao!= null){
                // The incoming object may not carry the stored RemoteID, so it is taken from the
                // row found by TaskID before writing.
                infoGreenDao.setRemoteID(storedDao.getRemoteID());
                IPBroadcastApplication.getDaoInstant().update(infoGreenDao);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * On null or empty input it returns at once, without the listener. Rows are matched by
     * RemoteID; beans that have no stored row are ignored, never inserted.
     */
    public void updateRemoteTaskList(final List<RemoteTaskInfoBean> taskInfoGreenDaoList) {
        if (taskInfoGreenDaoList == null || taskInfoGreenDaoList.size() == 0)
            return;
        try{
            IPBroadcastApplication.getDaoInstant().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (RemoteTaskInfoBean taskInfoBean : taskInfoGreenDaoList) {
                        RemoteTaskInfoGreenDao dao = IPBroadcastApplication.getDaoInstant().queryBuilder(RemoteTaskInfoGreenDao.class)
                                .where(RemoteTaskInfoGreenDaoDao.Properties.RemoteID.eq(taskInfoBean.getRemoteID())).unique();
                        if (dao != null) {
                            // Only the play model, endpoint and music IDs, name, priority and
                            // volume change; task type, TaskID and the TTS and display fields keep
                            // their stored values. A null audio prop throws here and, since
                            // nothing inside catches it, rolls back every update in the batch.
                            dao.setPlay_model(taskInfoBean.getAudioProp().getPlay_model());
                            dao.setEndPointGroupIDs(taskInfoBean.getEndPointGroupIDs());
                            dao.setEndPointIDs(taskInfoBean.getEndPointIDs());
                            dao.setMusicGroupIDs(taskInfoBean.getMusicGroupIDs());
                            dao.setMusicIDs(taskInfoBean.getMusicIDs());
                            dao.setTaskName(taskInfoBean.getTaskName());
                            dao.setPriority(taskInfoBean.getPriority());
                            dao.setVolume(taskInfoBean.getVolume());
                            dao.setPlay_model(taskInfoBean.getAudioProp().getPlay_model());
                            IPBroadcastApplication.getDaoInstant().update(dao);
                        }
                    }
                    // Called inside the transaction even when no bean matched a stored row.
                    if (taskInfoListener != null) {
                        taskInfoListener.taskInfoListener();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Matches on TaskID only and ignores the argument's other fields. Nothing is caught, so
     * several rows with one TaskID make unique() throw to the caller; a missing row does nothing.
     */
    public void deleteRemoteTaskInfo(RemoteTaskInfoGreenDao remoteTaskInfoGreenDao) {
        RemoteTaskInfoGreenDao dao = IPBroadcastApplication.getDaoInstant().queryBuilder(RemoteTaskInfoGreenDao.class).where(RemoteTaskInfoGreenDaoDao.Properties.TaskID.eq(remoteTaskInfoGreenDao.getTaskID())).unique();
      if(dao != null){
          IPBroadcastApplication.getDaoInstant().delete(dao);
      }
    }

    /**
     * Removes every row whatever its type, and calls no listener.
     */
    public void deleteAllRemoteTaskInfo() {
        final DaoSession daoSession = IPBroadcastApplication.getDaoInstant();
        daoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                RemoteTaskInfoGreenDaoDao deleteDao = daoSession.getRemoteTaskInfoGreenDaoDao();
                if (deleteDao != null) {
                    deleteDao.deleteAll();
                }
            }
        });
    }

    public void deleteAllRemoteForMp3TaskInfo() {
        // The rows are read before the transaction starts and then deleted as that fixed list;
        // only a task type of exactly "mp3" matches.
        final List<RemoteTaskInfoGreenDao> taskList = IPBroadcastApplication.getDaoInstant().queryBuilder(RemoteTaskInfoGreenDao.class).where(RemoteTaskInfoGreenDaoDao.Properties.TaskType.eq("mp3")).list();
        final DaoSession daoSession = IPBroadcastApplication.getDaoInstant();
        daoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                RemoteTaskInfoGreenDaoDao deleteDao = daoSession.getRemoteTaskInfoGreenDaoDao();
                if (deleteDao != null) {
                    deleteDao.deleteInTx(taskList);
                }
            }
        });
    }
    /**
     * Shares the singleton's lock with insertMultRemoteTask, so it waits for a batch replace in
     * progress to finish before reading.
     */
    synchronized public List<RemoteTaskInfoGreenDao> queryAllRemoteTask() {
        List<RemoteTaskInfoGreenDao> list = IPBroadcastApplication.getDaoInstant().loadAll(RemoteTaskInfoGreenDao.class);
        return list;
    }

    /**
     * Returns an empty list, not null, when no row has the RemoteID; insertMultRemoteTask relies
     * on its size for the existence check.
     */
    public List<RemoteTaskInfoGreenDao> queryTerminalByQueryBuilder(long remoteID) {
        return IPBroadcastApplication.getDaoInstant().queryBuilder(RemoteTaskInfoGreenDao.class).where(RemoteTaskInfoGreenDaoDao.Properties.RemoteID.eq(remoteID)).list();
    }
    public RemoteTaskInfoGreenDao queryRemoteTaskInfoGreenDaoByRemoteId(long remoteId) {
        // unique() gives null when nothing matches and throws when more than one row does.
        return IPBroadcastApplication.getDaoInstant().queryBuilder(RemoteTaskInfoGreenDao.class).where(RemoteTaskInfoGreenDaoDao.Properties.RemoteID.eq(remoteId)).unique();
    }
    public RemoteTaskInfoGreenDao queryTaskInfoByTaskId(String  taskID) {
        // Same null-or-throw contract as the RemoteID lookup, keyed on TaskID.
        return IPBroadcastApplication.getDaoInstant().queryBuilder(RemoteTaskInfoGreenDao.class).where(RemoteTaskInfoGreenDaoDao.Properties.TaskID.eq(taskID)).unique();
    }

    /**
     * Carries only play_model back into the audio prop. The TTS and display fields that
     * getRemoteTaskInfoGreenDao stores are not copied back, and neither is the TaskID, so a round
     * trip loses them.
     */
    public RemoteTaskInfoBean getRemoteTaskInfo(RemoteTaskInfoGreenDao bean) {
        RemoteTaskInfoBean model = new RemoteTaskInfoBean();
        model.setRemoteID(bean.getRemoteID());
        model.setPriority(bean.getPriority());
        model.setTaskName(bean.getTaskName());
        model.setTaskType(bean.getTaskType());
        model.setVolume(bean.getVolume());
        AudioPropBean audit = new AudioPropBean();
        audit.setPlay_model(bean.getPlay_model());
        model.setAudioProp(audit);
        model.setEndPointGroupIDs(bean.getEndPointGroupIDs());
        model.setEndPointIDs(bean.getEndPointIDs());
        model.setMusicGroupIDs(bean.getMusicGroupIDs());
        model.setMusicIDs(bean.getMusicIDs());
        return model;
    }

    /**
     * Builds a new, unsaved row. The bean's audio prop must not be null, since every property
     * below reads it. TaskID is not set.
     */
    public RemoteTaskInfoGreenDao getRemoteTaskInfoGreenDao(RemoteTaskInfoBean infoBean) {
        RemoteTaskInfoGreenDao model = new RemoteTaskInfoGreenDao();
        model.setRemoteID(infoBean.getRemoteID());
        model.setPriority(infoBean.getPriority());
        model.setTaskName(infoBean.getTaskName());
        model.setTaskType(infoBean.getTaskType());
        model.setVolume(infoBean.getVolume());
        model.setPlay_model(infoBean.getAudioProp().getPlay_model());
        model.setEndPointGroupIDs(infoBean.getEndPointGroupIDs());
        model.setEndPointIDs(infoBean.getEndPointIDs());
        model.setMusicGroupIDs(infoBean.getMusicGroupIDs());
        model.setMusicIDs(infoBean.getMusicIDs());
        //for TTS
        model.setTts_speed(infoBean.getAudioProp().getTts_speed());
        model.setTts_context(infoBean.getAudioProp().getTts_context());
        model.setTts_voice(infoBean.getAudioProp().getTts_voice());
        model.setTts_times(infoBean.getAudioProp().getTts_times());
        model.setDisplay_prop(infoBean.getAudioProp().getDisplay_prop());
        model.setEnable_led(infoBean.getAudioProp().getEnable_led());
        model.setEnable_play(infoBean.getAudioProp().getEnable_play());
        model.setStay_time(infoBean.getAudioProp().getStay_time());
        return model;
    }

    /**
     * The result holds only the row's play model.
     */
    public AudioPropBean getAudioPropBeanGreenDao(RemoteTaskInfoGreenDao bean) {
        AudioPropBean model = new AudioPropBean();
        model.setPlay_model(bean.getPlay_model());
        return model;
    }


    /**
     * Replaces any earlier listener; null turns notification off, as both callers check for null.
     */
    public void setRemoteTaskInfoListener(RemoteTaskInfoListener listener) {
        this.taskInfoListener = listener;
    }

    /**
     * Takes no arguments, so the listener must query the table to see what changed.
     */
    public interface RemoteTaskInfoListener {
        void taskInfoListener();
    }


    /**
     * Deletes by TaskID like deleteRemoteTaskInfo, but prints any failure instead of throwing it.
     */
    public void deleteData(String info) {
        try{
            RemoteTaskInfoGreenDao dao = IPBroadcastApplication.getDaoInstant().queryBuilder(RemoteTaskInfoGreenDao.class).where(RemoteTaskInfoGreenDaoDao.Properties.TaskID.eq(info)).unique();
            if(dao != null){
                IPBroadcastApplication.getDaoInstant().delete(dao);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Takes comma-separated RemoteIDs; for example, "12,15" yields "12" and "15", and each
     * matching row is deleted. Pieces are not trimmed, so "12, 15" looks up " 15". A null argument
     * throws at split, before the try block.
     */
    public void deleteDataByRemoteId(final String data) {
        List<String> list = Arrays.asList(data.split(","));
        try{
            IPBroadcastApplication.getDaoInstant().runInTx(new Runnable() {
                @Override
                public void run() {
                    // A failure stops the loop and escapes runInTx, which rolls back the deletes
                    // already done. It is then caught below.
                    if(list.size()==0)  return ;
                    for (String remoteID : list) {
                        // A piece with no row is skipped; a piece matching several rows makes
                        // unique() throw, which rolls back the deletes.
                        RemoteTaskInfoGreenDao dao = IPBroadcastApplication.getDaoInstant().queryBuilder(RemoteTaskInfoGreenDao.class).where(RemoteTaskInfoGreenDaoDao.Properties.RemoteID.eq(remoteID)).unique();
                        if(dao != null){
                            IPBroadcastApplication.getDaoInstant().delete(dao);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void deleteAllOtherData() {
        // Follows the same read-then-delete pattern as the mp3 clear, for rows typed exactly
        // "other".
        final List<RemoteTaskInfoGreenDao> otherList = IPBroadcastApplication.getDaoInstant().queryBuilder(RemoteTaskInfoGreenDao.class).where(RemoteTaskInfoGreenDaoDao.Properties.TaskType.eq("other")).list();

        final DaoSession daoSession = IPBroadcastApplication.getDaoInstant();
        daoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                RemoteTaskInfoGreenDaoDao deleteDao = daoSession.getRemoteTaskInfoGreenDaoDao();
                if (deleteDao != null) {
                    deleteDao.deleteInTx(otherList);
                }
            }
        });
    }
    public void deleteAllTTSData() {
        // Clears the rows typed exactly "text"; mp3 and other rows stay.
        final List<RemoteTaskInfoGreenDao> layoutList = IPBroadcastApplication.getDaoInstant().queryBuilder(RemoteTaskInfoGreenDao.class).where(RemoteTaskInfoGreenDaoDao.Properties.TaskType.eq("text")).list();
        final DaoSession daoSession = IPBroadcastApplication.getDaoInstant();
        daoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                RemoteTaskInfoGreenDaoDao deleteDao = daoSession.getRemoteTaskInfoGreenDaoDao();
                if (deleteDao != null) {
                    deleteDao.deleteInTx(layoutList);
                }
            }
        });
    }
}

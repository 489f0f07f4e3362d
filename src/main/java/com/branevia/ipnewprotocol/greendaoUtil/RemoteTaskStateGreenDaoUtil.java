/*
 * Keeps play status rows for remote tasks in the shared greenDAO session, fetched from
 * IPBroadcastApplication.getDaoInstant() on each call. Callers share one instance from
 * getInstance(). They insert or replace statuses singly or in bulk, update a stored status found
 * by RemoteID or TaskID, delete by TaskID, by RemoteID or by a RemoteID range, and query. Two
 * independent listeners are called inside transactions: the first after a bulk insert and after a
 * TaskID delete, the second only after a TaskID delete.
 */
package com.branevia.ipnewprotocol.greendaoUtil;

import com.branevia.ipnewprotocol.application.IPBroadcastApplication;
import com.branevia.ipnewprotocol.bean.dao.DaoSession;
import com.branevia.ipnewprotocol.bean.dao.RemotePlayStatus;
import com.branevia.ipnewprotocol.bean.dao.RemotePlayStatusDao;

import java.util.List;

public class RemoteTaskStateGreenDaoUtil {

    /**
     * Created once by getInstance under the class lock.
     */
    private static RemoteTaskStateGreenDaoUtil taskStateGreenDaoUtil = null;
    /**
     * Each slot holds one listener, and its setter replaces it.
     */
    private RemoteTaskStateListener taskStateListener;
    private RemoteTaskStateListener2 taskStateListener2;

    public static RemoteTaskStateGreenDaoUtil getInstance() {
        if (taskStateGreenDaoUtil == null) {
            synchronized (RemoteTaskStateGreenDaoUtil.class) {
                if (taskStateGreenDaoUtil == null) {
                    taskStateGreenDaoUtil = new RemoteTaskStateGreenDaoUtil();
                }
            }
        }
        return taskStateGreenDaoUtil;
    }

    public void insertRemoteTaskState(RemotePlayStatus remotePlayStatus) {
        IPBroadcastApplication.getDaoInstant().insertOrReplace(remotePlayStatus);
    }

    /**
     * The try block sits inside the runnable, so a failing row is only printed. runInTx then
     * completes normally and commits the rows written before it, and the listener is skipped. Null
     * or empty input writes nothing and notifies no one.
     */
    public void insertMultRemotePlayStatus(final List<RemotePlayStatus> list) {
        IPBroadcastApplication.getDaoInstant().runInTx(new Runnable() {
            @Override
            public void run() {
                try {
                    if (list == null || list.size() == 0) {
                        return;
                    }
                    for (RemotePlayStatus remotePlayStatus : list) {
                        // insertOrReplace lets a status with an existing key overwrite the stored
                        // one, so resending a list does not fail.
                        IPBroadcastApplication.getDaoInstant().insertOrReplace(remotePlayStatus);
                    }
                    if (taskStateListener != null) {
                        taskStateListener.taskStateListener();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Writes the given status only when a row with its RemoteID exists; otherwise nothing happens
     * and no error is raised. Several rows with one RemoteID make unique() throw, and that is
     * printed and swallowed.
     */
    public void updateRemoteTaskState(RemotePlayStatus remotePlayStatus) {
        try{
            RemotePlayStatus dao = IPBroadcastApplication.getDaoInstant().queryBuilder(RemotePlayStatus.class).where(RemotePlayStatusDao.Properties.RemoteID.eq(remotePlayStatus.getRemoteID())).unique();
            if (dao != null) {
                IPBroadcastApplication.getDaoInstant().update(remotePlayStatus);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Looks up the row by TaskID and copies its RemoteID onto the incoming status before updating,
     * so the write keeps the stored RemoteID. Misses and failures are silent.
     */
    public void updateRemoteTaskStateByTaskId(RemotePlayStatus remotePlayStatus) {
        try{
            RemotePlayStatus storedPlayStatus = IPBroadcastApplication.getDaoInstant().queryBuilder(RemotePlayStatus.class).where(RemotePlayStatusDao.Properties.TaskID.eq(remotePlayStatus.getTaskID())).unique();
            if (storedPlayStatus != null) {
                remotePlayStatus.setRemoteID(storedPlayStatus.getRemoteID());
                IPBroadcastApplication.getDaoInstant().update(remotePlayStatus);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Same steps as updateRemoteTaskStateByTaskId, but it returns true only after the update runs,
     * and false when no row has the TaskID or any step throws.
     */
    public boolean updateRemoteTaskByTaskId(RemotePlayStatus remoteTaskInfoGreenDao) {
        try{
            RemotePlayStatus dao = IPBroadcastApplication.getDaoInstant().queryBuilder(RemotePlayStatus.class).where(RemotePlayStatusDao.Properties.TaskID.eq(remoteTaskInfoGreenDao.getTaskID())).unique();
            if(dao!= null){
                remoteTaskInfoGreenDao.setRemoteID(dao.getRemoteID());
                IPBroadcastApplication.getDaoInstant().update(remoteTaskInfoGreenDao);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Both listeners are called whether or not a row was found. Nothing is caught, so a failure in
     * the lookup, the delete or a listener escapes runInTx, undoes the delete and reaches the
     * caller.
     */
    public void deleteRemoteTaskStateInfo(final RemotePlayStatus remotePlayStatus) {

        IPBroadcastApplication.getDaoInstant().runInTx(new Runnable() {
            @Override
            public void run() {
                RemotePlayStatus dao = IPBroadcastApplication.getDaoInstant().queryBuilder(RemotePlayStatus.class).where(RemotePlayStatusDao.Properties.TaskID.eq(remotePlayStatus.getTaskID())).unique();
                if (dao != null) {
                    IPBroadcastApplication.getDaoInstant().delete(dao);
                }
                if (taskStateListener != null) {
                    taskStateListener.taskStateListener();
                }
                if (taskStateListener2 != null) {
                    taskStateListener2.taskStateListener2();
                }
            }
        });

    }

    /**
     * Empties the table and calls no listener.
     */
    public void deleteAllRemoteTaskStateInfo() {
        final DaoSession daoSession = IPBroadcastApplication.getDaoInstant();
        daoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                RemotePlayStatusDao deleteDao = daoSession.getRemotePlayStatusDao();
                if (deleteDao != null) {
                    deleteDao.deleteAll();
                }
            }
        });
    }
    public void deleteAllRemoteOtherTaskStateInfo() {
        final DaoSession daoSession = IPBroadcastApplication.getDaoInstant();
        // Selects rows whose RemoteID is strictly greater than 9999, so 10000 is deleted and 9999
        // is kept. The list is fixed before the transaction begins.
        final List<RemotePlayStatus> list = IPBroadcastApplication.getDaoInstant().queryBuilder(RemotePlayStatus.class).where(RemotePlayStatusDao.Properties.RemoteID.gt(9999)).list();
        daoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                RemotePlayStatusDao deleteDao = daoSession.getRemotePlayStatusDao();
                if (deleteDao != null) {
                    deleteDao.deleteInTx(list);
                }
            }
        });
    }

    /**
     * Returns every stored status, or an empty list when the table is empty.
     */
    public List<RemotePlayStatus> queryAllRemoteTaskState() {
        List<RemotePlayStatus> list = IPBroadcastApplication.getDaoInstant().loadAll(RemotePlayStatus.class);
        return list;
    }

    /**
     * Returns all rows for the RemoteID, empty rather than null when there are none; unlike the
     * next method, it does not throw on duplicates.
     */
    public List<RemotePlayStatus> queryTerminalByQueryBuilder(long remoteID) {
        return IPBroadcastApplication.getDaoInstant().queryBuilder(RemotePlayStatus.class).where(RemotePlayStatusDao.Properties.RemoteID.eq(remoteID)).list();
    }

    public RemotePlayStatus queryRemotePlayStatusByRemoteId(long remoteId) {
        return IPBroadcastApplication.getDaoInstant().queryBuilder(RemotePlayStatus.class).where(RemotePlayStatusDao.Properties.RemoteID.eq(remoteId)).unique();
    }
    /**
     * Returns null when no row has the TaskID and throws if several do.
     */
    public RemotePlayStatus queryRemotePlayStatusByTaskId(String  taskId) {
        return IPBroadcastApplication.getDaoInstant().queryBuilder(RemotePlayStatus.class).where(RemotePlayStatusDao.Properties.TaskID.eq(taskId)).unique();
    }


    public void setRemoteTaskStateListener(RemoteTaskStateListener listener) {
        this.taskStateListener = listener;
    }

    public void setRemoteTaskStateListener2(RemoteTaskStateListener2 listener) {
        this.taskStateListener2 = listener;
    }

    /**
     * Notified after insertMultRemotePlayStatus and deleteRemoteTaskStateInfo.
     */
    public interface RemoteTaskStateListener {
        void taskStateListener();
    }

    /**
     * Notified only after deleteRemoteTaskStateInfo, right after the first listener.
     */
    public interface RemoteTaskStateListener2 {
        void taskStateListener2();
    }

    /**
     * This matches the RemoteID column, not TaskID.
     */
    public void deleteData(long remoteID) {
        // Deletes at most one row; a missing row does nothing, and several matches make unique()
        // throw, which is printed rather than passed on.
        try{
            RemotePlayStatus dao = IPBroadcastApplication.getDaoInstant().queryBuilder(RemotePlayStatus.class).where(RemotePlayStatusDao.Properties.RemoteID.eq(remoteID)).unique();
            if (dao != null) {
                IPBroadcastApplication.getDaoInstant().delete(dao);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * TaskID counterpart of deleteData, with the same single-row delete and the same printing of
     * failures.
     */
    public void deleteInTaskIdData(String taskId) {
        try{
            RemotePlayStatus dao =IPBroadcastApplication.getDaoInstant().queryBuilder(RemotePlayStatus.class).where(RemotePlayStatusDao.Properties.TaskID.eq(taskId)).unique();
            if (dao != null) {
                IPBroadcastApplication.getDaoInstant().delete(dao);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}

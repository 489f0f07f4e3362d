/*
 * Keeps RemoteTaskTypeGreenDao rows, keyed by TaskID, in the greenDAO session that
 * IPBroadcastApplication.getDaoInstant returns, through one lazily created shared instance. Saving
 * first tries updateRemoteTaskStatus and inserts only when no row with that TaskID is found. A
 * separate batch call writes RemotePlayStatus records with insert-or-replace inside one
 * transaction. Reads either go by TaskID or load the whole table, and deleting by TaskID tells the
 * single registered RemoteTaskTypeListener afterwards.
 */
package com.branevia.ipnewprotocol.greendaoUtil;

import com.branevia.ipnewprotocol.application.IPBroadcastApplication;
import com.branevia.ipnewprotocol.bean.dao.DaoSession;
import com.branevia.ipnewprotocol.bean.dao.RemotePlayStatus;
import com.branevia.ipnewprotocol.bean.dao.RemoteTaskTypeGreenDao;
import com.branevia.ipnewprotocol.bean.dao.RemoteTaskTypeGreenDaoDao;

import java.util.List;

public class RemoteTaskTypeGreenDaoUtil {
    /**
     * Created on the first getInstance call and returned on every later call.
     */
    private static RemoteTaskTypeGreenDaoUtil taskTypeGreenDaoUtil;
    private RemoteTaskTypeListener taskTypeListener;

    public static RemoteTaskTypeGreenDaoUtil getInstance(){
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both passed the outer check from each building an instance.
        if(taskTypeGreenDaoUtil == null){
            synchronized (RemoteTaskTypeGreenDaoUtil.class){
                if(taskTypeGreenDaoUtil == null){
                    taskTypeGreenDaoUtil = new RemoteTaskTypeGreenDaoUtil();
                }
            }
        }
        return taskTypeGreenDaoUtil;
    }

    public void insertRemoteTaskStatus(final RemoteTaskTypeGreenDao remoteTaskTypeGreenDao){
        // Upsert by TaskID. A false result means no matching row was found or the lookup threw,
        // and only then is a new row inserted.
        if(!updateRemoteTaskStatus(remoteTaskTypeGreenDao)){
            final DaoSession daoSession = IPBroadcastApplication.getDaoInstant();
            daoSession.insert(remoteTaskTypeGreenDao);
        }
    }

    public void insertRemoteTaskStatusList(final List<RemotePlayStatus> list){
        final DaoSession daoSession = IPBroadcastApplication.getDaoInstant();
        // All inserts run in one transaction. Exceptions are caught inside it, so runInTx still
        // commits whatever rows were written before the failure.
        daoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                try {
                    if(list == null){
                        return;
                    }
                    if(list.size() == 0){
                        return;
                    }
                    for(RemotePlayStatus remotePlayStatus : list){
                        // insertOrReplace overwrites a record whose key already exists instead of
                        // failing, so sending the same list twice leaves one row per key.
                        IPBroadcastApplication.getDaoInstant().insertOrReplace(remotePlayStatus);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public boolean updateRemoteTaskStatus(RemoteTaskTypeGreenDao remoteTaskTypeGreenDao){
        try {
            // unique() returns null when no row matches and throws when more than one does. That
            // throw lands in the catch below and yields false.
            RemoteTaskTypeGreenDao taskTypeGreenDao = IPBroadcastApplication.getDaoInstant().queryBuilder(RemoteTaskTypeGreenDao.class)
                    .where(RemoteTaskTypeGreenDaoDao.Properties.TaskID.eq(remoteTaskTypeGreenDao.getTaskID()))
                    .unique();
            if(taskTypeGreenDao != null){
                // The passed object is written, not the one just loaded. greenDAO's update finds
                // the row by that object's own key.
                IPBroadcastApplication.getDaoInstant().update(remoteTaskTypeGreenDao);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void deleteAllRemoteTaskStatusInfo(){
        final DaoSession daoSession = IPBroadcastApplication.getDaoInstant();
        // Clears the whole RemoteTaskTypeGreenDao table in one transaction. The null check guards
        // the generated Dao getter.
        daoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                RemoteTaskTypeGreenDaoDao remoteTaskTypeGreenDaoDao = daoSession.getRemoteTaskTypeGreenDaoDao();
                if (remoteTaskTypeGreenDaoDao != null) {
                    remoteTaskTypeGreenDaoDao.deleteAll();
                }
            }
        });
    }

    public List<RemoteTaskTypeGreenDao> queryAllRemoteTaskStatusInfo(){
        return IPBroadcastApplication.getDaoInstant().loadAll(RemoteTaskTypeGreenDao.class);
    }

    public RemoteTaskTypeGreenDao queryTaskByTaskID(String taskID){
        return IPBroadcastApplication.getDaoInstant().queryBuilder(RemoteTaskTypeGreenDao.class)
                .where(RemoteTaskTypeGreenDaoDao.Properties.TaskID.eq(taskID))
                .unique();
    }

    /**
     * Only one listener is held, so a later call replaces an earlier one. Passing null stops the
     * notification from deleteData.
     */
    public void setRemoteTaskStateListener(RemoteTaskTypeListener taskTypeListener){
        this.taskTypeListener = taskTypeListener;
    }

    /**
     * 通过taskID删除数据
     * @param taskID
     */
    public void deleteData(String taskID){
        try {
            RemoteTaskTypeGreenDao remoteTaskTypeGreenDao = IPBroadcastApplication.getDaoInstant().queryBuilder(RemoteTaskTypeGreenDao.class)
                    .where(RemoteTaskTypeGreenDaoDao.Properties.TaskID.eq(taskID))
                    .unique();

            if(remoteTaskTypeGreenDao != null){
                IPBroadcastApplication.getDaoInstant().delete(remoteTaskTypeGreenDao);
            }
            // The notification is sent whether or not a row was found and deleted. It is not sent
            // when the lookup or delete throws, because that jumps to the catch.
            if(taskTypeListener != null){
                taskTypeListener.taskTypeListener();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除所有数据
     */
    public void deleteAllData(){
        final DaoSession daoSession = IPBroadcastApplication.getDaoInstant();
        // Clears the RemoteTaskTypeGreenDao table in one transaction, the same way
        // deleteAllRemoteTaskStatusInfo does. The listener is not notified here.
        daoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                RemoteTaskTypeGreenDaoDao remoteTaskTypeGreenDaoDao = daoSession.getRemoteTaskTypeGreenDaoDao();
                if (remoteTaskTypeGreenDaoDao != null) {
                    remoteTaskTypeGreenDaoDao.deleteAll();
                }
            }
        });
    }

    /**
     * Callback with no arguments, invoked by deleteData after each delete attempt by TaskID.
     */
    public interface RemoteTaskTypeListener{
        void taskTypeListener();
    }
}

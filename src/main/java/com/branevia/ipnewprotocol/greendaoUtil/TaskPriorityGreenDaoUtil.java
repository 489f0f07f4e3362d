/*
 * Keeps the task priority table, TaskPriorityBean rows looked up by task type, in the shared
 * greenDAO session through one lazily created instance. The batch call replaces the whole table:
 * inside one transaction it clears every row, inserts the new list and then tells the registered
 * TaskPriorityInfoListener. Single inserts, a full load and a lookup by task type use the same
 * table without notifying anyone.
 */
package com.branevia.ipnewprotocol.greendaoUtil;

import com.branevia.ipnewprotocol.application.IPBroadcastApplication;
import com.branevia.ipnewprotocol.bean.dao.DaoSession;
import com.branevia.ipnewprotocol.bean.dao.TaskPriorityBean;
import com.branevia.ipnewprotocol.bean.dao.TaskPriorityBeanDao;

import java.util.List;

public class TaskPriorityGreenDaoUtil {
    private static TaskPriorityGreenDaoUtil priorityGreenDaoUtil;
    private TaskPriorityInfoListener priorityInfoListener;

    public static TaskPriorityGreenDaoUtil getInstance(){
        if(priorityGreenDaoUtil == null){
            synchronized (TaskPriorityGreenDaoUtil.class){
                if(priorityGreenDaoUtil == null){
                    priorityGreenDaoUtil = new TaskPriorityGreenDaoUtil();
                }
            }
        }
        return priorityGreenDaoUtil;
    }

    public void insertTaskPriority(TaskPriorityBean priorityBean){
        IPBroadcastApplication.getDaoInstant().insert(priorityBean);
    }

    public void insertMultTaskPriority(final List<TaskPriorityBean> list){
        final DaoSession daoSession = IPBroadcastApplication.getDaoInstant();
        // This outer transaction wraps both the clear and the inserts. The nested runInTx in
        // deleteAllTaskPriority joins it, so a failure in any insert also undoes the clear and the
        // old priorities remain.
        daoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                try {
                    deleteAllTaskPriority();

                    // The clear has already run, so a null or empty list leaves the table empty.
                    // In that case the listener is not called.
                    if(list == null){
                        return;
                    }
                    if(list.size() == 0){
                        return;
                    }
                    for(TaskPriorityBean priorityBean : list){
                        IPBroadcastApplication.getDaoInstant().insert(priorityBean);
                    }
                    // Called while the transaction is still open, before the new rows are
                    // committed.
                    if(priorityInfoListener != null){
                        priorityInfoListener.taskPriorityInfoListener();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Rethrowing makes runInTx skip marking the transaction successful, so it
                    // rolls back and the exception reaches the caller.
                    throw new RuntimeException(e);
                }

            }
        });
    }

    private void deleteAllTaskPriority(){
        final DaoSession daoSession = IPBroadcastApplication.getDaoInstant();
        // When called from insertMultTaskPriority this joins the caller's transaction instead of
        // committing on its own.
        daoSession.runInTx(new Runnable() {
            @Override
            public void run() {
                TaskPriorityBeanDao taskPriorityBeanDao = daoSession.getTaskPriorityBeanDao();
                if(taskPriorityBeanDao != null){
                    taskPriorityBeanDao.deleteAll();
                }
            }
        });
    }

    public List<TaskPriorityBean> queryAllTaskPriority(){
        return IPBroadcastApplication.getDaoInstant().loadAll(TaskPriorityBean.class);
    }

    /**
     * unique() returns null for an unknown task type and throws if the table holds more than one
     * row for it.
     */
    public TaskPriorityBean queryTerminalByQueryBuilder(int taskType){
        return IPBroadcastApplication.getDaoInstant()
                .queryBuilder(TaskPriorityBean.class)
                .where(TaskPriorityBeanDao.Properties.TaskType.eq(taskType))
                .unique();
    }

    /**
     * Only the latest listener is held. Passing null turns off the notification from
     * insertMultTaskPriority.
     */
    public void setTaskPriorityInfoListener(TaskPriorityInfoListener priorityListener){
        this.priorityInfoListener = priorityListener;
    }

    public interface TaskPriorityInfoListener{
        void taskPriorityInfoListener();
    }
}

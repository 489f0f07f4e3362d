/*
 * Holds one task's ID, initiator, user name and integer type, which RemoteTaskTypeGreenDaoDao
 * persists in the REMOTE_TASK_TYPE_GREEN_DAO table with the string TaskID as primary key. The DAO
 * fills it through the four-argument constructor or the setters and reads it back through the
 * getters.
 */
package com.branevia.ipnewprotocol.bean.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity
public class RemoteTaskTypeGreenDao {

    /**任务ID*/
    @Id
    @Property(nameInDb = "TASK_ID")
    private String TaskID;

    /**任务发起者ID*/
    @Property(nameInDb = "TASK_INIATOR")
    private String TaskIniator;

    /**任务名称*/
    @Property(nameInDb = "TASK_USER_NAME")
    private String TaskUserName;

    @Property(nameInDb = "TASK_TYPE")
    private int TaskType;


    /**
     * The argument order matches the TASK_ID, TASK_INIATOR, TASK_USER_NAME, TASK_TYPE column order
     * that the DAO's readEntity passes in.
     */
    public RemoteTaskTypeGreenDao(String TaskID, String TaskIniator,
                                  String TaskUserName, int TaskType) {
        this.TaskID = TaskID;
        this.TaskIniator = TaskIniator;
        this.TaskUserName = TaskUserName;
        this.TaskType = TaskType;
    }

    /**
     * Leaves TaskID null, so the DAO's hasKey reports no key until setTaskID is called.
     */
    public RemoteTaskTypeGreenDao() {
    }


    public String getTaskID() {
        return TaskID;
    }

    public void setTaskID(String taskID) {
        TaskID = taskID;
    }

    public String getTaskIniator() {
        return TaskIniator;
    }

    public void setTaskIniator(String taskIniator) {
        TaskIniator = taskIniator;
    }

    public String getTaskUserName() {
        return TaskUserName;
    }

    public void setTaskUserName(String taskUserName) {
        TaskUserName = taskUserName;
    }

    public int getTaskType() {
        return TaskType;
    }

    public void setTaskType(int taskType) {
        TaskType = taskType;
    }
}

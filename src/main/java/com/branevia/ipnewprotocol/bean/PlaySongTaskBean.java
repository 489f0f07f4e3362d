/*
 * Pairs a task ID with a task status, both strings, through plain accessors.
 */
package com.branevia.ipnewprotocol.bean;

public class PlaySongTaskBean {

    private String TaskID;
    private String TaskStatus;

    public String getTaskID() {
        return TaskID;
    }

    public void setTaskID(String TaskID) {
        this.TaskID = TaskID;
    }

    public String getTaskStatus() {
        return TaskStatus;
    }

    public void setTaskStatus(String TaskStatus) {
        this.TaskStatus = TaskStatus;
    }
}

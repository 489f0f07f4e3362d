/*
 * Carries an acknowledgement for a task: an int remote ID, a reply-type string, the ID of the task
 * it refers to, and a status string. Each field has a plain getter and setter, and nothing is
 * validated.
 */
package com.branevia.ipnewprotocol.bean;

public class TTSPushRebackBean {


    /**
     * RemoteID : 0
     * RemoteType : TTSEnginePropChangeAck
     * TaskID : 1528452854484
     * TaskStatus : Succeed
     */

    private int    RemoteID;
    /**
     * RemoteType and TaskStatus are free strings; the class does not limit them to the values in
     * the sample above.
     */
    private String RemoteType;
    private String TaskID;
    private String TaskStatus;

    public int getRemoteID() {
        return RemoteID;
    }

    public void setRemoteID(int RemoteID) {
        this.RemoteID = RemoteID;
    }

    public String getRemoteType() {
        return RemoteType;
    }

    public void setRemoteType(String RemoteType) {
        this.RemoteType = RemoteType;
    }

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

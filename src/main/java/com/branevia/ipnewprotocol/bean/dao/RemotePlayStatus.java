/*
 * Holds the play state of one remote target: its id, a status string, a task id and a volume. It
 * is the entity that RemotePlayStatusDao stores, with RemoteID as the primary key.
 */
package com.branevia.ipnewprotocol.bean.dao;

public class RemotePlayStatus {
    private long RemoteID;
    private String PlayStatus;
    private String TaskID;
    private int Volume;

    // the fourth argument is not stored
    public RemotePlayStatus(long remoteID, String playStatus, String taskID, String unused, int volume) {
        // Gives the same state as the four-argument constructor below.
        RemoteID = remoteID;
        PlayStatus = playStatus;
        TaskID = taskID;
        Volume = volume;
    }

    /**
     * Leaves RemoteID at 0, both strings null and Volume at 0.
     */
    public RemotePlayStatus() {
    }

    @Override
    public String toString() {
        return "RemotePlayStatus{" +
                "RemoteID=" + RemoteID +
                ", PlayStatus='" + PlayStatus + '\'' +
                ", TaskID='" + TaskID + '\'' +
                ", Volume=" + Volume +
                '}';
    }

    /**
     * Argument order matches the table columns, which RemotePlayStatusDao.readEntity relies on.
     */
    public RemotePlayStatus(long remoteID, String playStatus, String taskID, int volume) {
        RemoteID = remoteID;
        PlayStatus = playStatus;
        TaskID = taskID;
        Volume = volume;
    }

    public long getRemoteID() {
        return RemoteID;
    }

    public void setRemoteID(long remoteID) {
        RemoteID = remoteID;
    }

    public String getPlayStatus() {
        return PlayStatus;
    }

    public void setPlayStatus(String playStatus) {
        PlayStatus = playStatus;
    }

    public String getTaskID() {
        return TaskID;
    }

    public void setTaskID(String taskID) {
        TaskID = taskID;
    }

    public int getVolume() {
        return Volume;
    }

    public void setVolume(int volume) {
        Volume = volume;
    }
}

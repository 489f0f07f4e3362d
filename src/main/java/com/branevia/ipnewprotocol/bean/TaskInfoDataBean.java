/*
 * Holds the list of remote task entries carried as the data part of a task-info result; the list
 * reference is stored and returned as is.
 */
package com.branevia.ipnewprotocol.bean;

import java.util.List;

public class TaskInfoDataBean {
    private List<RemoteTaskInfoBean> RemoteTaskInfo;

    public List<RemoteTaskInfoBean> getRemoteTaskInfo() {
        return RemoteTaskInfo;
    }

    public void setRemoteTaskInfo(List<RemoteTaskInfoBean> remoteTaskInfo) {
        RemoteTaskInfo = remoteTaskInfo;
    }
}

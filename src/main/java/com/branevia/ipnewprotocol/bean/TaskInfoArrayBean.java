/*
 * Models one task record: a monitoring flag and monitor task ID, the start time, the task ID, the
 * initiator name and ID, the task name, status, type, user and volume, and a list of target
 * endpoints. Times, IDs and status are kept as strings, while the monitor flag, initiator ID, type
 * and volume are ints. toString writes every field on one line, and the nested EndpointIpListBean
 * holds each endpoint's int ID and key string.
 */
package com.branevia.ipnewprotocol.bean;

import java.util.List;

public class TaskInfoArrayBean {

    /**
     * IsMonitor : 0
     * MonitorTaskID : 1524482452264
     * TaskBeginTime : 2018-04-23 16:43:12
     * TaskID : 1524482611410
     * TaskIniatorID : 1001
     * TaskName : 16473645
     * TaskStatus : 0
     * TaskType : 0
     * TaskUserName : admin
     * TaskVolume : 105
     * EndpointIpList : [{"EndPointID":0,"EndPointPrimaryKey":"10.102.72.16"}]
     **/

    private int                    IsMonitor;
    /**
     * MonitorTaskID and TaskID are strings even though the sample values are all digits. They are
     * therefore compared and passed as text, and IDs that long do not have to fit in an int.
     */
    private String                 MonitorTaskID;
    /**
     * TaskBeginTime stays an unparsed string; any date handling is left to callers.
     */
    private String                 TaskBeginTime;
    private String                 TaskID;
    private String                 TaskIniator;
    private int                    TaskIniatorID;
    private String                 TaskName;
    /**
     * TaskStatus is a string although the sample shows a number, so compare it as text, for
     * example against "0", not as an int.
     */
    private String                 TaskStatus;
    private int                    TaskType;
    private String                 TaskUserName;
    private int                    TaskVolume;
    /**
     * EndpointIpList stays null until it is set, so callers that loop over it must check for null
     * first.
     */
    private List<EndpointIpListBean> EndpointIpList;

    /**
     * Builds a one-line dump of all twelve fields, wrapping the string fields in single quotes, so
     * a null string prints as 'null'. The endpoint list prints through the list's own toString.
     * EndpointIpListBean has no toString of its own, so each entry appears as its class name and
     * hash code rather than its field values.
     */
    @Override
    public String toString() {
        return "TaskInfoArrayBean{" +
                "IsMonitor=" + IsMonitor +
                ", MonitorTaskID='" + MonitorTaskID + '\'' +
                ", TaskBeginTime='" + TaskBeginTime + '\'' +
                ", TaskID='" + TaskID + '\'' +
                ", TaskIniator='" + TaskIniator + '\'' +
                ", TaskIniatorID=" + TaskIniatorID +
                ", TaskName='" + TaskName + '\'' +
                ", TaskStatus='" + TaskStatus + '\'' +
                ", TaskType=" + TaskType +
                ", TaskUserName='" + TaskUserName + '\'' +
                ", TaskVolume=" + TaskVolume +
                ", EndpointIpList=" + EndpointIpList +
                '}';
    }

    public int getIsMonitor() {
        return IsMonitor;
    }

    public void setIsMonitor(int IsMonitor) {
        this.IsMonitor = IsMonitor;
    }

    public String getMonitorTaskID() {
        return MonitorTaskID;
    }

    public void setMonitorTaskID(String MonitorTaskID) {
        this.MonitorTaskID = MonitorTaskID;
    }

    public String getTaskBeginTime() {
        return TaskBeginTime;
    }

    public void setTaskBeginTime(String TaskBeginTime) {
        this.TaskBeginTime = TaskBeginTime;
    }

    public String getTaskID() {
        return TaskID;
    }

    public void setTaskID(String TaskID) {
        this.TaskID = TaskID;
    }

    public String getTaskIniator() {
        return TaskIniator;
    }

    public void setTaskIniator(String TaskIniator) {
        this.TaskIniator = TaskIniator;
    }

    public int getTaskIniatorID() {
        return TaskIniatorID;
    }

    public void setTaskIniatorID(int TaskIniatorID) {
        this.TaskIniatorID = TaskIniatorID;
    }

    public String getTaskName() {
        return TaskName;
    }

    public void setTaskName(String TaskName) {
        this.TaskName = TaskName;
    }

    public String getTaskStatus() {
        return TaskStatus;
    }

    public void setTaskStatus(String TaskStatus) {
        this.TaskStatus = TaskStatus;
    }

    public int getTaskType() {
        return TaskType;
    }

    public void setTaskType(int TaskType) {
        this.TaskType = TaskType;
    }

    public String getTaskUserName() {
        return TaskUserName;
    }

    public void setTaskUserName(String TaskUserName) {
        this.TaskUserName = TaskUserName;
    }

    public int getTaskVolume() {
        return TaskVolume;
    }

    public void setTaskVolume(int TaskVolume) {
        this.TaskVolume = TaskVolume;
    }

    public List<EndpointIpListBean> getEndpointIpList() {
        return EndpointIpList;
    }

    public void setEndpointIpList(List<EndpointIpListBean> EndpointIpList) {
        this.EndpointIpList = EndpointIpList;
    }

    /**
     * One target endpoint: an int ID and a key string, which the sample fills with an IP address.
     */
    public static class EndpointIpListBean {
        /**
         * EndPointID : 0
         * EndPointPrimaryKey : 10.102.72.16
         */

        private int    EndPointID;
        private String EndPointPrimaryKey;

        public int getEndPointID() {
            return EndPointID;
        }

        public void setEndPointID(int EndPointID) {
            this.EndPointID = EndPointID;
        }

        public String getEndPointPrimaryKey() {
            return EndPointPrimaryKey;
        }

        public void setEndPointPrimaryKey(String EndPointPrimaryKey) {
            this.EndPointPrimaryKey = EndPointPrimaryKey;
        }
    }
}

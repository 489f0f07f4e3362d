/*
 * Holds three strings: an event ID, a message description and the ID of the task they refer to.
 * They have plain getters and setters and no checks.
 */
package com.branevia.ipnewprotocol.bean;

public class TaskStopInfoBean {
    //事件Id
    private String EventID;
    //消息描述
    private String MsgDesc;
    private String TaskID;

    public String getEventID() {
        return EventID;
    }

    public void setEventID(String eventID) {
        EventID = eventID;
    }

    public String getMsgDesc() {
        return MsgDesc;
    }

    public void setMsgDesc(String msgDesc) {
        MsgDesc = msgDesc;
    }

    public String getTaskID() {
        return TaskID;
    }

    public void setTaskID(String taskID) {
        TaskID = taskID;
    }
}
